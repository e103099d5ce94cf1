/*
 * Binds suggestion items into cards: each card shows the item's words, its cover image and a label
 * for video types 1 to 3. Each bind attaches a new MaterialClickListener that holds this adapter
 * and the bound item, so a click always refers to the item last bound to that card.
 */
package app.effects.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libimgvideo.R;

public final class MaterialAdapter extends BaseRecyclerAdapter {

    /**
     * MaterialClickListener reads this field and casts it to ImgVideoFragment, so the object
     * passed in must be of that type.
     */
    public final MaterialListener listener;
    public final Context context;

    public MaterialAdapter(FragmentActivity context, MaterialListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.recommend_material_item;
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, Object item, int i) {
        // Items must be InspirationListDTO, or the cast throws ClassCastException.
        InspirationListDTO dto = (InspirationListDTO) item;
        CardView materialView = holder.findView(R.id.material_view);
        ImageView imgMaterialBg = holder.findView(R.id.img_material_bg);
        TextView tvMaterialName = holder.findView(R.id.tv_material_name);
        tvMaterialName.setText(dto.inspirationWords);
        ImageLoadUtils.loadImageIfAlive(context, imgMaterialBg, dto.coverImg);

        TextView tvDemoTpye = holder.findView(R.id.tv_demo_tpye);
        int videoType = dto.videoType;
        // Each branch sets the visibility again, because a reused card may still have the label
        // hidden from an earlier item.
        if (videoType == 1){
            tvDemoTpye.setVisibility(View.VISIBLE);
            tvDemoTpye.setText("单图");
        } else if (videoType == 2){
            tvDemoTpye.setVisibility(View.VISIBLE);
            tvDemoTpye.setText("双图");
        } else if (videoType == 3){
            tvDemoTpye.setVisibility(View.VISIBLE);
            tvDemoTpye.setText("三图");
        } else {
            tvDemoTpye.setVisibility(View.GONE);
        }

        // A new listener is created on each bind so it holds the dto for the current position.
        materialView.setOnClickListener(new MaterialClickListener(this, dto));
    }

    /**
     * Declares no methods; the click listener reaches the fragment through a cast instead.
     */
    public interface MaterialListener {

    }

}
