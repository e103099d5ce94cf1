package app.picture.list;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's plain dialogs: a Dialog built with the given theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
