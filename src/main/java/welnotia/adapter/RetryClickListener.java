/*
 * Restarts a failed drawing when its retry text is tapped. Quick repeat taps are ignored. The tap
 * is refused with a toast while any picture in the fragment's list is still being made, and it
 * stops if limit check 32 is reached. Otherwise it shows loading and has the presenter subscribe
 * to a restart request for the item's task id, with RetryDrawCallback taking the reply. The
 * fragment is reached through the adapter's listener cast to ItemActionsImpl.
 */
package welnotia.adapter;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppStateHelpers;
import androidx.fragment.app.FragmentActivity;

import app.soldaro.ItemActionsImpl;

import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.baselib.presenters.RetryDrawCallback;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.FuncLimitUtils;

import java.util.Iterator;

public final class RetryClickListener implements android.view.View.OnClickListener
{
    public final PictureHistoryAdapter adapter;
    public final WelnoTiaPicRecordResultBean.ImgListBean item;

    public RetryClickListener(PictureHistoryAdapter adapter, WelnoTiaPicRecordResultBean.ImgListBean item, int position)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        // The cast runs before the fast-click check, so the listener must be an ItemActionsImpl
        // even for taps that are ignored.
        ItemActionsImpl actions = (ItemActionsImpl) adapter.listener;
        if (!AppStateHelpers.isFastClick(v))
        {
            // Only one picture may be generated at a time
            Iterator<WelnoTiaPicRecordResultBean.ImgListBean> iterator = actions.fragment.adapter.items.iterator();
            // The scan covers the fragment's own adapter items and stops at the first one still in
            // progress.
            boolean generating = false;
            while (iterator.hasNext())
            {
                if (iterator.next().getIsBorn())
                {
                    generating = true;
                    break;
                }
            }
            if (generating)
            {
                Toast.makeText(actions.fragment.fragmentActivity, "图片正在生成中，请稍候", Toast.LENGTH_SHORT).show();
                return;
            }
            UserBean currentUser = UserManage.getUserBean();
            // A reached limit ends the tap before anything is shown or sent.
            if (FuncLimitUtils.isFuncLimitReached(32))
            {
                return;
            }
            // Loading is shown only after every check passes, so a refused tap leaves the screen
            // as it was.
            actions.fragment.showLoading();
            WelnoTiaPicturePresenter presenter = (WelnoTiaPicturePresenter) actions.fragment.getPresenter();
            FragmentActivity activity = actions.fragment.fragmentActivity;
            String taskId = item.getTaskId();
            String attribution = AttributionManager.getEncryptedParams();
            // The request uses the long-timeout service instance and passes the encrypted
            // attribution params, the fixed string "talrevia" and the task id.
            presenter.subscribe(DataService.getInstanceLongTime().getReStartDrawTask(attribution, "talrevia", taskId),
                    new RetryDrawCallback(presenter, presenter.view, activity));
        }
    }
}
