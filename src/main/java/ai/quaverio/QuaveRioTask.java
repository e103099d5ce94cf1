/*
 * Runs off the main thread, builds a multipart POST whose image part depends on sameStyle, and
 * enqueues it on the shared OkHttp client so the reply arrives asynchronously. Any exception
 * thrown while the request is being built is printed and swallowed. In that case nothing is
 * enqueued and QuaveRioCallback never runs.
 */
package ai.quaverio;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the multipart form for the image-to-video start request and enqueues it. The reply goes
 * to QuaveRioCallback.
 */
public final class QuaveRioTask implements Runnable {
    public final RedrawViewModel viewModel;
    /**
     * Set to false by the only constructor, so run() uploads the local file rather than sending an
     * image name.
     */
    public final boolean sameStyle;

    public final String imagePath;

    /**
     * Sent as its decimal string in the imgStyle field.
     */
    public final int styleId;

    /**
     * Sent unchanged in the renditionSimilarity field.
     */
    public final String similarity;

    public QuaveRioTask(RedrawViewModel redrawViewModel, String imagePath, int styleId, String similarity) {
        this.viewModel = redrawViewModel;
        this.sameStyle = false;
        this.imagePath = imagePath;
        this.styleId = styleId;
        this.similarity = similarity;
    }


    @Override
    public final void run() {
        RedrawViewModel redrawViewModel = this.viewModel;
        boolean sameStyle = this.sameStyle;
        String imagePath = this.imagePath;
        int styleId = this.styleId;
        String similarity = this.similarity;

        String encryptedParams;
        redrawViewModel.getClass();
        try {
            // Obtained before the body is built; if this throws, the catch below skips the whole
            // request.
            encryptedParams = AttributionManager.getEncryptedParams();
            MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (sameStyle) {
                // an already uploaded image is referenced by name
                type.addFormDataPart("sameStyleOriginalImg", imagePath);
            } else {
                File file = new File(imagePath);
                // OkHttp reads the file only when it writes the request, so a missing or
                // unreadable file shows up later as a send failure in QuaveRioCallback.onFailure,
                // not here.
                RequestBody create = RequestBody.create(MediaType.parse("image/*"), file);
                type.addFormDataPart("originalImg", file.getName(), create);
            }
            type.addFormDataPart("acsparam", encryptedParams);
            type.addFormDataPart("appCode", "talrevia");
            type.addFormDataPart("imgStyle", String.valueOf(styleId));
            // The two magic level ids are always sent as 0, and the magic image URL as an empty
            // string.
            type.addFormDataPart("magicFirstLevelId", "0");
            type.addFormDataPart("magicImgUrl", "");
            type.addFormDataPart("magicSecondLevelId", "0");
            type.addFormDataPart("renditionSimilarity", similarity);
            type.addFormDataPart("type", "3");
            MultipartBody build = type.build();
            // enqueue returns at once, and the reply is delivered to a new QuaveRioCallback on an
            // OkHttp worker thread.
            DataService.getOkHttpClient().newCall(new Request.Builder().url("https://app.example/talrevia/start").post(build).build()).enqueue(new QuaveRioCallback(redrawViewModel));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
