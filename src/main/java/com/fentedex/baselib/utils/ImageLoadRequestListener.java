package com.fentedex.baselib.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Reports how an image load ended as an index: 1 when the image is shown, 2 when it failed. Glide
 * still puts the result (or the error drawable) into the target.
 */
public final class ImageLoadRequestListener implements RequestListener<Drawable> {
    public final ImageLoadUtils.OnIndexResultListener listener;

    public ImageLoadRequestListener(ImageLoadUtils.OnIndexResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.listener.onResult(2);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.listener.onResult(1);
        return false;
    }
}
