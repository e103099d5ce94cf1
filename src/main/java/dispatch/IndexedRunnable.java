package dispatch;

import app.calledor.DanceStyleGroupAdapter;

/**
 * One Runnable for several posted jobs; index picks the job and decides how target and arg are
 * cast.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int index;
    public final Object arg;

    public IndexedRunnable(Object target, int index, Object arg) {
        this.target = target;
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (index) {
            case 12:
                // Posted by DanceStyleGroupAdapter after binding a group: plays the videos that
                // are now fully visible in the group's list.
                DanceStyleGroupAdapter adapter = (DanceStyleGroupAdapter) target;
                DanceStyleGroupAdapter.StyleGroupViewHolder holder = (DanceStyleGroupAdapter.StyleGroupViewHolder) arg;
                adapter.playVisibleVideos(holder.videoList, holder.styleAdapter);
                break;
            default:
                break;
        }
    }
}
