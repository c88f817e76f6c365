/*
 * Headless fragment that holds one object and retains itself across configuration changes;
 * DiskCache keeps its instance in it.
 */
package com.telrenor.gallery;

import android.app.Fragment;
import android.os.Bundle;

public class RetainedFragment extends Fragment {
    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
