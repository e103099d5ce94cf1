/*
 * Wraps common Glide loads into an ImageView. Each method first returns without loading when the
 * Context is an Activity that AppInfo reports as dead or unusable, since Glide.with throws for a
 * destroyed activity; non-Activity contexts always load. It then chains a load, a downsample and
 * transform choice and a disk cache strategy. The methods differ only in those chained options,
 * plus a placeholder, a result listener or a custom bitmap target in some.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public final class ImageLoadUtils {

    public interface OnIndexResultListener {
        void onResult(int index);
    }

    /**
     * CenterCrop with RESOURCE caching: only the cropped result is kept on disk, so the same url
     * at another view size is fetched and decoded again.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        CenterCrop transformation = new CenterCrop();
        RequestOptions requestOptions = new RequestOptions().transform(transformation);
        ((RequestBuilder) requestBuilder.apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }

    /**
     * ALL caches both the source data and the transformed result; CENTER_OUTSIDE downsampling
     * keeps the decoded bitmap at least as large as the view on both sides before CenterCrop trims
     * it.
     */
    public static void loadImageComparable(Context context, ImageView imageView, Comparable imageUrl) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        RequestBuilder listener = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(imageUrl)
                .downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop())).diskCacheStrategy(diskCacheStrategy);
        listener.into(imageView);
    }

    /**
     * resId shows until the load completes; CENTER_INSIDE keeps the whole image within the view
     * before CircleCrop cuts it to a circle.
     */
    public static void loadImageWithResource(int resId, Context context, ImageView imageView, Object object) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(object).placeholder(resId);
        CircleCrop requestOption = new CircleCrop();
        BaseRequestOptions options = requestBuilder.downsample(DownsampleStrategy.CENTER_INSIDE).transform(requestOption);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE;
        RequestBuilder listener = (RequestBuilder) options.diskCacheStrategy(diskCacheStrategy);
        listener.into(imageView);
    }

    /**
     * Same circular pipeline as loadImageWithResource but with no placeholder, so the view shows
     * nothing while loading.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, Object object) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(object);
        CircleCrop requestOption = new CircleCrop();
        ((RequestBuilder) ((RequestBuilder) requestBuilder.downsample(DownsampleStrategy.CENTER_INSIDE).transform(requestOption)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }

    /**
     * Same options as loadImageComparable but for any model; its guard uses
     * AppInfo.isActivityUnusable rather than isActivityDead.
     */
    public static void loadImageIfAlive(Context context, ImageView imageView, Object object) {
        if (context instanceof Activity && AppInfo.isActivityUnusable((Activity) context)) {
            return;
        }

        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        RequestBuilder listener = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(object)
                .downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop())).diskCacheStrategy(diskCacheStrategy);
        listener.into(imageView);
    }

    /**
     * NONE caching means each call fetches imageUrl again unless Glide's memory cache holds it;
     * the OnIndexResultListener is wrapped in ImageLoadRequestListener, which receives Glide's
     * success or failure for this request.
     */
    public static void loadImageWithCallback(Context context, ImageView imageView, String imageUrl, OnIndexResultListener listener) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }

        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(imageUrl)
                .downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(new CenterCrop()))
                .diskCacheStrategy(diskCacheStrategy);

        ImageLoadRequestListener requestListener = new ImageLoadRequestListener(listener);
        requestBuilder.listener(requestListener);

        requestBuilder.into(imageView);
    }


    /**
     * Loads a Bitmap rather than a Drawable; ScaledBitmapTarget is given target, width and height,
     * so the ImageView is only updated through that class rather than bound by Glide directly.
     */
    public static void loadImageWithSize(FragmentActivity fragmentActivity, ImageView target, String url, int width, int height) {
        if (fragmentActivity instanceof Activity && AppInfo.isActivityUnusable(fragmentActivity)) {
            return;
        }

        RequestBuilder imageRequestBuilder = Glide.with(fragmentActivity).asBitmap();
        imageRequestBuilder.load(url);

        ScaledBitmapTarget customTarget = new ScaledBitmapTarget(fragmentActivity, width, height, target);

        ((RequestBuilder) imageRequestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).into(customTarget);
    }
    /**
     * The radius is truncated to whole pixels, so 12.7 becomes 12, and Glide's RoundedCorners
     * throws IllegalArgumentException for a radius of 0, so px below 1 fails.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, Comparable imageUrl, float px) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        RoundedCorners requestOption = new RoundedCorners((int) px);
        ((RequestBuilder) ((RequestBuilder) requestBuilder.transform(requestOption)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap that
     * fills the view; px follows the same truncation and limit as loadRoundedImage.
     */
    public static void loadRoundedImageWithPlaceholder(Context context, ImageView imageView, Object object, float px, int resId) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context).load(object).placeholder(resId);
        CenterCrop centerCropOption = new CenterCrop();
        RoundedCorners roundedCornersOption = new RoundedCorners((int) px);
        RequestBuilder transformedRequestBuilder = (RequestBuilder) requestBuilder.transform(centerCropOption, roundedCornersOption);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.RESOURCE;
        RequestBuilder listener = (RequestBuilder) transformedRequestBuilder.diskCacheStrategy(diskCacheStrategy);
        listener.into(imageView);
    }

}
