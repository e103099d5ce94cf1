/*
 * Runs on the UI thread once a result download returns, writing the final state into the
 * enhancement row, saving it through the DAO and refreshing its list item. Progress is set to full
 * even when the download failed, and the hub is told editing is possible only when the adapter is
 * not in edit mode.
 */
package mellazo.enhance;

import android.text.TextUtils;

import com.fentedex.baselib.db.greendao.MellaZoEnhanceDbEntityDao;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CallbackHub;
import com.fentedex.libaipicenhance.entities.MellaZoQueryEntity;

/**
 * 下载完成回调更新状态
 */
public final class DownloadStatusUpdater implements Runnable {
    public final DownloadCallback owner;
    public final MellaZoEnhanceDbEntity entity;
    public final String status;
    public final MellaZoQueryEntity queryEntity;
    public final String filePath;
    public final MellaZoEnhanceDbEntityDao dao;

    public DownloadStatusUpdater(DownloadCallback owner, MellaZoEnhanceDbEntity entity, String status, MellaZoQueryEntity queryEntity, String filePath, MellaZoEnhanceDbEntityDao dao) {
        this.owner = owner;
        this.entity = entity;
        this.status = status;
        this.queryEntity = queryEntity;
        this.filePath = filePath;
        this.dao = dao;
    }

    @Override
    public void run() {
        // An empty path means the download failed, so the row is marked Failed, not Done.
        entity.status = TextUtils.isEmpty(filePath) ? "Failed" : status;
        // The message comes from the original query result, not from the deduction reply.
        entity.message = queryEntity.msg;
        entity.progress = 1.0f;
        // An empty path is stored as is, alongside the Failed status.
        entity.filePath = filePath;
        dao.update(entity);
        // Refreshes only this row's item; the adapter is reached through the callback's parent
        // chain.
        owner.parent.outer.owner.adapter.updateItem(entity);
        AppLog.log("图像增强 - 文件下载成功 更新状态 - " + entity.status);
        //如果正在编辑 不让主activity改状态
        if (!owner.parent.outer.owner.adapter.editMode) {
            CallbackHub.getInstance().notifySecondary(true);
        }
    }
}
