/*
 * Scroll listener for the history list whose onScrolled body is empty, so every scroll event is
 * ignored.
 */
package com.fentedex.libpicredraw.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滚动监听，滚动时不做处理。
 */
public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView view, int i, int i2) {
    }
}
