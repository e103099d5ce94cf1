package com.fentedex.baselib.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.mgr.AppLog;

import java.lang.ref.WeakReference;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class ImageLayoutUtils {

    /**
     * Uses the container's layout params as raw pixel sizes, so they must be explicit values. Images
     * whose aspect ratio is wider than the box's fit the box width: 1200×800 in 600×500 gives
     * 600×400. Others fit the height: 600×1200 in 600×400 gives 200×400.
     */
    public static void fitImageToLayout(ConstraintLayout constraintLayout, ImageView imageView, Bitmap bitmap) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        ViewGroup.LayoutParams cLp = constraintLayout.getLayoutParams();

        int currentBoxWidth = cLp.width;

        int currentBoxHeight = cLp.height;

        int currentImageWidth = bitmap.getWidth();
        int currentImageHeight = bitmap.getHeight();
        AppLog.verbose("目标控件尺寸 width = " + currentBoxWidth + " height = " + currentBoxHeight);

        AppLog.verbose("图片宽度 width = " + currentImageWidth);
        AppLog.verbose("图片宽度 height = " + currentImageHeight);

        float imageRadio = (float) currentImageWidth / (float) currentImageHeight;
        AppLog.verbose("图片尺寸比例 ratio = " + imageRadio);

        // The branch compares the image's aspect ratio with the box's, so both sides fit. For
        // example, a 1200×800 image in a 600×200 box gets 300×200.
        if (imageRadio > (float) currentBoxWidth / (float) currentBoxHeight) {
            lp.width = currentBoxWidth;
            lp.height = (int) ((float) currentBoxWidth / imageRadio);
        } else {
            lp.height = currentBoxHeight;
            lp.width = (int) ((float) currentBoxHeight * imageRadio);
        }
        imageView.setLayoutParams(lp);
    }

    public static int dpToPx(int dp) {
        float density = new WeakReference<>(AppContextHolder.context).get().getResources().getDisplayMetrics().density;
        // The 0.5 is added after scaling to round. At density 3.0, 10 dp gives 10 × 3 + 0.5 = 30.5,
        // truncated to 30.
        return (int) ((float) dp * density + 0.5f);
    }
}
