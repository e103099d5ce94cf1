package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.ArithmeticActivity;
import com.fentedex.onetapaicameraplus.ui.CustomerServiceActivity;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer;

// 点击 头部入口
public final class FuncClickListener implements View.OnClickListener {
    /**
     * type selects the entry: 0 is customer service, 1 clears records, anything else is
     * arithmetic.
     */
    public final int type;
    public final TalreViaPersonalCenterFuncContainer container;

    public FuncClickListener(TalreViaPersonalCenterFuncContainer container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // 客服
                Intent intent = new Intent(container.getContext(), CustomerServiceActivity.class);
                container.getContext().startActivity(intent);
                break;
            }
            case 1:
                // 清除 lorveBexResourcePath 记录
                UserManage.getUserBean().lorveBexResourcePath.clear();
                // TaskRunnable type 1 casts its target to TalreViaPersonalCenterFuncContainer, so
                // the container itself must be passed. The toast runs on the main executor after
                // the list is cleared.
                ContextCompat.getMainExecutor(container.context).execute(new TaskRunnable(1, container));
                break;
            default: {
                // 算术
                Intent intent = new Intent(container.getContext(), ArithmeticActivity.class);
                container.getContext().startActivity(intent);
                break;
            }
        }
    }
}
