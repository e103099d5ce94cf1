/*
 * Click handler that copies the user code it was built with to the system clipboard as plain text,
 * then confirms with a toast and logs the code at debug level.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// 复制用户code
public final class CopyCodeClickListener implements View.OnClickListener {
    /**
     * Supplies the Context used both to look up the clipboard service and to show the toast.
     */
    public final TalreViaPersonalCenterFuncContainer container;
    public final String code;

    public CopyCodeClickListener(TalreViaPersonalCenterFuncContainer container, String code) {
        this.container = container;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // 获取到剪切板管理器
        ClipboardManager cmb = (ClipboardManager) container.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 剪切板数据(translate  剪切板内容对应的标签，只用于描述，代表这些内容是干什么用的，便于识别)
        ClipData mClipData = ClipData.newPlainText("translate", code);
        // 把数据集设置（复制）到剪贴板
        cmb.setPrimaryClip(mClipData);
        // The toast appears whatever the code holds, including an empty string.
        Toast.makeText(container.context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
        AppLog.debug("wdc usercode=" + code);
    }
}
