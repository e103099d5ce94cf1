package playback;

import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.libimgvideo.pop.PopMaterialVideoV2;

/**
 * Posted to the material popup's video view once its size is set: plays the material's reference
 * video in the popup.
 */
public final class PopPlayTask implements Runnable {
    public final PopMaterialVideoV2 pop;
    public final InspirationListDTO item;

    public PopPlayTask(PopMaterialVideoV2 pop, InspirationListDTO item) {
        this.pop = pop;
        this.item = item;
    }

    @Override
    public final void run() {
        pop.playVideo(item.assetUrl);
    }
}
