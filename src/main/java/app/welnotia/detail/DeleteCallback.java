/*
 * Observes the outcome of deleting a record from the image detail screen. A null or empty string
 * shows a failure toast and leaves the screen open. Any other value sets the activity's result
 * code and closes it.
 */
package app.welnotia.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.libimg2img.ui.AiMpDrawImgDetailActivity;

public final class DeleteCallback implements Observer {
    public final AiMpDrawImgDetailActivity activity;

    public DeleteCallback(AiMpDrawImgDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void onChanged(Object object) {
        String str = (String)object;
        Activity detailActivity = this.activity;
        if (TextUtils.isEmpty(str)) {
            Toast.makeText(detailActivity, "记录删除失败，请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            // setResult must come before finish so that the code is delivered to the activity that
            // launched this screen.
            detailActivity.setResult(9021513);
            detailActivity.finish();
        }
    }
}
