package app.imgvideo;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.presenters.ImgVideoHistoryPresenter;

/**
 * True when a task was made, finished or retried elsewhere in the activity: the list is loaded
 * again from page 0, and finished records are checked against the stored task for the comment
 * prompt.
 */
public final class SameIdeaObserver implements Observer {
    public final ImgVideoHistoryFragment fragment;

    public SameIdeaObserver(ImgVideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        if (!Boolean.TRUE.equals(o) || fragment.adapter == null) {
            return;
        }
        fragment.needCheckTask = true;
        fragment.page = 0;
        fragment.isPolling = false;
        fragment.checkCount = 0;
        ((ImgVideoHistoryPresenter) fragment.getPresenter()).getImgVideoHistory(0);
    }
}
