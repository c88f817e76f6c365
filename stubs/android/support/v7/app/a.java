/* Stand-in for the support library's action bar (obfuscated name kept); hands on to the platform. */
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Home as up. */
    public void b(boolean enabled) {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Show the title. */
    public void a(boolean enabled) {
        if (bar != null) bar.setDisplayShowTitleEnabled(enabled);
    }

    public void b() {
        if (bar != null) bar.show();
    }

    public void c() {
        if (bar != null) bar.hide();
    }
}
