/*
 * Shows inspiration themes as a grid of cover images taken from items, which starts empty. Each
 * bind attaches an InspirationClickListener holding this adapter and that item. The listener reads
 * the adapter's listener field at click time and applies the theme to the screen. The listener
 * interface declares no methods. The click handler casts it to ImgVideoFragment, so it only works
 * with that implementation.
 */
package app.effects.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libimgvideo.R;

import java.util.ArrayList;
import java.util.List;

public final class InspirationAdapter extends RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder> {
    public InspirationSelectListener listener;
    public List<InspirationListDTO> items = new ArrayList<>();

    public InspirationAdapter(InspirationSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            InspirationViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Position indexes items directly, so items must not shrink without the list being
        // refreshed.
        InspirationListDTO tab = items.get(position);
        ImageLoadUtils.loadImageIfAlive(AppContextHolder.getContext(), holder.coverImage, tab.coverImg);

        // A new listener is made on each bind and captures the item itself, not the position.
        holder.cardView.setOnClickListener(new InspirationClickListener(this, tab));
    }

    @Override
    public InspirationViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_pic_demo, parent, false);

        // The layout is inflated with attachToRoot false because the RecyclerView attaches the
        // view itself.
        return new InspirationViewHolder(view);
    }

    public static final class InspirationViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public CardView cardView;

        public InspirationViewHolder(View itemView) {
            super(itemView);

            // Both views must exist in the inflated layout, since onBindViewHolder uses them
            // without null checks.
            coverImage = itemView.findViewById(R.id.img_cover);
            cardView = itemView.findViewById(R.id.cv_view);
        }
    }

    /**
     * 灵感主题选择监听
     */
    public interface InspirationSelectListener {

    }
}
