/*
 * Applies one streamed text chunk to WelnoTiaPicActivity's input box. A NetworkError code shows
 * the network reminder and a Failure code is ignored. Any other code appends the chunk's text and
 * keeps isBusy true until the chunk marked is_end arrives. That final chunk clears the flag and
 * records a use of function 32.
 */
package ai.drawpic.task;

import android.widget.Toast;

import com.fentedex.baselib.entities.AiBaiduChatStreamResult;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;

import app.feature.ResultStatus;

public final class StreamChunkRunnable implements Runnable {
    public final WelnoTiaPicActivity activity;
    public final int code;
    public final AiBaiduChatStreamResult chunk;
    public final String text;

    public StreamChunkRunnable(WelnoTiaPicActivity activity,
            int code,
            AiBaiduChatStreamResult chunk,
            String text) {
        this.activity = activity;
        this.code = code;
        this.chunk = chunk;
        this.text = text;
    }

    @Override
    public void run() {
        WelnoTiaPicActivity activity = this.activity;
        int code = this.code;
        AiBaiduChatStreamResult chunk = this.chunk;
        String text = this.text;
        activity.hideLoading();
        if (code == ResultStatus.NetworkError.code) {
            activity.showNetworkRemind(1);
        } else if (code == ResultStatus.Failure.code) {
        } else {
            // Every chunk sets isBusy and only the end chunk clears it, so the flag stays true for
            // the whole stream.
            activity.isBusy = true;
            if (chunk.is_end) {
                activity.isBusy = false;
                activity.hideLoading();
                int funcId = 32;
                UserManage.recordFuncUse(funcId);
                int funcUseCount = UserManage.getFuncUseCount(funcId);
                // The count toast appears only when the channel equals one fixed value.
                if (UserManage.getUmChannel().equals("moying")) {
                    Toast.makeText(activity, "随机灵感使用次数 = " + funcUseCount,
                            Toast.LENGTH_SHORT)
                            .show();
                }
            }
            // The append comes after the end handling, so the final chunk's text is still added.
            activity.binding.inputEdit.append(text);
        }
    }
}
