package androidx.core.view.inputmethod;

import androidx.fragment.app.Fragment;

import app.feature.PageAction;
import app.soldaro.WelnoTiaPicHistoryFragment;

import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;
import com.fentedex.onetapaicameraplus.widgets.AiMainPageTabLayout;

/**
 * Merged lambda delete-confirmation listener, also a picture-state callback: caseNo picks the
 * action and target is its one captured object, cast to the type that case expects.
 */
public final class DeleteAndPictureStateListener implements PopDeleteRemind.DeleteListener, Contact.PicBornSinglePicCallBack {
    public final int caseNo;
    public final Object target;

    public DeleteAndPictureStateListener(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void onDeleteConfirm() {
        switch (this.caseNo) {
            case 6: {
                // The record shown on the detail page is deleted.
                AiMpDrawImgDetailActivity activity = (AiMpDrawImgDetailActivity) this.target;
                activity.showLoading();
                activity.taskViewModel.deleteBrinoBexTask(String.valueOf(activity.historyEntity.id));
                return;
            }
            case 7: {
                // The history page on screen deletes its chosen items, as EditModeRunnable hands
                // it the edit mode: photo sing and dance through their view model, photo redraw
                // through visibility, the others as the hub's primary listener.
                AiMainPageTabLayout tabLayout = (AiMainPageTabLayout) this.target;
                Fragment fragment = ((MainActivity) tabLayout.tabClickListener).getSupportFragmentManager()
                        .findFragmentByTag(PersonalCenterFragment.class.getName());
                if (fragment instanceof PersonalCenterFragment && ((PersonalCenterFragment) fragment).dispatchLifecycleEvent(PageAction.ClickDelBtn)) {
                    if (((PersonalCenterFragment) fragment).getVisibleChildFragment() instanceof IxnoZaHistoryFragment) {
                        tabLayout.viewModel.visibility.setValue(PageAction.ClickDelBtn);
                    } else if (CallbackHub.getInstance().primaryListener != null) {
                        CallbackHub.getInstance().primaryListener.onReset();
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void picBornImgLoadFinish(int position, String path) {
        switch (this.caseNo) {
            case 5:
                // The generating picture is done, failed or refused: page one loads again and
                // shows its new state.
                ((WelnoTiaPicturePresenter) ((WelnoTiaPicHistoryFragment) this.target).getPresenter())
                        .getDrawPictureImgHistoryList("", true);
                return;
            default:
                return;
        }
    }
}
