/*
 * Popup that shows one image, given as a URL in imageUrl, sized to a 300dp-wide box.
 * showPopupWindow looks for a cached copy in the ai_camera folder under the URL's file name and
 * downloads it there first if it is absent. It then decodes and sizes the image through a post on
 * imgShow. The popup itself opens at once, so the picture appears once loading ends, and tapping
 * outside or the close icon dismisses it.
 */
package com.fentedex.libimg2img.pop;

import files.FileCheck;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentedex.baselib.utils.BitmapCompressUtils;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libimg2img.R;

import razerdp.basepopup.BasePopupWindow;

import java.io.File;

public class PopPictureDetails extends BasePopupWindow implements View.OnClickListener {
    public ImageView imgPopClose;
    public ImageView imgShow;

    public String imageUrl;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Outside taps dismiss the popup over a translucent black backdrop; setContentView lets
     * BasePopupWindow call onViewCreated, which binds the views.
     */
    public PopPictureDetails(Context context) {
        super(context);

        setOutSideDismiss(true);
        setOutSideTouchable(true);

        final int bgColor = context.getColor(com.fentedex.baselib.R.color.color_trans_black_70);
        setBackgroundColor(bgColor);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View rootView = createPopupById(R.layout.pop_picture_detail);
        return rootView;
    }

    @Override
    public final void onClick(View view) {
        // Only the close icon is registered with this listener, so any click that reaches here
        // dismisses the popup.
        dismiss();
    }

    @Override
    public final void onViewCreated(View contentView) {
        imgPopClose = contentView.findViewById(R.id.img_pop_close);
        imgShow = contentView.findViewById(R.id.img_show);
        imgPopClose.setOnClickListener(this);
    }

    @Override
    public final void showPopupWindow() {
        // imageUrl must be set before this call; when it is null or empty, the popup opens with no
        // image loaded.
        if (!TextUtils.isEmpty(imageUrl)) {
            String fileName = MediaFileUtils.getFileName(imageUrl);
            String filePath = MediaFileUtils.getTalreViaDir("ai_camera");

            // The cache path is the URL's file name inside the ai_camera folder, so the same URL
            // reuses an earlier download.
            File targetFile = new File(filePath, fileName);

            String targetName = MediaFileUtils.getFileName(imageUrl);

            String localPath = targetFile.getPath();
            if (FileCheck.exists(localPath)) {
                //加载本地图片
                imgShow.post(new Runnable() {
                    @Override
                    public void run() {
                        loadImageFromPath(localPath);
                    }
                });
            } else {
                // 先下载到本地再加载
                MediaFileUtils.downloadFileAsync(imageUrl, filePath, targetName, new MediaFileUtils.ResultCallback() {
                    @Override
                    public void onResult(String path, Boolean result) {
                        // A null result is not FALSE, so the load is still attempted;
                        // loadImageFromPath then returns early if nothing decodes.
                        if (Boolean.FALSE.equals(result)) {
                            return;
                        }


                        // The view update is posted to imgShow so it runs on the view's own thread
                        // rather than in the download callback.
                        imgShow.post(new Runnable() {
                            @Override
                            public void run() {
                                loadImageFromPath(path);
                            }
                        });
                    }
                });
            }
        }
        // This does not wait for the download, so the popup shows before the image is set.
        super.showPopupWindow();
    }

    public final void loadImageFromPath(String path) {
        //加载本地图片
        Bitmap originBitmap = BitmapFactory.decodeFile(path);
        if (originBitmap == null) {
            return;
        }
        // Height follows the source aspect ratio: a 1200x800 image gives a ratio of 1.5, so if
        // 300dp is 900px the view becomes 900x600px.
        final float ratio = (float) originBitmap.getWidth() / originBitmap.getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        int bitmapWidth = ImageLayoutUtils.dpToPx(300);
        int bitmapHeight = (int) (bitmapWidth / ratio);
        options.outWidth = bitmapWidth;
        options.outHeight = bitmapHeight;


        Bitmap builderBitmap = BitmapFactory.decodeFile(path, options);
        // The view's layout params are changed in place to the computed box before the bitmap is
        // set.
        ViewGroup.LayoutParams layoutParams = imgShow.getLayoutParams();
        layoutParams.width = bitmapWidth;
        layoutParams.height = bitmapHeight;
        //压缩之后
        Bitmap bitmap = BitmapCompressUtils.scaleBitmapToMax(builderBitmap);
        imgShow.setImageBitmap(bitmap);
        originBitmap.recycle();
    }
}
