/*
 * Package for the guide screens' fragments and their listeners, including this runnable, which
 * makes GuideFragment's adapter update videos for the list's visible rows.
 */
package app.guide;

public final class AutoPlayRunnable implements Runnable {

    public final GuideFragment fragment;

    public AutoPlayRunnable(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.updateVisibleVideos(fragment.recyclerView);
    }
}
