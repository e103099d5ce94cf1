/*
 * Debounces scrolling of the material grid so the visible videos start playing only after
 * scrolling has paused for 100 ms.
 */
package com.fentedex.libpicdance.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import app.calledor.VideoMaterialAdapter;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final CalleDorFragment fragment;

    public RecyclerScrollListener(CalleDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        // Debounce: only the last scroll event within 100 ms triggers playback
        fragment.handler.removeCallbacksAndMessages(null);

        fragment.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                CalleDorFragment f = RecyclerScrollListener.this.fragment;
                VideoMaterialAdapter adapter = f.adapter;
                // The adapter is read when the delay fires, not when the scroll happened.
                if (adapter != null) {
                    RecyclerView recyclerView = (RecyclerView) f.binding.secondView;
                    adapter.playVisibleVideos(recyclerView);
                }
            }
        }, 100L);
    }
}
