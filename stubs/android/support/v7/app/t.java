/* Stand-in for the support library's alert dialog builder (obfuscated name kept). */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class t {
    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positive;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negative;
    private boolean cancelable = true;

    public t(Context context) {
        this.context = context;
    }

    /** Title. */
    public t a(int titleId) {
        title = context.getString(titleId);
        return this;
    }

    /** Message. */
    public t b(int messageId) {
        message = context.getString(messageId);
        return this;
    }

    public t b(String text) {
        message = text;
        return this;
    }

    public t b(View content) {
        view = content;
        return this;
    }

    /** Positive button. */
    public t a(int textId, DialogInterface.OnClickListener listener) {
        positiveText = context.getString(textId);
        positive = listener;
        return this;
    }

    /** Negative button. */
    public t b(int textId, DialogInterface.OnClickListener listener) {
        negativeText = context.getString(textId);
        negative = listener;
        return this;
    }

    public t a(boolean value) {
        cancelable = value;
        return this;
    }

    /** Creates the dialog. */
    public s b() {
        s dialog = new s(context);
        if (title != null) dialog.setTitle(title);
        if (message != null) dialog.setMessage(message);
        if (view != null) dialog.setView(view);
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positive);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negative);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** Creates and shows the dialog. */
    public s c() {
        s dialog = b();
        dialog.show();
        return dialog;
    }
}
