package tasks;

import android.text.TextUtils;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.pop.PopCommentReminder;
import com.fentedex.baselib.pop.PopOppoCommentReminder;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$1;

import ai.quaverio.QuaveRioCallback;

import mellazo.enhance.MellaZoEnhanceFragment;


/**
 * Runnable posted to the main thread, built as new DelayedCommentPopTask(target, kind, argument).
 * Kind 2: shows the comment reminder (the Oppo variant on Oppo channels) on the app context held
 * by the AppContextHolder argument.
 */
public final class DelayedCommentPopTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public DelayedCommentPopTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                AppContextHolder holder = (AppContextHolder) argument;
                if (CommentManager.isOppoChannel()) {
                    new PopOppoCommentReminder(holder.app).showPopupWindow();
                } else {
                    new PopCommentReminder(holder.app).showPopupWindow();
                }
                break;
            case 3: {
                // A picture picked for enhancing: it is copied and audited before the upload.
                MellaZoEnhanceFragment enhanceFragment = (MellaZoEnhanceFragment) target;
                LocalPictureVideoResult result = (LocalPictureVideoResult) argument;
                if (result != null && !TextUtils.isEmpty(result.filePath)) {
                    enhanceFragment.uploadImage(result.filePath);
                }
                break;
            }
            case 4: {
                // The audit refused the picture: the audit reply is reported as a failed audit.
                MellaZoSelectEnhanceActivity enhanceActivity = (MellaZoSelectEnhanceActivity) target;
                enhanceActivity.viewModel.reportEnhanceResult((String) argument,
                        enhanceActivity.uploadWidget.picturePath, 2, 70, "");
                break;
            }
            case 5:
                // The style config reply is read on the main thread.
                CalleDorViewModel$1.onResponseBody((CalleDorViewModel$1) target, (String) argument);
                break;
            case 6: {
                // The redraw start reply: loading ends and the reply goes to its observer.
                QuaveRioCallback callback = (QuaveRioCallback) target;
                callback.viewModel.loading.setValue(Boolean.FALSE);
                callback.viewModel.errorLiveData.setValue((String) argument);
                break;
            }

        }
    }
}
