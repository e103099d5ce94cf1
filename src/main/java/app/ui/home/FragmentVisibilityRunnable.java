package app.ui.home;

import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

/**
 * 将布尔标志写入个人中心 ViewModel 的可见性状态: whether deleting is allowed (a record is chosen),
 * which MainActivity's delete bar follows.
 */
public final class FragmentVisibilityRunnable implements Runnable {

    public final PersonalCenterFragment fragment;

    public final boolean visible;

    /**
     * This only writes the flag to deleteToggle. No view is touched here.
     */
    @Override
    public final void run() {
        PersonalCenterFragment fragment2 = fragment;
        boolean isVisible = visible;
        // 通过ViewModel更新可见性状态
        fragment2.viewModel.deleteToggle.postValue(isVisible);
    }

    public FragmentVisibilityRunnable(PersonalCenterFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }
}
