package app.media;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.libmagicpaint.ui.AiMpCreateCharacterActivity;
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;

/**
 * One callback class shared by several screens. kind picks the branch, and target is cast to what
 * that branch expects.
 */
public final class ShareCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ShareCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Kind 7: the picture picked for AiMpCreateCharacterActivity. Only RESULT_OK reaches the
        // upload widget.
        AiMpCreateCharacterActivity activity = (AiMpCreateCharacterActivity) target;
        if (result.getResultCode() == Activity.RESULT_OK) {
            ((AiMpPictureUploadWidget) activity.viewBinding.uploadWidget).setUploadedPicture(result.getData());
        }
    }
}
