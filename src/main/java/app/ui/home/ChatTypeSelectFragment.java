/*
 * Shows a horizontal, single-selection list of FilterType chat types along with a back button.
 * createView inflates the layout and checks that the back button, list and name text exist before
 * building the binding. initListener fills the adapter from FilterType.chatTypeList, hands this
 * fragment to the adapter through dataLoadCallback, and makes the back button post clearPage. Each
 * tap, while selectable is true, posts the tapped FilterType on the default EventBus and marks
 * only that row as selected.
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

import app.camera.filter.FilterType;

import app.nortemex.adapter.ModelFilterAdapter;

import qb.AiNorteMexBinding;

import app.picture.list.BaseFragment;
import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import java.util.List;

import views.ViewFinder;

/**
 * ChatTypeSelectFragment - 聊天类型选择Fragment
 * 功能：提供聊天类型列表选择界面，支持单个选择功能，并通过事件总线回传选择结果
 */
public class ChatTypeSelectFragment extends BaseFragment<UserReporter> implements BaseViewHolder.OnItemClickListener<FilterType> {

    /** 数据适配器，用于展示聊天类型列表 */
    public ModelFilterAdapter adapter;

    /** 视图绑定对象 */
    public AiNorteMexBinding binding;

    /** 是否可选标志位 */
    public boolean selectable = true;

    /** 默认操作标识 */
    public static final int DEFAULT_ACTION = 0;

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
     * @return 根视图
     * @throws NullPointerException 当必需的视图未找到时抛出
     */
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = getLayoutInflater().inflate(R.layout.ai_magic_paint, null, false);
        // nodeId tracks the view being looked up, so the exception names the first one missing.
        // For example, if rv_chat_type is absent, the message ends with its resource name.
        int nodeId;
        ConstraintLayout container = (ConstraintLayout) view;
        nodeId = R.id.iv_back;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(R.id.iv_back, view);
        if (backButton != null) {
            nodeId = R.id.rv_chat_type;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.rv_chat_type, view);
            if (recyclerView != null) {
                nodeId = R.id.tv_name;
                TextView nameText = (TextView) ViewFinder.findChildViewById(R.id.tv_name, view);
                if (nameText != null) {
                    // 初始化视图绑定
                    binding = new AiNorteMexBinding(container, container, backButton, recyclerView, nameText, 1);
                    return binding.a();
                }
            }
        }
        String name = view.getResources().getResourceName(nodeId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * 初始化视图数据
     */
    @Override
    public final void initView() {
    }

    /**
     * 初始化数据
     */
    @Override
    public final void initData() {
    }

    /**
     * 初始化监听器
     */
    @Override
    public final void initListener() {
        // 设置RecyclerView为水平方向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragmentActivity, 0, false);
        ((RecyclerView) binding.listView).setLayoutManager(layoutManager);

        // 初始化适配器并设置给RecyclerView
        adapter = new ModelFilterAdapter(fragmentActivity, 1);
        ((RecyclerView) binding.listView).setAdapter(adapter);

        // 加载聊天类型列表数据并设置点击监听
        adapter.setItems(FilterType.chatTypeList);
        adapter.dataLoadCallback = this;

        // 设置返回按钮点击事件
        NavigationClickListener navigationListener = new NavigationClickListener(0);
        binding.backButton.setOnClickListener(navigationListener);
    }

    /**
     * RecyclerView Item点击事件处理方法
     * @param data 点击的数据项
     * @param position 点击的位置
     */
    @Override
    public final void onItemClick(FilterType data, int position) {
        // When selectable is false, a tap does nothing: no event is posted and the selection stays
        // the same.
        if (selectable) {
            // 发送选中事件到事件总线
            org.greenrobot.eventbus.EventBus.getDefault().post(data);

            // 更新适配器数据，设置选中状态
            ModelFilterAdapter adapter = this.adapter;
            List<FilterType> items = adapter.items;
            // 遍历所有项目，设置选中状态
            for (int i = 0; i < items.size(); i++) {
                // Every row's flag is rewritten, so for a position inside the list exactly one row
                // ends selected. For example, tapping position 2 in four rows gives false, false,
                // true, false.
                items.get(i).selectState = (position == i);
            }
            // A full refresh redraws all rows, since any of their flags may have changed.
            adapter.notifyDataSetChanged();
        }
    }
}
