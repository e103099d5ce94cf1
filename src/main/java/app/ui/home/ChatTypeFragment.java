/*
 * Builds a screen with two buttons and a horizontal list of chat-type options. createView inflates
 * the layout and checks that five required child views exist. It then wraps the root, the back
 * button, the clear button and the list in a binding. initListener depends on that binding having
 * been built: it fills the list from BeautyItem.chatTypeList and wires the binding's action button
 * to a SelectVideoClickListener with code 1. It wires the close button to an ActionClickListener
 * with code 0, which posts clearPage.
 */
package app.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.pop.PopCameraResetBeauty;

import app.home.adapters.BeautyOptionAdapter;

import ec.PersonalSettingBinding;

import app.camera.filter.BeautyItem;

import app.picture.list.BaseFragment;
import app.picture.list.UserReporter;

import app.picture.permission.SelectVideoClickListener;

import views.ViewFinder;

/**
 * 聊天类型选择Fragment
 * 负责展示聊天类型选项列表并处理点击事件
 */
public class ChatTypeFragment extends BaseFragment<UserReporter> {

    /** 视图绑定实例 */
    public PersonalSettingBinding binding;

    /** 默认操作标识 */
    public static final int DEFAULT_ACTION = 0;

    /** 选项列表适配器 */
    public BeautyOptionAdapter adapter;

    /** 重置美颜属性弹出窗口 */
    public PopCameraResetBeauty resetBeautyPop;

    /**
     * 创建Presenter实例
     * @return UserReporter实例
     */
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    /**
     * 创建视图
     * @param layoutInflater 布局填充器
     * @param viewGroup 父容器
     * @return View 根视图
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is inflated without a parent, so the viewGroup argument plays no part and the
        // root is returned unattached.
        View view = getLayoutInflater().inflate(R.layout.ai_camera_personal_setting, null, false);
        // viewId always holds the ID being checked, so a failed lookup makes the exception name
        // that view. For example, if only tv_name is absent, the message is "Missing required view
        // with ID: " followed by tv_name's resource name.
        int viewId;
        viewId = R.id.iv_back_more;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(R.id.iv_back_more, view);
        if (backButton != null) {
            viewId = R.id.iv_clear;
            TextView clearButton = (TextView) ViewFinder.findChildViewById(R.id.iv_clear, view);
            if (clearButton != null) {
                // The cast assumes the layout root is a ConstraintLayout and is made before the
                // remaining checks run.
                ConstraintLayout container = (ConstraintLayout) view;
                viewId = R.id.rv_list;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_list, view);
                if (recyclerView != null) {
                    viewId = R.id.tv_name;
                    TextView nameTextView = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                    if (nameTextView != null) {
                        viewId = R.id.view_status_bar;
                        View statusBarView = ViewFinder.findChildViewById(R.id.view_status_bar, view);
                        // The name text and the status bar must both be present for the screen to
                        // build, even though the binding receives only four views.
                        if (statusBarView != null) {
                            // 初始化视图绑定对象
                            binding = new PersonalSettingBinding(container, backButton, clearButton, recyclerView);
                            return container;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化视图（无实现）
     */
    @Override
    public final void initView() {
    }

    /**
     * 初始化数据（无实现）
     */
    @Override
    public final void initData() {
    }

    /**
     * 初始化监听器
     * 设置RecyclerView布局管理器、适配器及点击事件
     */
    @Override
    public final void initListener() {
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in normal,
        // non-reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentActivity, 0, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new BeautyOptionAdapter(fragmentActivity);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItems(BeautyItem.chatTypeList);
        // The anonymous listener overrides no methods.
        adapter.optionListener = new BeautyOptionAdapter.OptionListener() {
        };

        // This fragment is passed to the listener together with code 1.
        SelectVideoClickListener listener = new SelectVideoClickListener(1, this);
        binding.actionButton.setOnClickListener(listener);

        ActionClickListener clearListener = new ActionClickListener(0);
        binding.closeButton.setOnClickListener(clearListener);
    }
}
