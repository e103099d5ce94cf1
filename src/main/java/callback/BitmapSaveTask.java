package callback;

import android.widget.ImageView;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.utils.ImageLoadUtils;

import app.effects.ui.HistoryAdapter;

/**
 * Cover task posted by a history list after a bind. Kind 4: the cover of a finished image-to-video
 * entry is loaded into the row's picture, once the row is attached.
 */
public final class BitmapSaveTask implements Runnable {
    public final HistoryAdapter adapter;
    public final ImageView imageView;
    public final AiImgVideoHistoryEntity.ListDTO entry;
    public final int kind;

    public BitmapSaveTask(HistoryAdapter adapter, ImageView imageView, AiImgVideoHistoryEntity.ListDTO entry, int kind) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
            default:
                ImageLoadUtils.loadImageIfAlive(adapter.context, imageView, entry.cover);
        }
    }
}
