/*
 * Shows one group's templates as cards with a cover, a name and a selected or unselected mark.
 * Binding points chosenPosition at the last bound item whose choseState is set, and the group
 * adapter reads it to choose which items to refresh. A tap on the mark goes to StyleClickListener,
 * and a tap on the card area goes to ClickDispatcher. Each card's VideoView is paused and released
 * when the card leaves the window or is recycled, so previews started by the group adapter stop
 * with it.
 */
package app.calledor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.item.ClickDispatcher;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.CustomerPlayerView;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * AI图片跳舞-模板项适配器
 */
public final class DanceStyleItemAdapter extends BaseRecyclerAdapter<DanceStyleConfigEntity> {

    //选中的位置
    public int chosenPosition = 0;

    public DanceStyleItemAdapter(Context context) {
        super(context);
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_ai_pic_dance_item;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, DanceStyleConfigEntity entity, int position) {
        StyleItemViewHolder styleHolder = (StyleItemViewHolder) holder;
        // Stored because the group adapter's playVisibleVideos uses it to look up this item's
        // video URL.
        styleHolder.position = position;

        //设置封面
        ImageLoadUtils.loadImageIfAlive(context, styleHolder.coverView, entity.videoCover);

        // Only a chosen item writes chosenPosition here; binding unchosen items keeps the earlier
        // value.
        if (entity.choseState) {
            chosenPosition = position;
            styleHolder.selectView.setImageResource(com.fentedex.baselib.R.mipmap.seleted_s);
        } else {
            styleHolder.selectView.setImageResource(com.fentedex.baselib.R.mipmap.picture_n);
        }

        //名称
        styleHolder.nameView.setText(entity.danceName);

        //监听选中
        styleHolder.selectView.setOnClickListener(new StyleClickListener(this, entity));
        //item点击
        styleHolder.clickView.setOnClickListener(new ClickDispatcher(this, 2, entity));
    }


    /**
     * Holds one card's views; playerView supplies both coverView and the control component the
     * group adapter adds to the video controller.
     */
    public final class StyleItemViewHolder extends BaseViewHolder {

        public RelativeLayout clickView;

        public CardView cardView;
        public CustomerPlayerView playerView;
        public VideoView videoView;
        public TextView nameView;
        public ImageView coverView;
        public ImageView selectView;

        /**
         * Adapter position of the item last bound to this holder.
         */
        public int position;

        public StyleItemViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_data);
            clickView = itemView.findViewById(R.id.click_view);
            coverView = (playerView = itemView.findViewById(R.id.dis_frg_cv)).coverImage;
            nameView = itemView.findViewById(R.id.tv_mode_name);
            videoView = itemView.findViewById(R.id.video_view);
            selectView = itemView.findViewById(R.id.img_select_state);
            // Tagged so the group adapter's scan can get this holder from a child view.
            itemView.setTag(this);
        }
    }

    public interface OnItemClickListener {
    }

    /**
     * Set by each group row to a DanceMakeInnerListener, the type StyleClickListener casts it to.
     */
    public OnItemClickListener listener;

    @Override
    public final BaseViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_pic_dance_item, parent, false);
        return new StyleItemViewHolder(view);
    }


    @Override
    public final void onViewDetachedFromWindow(BaseViewHolder holder) {
        BaseViewHolder viewHolder = holder;
        // Detaching a card stops and frees its player, so a card scrolled out of the window does
        // not keep playing.
        if (viewHolder instanceof StyleItemViewHolder) {
            if (((StyleItemViewHolder) viewHolder).videoView != null) {
                ((StyleItemViewHolder) viewHolder).videoView.pause();
                ((StyleItemViewHolder) viewHolder).videoView.release();
            }
        }
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        // Unlike onViewDetachedFromWindow, this casts without a type check and relies on
        // onCreateViewHolder only making StyleItemViewHolder.
        StyleItemViewHolder viewHolder = (StyleItemViewHolder) holder;
        if (viewHolder.videoView != null) {
            viewHolder.videoView.pause();
            viewHolder.videoView.release();
        }
    }
}
