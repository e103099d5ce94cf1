/*
 * Reacts to the upload-and-enhance reply from the fragment's view model, and always dismisses the
 * analysis popup first. For a reply with code 10000 and a non-empty token, it stores a new task
 * record with the token, a timestamp, the uploaded image URL and the local file path. It then
 * keeps the database id on the user bean and opens the history page.
 */
package mellazo.enhance;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libaipicenhance.entities.MellaZoEnhanceEntity;

import app.feature.AiFeature;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class UploadResultObserver implements Observer {

    public final MellaZoEnhanceFragment enhanceFragment;

    public UploadResultObserver(MellaZoEnhanceFragment enhanceFragment) {
        this.enhanceFragment = enhanceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult<MellaZoEnhanceEntity> resultData = (HttpResult<MellaZoEnhanceEntity>) obj;
        //弹窗关闭
        enhanceFragment.analysisPopup.dismiss();
        // A null reply or null result shows the upload-failed toast; a reply with a result but any
        // code other than 10000 returns without a message.
        if (resultData != null && resultData.result != null) {
            if (resultData.code == 10000) {
                MellaZoEnhanceFragment hostFragment = this.enhanceFragment;
                String token = resultData.result.token;
                // An empty or null token also counts as an upload failure, and no record is
                // written.
                if ((TextUtils.isEmpty(token))) {
                    Toast.makeText(hostFragment.fragmentActivity, "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                String imgUrl = resultData.result.imgUrl;

                AppLog.info("图像增强任务开始 token = " + token);
                AppLog.info("图像增强任务开始 normalFilePath = " + hostFragment.normalFilePath);
                //图像增强任务配置
                long currentTimeMillis = System.currentTimeMillis();
                // Timestamp uses yyyy-MM-dd HH:mm:ss in the device's default time zone, the same
                // form the history retry path writes.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(currentTimeMillis);
                String addTime = simpleDateFormat.format(date);
                MellaZoEnhanceDbEntity dbEntity = new MellaZoEnhanceDbEntity();
                dbEntity.token = token;
                dbEntity.addTime = addTime;
                dbEntity.normalFileUrl = imgUrl;
                dbEntity.normalFilePath = hostFragment.normalFilePath;
                // 数据库会话按需创建
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                            android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                // insert returns the new row id, which is saved as a string in picStrongTaskId and
                // persisted with saveUserBean before the history page opens.
                long dbId = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.insert(dbEntity);
                UserManage.getUserBean().picStrongTaskId = "" + dbId;
                UserManage.saveUserBean();
                CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_ENHANCE.id);
                return;
            }
            return;
        }
        Toast.makeText(enhanceFragment.fragmentActivity, "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
