/*
 * When a history row's retry label is tapped outside edit mode, asks the server to restart that
 * failed redraw task. The fragment's history view model supplies the loading flag and receives the
 * response through the callback.
 */
package app.ixnoza.adapter;

import android.view.View;

import com.fentedex.baselib.net.DataService;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;

import talrevia.DanceHistoryViewModel;
import talrevia.ListStringCallback;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.mgr.AppContextHolder;

public final class RetryClickListener implements View.OnClickListener {
    public final IxnoZaAdapter owner;
    public final IxnoZaHistoryEntity entity;

    public RetryClickListener(IxnoZaAdapter adapter, IxnoZaHistoryEntity ixnoZaHistoryEntity) {
        owner = adapter;
        entity = ixnoZaHistoryEntity;
    }

    @Override
    final public void onClick(View v) {
        if (!owner.editMode && owner.selectionListener != null) {
            DanceHistoryViewModel viewModel = ((IxnoZaHistoryFragment) owner.selectionListener).historyViewModel;
            String taskId = entity.taskId;
            // The loading flag is raised before the request; postValue delivers it on the main
            // thread.
            viewModel.loading.postValue(Boolean.TRUE);
            // The form carries acsparam, which is built from the app context's request parameters
            // and passed through AttributionManager.encrypt, plus the app code and the task id.
            DataService.postEnqueue("https://api.redraw.example/talrevia/restart_draw",
                    new okhttp3.FormBody.Builder().add("acsparam",
                            AttributionManager.encrypt(AttributionManager.buildRequestParams(AppContextHolder.context).toString())).add("appCode", "talrevia").add("taskId", taskId).build(),
                    new ListStringCallback(viewModel));
        }
    }
}
