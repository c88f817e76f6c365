/* Stand-in for the support library's share action provider: shares through the system chooser. */
package android.support.v7.widget;

import android.content.Context;
import android.content.Intent;
import android.view.ActionProvider;
import android.view.View;
import android.widget.Button;

public class ShareActionProvider extends ActionProvider {
    private final Context context;
    private Intent shareIntent;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public void setShareIntent(Intent intent) {
        shareIntent = intent;
    }

    @Override
    public View onCreateActionView() {
        // This is a plain button that opens the system chooser, unlike the support provider, whose
        // view lists recent share targets kept in a history file.
        Button button = new Button(context);
        button.setText("Share");
        button.setOnClickListener(v -> onPerformDefaultAction());
        return button;
    }

    @Override
    public boolean onPerformDefaultAction() {
        if (shareIntent == null) {
            return false;
        }
        context.startActivity(Intent.createChooser(shareIntent, null));
        return true;
    }
}
