/*
 * Shows each scenery entry as a text row with its k value. A tap on the text writes that entry's v
 * value into the fragment's main prompt box through SceneryClickListener.
 */
package app.effects.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;
import com.fentedex.libimgvideo.R;

public final class SceneryAdapter extends BaseRecyclerAdapter {

    /**
     * SceneryClickListener casts this field to ImgVideoFragment, so the object passed in must be
     * of that type.
     */
    public final SceneryListener listener;

    public SceneryAdapter(FragmentActivity context, SceneryListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.scenery_muse_item;
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, Object item, int i) {
        BraraRelConfigResultV4Entity.Scenery scenery = (BraraRelConfigResultV4Entity.Scenery) item;
        TextView tvSceneryName = holder.findView(R.id.tv_scenery_name);
        tvSceneryName.setText(scenery.k);
        // A new listener on each bind holds the scenery entry currently bound to this row.
        tvSceneryName.setOnClickListener(new SceneryClickListener(this, scenery));
    }

    /**
     * Declares no methods; the click handler casts it to reach the fragment.
     */
    public interface SceneryListener {
    }

}
