/*
 * Receives an image path through RedrawPathListener and turns it into a redraw request on the
 * owning fragment. An empty path, an undecodable file or a failed save clears the fragment's
 * loading state and stops the flow. Otherwise, after a 100 ms delay on the fragment's handler, the
 * image is shrunk so its longer side is at most 1024 pixels and saved as PNG if it was shrunk. The
 * resulting path is then stored on the fragment and sent to startRedraw with the selected style
 * and similarity.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import toast.ToastUtils;

import ai.redraw.cache.IxnoZaManager;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class ImageUploadCallback implements IxnoZaManager.RedrawPathListener {
    public final MellaZoRedrawFragment fragment;
    /**
     * Passed to saveBitmapAsPng and used only when the image is shrunk.
     */
    public final String              imagePath;

    public ImageUploadCallback(MellaZoRedrawFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void onPath(String path) {
        if (TextUtils.isEmpty(path)) {
            fragment.hideLoading();
            AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast("请检查网络后重试", 0);
                }
            });
            return;
        }

        // Decoding and scaling run from the fragment's handler, not directly inside this callback.
        fragment.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(path);

                if (bitmap == null) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.fragmentActivity, "读取图片属性失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                int originalWidth = bitmap.getWidth();
                int originalHeight = bitmap.getHeight();
                boolean isScaled = false;
                Bitmap processedBitmap;

                // Example: 3000x2000 is wider than tall, so scale = 1024/3000 ≈ 0.3413 and
                // newHeight = (int)(2000 × 0.3413) = 682, giving 1024x682. A square image takes
                // the height branch, and an image whose longer side is at most 1024 is used
                // unchanged.
                if (originalWidth > originalHeight) {
                    if (originalWidth > 1024) {
                        float scale = 1024 / (float) originalWidth;
                        int newHeight = (int) (originalHeight * scale);
                        processedBitmap = Bitmap.createScaledBitmap(bitmap, 1024, newHeight, true);
                        AppLog.debug("图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + newHeight);
                        isScaled = true;
                    } else {
                        processedBitmap = bitmap;
                    }
                } else {
                    if (originalHeight > 1024) {
                        float scale = 1024 / (float) originalHeight;
                        int newWidth = (int) (originalWidth * scale);
                        processedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, 1024, true);
                        AppLog.debug("图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + newWidth);
                        isScaled = true;
                    } else {
                        processedBitmap = bitmap;
                    }
                }

                // Only a shrunk bitmap is written to a new file; an unshrunk one is sent by its
                // original path.
                if (isScaled) {
                    String imagePath = ImageUploadCallback.this.imagePath;
                    MediaFileUtils.saveBitmapAsPng(
                        processedBitmap, new MediaFileUtils.PathCallback() {
                            @Override
                            public void onPath(String path) {
                                if (path.isEmpty()) {
                                    // A failed save ends the flow without a toast; only the
                                    // loading state is cleared.
                                    fragment.handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fragment.hideLoading();
                                        }
                                    });
                                } else {
                                    AppLog.log("压缩图片下载成功");
                                    // fragment.imagePath is updated to the file actually sent for
                                    // redraw, here the shrunk copy.
                                    fragment.imagePath = path;
                                    fragment.viewModel.startRedraw(
                                        path,
                                        fragment.selectedStyle.style,
                                        fragment.similarity.similarity
                                    );
                                }
                            }
                        }, imagePath
                    );
                } else {
                    fragment.imagePath = path;
                    fragment.viewModel.startRedraw(
                        path,
                        fragment.selectedStyle.style,
                        fragment.similarity.similarity
                    );
                }
            }
        }, 100); // 延迟时间，例如100毫秒
    }
}
