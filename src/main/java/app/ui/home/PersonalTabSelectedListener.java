/*
 * Switches the personal center's child page when a tab is picked. onTabSelected records the
 * position, restyles the tab text and looks up the page class for that position. When the host is
 * a BaseBindActivity, it either adds a new instance after removing every other child fragment, or
 * replaces the container's content with a fresh instance built from the class. It then leaves edit
 * mode by clicking the done label when editable is set. onTabUnselected only restores the tab text
 * style.
 */
package app.ui.home;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import app.picture.list.BaseFragment;

import app.picture.callback.TabReselectListener;

import java.util.List;

/**
 * PersonalTabSelectedListener - 个人中心Tab选中监听器
 * 继承自TabReselectListener，专门处理个人中心Tab的选中和取消选中事件
 */
public final class PersonalTabSelectedListener extends TabReselectListener {

    public final PersonalCenterFragment fragment;

    /**
     * 构造函数
     * @param fragment 个人中心Fragment实例，用于访问和操作相关的UI组件
     */
    public PersonalTabSelectedListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tab选中事件处理方法
     * @param tab 被选中的TabLayout的Tab对象
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Any exception, including checked ones from reflection, goes through rethrow and is
        // thrown unchanged, without being wrapped.
        try {
            // 获取并记录当前选中Tab的位置
            fragment.selectedTab = tab.getPosition();
            AppLog.verbose("选中的 Tab Position = " + fragment.selectedTab);

            // 获取Tab内的TextView并更新其颜色和背景
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
            tabText.setTextColor(this.fragment.fragmentActivity.getColor(R.color.text_color_primary));
            tabText.setBackgroundTintList(ColorStateList.valueOf(this.fragment.fragmentActivity.getColor(R.color.text_color_gray_opacity_35)));

            // 根据当前选中的Tab位置获取对应的Fragment Class
            Class tabFragmentClass = (Class) this.fragment.tabFragmentClasses.get(fragment.selectedTab);

            // 获取FragmentManager和容器ID
            PersonalCenterFragment personalCenterFragment = this.fragment;
            FragmentManager fragmentManager = personalCenterFragment.getChildFragmentManager();
            // The container view's ID is the target for both the add and the replace below.
            int containerId = this.fragment.binding.tvServiceAreaRestartCarouselRoot.getId();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabFragmentClass, "fragmentClass");
            // The class name serves as the fragment tag, so a page is found again by its class
            // name.
            String fragmentTag = tabFragmentClass.getName();

            // 添加Fragment到容器中
            if (personalCenterFragment.getFragmentActivity() instanceof BaseBindActivity) {
                BaseBindActivity activity = (BaseBindActivity) personalCenterFragment.getFragmentActivity();
                Fragment existFragment = fragmentManager.findFragmentByTag(fragmentTag);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (existFragment == null) {
                    // 如果Fragment不存在，则创建并添加
                    existFragment = (Fragment) tabFragmentClass.getDeclaredConstructor().newInstance();
                    // The new instance has not been added yet, so every child fragment that
                    // already exists goes into this removal transaction.
                    FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
                    List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    // 处理其他已存在的Fragment
                    for (Fragment fragment : fragments) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(fragment, existFragment)) {
                            continue;
                        }
                        removeTransaction.remove(fragment);
                    }
                    // The removal is committed before the add transaction below, and committed
                    // transactions run later in the order they were committed.
                    removeTransaction.commit();
                    // 添加新的Fragment
                    transaction.add(containerId, existFragment, fragmentTag);
                    // The cast requires every page class to be a BaseFragment; otherwise a
                    // ClassCastException is rethrown.
                    BaseFragment baseFragment = (BaseFragment) existFragment;
                } else {
                    // existFragment is not reused here. A new fragment is built from the class
                    // name by the transaction's factory and placed in the container.
                    // 如果Fragment已存在，则通过工厂重新创建并放入容器
                    transaction.replace(containerId, tabFragmentClass, null);
                }
                // 执行事务
                transaction.commit();
            }

            // 如果处于编辑状态，触发完成按钮点击
            if (fragment.editable) {
                // performClick runs the done label's own click handler, as if the user had tapped
                // it.
                fragment.doneText.performClick();
            }

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Tab取消选中事件处理方法
     * @param tab 被取消选中的TabLayout的Tab对象
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // 获取Tab内的TextView并重置其颜色和背景
        TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
        // Unselected text goes back to black with no background tint, undoing the style set on
        // selection.
        tabText.setTextColor(this.fragment.fragmentActivity.getColor(R.color.black));
        tabText.setBackgroundTintList(null);
    }

    /**
     * 重新抛出异常的辅助方法
     * @param th 需要重新抛出的异常对象
     * @param <T> 异常类型，继承自Throwable
     * @return RuntimeException 运行时异常
     * @throws T 抛出的异常类型
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked, so the original throwable, checked or not, is thrown as it
        // is. The declared RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }
}
