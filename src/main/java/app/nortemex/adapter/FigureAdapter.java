/*
 * Binds a list of image URL strings as figure thumbnails and marks the one at selectedPosition
 * with a stroke and a tag icon. Every item uses one layout. To move the highlight, the caller
 * changes selectedPosition and then rebinds.
 */
package app.nortemex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.ui.AiMpCreateActivity;

import java.lang.ref.WeakReference;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

/**
 * 神笔 - 人物形象列表。
 */
public final class FigureAdapter extends BaseRecyclerAdapter {

    public final Context context;

    /**
     * Index of the highlighted figure. It starts at the first item.
     */
    public int selectedPosition = 0;

    public FigureAdapter(AiMpCreateActivity activity) {
        super(activity);
        context = new WeakReference<>(activity).get();
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, Object itemData, int position) {
        // Items are expected to be strings; any other type throws ClassCastException here.
        String img = (String) itemData;

        View viewItemBg = viewHolder.findView(R.id.view_item_bg);
        ImageView imgFigure = viewHolder.findView(R.id.img_figure);
        View viewSelectStroke = viewHolder.findView(R.id.view_select_stroke);
        ImageView imgSelectedTag = viewHolder.findView(R.id.img_selected_tag);

        if (selectedPosition == position) {
            viewSelectStroke.setVisibility(View.VISIBLE);
            imgSelectedTag.setVisibility(View.VISIBLE);
            // The selected item has its tint cleared, so the background drawable shows as drawn.
            // Every other item is tinted transparent.
            viewItemBg.setBackgroundTintList(null);
        } else {
            viewSelectStroke.setVisibility(View.GONE);
            imgSelectedTag.setVisibility(View.GONE);
            viewItemBg.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        }

        ImageLoadUtils.loadImageIfAlive(context, imgFigure, img);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_ai_mp_figure_layout;
    }

    @Override
    public int[] getItemMargins() {
        // Returns three values: zero, then the dp_14 and dp_4 dimensions converted by dimenPx.
        return new int[]{0, dimenPx(com.fentedex.baselib.R.dimen.dp_14), dimenPx(com.fentedex.baselib.R.dimen.dp_4)};
    }

}
