/*
 * Reacts to the result of an image upload for enhancement and always hides the loading view first.
 * For a result with code 10000 and a non-empty token, it saves a task row holding the token, the
 * time, the returned image URL and the local picture path. It then records the inserted row id on
 * the user and opens the history page. A missing token shows a short toast and stops, and a null
 * result or any other code does nothing further.
 */
package mellazo.enhance;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.feature.AiFeature;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libaipicenhance.entities.MellaZoEnhanceEntity;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;


import java.text.SimpleDateFormat;
import java.util.Date;

public final class MellaZoEnhanceObserver implements Observer {
    public final MellaZoSelectEnhanceActivity activity;

    public MellaZoEnhanceObserver(MellaZoSelectEnhanceActivity mellaZoSelectEnhanceActivity) {
        this.activity = mellaZoSelectEnhanceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult httpResult = (HttpResult) obj;
        this.activity.hideLoading();
        if (httpResult != null && httpResult.code == 10000) {
            // The result is cast to MellaZoEnhanceEntity, so a code of 10000 is expected to carry
            // that type.
            String token = ((MellaZoEnhanceEntity) httpResult.result).token;
            if (TextUtils.isEmpty(token)) {
                Toast.makeText(this.activity, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                return;
            }
            String imgUrl = ((MellaZoEnhanceEntity) httpResult.result).imgUrl;
            AppLog.log("\u56fe\u50cf\u589e\u5f3a\u4efb\u52a1\u5f00\u59cb token = " + token);
            AppLog.log("\u56fe\u50cf\u589e\u5f3a\u4efb\u52a1\u5f00\u59cb normalFilePath = " + this.activity.uploadWidget.picturePath);
            MellaZoEnhanceDbEntity mellaZoEnhanceDbEntity = new MellaZoEnhanceDbEntity();
            mellaZoEnhanceDbEntity.token = token;
            // The pattern uses a 24-hour clock and the device's default time zone and locale.
            mellaZoEnhanceDbEntity.addTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
            mellaZoEnhanceDbEntity.normalFileUrl = imgUrl;
            mellaZoEnhanceDbEntity.normalFilePath = this.activity.uploadWidget.picturePath;
            // Open the database session lazily on first use
            if (DbMigrationHelper.session == null) {
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            // insert returns the new row id, which is stored as a string (an id of 42 becomes
            // "42") and then persisted by saveUserBean.
            Long rowId = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.insert(mellaZoEnhanceDbEntity);
            UserManage.getUserBean().picStrongTaskId = rowId + "";
            UserManage.saveUserBean();
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_PIC_ENHANCE.id);
        }
    }
}
