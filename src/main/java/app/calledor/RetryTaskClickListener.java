/*
 * Resubmits a history entry's generation task when its retry control is tapped. Taps are ignored
 * in edit mode or when the adapter has no listener. A tap is refused with a toast while any item
 * in the fragment's adapter has taskStatus 0 or 50. Otherwise the click turns on the view model's
 * loading flag and posts a form with the encrypted params, the app code and the task id. The
 * response is handled by a SingTaskDetailCallback built from the view model and the task id.
 */
package app.calledor;

import android.view.View;
import android.widget.Toast;

import talrevia.SingTaskDetailCallback;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;
import com.fentedex.libpicdance.ui.fragment.PicDanceHistoryFragment;

import okhttp3.FormBody;

public final
class RetryTaskClickListener implements View.OnClickListener {
	public final PicDanceHistoryAdapter adapter;
	public final PicDanceHistoryEntity  entity;
	
	public RetryTaskClickListener(final PicDanceHistoryAdapter adapter, final PicDanceHistoryEntity entity) {
		this.adapter = adapter;
		this.entity  = entity;
	}
	
	@Override
	public void onClick(final View v) {
		if (adapter.editMode) {
			return;
		}
		
		if (adapter.listener != null) {
			PicDanceHistoryFragment fragment = (PicDanceHistoryFragment) adapter.listener;
			// 有任务在排队或生成中时不允许重试
			boolean hasTaskInProgress = false;
			// The loop variable shadows the entity field, so the field is read again only after
			// the loop ends. The scan covers every item, not just this one.
			for (PicDanceHistoryEntity entity : fragment.adapter.items) {
				if (entity.taskStatus == 0 || entity.taskStatus == 50) {
					hasTaskInProgress = true;
					break;
				}
			}
			
			if (hasTaskInProgress) {
				Toast.makeText(fragment.fragmentActivity , "有任务正在生成中,请生成完毕后再次尝试", Toast.LENGTH_SHORT).show();
				return;
			}
			final PicDanceHistoryEntity data = entity;
			final String taskId =  data.taskId;
			// Loading is switched on before the request is queued.
			fragment
				.viewModel
				.loading
				.setValue( true );
			String param = AttributionManager.getEncryptedParams();
			FormBody body;
			body = new FormBody.Builder()
				.add( "param", param )
				.add( "appCode", "talrevia" )
				.add( "taskId", taskId )
				.build();
			String service = "https://backend.example/papp/retrydancetask";
			// The callback is built with this task's id so that the response can be matched to
			// this task.
			DataService.postEnqueue(
				service, body, new SingTaskDetailCallback(
					fragment.viewModel, taskId
				)
			);
			
		}
		
	}
}
