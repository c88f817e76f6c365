/*
 * Stand-in for the AppIntro library's activity: shows the added pages in turn with a next button,
 * and calls onDonePressed() after the last.
 */
package com.github.paolorotolo.appintro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends Activity {
    private final List<Fragment> pages = new ArrayList<>();
    private int current = -1;
    private Button next;

    /** Set-up: add the pages here. */
    public abstract void init(Bundle savedInstanceState);

    public abstract void onDonePressed();

    public void addSlide(Fragment page, Context context) {
        pages.add(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1f));
        next = new Button(this);
        // There is only a next button, with no swiping between pages, no skip button and no page
        // indicator, as the library's intro has.
        root.addView(next);
        setContentView(root);
        init(savedInstanceState);
        next.setOnClickListener(v -> {
            if (current + 1 < pages.size()) {
                show(container.getId());
            } else {
                onDonePressed();
            }
        });
        show(container.getId());
    }

    private void show(int containerId) {
        current++;
        getFragmentManager().beginTransaction().replace(containerId, pages.get(current)).commitNow();
        next.setText(current + 1 < pages.size() ? "Next" : "Done");
    }
}
