package norralin.preparepay.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's own dialogs; each subclass inflates and binds its own layout.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
