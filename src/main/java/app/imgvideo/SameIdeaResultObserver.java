/*
 * Receives a chosen inspiration item. If the static shared view model is set, it casts it to
 * ImgVideoFragment and applies the item there, then finishes the same-idea activity whether or not
 * it was applied.
 */
package app.imgvideo;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.libimgvideo.ui.AiImgVideoSameIdeaActivity;

import app.brararel.ImgVideoFragment;
import imgvideo.callback.SameIdeaSharedViewModel;

public final class SameIdeaResultObserver implements Observer {
    public final AiImgVideoSameIdeaActivity activity;

    public SameIdeaResultObserver(AiImgVideoSameIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object inspiration) {
        InspirationListDTO idea = (InspirationListDTO) inspiration;
        SameIdeaSharedViewModel vm = AiImgVideoSameIdeaActivity.sharedViewModel;
        if (vm != null) ((ImgVideoFragment) vm).applyInspiration(idea);
        this.activity.finish();
    }
}
