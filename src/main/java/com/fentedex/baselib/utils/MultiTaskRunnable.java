/*
 * Packs one of five tasks into a Runnable, chosen by type: downloading to a file, copying input
 * filters into an EditText, loading a bitmap with Glide into either comparison image view, or
 * opening a shared image. run casts the three generic fields back according to type, so the
 * constructor that built the object decides their layout; the two typed constructors fix that
 * layout themselves. A mismatch between type and argument classes surfaces as a ClassCastException
 * when run executes.
 */
package com.fentedex.baselib.utils;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.widgets.AiAutoComparisonImageView;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs one of several small tasks, selected by {@link #type}.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the arguments in the order given, with an explicit type; arg2 has to be Serializable,
     * which a String or an InputFilter array satisfies. Types 0, 1 and 3 can only be built here.
     */
    public MultiTaskRunnable(Object arg1, Serializable arg2, Object arg3, int arg4) {
        type=arg4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Type 2 layout, reordered from the parameters: arg1 holds the URL, arg2 the comparison view
     * and arg3 the target ImageView.
     */
    public MultiTaskRunnable(ImageView arg1,  AiAutoComparisonImageView arg2, String arg3) {
        type=2;
        this.arg1 = arg3;
        this.arg2 = arg2;
        this.arg3 = arg1;
    }

    /**
     * Type 4 layout, handled by the default branch in run: arg1 is the URI, arg2 the activity,
     * arg3 the success flag.
     */
    public MultiTaskRunnable(MellaZoDetailActivity arg1, Boolean arg2, String arg3) {
        type=4;
        this.arg1 = arg3;
        this.arg2 = arg1;
        this.arg3 = arg2;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // Type 0: arg1 is the URL, arg2 the full destination path and arg3 a PathCallback;
                // execute blocks, so this case has to run off the main thread.
                String url = (String) this.arg1;
                String saveName = (String) this.arg2;
                MediaFileUtils.PathCallback callback = (MediaFileUtils.PathCallback) this.arg3;

                Response response = null;
                try {
                    Request request = (new Request.Builder()).url(url).get().build();
                    response = DataService.getOkHttpClient().newCall(request).execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream inputStream = response.body().byteStream();
                    // The destination path is split into directory and file name, e.g.
                    // "/a/b/c.mp4" into "/a/b" and "c.mp4".
                    MediaFileUtils.writeStreamToFile(new File(saveName).getParent(), new File(saveName).getName(), inputStream, callback);
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (response != null) {
                        response.close();
                    }
                    AppContextHolder.getCurrentActivity();
                    UserManage.logEventWithParam("downloadVideoFail", "&url=" + AppInfo.urlEncode(url) + "&msg=" + AppInfo.urlEncode(e.getMessage()));
                    // Every failure, including a non-2xx status, is logged as a downloadVideoFail
                    // event with the URL and message URL-encoded, then reported as an empty path;
                    // on success the callback is left to writeStreamToFile.
                    callback.onPath("");
                }
                break;
            }
            case 1: {
                FilterListHolder holder = (FilterListHolder) this.arg1;
                InputFilter[] filterArray = (InputFilter[]) this.arg2;
                EditText editText = (EditText) this.arg3;
                {
                    // The filter array must be at least as long as holder.filters or the copy
                    // throws; any extra slots keep their existing contents.
                    for (int i = 0; i < holder.filters.size(); i++) {
                        filterArray[i] = holder.filters.get(i);
                    }
                    // Posting defers the work to the EditText's UI thread queue, passing code 5
                    // and the filled array.
                    editText.post(new androidx.core.content.res.HomeSectionAndUiActions(editText, 5, filterArray));
                }
                break;
            }
            case 2: {
                AiAutoComparisonImageView self = (AiAutoComparisonImageView) this.arg2;
                String imgUrl = (String) this.arg1;
                ImageView imageView = (ImageView) this.arg3;
                // The bitmap goes to BitmapLoadTarget, which is given both the comparison view and
                // the ImageView.
                RequestBuilder<Bitmap> requestBuilderload = Glide.with(self.getContext()).asBitmap();
                requestBuilderload.load(imgUrl);
                requestBuilderload.into(new AiAutoComparisonImageView.BitmapLoadTarget(self, imageView));
                break;
            }
            case 3: {
                AiComparisonImageView self = (AiComparisonImageView) this.arg1;
                // Unlike type 2, the view sits in arg1 and the Glide model in arg2, which may be
                // any Serializable object Glide can load.
                Object imgUrl = this.arg2;
                ImageView imageView = (ImageView) this.arg3;
                RequestBuilder<Bitmap> requestBuilderload = Glide.with(self.getContext()).asBitmap();
                requestBuilderload.load(imgUrl);
                requestBuilderload.into(new AiComparisonImageView.BitmapTarget(self, imageView));
                break;
            }
            // Reached for type 4 and any other value outside 0 to 3; a null flag would throw when
            // unboxed.
            default: {
                MellaZoDetailActivity self =  (MellaZoDetailActivity) this.arg2;
                Boolean isSuccess = (Boolean) this.arg3;
                String uri = (String) this.arg1;
                if (isSuccess) {
                    // Success opens the URI as an image, otherwise a short failure toast appears,
                    // so this case needs the UI thread.
                    ExternalOpenUtil.openFile(self, uri, "image/*");
                } else {
                	Toast.makeText(self, "分享失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

}
