/*
 * Shows a centered, full-width confirmation dialog with a message and cancel and confirm buttons.
 * Set message and confirmListener before calling show. Either button dismisses the dialog, and
 * only confirm then runs confirmListener.
 */
package app.popup.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentedex.baselib.R;

import app.picture.list.BaseDialog;

public final class ConfirmDialog extends BaseDialog implements View.OnClickListener {
    public String message;
    public TextView msgView;
    public TextView cancelView;
    public TextView confirmView;

    public View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.NormalDialog);
    }

    @Override
    final public void onBackPressed() {
        super.onBackPressed();
        // Dismisses after the default back handling has run.
        dismiss();
    }

    @Override
    final public void onClick(View v) {
        // Dismissal comes first, so confirmListener runs while the dialog is already closing. With
        // a null confirmListener, confirm behaves like cancel.
        dismiss();
        if (v == confirmView) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }
    }

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_layout_reminder);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // The dialog style is reused as the window animation style.
        window.setWindowAnimations(R.style.NormalDialog);

        msgView = findViewById(R.id.tv_dialog_msg);

        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_correct);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public final void show() {
        // Dialog.show runs onCreate on the first show, so msgView exists only after super.show.
        // Setting the text afterwards also picks up a message changed between shows.
        super.show();

        msgView.setText(message);
    }

}
