/*
 * Shows dance templates as a vertical list of groups, each row holding a horizontal list backed by
 * its own DanceStyleItemAdapter. selectStyle marks one template across all groups and records
 * chosenGroup and chosenItem. bindItem and ScrollToChosenRunnable then read these to refresh the
 * right rows and scroll to the choice. When a row's horizontal list stops scrolling,
 * playVisibleVideos starts muted, looping previews for fully visible cards and pauses and releases
 * the rest. releaseVideos stops every preview started that way.
 */
package app.calledor;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.utils.DialogActionClickListener;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

import dispatch.IndexedRunnable;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * AI图片跳舞-选择模板组适配器
 */
public final class DanceStyleGroupAdapter extends BaseRecyclerAdapter<DanceStyleNewConfigEntity.ResultBean> {

    /**
     * Kept on this class because each group view holder passes it to its nested
     * DanceStyleItemAdapter, and playVisibleVideos builds video controllers with it.
     */
    public Context adapterContext;

    /**
     * Static, so every instance shares it; ScrollToChosenRunnable only scrolls while it is true
     * and sets it back to false after one scroll, so each arming gives a single scroll.
     */
    public static Boolean pendingScroll = false;

    /**
     * 选中的组
     */
    public int chosenGroup = -1;

    /**
     * 选中的项
     */
    public int chosenItem = -1;

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_pic_dance_horizontal;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, DanceStyleNewConfigEntity.ResultBean entity, int position) {
        // The cast holds because onCreateViewHolder only creates StyleGroupViewHolder.
        StyleGroupViewHolder groupViewHolder = (StyleGroupViewHolder) holder;

        //设置
        groupViewHolder.titleView.setText(entity.getName());
        //赋值
        if (!groupViewHolder.styleAdapter.items.isEmpty()) {
            //已经存在数据，局部刷新一个item，否则整个刷新，取消动画也不行
            int chosenPosition = groupViewHolder.styleAdapter.chosenPosition;
            // chosenPosition is read before appendItems and the refreshes, since binding a chosen
            // item in the inner adapter overwrites it.
            groupViewHolder.styleAdapter.appendItems(entity.getStyleVOList());
            // Same position: one refresh redraws it. Otherwise the old and the new item are both
            // redrawn so the old mark clears and the new one shows, e.g. moving from item 2 to
            // item 5 refreshes 2, then 5.
            if (chosenPosition == this.chosenItem) {
                groupViewHolder.styleAdapter.refreshItem(chosenPosition);
            } else {
                groupViewHolder.styleAdapter.refreshItem(chosenPosition);
                groupViewHolder.styleAdapter.refreshItem(this.chosenItem);
            }
        } else {
            groupViewHolder.styleAdapter.appendItems(entity.getStyleVOList());
        }

        // 滚动显得选中的item，数据刷新后需等待，不能扭转时就调用
        groupViewHolder.videoList.postDelayed(new ScrollToChosenRunnable(this, position, groupViewHolder), 200);
        groupViewHolder.videoList.postDelayed(new IndexedRunnable(this, 12, groupViewHolder), 500);

        //绑定其他数据
        groupViewHolder.moreView.setOnClickListener(new DialogActionClickListener(position, 1, this, entity));

        // The divider is hidden only under the last group, e.g. with 4 groups only position 3
        // loses it.
        if (position == items.size() - 1) {
            groupViewHolder.lineView.setVisibility(View.GONE);
        } else {
            groupViewHolder.lineView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds one group row from a title, a "more" button, a divider and a horizontal list with its
     * own item adapter. The item animator is removed so partial refreshes redraw without
     * animation. A scroll listener rechecks preview playback when scrolling settles.
     */
    public final class StyleGroupViewHolder extends BaseViewHolder {

        public View lineView;
        public TextView titleView;
        public TextView moreView;
        public RecyclerView videoList;

        public DanceStyleItemAdapter styleAdapter;

        public StyleGroupViewHolder(View itemView) {
            super(itemView);
            lineView = itemView.findViewById(R.id.view_line);
            titleView = itemView.findViewById(R.id.tv_kinds_of_name);
            moreView = itemView.findViewById(R.id.tv_more);
            videoList = itemView.findViewById(R.id.rv_video);
            videoList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

            // Uses the enclosing adapter's adapterContext, which the constructor sets before
            // onCreateViewHolder can run.
            styleAdapter = new DanceStyleItemAdapter(adapterContext);
            // Gives item taps a path back to this group adapter; StyleClickListener casts the item
            // listener to exactly this type.
            styleAdapter.listener = new DanceMakeInnerListener();
            videoList.setItemAnimator(null);
            videoList.setAdapter(styleAdapter);
            videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // 滚动停止
                    if (newState == 0) {
                        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so videos are rechecked only
                        // once the row stops moving.
                        playVisibleVideos(videoList, styleAdapter);
                    }
                }
            });

            // Stored as the tag so code holding only the row view can get this holder back.
            itemView.setTag(this);
        }

        /**
         * 风格项的监听，通过它取到所在的组适配器
         */
        public final class DanceMakeInnerListener implements DanceStyleItemAdapter.OnItemClickListener {

            public DanceStyleGroupAdapter groupAdapter() {
                return DanceStyleGroupAdapter.this;
            }
        }
    }

    public interface OnStyleChosenListener {

    }


    /**
     * Set by the hosting screen; StyleClickListener casts it to CalleDorMakeActivity and calls
     * selectStyle through it.
     */
    public OnStyleChosenListener listener;


    /**
     * Collects every VideoView started by playVisibleVideos so releaseVideos can stop them
     * together; in this code it is only added to there and only emptied by releaseVideos.
     */
    public final ArrayList<VideoView> playingVideos = new ArrayList<>();
    /**
     * Set for the length of one scan, so a call arriving while a scan runs returns at once.
     */
    public boolean scanning;

    public DanceStyleGroupAdapter(Context context) {
        super(context);
        this.adapterContext = context;
    }

    /**
     * 播放可见item内的视频，暂停不可见item内的视频并释放
     */
    public final void playVisibleVideos(RecyclerView recyclerView, DanceStyleItemAdapter styleAdapter) {
        if (recyclerView == null) {
            return;
        }
        if (scanning) {
            return;
        }
        // 屏幕内可见item数量
        int childCount = recyclerView.getChildCount();
        scanning = true;
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            DanceStyleItemAdapter.StyleItemViewHolder viewHolder = (DanceStyleItemAdapter.StyleItemViewHolder) itemView.getTag();
            // A child with no StyleItemViewHolder tag ends the whole scan instead of being
            // skipped, so the children after it are left as they are.
            if (viewHolder == null) {
                break;
            }

            // getLocalVisibleRect fills this with the part of the card that is on screen, in the
            // card's own coordinates.
            Rect rect = new Rect();

            // 判断ViewHolder里的cardView位置是否超出屏幕边界
            viewHolder.cardView.getLocalVisibleRect(rect);

            int height = viewHolder.cardView.getHeight();
            int width = viewHolder.cardView.getWidth();

            VideoView videoView = viewHolder.videoView;
            // Fully visible means the visible part starts at top 0 and spans the card's whole
            // height and width; e.g. a 300 px wide card clipped by 50 px on the right measures 250
            // wide, so it is paused and released instead.
            if (rect.top == 0 && rect.bottom == height && (rect.right - rect.left) == width) {
                // Item滑入屏幕，播放视频

                String itemUrl = styleAdapter.items.get(viewHolder.position).videoDynamicCover;
                // Items without a dynamic cover URL get no player.
                if (!TextUtils.isEmpty(itemUrl)) {
                    // A new controller is built for each start, and the card's player view is
                    // added to it as a control component.
                    BaseVideoController controller = new StandardVideoController(adapterContext);
                    videoView.setVideoController(controller);
                    videoView.setUrl(itemUrl);
                    controller.addControlComponent(viewHolder.playerView, true);
                    videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                    videoView.setMute(true);
                    videoView.setLooping(true);
                    videoView.start();

                    // Recorded for releaseVideos; a view started again on a later scan is added
                    // again.
                    playingVideos.add(videoView);

                }
            } else {
                videoView.pause();
                videoView.release();
            }
        }

        scanning = false;
    }

    /**
     * Pauses and releases each started preview, then empties the list, so a second call does
     * nothing until playVisibleVideos adds more.
     */
    public final void releaseVideos() {
        if (playingVideos == null || playingVideos.isEmpty()) {
            return;
        }

        for (int i = 0; i < playingVideos.size(); i++) {
            playingVideos.get(i).pause();
            playingVideos.get(i).release();
        }

        playingVideos.clear();
    }

    /**
     * 选择风格
     *
     * @param style 风格
     */
    public final void selectStyle(DanceStyleConfigEntity style) {
        // Both default to 0, so a style whose id matches nothing leaves group 0, item 0 recorded
        // as chosen while every entity is unmarked.
        int groupPosition = 0;
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            List<DanceStyleConfigEntity> styleEntityList = items.get(i).getStyleVOList();
            for (int i1 = 0; i1 < styleEntityList.size(); i1++) {
                DanceStyleConfigEntity entity = styleEntityList.get(i1);
                // Ids are compared with ==, and every entity that does not match is unmarked. If
                // an id repeats, all its copies are marked and the last one found gives the
                // recorded positions.
                if (entity.id == style.id) {
                    groupPosition = i;
                    position = i1;
                    entity.choseState = true;
                } else {
                    entity.choseState = false;
                }
            }
        }

        // Same group as before: only that row is rebound, and its bindItem refreshes the old and
        // new items. A different group needs both the old and new rows redrawn, so the whole list
        // is notified.
        if (this.chosenGroup == groupPosition) {
            //局部刷新之前选中的
            this.chosenItem = position;
            this.refreshItem(this.chosenGroup);
        } else {
            this.chosenGroup = groupPosition;
            this.chosenItem = position;
            notifyDataChanged();
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Inflates the same layout that getItemLayoutId reports.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_pic_dance_horizontal, parent, false);
        return new StyleGroupViewHolder(view);
    }
}
