package l1;

import android.view.View;

import app.feature.PageAction;

import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

/**
 * Merged lambda Runnable with a target and one argument; caseNo picks the action.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int caseNo;
    public final Object argument;

    public DispatchRunnable(Object target, int caseNo, Object argument) {
        this.target = target;
        this.caseNo = caseNo;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (caseNo) {
            case 14: {
                // A history page of the personal center reports its state: the edit entry shows
                // or hides with it, and a page that leaves edit mode ends it here too.
                PersonalCenterFragment fragment = (PersonalCenterFragment) target;
                PageAction action = (PageAction) argument;
                if (action == PageAction.ShowEditBtn) {
                    fragment.editText.setVisibility(View.VISIBLE);
                } else if (action == PageAction.HideEditBtn) {
                    fragment.editText.setVisibility(View.GONE);
                    fragment.doneText.setVisibility(View.GONE);
                } else if (action == PageAction.CancelEdit) {
                    fragment.setEditable(false);
                }
                return;
            }
            default:
                return;
        }
    }
}
