/*
 * Carries a result code, a page kind, a target page and a payload to the UI thread and applies
 * them there. run closes the page's loading state first, then either fills its list or shows one
 * of two toasts.
 */
package words;

import android.widget.Toast;

import app.feature.ResultStatus;

import com.fentedex.baselib.entities.aidrawpic.PictureExampleResultBean;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;

import java.util.List;

/**
 * Applies an example-prompt (pre words) result on the UI thread. kind picks the page: 1 is the
 * text-to-image page, whose inspiration list is replaced by the new prompts.
 */
public final class PreWordsRunnable implements Runnable {
    public final int code;
    public final int kind;
    public final Object target;
    public final Object data;

    public PreWordsRunnable(int code, int kind, Object target, Object data) {
        this.code = code;
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        // Case 1 and default share one block, so any kind value treats target as a
        // WelnoTiaPicActivity.
        switch (kind) {
            case 1:
            default: {
                WelnoTiaPicActivity activity = (WelnoTiaPicActivity) target;
                // Loading is hidden before the branches, so it closes on success and on failure
                // alike.
                activity.hideLoading();
                // Both a success code and a non-null payload are needed; a success code with null
                // data falls through to the toasts.
                if (code == ResultStatus.Success.code && data != null) {
                    // Unchecked cast: data must be a list of PictureExampleResultBean, or the
                    // failure only appears when the items are used.
                    List<PictureExampleResultBean> words = (List<PictureExampleResultBean>) data;
                    // Passes the list with its own size as the count, for example 12 prompts give
                    // 12.
                    activity.sizeAdapter.updateItems(words, true, words.size(), false);
                } else if (!AppInfo.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, "请检查网络后重试", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "灵感获取失败，请稍候重试", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
