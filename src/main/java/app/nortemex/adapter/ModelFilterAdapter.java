/*
 * Serves two kinds of list from one class, chosen once by the type passed to the constructor. The
 * model type shows level entities with an image and an optional title; the filter type shows
 * camera filters with a logo, a name and a check icon. The type drives both the layout and the
 * binding branch, so every item in one adapter must match it. Filter rows set their own click
 * listener on the whole row, while model rows set none here.
 */
package app.nortemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpModelLevelEntity;

import java.lang.ref.WeakReference;

import app.camera.filter.FilterType;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;
import app.picture.list.ItemClickListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 模版级别、滤镜 List。
 */
public final class ModelFilterAdapter extends BaseRecyclerAdapter {

    /**
     * Values for type. Any other value falls through to the filter path.
     */
    public static final int TYPE_MODEL = 0;
    public static final int TYPE_FILTER = 1;

    public final Context context;
    /**
     * Fixed for the adapter's lifetime, and each item is cast according to it.
     */
    public final int type;

    public ModelFilterAdapter(FragmentActivity activity, int type) {
        super(activity);
        this.type = type;
        context = new WeakReference<>(activity).get();
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, Object itemData, int position) {
        switch (type) {
            case TYPE_MODEL:
                // Throws ClassCastException if a model adapter is given non-model items.
                AiMpModelLevelEntity entity = (AiMpModelLevelEntity) itemData;

                ImageView imgModel = viewHolder.findView(R.id.img_model);
                TextView tvModelName = viewHolder.findView(R.id.tv_model_name);

                ImageLoadUtils.loadImageIfAlive(context, imgModel, entity.img);

                // An empty title hides the name view. A non-empty title shows it again.
                if (TextUtils.isEmpty(entity.title)) {
                    tvModelName.setVisibility(View.GONE);
                } else {
                    tvModelName.setVisibility(View.VISIBLE);
                }
                tvModelName.setText(entity.title);
                break;

            case TYPE_FILTER:
            default:
                // Unknown type values also land here, so their items must be FilterType.
                FilterType filterType = (FilterType) itemData;
                ImageView imgFilter = viewHolder.findView(R.id.img_filter_logo);
                ImageView imgFilterChecked = viewHolder.findView(R.id.img_filter_check);
                TextView tvFilterName = viewHolder.findView(R.id.tv_filter_name);

                Context context = this.context;
                // logoRes is handed to Glide as a resource id through the boxed Integer overload
                // of load.
                Integer imgLogoResId = filterType.logoRes;

                final int radius = 8;
                // The 8 dp radius goes through dpToPx and is truncated to int for RoundedCorners.
                float radiusPx = ImageLayoutUtils.dpToPx(radius);
                // 页面已销毁时跳过图片加载
                if (!(context instanceof Activity) || !AppInfo.isActivityDead((Activity) context)) {
                    Glide.with(context)
                            .load(imgLogoResId)
                            .placeholder(R.drawable.ai_pic_filter_default)
                            .transform(
                                    new CenterCrop(),
                                    new RoundedCorners((int) radiusPx))
                            .into(imgFilter);
                }

                tvFilterName.setText(filterType.filterName);

                // Position 0 never shows the check icon, even when its selectState is true. Other
                // positions show it only when selected.
                if (!filterType.selectState || position == 0) {
                    imgFilterChecked.setVisibility(View.GONE);
                } else {
                    imgFilterChecked.setVisibility(View.VISIBLE);
                }

                // The listener is created on each bind, so it carries the current filter and
                // position.
                viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, filterType, position));
                break;
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        int layoutRes;
        switch (type) {
            case TYPE_MODEL:
                layoutRes = R.layout.item_mp_model_layout;
                break;

            case TYPE_FILTER:
            default:
                layoutRes = R.layout.item_camera_filter_layout;
                break;
        }
        return layoutRes;
    }

    /**
     * Every branch returns an empty array, whatever the type.
     */
    @Override
    public int[] getItemMargins() {
        switch (type) {
            case TYPE_MODEL:
                return new int[0];

            case TYPE_FILTER:
                return new int[0];

            default:
                return new int[0];
        }
    }
}
