/*
 * Starts a redraw once an image path is delivered, passing the fragment's image path, selected
 * style and similarity to the redraw view model.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.text.TextUtils;

import ai.quaverio.RedrawViewModel;
import com.fentedex.baselib.utils.MediaFileUtils;

/**
 * AI换图页面，拿到图片路径后开始重绘的回调实现。
 */
public final class ImageUploadCallback2 implements MediaFileUtils.PathCallback {
    public final MellaZoRedrawFragment fragment;

    public ImageUploadCallback2(MellaZoRedrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPath(String url) {
        // An empty url keeps the path the fragment already holds, so the redraw still runs with
        // that image.
        if (!TextUtils.isEmpty(url)) {
            fragment.imagePath = url;
        }
        RedrawViewModel viewModel2 = fragment.viewModel;
        String path = fragment.imagePath;
        String similarity = fragment.similarity.similarity;
        // selectedStyle is dereferenced here; RedrawStylesObserver sets it from the fetched style
        // list.
        viewModel2.startRedraw(path, fragment.selectedStyle.style, similarity);
    }
}
