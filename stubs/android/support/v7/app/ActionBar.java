/* Stand-in for the support library's ActionBar; hands on to the platform's. */
package android.support.v7.app;

/**
 * Unlike the library's abstract class, wraps a platform bar; null ignores calls.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        if (bar != null) bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowTitleEnabled(boolean enabled) {
        if (bar != null) bar.setDisplayShowTitleEnabled(enabled);
    }

    public void show() {
        if (bar != null) bar.show();
    }

    public void hide() {
        if (bar != null) bar.hide();
    }
}
