/*
 * Shows each two-image entry as a text row with its k value. A tap on the text writes that entry's
 * v value into the fragment's double prompt box through TwoImageClickListener.
 */
package app.effects.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;
import com.fentedex.libimgvideo.R;

public final class TwoImageAdapter extends BaseRecyclerAdapter {

    /**
     * TwoImageClickListener casts this field to ImgVideoFragment, so the object passed in must be
     * of that type.
     */
    public final TwoImageListener listener;

    public TwoImageAdapter(FragmentActivity context, TwoImageListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.double_muse_item;
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, Object item, int i) {
        BraraRelConfigResultV4Entity.TwoImage twoImage = (BraraRelConfigResultV4Entity.TwoImage) item;
        TextView tvMuseName = holder.findView(R.id.tv_muse_name);
        tvMuseName.setText(twoImage.k);
        // A new listener on each bind holds the entry currently bound to this row.
        tvMuseName.setOnClickListener(new TwoImageClickListener(this, twoImage));
    }

    /**
     * Declares no methods; the click handler casts it to reach the fragment.
     */
    public interface TwoImageListener {
    }

}
