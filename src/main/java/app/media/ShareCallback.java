package app.media;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.db.greendao.DaoMaster;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.MultiTaskRunnable;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.fentedex.libaipicenhance.ui.MellaZoEnhancePicDetailActivity;
import com.fentedex.libmagicpaint.ui.AiMpCreateCharacterActivity;

import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;

/**
 * One callback class shared by several screens. kind picks the branch, and target is cast to what
 * that branch expects.
 */
public final class ShareCallback implements ActivityResultCallback<ActivityResult>, PopDeleteRemind.DeleteListener, MediaFileUtils.ResultCallback {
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

    @Override
    public final void onDeleteConfirm() {
        switch (kind) {
            case 5: {
                // Kind 5: the enhance record shown by MellaZoEnhancePicDetailActivity is deleted,
                // the history list is told its token and the page closes.
                MellaZoEnhancePicDetailActivity detail = (MellaZoEnhancePicDetailActivity) target;
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.deleteByKey(detail.selectId);
                Intent data = new Intent();
                data.putExtra("KEY_TOKEN", detail.token);
                CallbackHub.getInstance().dispatchActivityResult(data);
                detail.finish();
                break;
            }
        }
    }

    @Override
    public final void onResult(String path, Boolean result) {
        // Kind 6: the picture MellaZoDetailActivity downloaded to share; the outcome is handled
        // on its main thread (opened when downloaded, a toast otherwise).
        MellaZoDetailActivity activity = (MellaZoDetailActivity) target;
        activity.mainHandler.post(new MultiTaskRunnable(activity, result, path));
    }

}
