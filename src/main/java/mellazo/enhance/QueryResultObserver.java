/*
 * Applies each progress query result to the stored row for its token and drives polling; results
 * with no stored row are dropped. For server code 10000, Done registers a fresh
 * DeductPointsObserver, requests a point deduction if the row was not yet charged, stops polling
 * and reports success, leaving the row update to that observer. Doing, Pending, or a row still
 * generating reposts the poll one second later, and other statuses report failure; in these cases
 * the row takes the status, message and progress and its list item refreshes. Any other code marks
 * the row Failed and reports the error.
 */
package mellazo.enhance;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.db.greendao.MellaZoEnhanceDbEntityDao;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libaipicenhance.entities.MellaZoQueryEntity;
import com.fentedex.libaipicenhance.viewmodel.DeductPointsCallback;

import okhttp3.FormBody;

/**
 * 主要用来根据查询状态信息更新缓存中的状态，并根据状态来更新UI
 * 状态主要有Failed/Done/Doing(Pending)
 * <p>
 * 并给服务端\统计平台 报告增强任务的状态
 */
public final class QueryResultObserver implements Observer {
    public final MellaZoHistoryFragment owner;

    public QueryResultObserver(MellaZoHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object data) {
        MellaZoQueryEntity entity = (MellaZoQueryEntity) data;
        if (null != entity) {
            if (DbMigrationHelper.session == null) {
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            MellaZoEnhanceDbEntityDao dao = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao;
            MellaZoEnhanceDbEntity bornEntity = owner.viewModel.findBornByToken(entity.token);
            if (null == bornEntity) {
                return;
            }
            // The local source path is sent with every report below.
            String localPath = bornEntity.normalFileUrl;
            //请求任务成功了
            if (10000 == entity.code) {
                MellaZoQueryEntity.Result result = entity.result;
                String status = result.status;
                //Failed/Done/Doing
                if ("Done".equals(status)) {
                    //任务成功#获取结果#下载云端图片#存本地
                    //点数扣除
                    owner.viewModel.deductResult.removeObservers(owner);
                    owner.viewModel.deductResult.observe(owner, new DeductPointsObserver(this, entity, result, dao, status, bornEntity, localPath));
                    // isDeducted, set by DeductPointsObserver, keeps a task from being charged
                    // twice when Done is seen again.
                    if (!bornEntity.isDeducted) {
                        AppLog.log("图像增强 - 没有扣除点数 token = " + entity.token);
                        AppContextHolder.getCurrentActivity();
                        // The form carries encrypted attribution parameters, the app code and type
                        // 1; the reply goes to DeductPointsCallback with the view model.
                        FormBody body = new FormBody.Builder().add("acsparam", AttributionManager.getEncryptedParams()).add("appCode", "talrevia")
                                .add("type", String.valueOf(1)).build();
                        DataService.postEnqueue("https://api.example".concat("/talrevia/deduct_points"), body,
                                new DeductPointsCallback(owner.viewModel));
                    }
                    //移除刷新效应
                    owner.handler.removeCallbacks(owner.refreshRunnable);
                    //Done 任务完成
                    owner.viewModel.reportEnhanceResult(entity.token, localPath, 1, 100, result.fileurl);
                    // Returns so the Done row is not overwritten here; DeductPointsObserver and
                    // the download update it.
                    return;
                } else if ("Doing".equals(status) || "Pending".equals(status) || bornEntity.getIsBorn()) {
                    //Doing | Pending | Born 刷新效应
                    //移除刷新效应
                    owner.handler.removeCallbacks(owner.refreshRunnable);
                    //刷新效应
                    owner.handler.postDelayed(owner.refreshRunnable, 1000);
                } else {
                    //Failed 任务失败
                    owner.viewModel.reportEnhanceResult(entity.token, localPath, 1, 70, "");
                }
                //临时数据更新状态
                bornEntity.status = status;
                // Reached for Doing, Pending, a generating row and Failed; e.g. Doing with
                // progress 0.4 stores 0.4 and the item shows it.
                bornEntity.message = entity.msg;
                bornEntity.progress = result.progress;
                dao.update(bornEntity);
                owner.adapter.updateItem(bornEntity);

            } else {
                // Progress and file path are left as they were, unlike the failure branch in
                // DeductPointsObserver.
                bornEntity.status = "Failed";
                bornEntity.message = entity.msg;
                dao.update(bornEntity);
                owner.adapter.updateItem(bornEntity);

                // Report text joins token, code and message on separate lines.
                String errorReport = "token:" + entity.token + "\ncode:" + entity.code +
                        "\nmsg:" + entity.msg;
                owner.viewModel.reportEnhanceResult(errorReport, localPath, 1, 70, "");
            }
        }
    }
}
