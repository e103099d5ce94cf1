package app.imgvideo;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;

/**
 * True once no record is being made any more (the page posts it when its polling ends): the list
 * is loaded again from page 0, so every record shows its final state, and polling stops.
 */
public final class HistoryResultObserver implements Observer {
    public final ImgVideoHistoryFragment fragment;

    public HistoryResultObserver(ImgVideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        if (!Boolean.TRUE.equals(o)) {
            return;
        }
        fragment.page = 0;
        fragment.isPolling = false;
        fragment.checkCount = 0;
        ((ImgVideoHistoryPresenter) fragment.getPresenter()).getImgVideoHistory(0);
    }
}
