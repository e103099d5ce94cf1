/*
 * Holds the owning fragment, which ScrollRecyclerRunnable reaches through it to update rvTexiao
 * playback.
 */
package app.brararel;

import com.fentedex.libimgvideo.widgets.CustomHorizontalScrollView;

public final class ScrollViewListener implements CustomHorizontalScrollView.OnScrollListener {
    public final ImgVideoFragment owner;
    public ScrollViewListener(ImgVideoFragment owner) {
        this.owner = owner;
    }
}
