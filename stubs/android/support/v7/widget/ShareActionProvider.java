/* Stand-in for the support library's share action provider; the platform one. */
package android.support.v7.widget;

import android.content.Context;
import android.content.Intent;

public class ShareActionProvider extends android.widget.ShareActionProvider {
    public ShareActionProvider(Context context) {
        super(context);
    }

    /** Share intent. */
    public void a(Intent intent) {
        setShareIntent(intent);
    }
}
