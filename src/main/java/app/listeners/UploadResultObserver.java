/*
 * LiveData observer for an image upload result that first hides the activity's loading view, then
 * branches on the HttpResult. A null result shows a failure toast, and code 0 shows the server's
 * msg. Any other code stores the result as the selected figure image URL, sets vipRequired on the
 * view and starts AiNorteMexActivity.
 */
package app.listeners;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.AiNorteMexActivity;
import com.fentedex.onetapaicameraplus.widgets.AiMpExpandFuncView;

// 图片上传完成，关闭等待框，保存图片地址并进入 AiNorteMexActivity
public final class UploadResultObserver implements Observer {
    public final AiMpExpandFuncView view;
    public final BaseBindActivity activity;

    public UploadResultObserver(AiMpExpandFuncView view, BaseBindActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        HttpResult httpResult = (HttpResult) o;
        activity.hideLoading();
        if (httpResult == null) {
            Toast.makeText(activity, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
        } else if (httpResult.code == 0) {
            Toast.makeText(activity, httpResult.msg, Toast.LENGTH_SHORT).show();
        } else {
            // result is cast to String, so any other type throws here.
            UserManage.setSelectedFigureImgUrl((String) httpResult.result);
            view.vipRequired = true;
            AiNorteMexActivity.start();
        }
    }


}
