package com.fentedex.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives a bitmap decoded at the given width and height and shows it in the image view, unless
 * the activity is finishing or gone by then.
 */
public final class ScaledBitmapTarget extends CustomTarget<Bitmap> {
    public final FragmentActivity activity;
    public final ImageView imageView;

    public ScaledBitmapTarget(FragmentActivity activity, int width, int height, ImageView imageView) {
        super(width, height);
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (AppInfo.isActivityUnusable(this.activity)) {
            return;
        }
        this.imageView.setImageBitmap(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        this.imageView.setImageDrawable(placeholder);
    }
}
