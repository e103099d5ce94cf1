package app.media;

import android.app.Activity;
import android.widget.Toast;

import com.fentedex.baselib.entities.calnovik.CalnoVikSelfMode;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.viewModel.StartMakeTaskCallback;
import com.fentedex.onetapaicameraplus.ui.AiPersonalCenterActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Action handed out by a screen, in one of two forms picked by the host:
 * the personal center, as the delete confirmation: the records picked in edit mode are deleted
 * through CallbackHub's delete callback and the bottom panel is hidden;
 * the photo sing make screen, as the callback of the compressed picture: the sing task is
 * submitted with the compressed picture (and, in self mode, the uploaded audio), and the answer
 * lands on the screen's startMakeTaskResult.
 */
public final class PersonalCenterNavAction implements PopDeleteRemind.DeleteListener, MediaFileUtils.PathCallback {

    public final Activity host;

    public PersonalCenterNavAction(AiPersonalCenterActivity activity) {
        this.host = activity;
    }

    public PersonalCenterNavAction(CalnoVikMakeActivity activity) {
        this.host = activity;
    }

    @Override
    public void onDeleteConfirm() {
        if (host instanceof AiPersonalCenterActivity) {
            CallbackHub.getInstance().dispatchActivityResult(null);
            ((AiPersonalCenterActivity) host).hideBottomPanel();
        }
    }

    @Override
    public void onPath(String path) {
        if (!(host instanceof CalnoVikMakeActivity)) {
            return;
        }
        CalnoVikMakeActivity activity = (CalnoVikMakeActivity) host;
        // An empty path means the compressed picture was not written.
        if (path == null || path.isEmpty()) {
            activity.runOnUiThread(() -> {
                activity.hideLoading();
                Toast.makeText(activity, "图片压缩失败，请更换图片或稍后重试", Toast.LENGTH_SHORT).show();
            });
            return;
        }
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("image/png")))
                .addFormDataPart("appCode", "YOUR_APP_CODE")
                .addFormDataPart("param", AttributionManager.getEncryptedParams())
                .addFormDataPart("singId", String.valueOf(activity.selectedItem == null ? 0 : activity.selectedItem.id));
        // In self mode the uploaded audio goes along with the picture.
        CalnoVikSelfMode selfMode = UserManage.getPicSingSelfMode();
        if (activity.isSelfMode && selfMode != null && selfMode.audioPath != null) {
            File audio = new File(selfMode.audioPath);
            builder.addFormDataPart("audio", audio.getName(), RequestBody.create(audio, MediaType.parse("audio/*")));
        }
        Request request = new Request.Builder().url("https://service.example/papp/submitsingtask").post(builder.build()).build();
        DataService.getOkHttpClient().newCall(request).enqueue(new StartMakeTaskCallback(activity.viewModel));
    }
}
