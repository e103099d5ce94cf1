/*
 * Handles the server reply after a failed enhancement task is resubmitted from the history screen.
 * On a successful reply it finds the failed list item that carries the retried token. It moves
 * that item to the new token with status "Doing" and a fresh timestamp, saves it to the database
 * and refreshes its row. It then queries the new token through the history fragment's view model.
 */
package mellazo.enhance;

import androidx.lifecycle.Observer;

import app.picture.list.BaseRecyclerAdapter;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libaipicenhance.entities.MellaZoEnhanceEntity;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel$3;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;

public final class TaskPollObserver implements Observer {

    public final MellaZoHistoryFragment pollViewModel;

    public TaskPollObserver(MellaZoHistoryFragment pollViewModel) {
        this.pollViewModel = pollViewModel;
    }

    @Override
    /** 失败任务重新提交后的结果处理 **/
    public final void onChanged(Object obj) {
        MellaZoEnhanceDbEntity dbEntity = null;
        HttpResult<MellaZoEnhanceEntity> resultData = (HttpResult<MellaZoEnhanceEntity>) obj;
        // Proceeds only when the reply and its result are non-null and the code is 10000;
        // otherwise nothing changes.
        if (!(resultData == null || resultData.result == null || resultData.code != 10000)) {

            //在列表中查找对应的失败任务
            BaseRecyclerAdapter adapter = pollViewModel.adapter;
            String token = pollViewModel.retryEntity.token;
            List allEntity = adapter.items;
            for (int i2 = 0; i2 < allEntity.size(); i2++) {
                MellaZoEnhanceDbEntity dbEntity1 = (MellaZoEnhanceDbEntity) allEntity.get(i2);
                // Takes the first item whose status is "Failed" and whose token equals the retried
                // entity's token; an item already moved to "Doing" is skipped.
                if ("Failed".equals(dbEntity1.status) && token.equals(dbEntity1.token)) {
                    dbEntity = dbEntity1;
                    break;
                }

            }
            if (dbEntity == null) {
                return;
            }
            // The row index is looked up by the old token, before that token is overwritten below.
            int index = pollViewModel.adapter.indexOfToken(dbEntity.token);
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(currentTimeMillis);
            String addTime = simpleDateFormat.format(date);
            String newToken = resultData.result.token;
            dbEntity.token = newToken;
            dbEntity.status = "Doing";
            dbEntity.addTime = addTime;
            // 数据库会话按需创建
            if (DbMigrationHelper.session == null) {
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                        android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            // The update goes through the shared session, created on first use, before the adapter
            // row is replaced and redrawn.
            DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.update(dbEntity);
            pollViewModel.adapter.replaceItem(dbEntity);
            pollViewModel.adapter.notifyItemChanged(index);
            //按新 token 查询任务
            MellaZoEnhanceViewModel viewModel = pollViewModel.viewModel;
            DataService.getEnqueue("https://api.example/q", new FormBody.Builder().add("token", newToken).build(), new MellaZoEnhanceViewModel$3(viewModel, newToken));
        }
    }
}
