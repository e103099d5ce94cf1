package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

/**
 * Static Glide helpers. Each returns without loading when the context is an Activity that AppInfo
 * reports dead; any other Context always loads.
 */
public final class ImageLoadUtils {

    /**
     * Receives an int index; loadImageWithCallback wraps it in an ImageLoadRequestListener.
     */
    public interface OnIndexResultListener {
        void onResult(int index);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.d(context).m(url);
        td.b_2 transformation = new td.b_2();
        k6.e_2 requestOptions = (k6.e_2) new k6.e_2().q(transformation, true);
        ((RequestBuilder) requestBuilder.t(requestOptions).d(u5.l_2.d)).into(imageView);
    }

    public static void loadImageComparable(Context context, ImageView imageView, Comparable imageUrl) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        u5.l_2 diskCacheStrategy = u5.l_2.a;
        RequestBuilder listener = (RequestBuilder) ((RequestBuilder) Glide.d(context).m(imageUrl)
                .o(b6.k_2.c, new b6.g_2())).d(diskCacheStrategy);
        listener.into(imageView);
    }

    public static void loadImageWithResource(int resId, Context context, ImageView imageView, Object object) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder requestBuilder = (RequestBuilder) Glide.d(context).m(object).i(resId);
        b6.i_2 requestOption = new b6.i_2();
        k6.a_2 options = requestBuilder.o(b6.k_2.b, requestOption);
        u5.l_2 diskCacheStrategy = u5.l_2.d;
        RequestBuilder listener = (RequestBuilder) options.d(diskCacheStrategy);
        listener.into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, Object object) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.d(context).m(object);
        b6.i_2 requestOption = new b6.i_2();
        ((RequestBuilder) ((RequestBuilder) requestBuilder.o(b6.k_2.b, requestOption)).d(u5.l_2.d)).into(imageView);
    }

    public static void loadImageIfAlive(Context context, ImageView imageView, Object object) {
        // This uses isActivityUnusable, not isActivityDead, as loadImageWithSize also does; the
        // two checks are kept separate.
        if (context instanceof Activity && AppInfo.isActivityUnusable((Activity) context)) {
            return;
        }

        u5.l_2 diskCacheStrategy = u5.l_2.a;
        RequestBuilder listener = (RequestBuilder) ((RequestBuilder) Glide.d(context).m(object)
                .o(b6.k_2.c, new b6.g_2())).d(diskCacheStrategy);
        listener.into(imageView);
    }

    public static void loadImageWithCallback(Context context, ImageView imageView, String imageUrl, OnIndexResultListener listener) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }

        u5.l_2 diskCacheStrategy = u5.l_2.b;
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.d(context)
                .m(imageUrl)
                .o(b6.k_2.c, new b6.g_2()))
                .d(diskCacheStrategy);

        ImageLoadRequestListener requestListener = new ImageLoadRequestListener(listener);
        // The listener list is replaced, not appended to, so this request carries only
        // requestListener.
        requestBuilder.G = null;
        requestBuilder.G = new ArrayList<>();
        requestBuilder.G.add(requestListener);

        requestBuilder.into(imageView);
    }


    public static void loadImageWithSize(FragmentActivity fragmentActivity, ImageView target, String url, int width, int height) {
        if (fragmentActivity instanceof Activity && AppInfo.isActivityUnusable(fragmentActivity)) {
            return;
        }

        RequestBuilder imageRequestBuilder = Glide.d(fragmentActivity).k();
        // The model and flag are set directly on the builder fields. The bitmap goes to
        // ScaledBitmapTarget, which gets the width and height, not straight into the ImageView.
        imageRequestBuilder.F = url;
        imageRequestBuilder.H = true;

        ScaledBitmapTarget customTarget = new ScaledBitmapTarget(fragmentActivity, width, height, target);

        ((RequestBuilder) imageRequestBuilder.d(u5.l_2.a)).w(customTarget);
    }
    public static void loadRoundedImage(Context context, ImageView imageView, Comparable imageUrl, float px) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.d(context).m(imageUrl);
        // The radius is truncated to whole pixels, so 7.9f becomes 7.
        b6.w_2 requestOption = new b6.w_2((int) px);
        ((RequestBuilder) ((RequestBuilder) requestBuilder.q(requestOption, true)).d(u5.l_2.d)).into(imageView);
    }

    public static void loadRoundedImageWithPlaceholder(Context context, ImageView imageView, Object object, float px, int resId) {
        if (context instanceof Activity && AppInfo.isActivityDead((Activity) context)) {
            return;
        }
        RequestBuilder requestBuilder = (RequestBuilder) Glide.d(context).m(object).i(resId);
        b6.g_2 centerCropOption = new b6.g_2();
        b6.w_2 roundedCornersOption = new b6.w_2((int) px);
        RequestBuilder transformedRequestBuilder = (RequestBuilder) requestBuilder.r(centerCropOption, roundedCornersOption);
        u5.l_2 diskCacheStrategy = u5.l_2.d;
        RequestBuilder listener = (RequestBuilder) transformedRequestBuilder.d(diskCacheStrategy);
        listener.into(imageView);
    }

}
