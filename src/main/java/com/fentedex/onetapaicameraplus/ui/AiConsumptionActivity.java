/*
 * Shows the user's points consumption records in a paged RecyclerView. initView shows loading and
 * asks PointsRecordPresenter for the first page with "0". Reaching the list bottom asks for the
 * next page using the id of the adapter's last item. Each result arrives in onPointsRecordResult
 * and is applied on the UI thread by ConsumptionListUpdater. initData sets up the adapter, the
 * layout manager and the item spacing.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.listeners.ConsumptionListUpdater;
import app.calledor.InfoListAdapter;
import app.picture.list.UserReporter;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.AiPointsHistoryEntity;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.presenters.PointsRecordPresenter;
import com.fentedex.onetapaicameraplus.R;

import app.databinding.AiConsumptionBinding;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * AI积分-消费记录
 */
public class AiConsumptionActivity extends BaseBindActivity<UserReporter> implements Contact.PointDataView {

    public AiConsumptionBinding binding;
    
    //积分记录
    public InfoListAdapter pointsAdapter;
    /**
     * Set in createPresenter and called by initView and the scroll listener, so createPresenter
     * must run before either.
     */
    public PointsRecordPresenter presenter4;
    public static final int INITIAL_PAGE = 0;
    public ArrayList<AiPointsHistoryEntity> records;
    /**
     * The scroll listener only requests another page while this is false.
     */
    public Boolean isLoadingMore = false;
    
    // 内部类，用于设置 RecyclerView 项之间的间距
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public final int bottomSpacing;
        public final int topSpacing;

        public SpacingItemDecoration(int topSpacing, int bottomSpacing) {
            this.topSpacing = topSpacing;
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // 判断是否为第一个项
            if (parent.getChildAdapterPosition(view) == 0) {
                // 对于第一个项，添加顶部间距
                outRect.top = topSpacing;
            }
            // 所有项添加底部间距
            outRect.bottom = bottomSpacing;
        }
    }

    @Override
    public final UserReporter createPresenter() {
        presenter4 = new PointsRecordPresenter(this);
        return presenter4;
    }

    @Override
    public final View createContentView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.ai_consumption_list, null, false);
        RelativeLayout relativeLayout = (RelativeLayout)inflate;
        // The first view is looked up by a raw numeric id and only checked for presence; i carries
        // each id in turn so that a failed lookup can be named.
        int i = 2131362591;
        if ((ImageView) ViewFinder.findChildViewById(i, inflate) != null) {
            i = R.id.id_iv_back;
            ImageView idIvBack = (ImageView) ViewFinder.findChildViewById(i, inflate);
            if (idIvBack != null) {
                i = R.id.layout_point_list;
                RelativeLayout pointListLayout = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                if (pointListLayout != null) {
                    i = R.id.recycle_view_points;
                    RecyclerView recycleViewPoints = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
                    if (recycleViewPoints != null) {
                        i = R.id.tv_bar_name;
                        TextView tvBarName = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (tvBarName != null) {
                            i = R.id.swipe_refresh_layout;
                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(i, inflate);
                            if (swipeRefreshLayout != null) {
                                i = R.id.tips_empty_interaction;
                                RelativeLayout tipsEmptyInteraction = (RelativeLayout) ViewFinder.findChildViewById(i, inflate);
                                if (tipsEmptyInteraction != null) {
                                    i = R.id.tv_no_date_data;
                                    TextView tvNoDateData = (TextView) ViewFinder.findChildViewById(i, inflate);
                                    if (tvNoDateData != null) {
                                        i = 2131363584;
                                        // This view is also found by a raw numeric id and is
                                        // stored in the binding as the bottom view.
                                        View viewBottom = ViewFinder.findChildViewById(i, inflate);
                                        if (viewBottom != null) {
                                            binding = new AiConsumptionBinding(relativeLayout, idIvBack,
                                                    pointListLayout, recycleViewPoints, tvBarName, swipeRefreshLayout,
                                                    tipsEmptyInteraction,
                                                    tvNoDateData, viewBottom);
                                            return relativeLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initView() {
        
        getWindow().setNavigationBarColor(getColor(R.color.color_bg_white));
        
        //初始化消费记录列表
        records = new ArrayList<>();
        // "0" requests the first page, and later pages pass the last loaded record's id instead.
        showLoading();
        presenter4.requestPointsRecord("0");
    }

    @Override
    public final void releaseResources() {
        
    }

    @Override
    public final void initData() {
        binding.idIvBack.setOnClickListener(this);
        ((SwipeRefreshLayout)binding.refreshLayout).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
        ((RecyclerView)binding.recycleViewPoints).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // canScrollVertically(1) is false once the list can move no further down.
                // onScrolled fires on every scroll step, so this check decides when the next page
                // is requested.
                if (!recyclerView.canScrollVertically(1) && !AiConsumptionActivity.this.isLoadingMore) {
                    InfoListAdapter adapter = AiConsumptionActivity.this.pointsAdapter;
                    List<AiPointsHistoryEntity> list = adapter.items;
                    // With no record yet there is no last id to page from.
                    if (list.isEmpty()) {
                        return;
                    }
                    int lastIndex = list.size() - 1;

                    //已加载到数据的最后一个元素id
                    AiPointsHistoryEntity item = list.get(lastIndex);
                    // For example, if the loaded ids end with 31, the next request sends "31".
                    Integer lastId = item.getId();

                    AiConsumptionActivity.this.presenter4.requestPointsRecord("" + lastId);
                }
            }
        });
        //设置布局管理器
        RecyclerView recyclerView = (RecyclerView) binding.recycleViewPoints;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        
        //设置积分记录适配器
        pointsAdapter = new InfoListAdapter(this, 1);
        ((RecyclerView)binding.recycleViewPoints).setAdapter(pointsAdapter);
        
        //每项增加垂直方向的边距
        ((RecyclerView) binding.recycleViewPoints).addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp_8),
                getResources().getDimensionPixelSize(R.dimen.dp_12)
        ));
    }

    // 定义接口方法的具体实现
    @Override
    public final void onPointsRecordResult(int code, List<AiPointsHistoryEntity> data, String msg, boolean locateTop) {
        // The result may be delivered off the main thread. runOnUiThread runs the update
        // immediately on the UI thread or posts it there, and locateTop is passed through to the
        // updater.
        runOnUiThread(new ConsumptionListUpdater(this, code, locateTop, data));
    }
    
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back icon simply finishes, since this screen has no edit state.
        if (view == binding.idIvBack) {
            finish();
        }
    }
}
