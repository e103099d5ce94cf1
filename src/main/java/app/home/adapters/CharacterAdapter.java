/*
 * Shows one horizontal row of character icons, and the icon whose id equals entityId gets a ring
 * background while every other icon gets the default shape. A tap, passed through ClickDispatcher,
 * copies the character's id and icon into the group bean held by the CharacterClickHandler
 * callback, stores the id in entityId and rebinds every icon so the ring moves to the tapped one.
 * PeopleListAdapter sets entityId before the first refresh.
 */
package app.home.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fentedex.baselib.entities.ExtractPersonEntity;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.onetapaicameraplus.R;

import app.picture.item.ClickDispatcher;
import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import java.lang.ref.WeakReference;

public final class CharacterAdapter extends BaseRecyclerAdapter {

    public final Context mContext;
    public final CharacterSelectListener callback;
    /**
     * ivIcon and ring are overwritten on each bind, so they refer to the views of the icon bound
     * last.
     */
    public ImageView ivIcon;
    /**
     * Id of the character that shows the ring.
     */
    public int entityId;
    public View ring;


    public CharacterAdapter(Context context, CharacterClickHandler callback) {
        super(context);
        this.mContext = new WeakReference<>(context).get();
        this.callback = callback;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_main_person_icon;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object dataObj, int position) {
        ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean bean = (ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean) dataObj;

        ivIcon = holder.findView(R.id.iv_icon);
        ring = holder.findView(R.id.view_ring);

        ImageLoadUtils.loadRoundedImageWithPlaceholder(mContext,ivIcon,bean.getIcon(),ImageLayoutUtils.dpToPx(12),R.drawable.shape_person_default);
        // Exactly the icons whose id equals entityId get the ring; the rest are reset, which a
        // recycled view needs.
        if (entityId == bean.getId()) {
            ring.setBackgroundResource(2131755315);
        } else {
            ring.setBackgroundResource(R.drawable.shape_person_default);
        }

        ivIcon.setOnClickListener(v -> {
            ClickDispatcher.dispatcherTouched(v,() -> {
                if (callback != null) {
                    // The cast requires the callback to be a CharacterClickHandler.
                    CharacterClickHandler handler = (CharacterClickHandler) callback;
                    handler.bean.setRelationId(bean.getId());
                    handler.bean.setIcon(bean.getIcon());
                }
                entityId = bean.getId();
                // Rebinding every item is what clears the ring from the icon chosen before.
                notifyDataSetChanged();
            });
        });

    }
    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }


    public interface CharacterSelectListener {
    }

}
