package tasks;

import com.fentedex.baselib.entities.GuideFuncEntity;

import app.guide.GuideFragment;
import app.picture.list.BaseFragment;

/**
 * Posted to the UI thread with a fragment, a video url and the item it belongs to. Kind 6 is a tap
 * on a guide function item: the guide page's main preview switches to that item's clip.
 */
public final class BitmapSaveTask implements Runnable {
    public final BaseFragment fragment;
    public final String url;
    public final GuideFuncEntity entity;
    public final int kind;

    public BitmapSaveTask(BaseFragment fragment, String url, GuideFuncEntity entity, int kind) {
        this.fragment = fragment;
        this.url = url;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            GuideFragment guideFragment = (GuideFragment) fragment;
            guideFragment.binding.videoView.release();
            guideFragment.binding.videoView.setUrl(url);
            guideFragment.binding.videoView.start();
        }
    }
}
