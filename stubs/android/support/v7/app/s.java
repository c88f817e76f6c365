/* Stand-in for the support library's alert dialog (obfuscated name kept); a platform AlertDialog. */
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class s extends AlertDialog {

    s(Context context) {
        super(context);
    }

    /** Message. */
    public void a(String message) {
        setMessage(message);
    }

    /** Button at a DialogInterface position. */
    public void a(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }
}
