package app.imgvideo;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;

/**
 * True when the list is scrolled to its end: the next page is asked for, if there is one. Nothing
 * is asked while the page is hidden or polling, because a poll reply and a page reply can't be
 * told apart.
 */
public final class EffectsResultObserver implements Observer {
    public final ImgVideoHistoryFragment fragment;

    public EffectsResultObserver(ImgVideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        if (!Boolean.TRUE.equals(o) || !fragment.hasNextPage || fragment.isPolling || fragment.isHidden()) {
            return;
        }
        fragment.page += 1;
        ((ImgVideoHistoryPresenter) fragment.getPresenter()).getImgVideoHistory(fragment.page);
    }
}
