/*
 * Asks the owner's effect adapter to refresh video playback in rvTexiao, reaching the owner
 * through the scroll listener.
 */
package app.brararel;

public final class ScrollRecyclerRunnable implements Runnable {
    public final ScrollViewListener holder;
    public ScrollRecyclerRunnable(ScrollViewListener holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.owner.effectAdapter.updateVideoPlayback(holder.owner.binding.rvTexiao);
    }
}
