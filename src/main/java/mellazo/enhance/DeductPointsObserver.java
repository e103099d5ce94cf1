/*
 * Handles the server's reply to a point-deduction request for a finished enhancement task. The
 * reply is read as a JSON object, and only code 1 counts as success. On success, the stored row
 * for the query token gets the result file URL, is flagged as deducted and saved, and its download
 * starts with a DownloadCallback that carries this observer onward. Any other outcome, including a
 * reply that fails to parse, marks the given row Failed, refreshes its list item and sends an
 * error report. A code of 0 whose message mentions insufficient points also shows a toast and the
 * pay popup.
 */
package mellazo.enhance;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.db.greendao.MellaZoEnhanceDbEntityDao;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaipicenhance.entities.MellaZoQueryEntity;
import com.fentedex.onetapaicameraplus.pop.PopPointsOverPay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成任务 - 扣除点数观察者
 */
public final class DeductPointsObserver implements Observer {
    /**
     * Observer that created this one; its owner fragment supplies the activity, view model and
     * list adapter used below.
     */
    public final QueryResultObserver outer;
    public final MellaZoQueryEntity queryEntity;
    public final MellaZoQueryEntity.Result result;
    public final MellaZoEnhanceDbEntityDao dao;
    /**
     * Handed on to DownloadStatusUpdater, which stores it as the row's status once the download
     * returns a non-empty path.
     */
    public final String status;
    public final MellaZoEnhanceDbEntity entity;
    /**
     * Local source path, sent only with the failure report.
     */
    public final String fileUrl;

    public DeductPointsObserver(QueryResultObserver outer, MellaZoQueryEntity queryEntity, MellaZoQueryEntity.Result result, MellaZoEnhanceDbEntityDao dao, String status, MellaZoEnhanceDbEntity entity, String fileUrl) {
        this.outer = outer;
        this.queryEntity = queryEntity;
        this.result = result;
        this.dao = dao;
        this.status = status;
        this.entity = entity;
        this.fileUrl = fileUrl;
    }

    @Override
    public void onChanged(Object data) {
        // Stays false unless code parses as 1, so a JSONException falls into the failure branch,
        // with msg empty if it was not read yet.
        boolean deductSuccess = false;
        String msg = "";
        try {
            JSONObject res = (JSONObject) data;
            int code = res.getInt("code");
            msg = res.getString("msg");
            deductSuccess = code == 1;
            // Example: code 0 with that message shows the toast and popup, then still runs the
            // failure branch because deductSuccess is false.
            if (code == 0 && msg.contains("点数不足")) {
                Toast.makeText(outer.owner.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
                Activity activity = AppContextHolder.getCurrentActivity();
                new PopPointsOverPay(activity).showPopupWindow();
            }
        } catch (JSONException ignored) {
        }
        if (deductSuccess) {
            // The row is fetched again by token; if none is found, nothing more happens, not even
            // the failure update.
            MellaZoEnhanceDbEntity bornEntity = outer.owner.viewModel.findBornByToken(queryEntity.token);
            if (null != bornEntity) {
                AppLog.log("图像增强 - 点数扣除成功！！DONE");
                bornEntity.fileUrl = result.fileurl;
                bornEntity.isDeducted = true;
                dao.update(bornEntity);
                // The status is left unchanged here; DownloadStatusUpdater sets it after the
                // download reports a path.
                MediaFileUtils.downloadFileFromUrl(bornEntity.fileUrl, MediaFileUtils.getTalreViaDir("ai_pic_enhance"), new DownloadCallback(this, bornEntity));
            }
        } else {
            // Progress and file path are cleared so the list item shows no result.
            entity.status = "Failed";
            entity.message = msg;
            entity.progress = 0.0f;
            entity.filePath = "";
            dao.update(entity);
            outer.owner.adapter.updateItem(entity);

            String errorReport = "token:" + queryEntity.token + "\ncode:" + queryEntity.code +
                    "\nmsg: " + msg + "；网络是否连接-" + AppInfo.isNetworkAvailable(outer.owner.fragmentActivity);
            // Same report call as the query failure path, with readable error text and network
            // state in place of a bare token.
            outer.owner.viewModel.reportEnhanceResult(errorReport, fileUrl, 1, 70, "");
        }
    }
}
