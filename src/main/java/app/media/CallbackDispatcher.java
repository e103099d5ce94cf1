/*
 * Routes several unrelated callback interfaces through one class. The int kind fixed at
 * construction selects a branch inside each callback method, and owner is cast to whatever type
 * that branch expects. Each method reads kind on its own, so a dispatcher only works for the
 * callbacks whose branches match its owner; any other call ends in a ClassCastException. Result
 * callbacks move work to an activity's main handler, and player events push data from owner to a
 * listener. Delete confirmation either posts a delete request or asks a view model to delete, and
 * parse turns a storage HTTP response into an ObjectResult.
 */
package app.media;

import android.graphics.Canvas;

import app.picture.item.FeedbackAdapter;
import app.ui.MultiTask;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;
import com.fentedex.libmagicpaint.ui.AiMpCharacterManageActivity;
import com.fentedex.libmagicpaint.ui.AiMpPictureDetailActivity;
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel;
import com.fentedex.libmagicpaint.viewmodel.DeleteCharacterCallback;

import androidx.media3.common.util.ListenerSet;
import kotlin.jvm.internal.Intrinsics;
import mediastream.ResponseParser;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.utils.MultiTaskRunnable;
import storage.HttpResponse;
import storage.StorageClient;
import storagemodel.ObjectResult;
import storagemeta.ResponseMetadata;
import textutil.ViewFinder;

import okhttp3.FormBody;

public final class CallbackDispatcher implements ListenerSet.Event, ResponseParser.Parser, FeedbackAdapter.FeedbackListener, MediaFileUtils.ResultCallback, PopDeleteRemind.DeleteListener {
    /**
     * Branch selector: each callback method compares it to its own constants, and every value not
     * listed falls into that method's default branch.
     */
    public final int kind;
    public final Object owner;

    public CallbackDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    /**
     * Kind 5 expects a MellaZoDetailActivity owner and any other kind an
     * AiMpDrawImgDetailActivity. In both, the string and flag are wrapped in a runnable and posted
     * to the activity's mainHandler, so the work runs on that handler's thread, not the caller's.
     */
    @Override
    public void onResult(String str, Boolean bool) {
        switch (this.kind) {
            case 5:
                MellaZoDetailActivity this$0 = (MellaZoDetailActivity) this.owner;
                this$0.mainHandler.post(new MultiTaskRunnable(this$0, bool, str));
                break;
            default:
                AiMpDrawImgDetailActivity this$02 = (AiMpDrawImgDetailActivity) this.owner;
                this$02.mainHandler.post(new MultiTask(this$02, bool, str));
                break;
        }
    }

    /**
     * Kind 0 builds the tracks from a MediaPeriodInfo owner and passes them to onTracksChanged;
     * any other kind reads volume from a PlayerImpl owner and passes it to onVolumeChanged.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((androidx.media3.common.Player.Listener) obj).onTracksChanged(PlayerImpl.buildTracks((MediaPeriodInfo) this.owner));
                return;
            default:
                ((androidx.media3.common.Player.Listener) obj).onVolumeChanged(((PlayerImpl) this.owner).volume);
                return;
        }
    }

    /**
     * Kind 7 deletes the checked characters of an AiMpCharacterManageActivity through a form POST;
     * any other kind asks the AiMpPictureDetailActivity view model to delete its recordId.
     */
    @Override
    public void onDeleteConfirm() {
        switch (this.kind) {
            case 7:
                AiMpCharacterManageActivity this$0 = (AiMpCharacterManageActivity) this.owner;
                // Collects the values, not the keys, of checkedStates as a comma-separated list
                // and skips null keys and null values; e.g. values 4 and 9 give "4,9," before the
                // trailing comma is cut. At least one value must be appended, because with an
                // empty builder the cut ends at -1 and throws.
                StringBuilder builder = new StringBuilder();
                for (Integer num : this$0.adapter.checkedStates.keySet()) {
                    if (num != null) {
                        Integer selectedId = this$0.adapter.checkedStates.get(num);
                        if (selectedId != null) {
                            builder.append(selectedId);
                            builder.append(",");
                        }
                    }
                }
                // drop the trailing comma
                String ids = builder.substring(0, builder.length() - 1);
                // The loading indicator is shown before the request is enqueued;
                // DeleteCharacterCallback, built around the view model, receives the response.
                this$0.showLoading();
                AiMpCharacterViewModel aiMpCharacterViewModel = this$0.viewModel;
                // getClass() throws NullPointerException when viewModel is null, before any
                // request is built.
                aiMpCharacterViewModel.getClass();
                Intrinsics.checkNotNullParameter(ids, "ids");
                AppContextHolder.init();
                String encryptedParams = AttributionManager.getEncryptedParams();
                FormBody.Builder formBuilder = new FormBody.Builder();
                // checkNotNull throws if no encrypted params are available, so the request is
                // never sent without the acsparam field.
                Intrinsics.checkNotNull(encryptedParams);
                // The form carries the encrypted params, a fixed app code and the comma-separated
                // id list.
                FormBody body = formBuilder.add("acsparam", encryptedParams).add("appCode", "talrevia").add("ids", ids).build();
                DataService.Companion.postEnqueue("https://api.example/talrevia/magic/del_figure", body, new DeleteCharacterCallback(aiMpCharacterViewModel));
                break;
            default:
                AiMpPictureDetailActivity this$02 = (AiMpPictureDetailActivity) this.owner;
                this$02.viewModel.deleteNorteMex(String.valueOf(this$02.recordId));
                break;
        }
    }

    /**
     * Builds the result only from the response: callbackResult from the body, status code, two id
     * headers and all headers as metadata, then the ETag, version, CRC64 and server-side
     * encryption headers as fields. The cast of owner to StorageClient fails unless the dispatcher
     * was built around one.
     */
    public ObjectResult parse(HttpResponse response) {
        ((StorageClient) this.owner).getClass();
        String callbackResult = ViewFinder.findValue(response.body, "callbackResult");
        ObjectResult objectResult = new ObjectResult();
        // The two id headers are read straight from the headers map with lowercased names, so they
        // are found only when the map stores its keys in lower case; the other fields go through
        // response.header.
        objectResult.metadata = new ResponseMetadata(response.statusCode, response.headers.get("X-Tos-Request-Id".toLowerCase()), response.headers.get("X-Tos-Id-2".toLowerCase()), response.headers);
        objectResult.eTag = response.header("ETag");
        objectResult.versionId = response.header("X-Tos-Version-Id");
        objectResult.crc64 = response.header("x-tos-hash-crc64ecma");
        objectResult.sseCustomerAlgorithm = response.header("X-Tos-Server-Side-Encryption-Customer-Algorithm");
        objectResult.sseCustomerKeyMd5 = response.header("X-Tos-Server-Side-Encryption-Customer-Key-MD5");
        objectResult.sseCustomerKey = response.header("X-Tos-Server-Side-Encryption-Customer-Key");
        objectResult.sseAlgorithm = response.header("x-tos-server-side-encryption");
        objectResult.kmsKeyId = response.header("x-tos-server-side-encryption-kms-key-id");
        objectResult.callbackResult = callbackResult;
        return objectResult;
    }

    /**
     * Draws the owner, cast to MaskableFrameLayout, onto the given canvas.
     */
    public void drawMask(Canvas canvas) {
        ((MaskableFrameLayout) this.owner).draw(canvas);
    }
}
