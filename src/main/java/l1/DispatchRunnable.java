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
                // or hides with it, a page that leaves edit mode or is done deleting ends it here
                // too, and whether a record is chosen allows deleting.
                PersonalCenterFragment fragment = (PersonalCenterFragment) target;
                PageAction action = (PageAction) argument;
                if (action == PageAction.ShowEditBtn) {
                    fragment.editText.setVisibility(View.VISIBLE);
                } else if (action == PageAction.HideEditBtn) {
                    fragment.editText.setVisibility(View.GONE);
                    fragment.doneText.setVisibility(View.GONE);
                } else if (action == PageAction.CancelEdit || action == PageAction.DelItemsBack) {
                    fragment.setEditable(false);
                } else if (action == PageAction.DelAllBack) {
                    fragment.setEditable(false);
                    fragment.editText.setVisibility(View.GONE);
                } else if (action == PageAction.DelBtnEnable || action == PageAction.DelBtnNotEnable) {
                    // whether a record is chosen: MainActivity's delete bar follows deleteToggle
                    fragment.viewModel.deleteToggle.setValue(action == PageAction.DelBtnEnable);
                }
                return;
            }
            default:
                return;
        }
    }
}
