/*
 * Adapts one object to five callback interfaces, and the interface it was handed to decides which
 * method runs. Each method casts the shared activity field to the type its caller expects, so a
 * mismatched object fails with ClassCastException. A path result starts a template submission on a
 * background executor. A confirmed delete goes either to a view model or to a network request. A
 * permission result re-triggers the picture upload once storage access is granted, and the other
 * two methods forward to an error handler or a player listener.
 */
package app.player;

import android.os.Build;
import android.text.TextUtils;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libaimuscle.ui.LorveBexPicDetailActivity;
import com.fentedex.libmagicpaint.ui.AiMpCreateCharacterActivity;
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel;
import com.fentedex.libpicdance.viewmodel.SubmitTemplateTask;
import com.fentedex.libpicredraw.ui.IxnoZaResultActivity;
import ai.quaverio.RedrawResultCallback;
import ai.quaverio.ResultViewModel;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.player.action.ActionQueue;
import app.player.action.ValueCallback;
import app.player.control.PlayerController;
import kotlin.jvm.internal.Intrinsics;
import request.Params;
import viewbindings.PictureUploadBinding;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.MediaFileUtils;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public final class ActivityCallbackHub implements ActionQueue.Action, ValueCallback, PopDeleteRemind.DeleteListener, ActivityResultCallback, MediaFileUtils.PathCallback {
   /**
    * Read only by onDeleteConfirm, where it selects the delete branch.
    */
   public final int kind;

   /**
    * Holds a different type per entry point: CalleDorMakeActivity for onPath, an Exception for
    * accept, one of two result activities for onDeleteConfirm, and AiMpCreateCharacterActivity for
    * onActivityResult.
    */
   public final Object activity;
   public ActivityCallbackHub(int kind, Object activity) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onPath(String path) {
      CalleDorMakeActivity danceActivity = (CalleDorMakeActivity)this.activity;
      int defaultIndex = CalleDorMakeActivity.DEFAULT_INDEX;
      // Throws NullPointerException when the activity is null, before any of its fields are read.
      danceActivity.getClass();
      // A null or empty path falls back to the picture path already stored on the activity;
      // otherwise the delivered path is submitted. Both branches use the selected style id.
      if (TextUtils.isEmpty(path)) {
         CalleDorViewModel viewModel = danceActivity.calleDorViewModel;
         int styleId = danceActivity.selectedStyle.id;
         String picturePath = danceActivity.picturePath;
         // postValue may be called from any thread and delivers the value on the main thread;
         // loading is raised before the task starts.
         viewModel.loading.postValue(true);
         // Each call creates a new cached thread pool and runs one SubmitTemplateTask on it.
         Executors.newCachedThreadPool().execute(new SubmitTemplateTask(viewModel, picturePath, styleId));
      } else {
         CalleDorViewModel viewModel = danceActivity.calleDorViewModel;
         int styleId = danceActivity.selectedStyle.id;
         viewModel.loading.postValue(true);
         Executors.newCachedThreadPool().execute(new SubmitTemplateTask(viewModel, path, styleId));
      }

   }
   @Override
   public final void accept(Object handler) {
      // In this role the activity field carries the error itself, which is handed unchanged to the
      // handler.
      Exception error = (Exception)this.activity;
      ((PlayerController.ErrorHandler)handler).onError(error);
   }

   @Override
   public final void onDeleteConfirm() {
      // Kind 2 deletes a record through the muscle detail view model by task id; every other kind
      // posts a delete request for the redraw history entry.
      switch (this.kind) {
         case 2:
            LorveBexPicDetailActivity muscleActivity = (LorveBexPicDetailActivity) this.activity;
            muscleActivity.viewModel.deleteRecord(muscleActivity.taskId);
            break;
         default:
            IxnoZaResultActivity redrawActivity = (IxnoZaResultActivity) this.activity;
            ResultViewModel viewModel = redrawActivity.viewModel;
            String ids = String.valueOf(redrawActivity.historyEntity.id);
            // Loading is raised before the request, and RedrawResultCallback receives the response
            // together with the same view model.
            viewModel.loading.postValue(true);
            // The request carries encrypted attribution parameters built from the application
            // context, an app code, and the history id as a string, e.g. id 42 is sent as "42".
            DataService.postEnqueue("https://app.example/talrevia/del", Params.params("acsparam", AttributionManager.encrypt(AttributionManager.buildRequestParams(AppContextHolder.context).toString()), "appCode", "talrevia").add("ids", ids).build(), new RedrawResultCallback(viewModel));
      }
   }

   @Override
   public final void onActivityResult(Object result) {
      AiMpCreateCharacterActivity createActivity = (AiMpCreateCharacterActivity)this.activity;
      // The result maps each permission name to a Boolean granted flag.
      Map permissions = (Map)result;
      int defaultIndex = AiMpCreateCharacterActivity.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(createActivity, "this$0");
      Set keys = permissions.keySet();
      // On API 33 and above only READ_MEDIA_IMAGES counts, and the method returns after this loop
      // whether or not it was granted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         for (String permission : (Set<String>) keys) {
            if (Intrinsics.areEqual(permission, "android.permission.READ_MEDIA_IMAGES")) {
               Boolean granted = (Boolean)permissions.get(permission);
               // A null value counts as not granted.
               if (granted != null && granted) {
                  AppLog.debug("dev 权限获取成功0");
                  PictureUploadBinding binding = createActivity.viewBinding;
                  // An unset viewBinding throws UninitializedPropertyAccessException instead of
                  // clicking.
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                     throw null;
                  }
                  ((AiMpPictureUploadWidget) binding.uploadWidget).uploadLayout.performClick();
                  return;
               }
            }
         }
         return;
      }
      // Below API 33 both storage permissions must be granted
      int grantedCount = 0;
      // Counts how many of the two storage permissions are present and granted; any other key, or
      // a null or false value, is skipped.
      for (String permission : (Set<String>) keys) {
         Boolean granted = (Boolean)permissions.get(permission);
         if (!Intrinsics.areEqual(permission, "android.permission.READ_EXTERNAL_STORAGE")
                 && !Intrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE") || granted == null || !granted) {
            continue;
         }
         grantedCount++;
      }
      // Only both granted triggers the upload: READ true and WRITE false gives a count of 1, and
      // nothing happens.
      if (grantedCount == 2) {
         AppLog.debug("dev 权限获取成功1");
         PictureUploadBinding binding = createActivity.viewBinding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
         }
         ((AiMpPictureUploadWidget) binding.uploadWidget).uploadLayout.performClick();
      }

   }

   @Override
   public final void invoke(Object listener) {
      ((PlayerListener)listener).onLoadIntent();
   }
}
