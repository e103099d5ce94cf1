/*
 * Runs one of several deferred actions chosen by kind, with owner, payload and extra carrying that
 * action's arguments as plain objects that are cast back inside run. Kind 0 loads an image path
 * into an image view through Glide, kind 1 shows a ready bitmap and refreshes the comparison view,
 * kind 2 downloads a muscle-record picture, and any other kind opens a downloaded file or reports
 * a failed download.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentedex.baselib.utils.ExternalOpenUtil;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.baselib.widgets.AiComparisonImageView.BitmapTarget;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;

import app.lorvebex.MuscleHistoryAdapter;
import app.lorvebex.MusclePicCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Runnable {
    /**
     * Selects the branch in run; it must match the types stored in owner, payload and extra, or
     * the casts throw ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object owner;
    public final Object extra;

    /**
     * Used for kinds 0 and 2, where extra is a String path or URL and the caller supplies kind.
     */
    public MultiTask(final Object owner, final String extra, final Object payload, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 1 stores the bitmap in owner, the image view in payload and the comparison view in
     * extra.
     */
    public MultiTask(final ImageView payload, final Bitmap owner, final AiComparisonImageView extra) {
        this.kind = 1;
        this.payload = payload;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Kind 3 reaches the default branch: owner is the activity, payload is the download result and
     * extra is the file path.
     */
    public MultiTask(final AiMpDrawImgDetailActivity owner, final Boolean payload, final String extra) {
        this.kind = 3;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object owner = this.owner;
        switch (kind) {
            case 1: {
                final Bitmap bitmap = (Bitmap)owner;
                final ImageView imageView = (ImageView)this.payload;
                final AiComparisonImageView aiComparisonImageView2 = (AiComparisonImageView)this.extra;
                final int defaultMode = AiComparisonImageView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                Intrinsics.checkNotNullParameter(aiComparisonImageView2, "this$0");
                imageView.setImageBitmap(bitmap);
                aiComparisonImageView2.requestLayout();
                aiComparisonImageView2.postInvalidate();
                break;
            }
            default: {
                final AiMpDrawImgDetailActivity aiMpDrawImgDetailActivity = (AiMpDrawImgDetailActivity)owner;
                final Boolean success = (Boolean)this.payload;
                final String s2 = (String)this.extra;
                final int default_POSITION = AiMpDrawImgDetailActivity.DEFAULT_POSITION;
                aiMpDrawImgDetailActivity.getClass();
                // success is unboxed here, so a null payload throws NullPointerException; true
                // opens the file at s2 with any image MIME type.
                if (success) {
                    ExternalOpenUtil.openFile(aiMpDrawImgDetailActivity, s2, "image/*");
                }
                else {
                    // The toast reports that the download failed.
                    Toast.makeText(aiMpDrawImgDetailActivity, "下载失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                final MuscleHistoryAdapter muscleHistoryAdapter = (MuscleHistoryAdapter)owner;
                final String s3 = (String)this.extra;
                final LorveBexRecordEntity.Item item = (LorveBexRecordEntity.Item)this.payload;
                muscleHistoryAdapter.getClass();
                // The URL is downloaded into the ai_muscle directory returned by MediaFileUtils,
                // and MusclePicCallback receives the same URL and the record item.
                MediaFileUtils.downloadFileFromUrl(s3, MediaFileUtils.getTalreViaDir("ai_muscle"), new MusclePicCallback(s3, item));
                break;
            }
            case 0: {
                final AiComparisonImageView aiComparisonImageView = (AiComparisonImageView)owner;
                final String s4 = (String)this.extra;
                final ImageView imageView2 = (ImageView)this.payload;
                final int default_MODE = AiComparisonImageView.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(aiComparisonImageView, "this$0");
                Intrinsics.checkNotNullParameter(s4, "$imgPath");
                Intrinsics.checkNotNullParameter(imageView2, "$imageView");
                final com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(aiComparisonImageView.getContext()).asBitmap();
                requestBuilder.load(s4);
                final BitmapTarget bitmapTarget = new BitmapTarget(aiComparisonImageView, imageView2);
                // Glide decodes s4 off the main thread, and BitmapTarget, built with the
                // comparison view and the target image view, receives the resulting bitmap.
                requestBuilder.into(bitmapTarget);
                break;
            }
        }
    }
}
