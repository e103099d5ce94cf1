/*
 * Handles the server response to a redraw start request. An empty response shows a network toast;
 * a code other than 1 shows and reports the server message. On success the result status picks the
 * outcome: 1 shows the making-reminder popup, 2 reveals the violation notice, and any other value
 * counts the start, stores the new task locally and on the user bean, then closes the page.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import ai.redraw.cache.IxnoZaManager;
import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libpicredraw.pop.PopIxnoZaMakingRemind;

import org.greenrobot.greendao.AbstractDao;

import json.JsonObjectWrapper;
import json.JsonParser;

/**
 * AI换图页面，观察开始重绘请求结果
 */
public final class RedrawStartObserver implements Observer {
    public final MellaZoRedrawFragment fragment;

    public RedrawStartObserver(MellaZoRedrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String responseString = (String) obj;
        int i = MellaZoRedrawFragment.UNSET_FLAG;
        if (TextUtils.isEmpty(responseString)) {
            Toast.makeText(fragment.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        AppLog.info("wdc startRedrawResponse=" + responseString);
        JsonObjectWrapper resultNode = JsonParser.parse(responseString);
        Integer codeValue = resultNode.getInt("code");
        // codeValue is unboxed here, so the response needs an integer code.
        if (codeValue != 1) {
            String errorMessage = resultNode.getString("msg");
            Toast.makeText(fragment.fragmentActivity, errorMessage, Toast.LENGTH_SHORT).show();
            UserManage.reportRequestError("redraw_start", errorMessage, "&code=" + codeValue);
            return;
        }
        
        resultNode = resultNode.getObject("result");
        Integer isDirectQueue = resultNode.getInt("status");
        
        if (isDirectQueue == 1) {
            // The popup is built once and reused; the fragment is set as its listener every time.
            if (fragment.remindPopup == null) {
                fragment.remindPopup = new PopIxnoZaMakingRemind(fragment.fragmentActivity);
            }
            fragment.remindPopup.listener = fragment;
            fragment.remindPopup.showPopupWindow();
            
        } else if (isDirectQueue == 2) {
            fragment.binding.tvViolation.setVisibility(View.VISIBLE);
            
        } else {
            // The stored count of successful starts is read and incremented before any funnel step
            // is chosen.
            int makeCount = PrefsUtils.getPrefs().getInt("ai_pic_redraw_make_num", 0) + 1;
            // Funnel steps 5, 6 and 7 fire only on the 1st, 3rd and 5th start.
            if (makeCount == 1) {
                fragment.statTracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1683);
            }
            if (makeCount == 3) {
                fragment.statTracker.reportFunnelEvent(6, CountManager.FUNNEL_ID_1683);
            }
            if (makeCount == 5) {
                fragment.statTracker.reportFunnelEvent(7, CountManager.FUNNEL_ID_1683);
            }
            // This check uses >=, so step 8 is reported on the 10th start and again on the 11th,
            // 12th and every later one.
            if (makeCount >= 10) {
                fragment.statTracker.reportFunnelEvent(8, CountManager.FUNNEL_ID_1683);
            }
            // The count is saved after the checks, so the next start reads this one as already
            // counted.
            PrefsUtils.getPrefs().edit().putInt("ai_pic_redraw_make_num", makeCount).commit();
            String taskId = resultNode.getString("taskId");
            // The database session is opened on first use and kept in a static field.
            if (DbMigrationHelper.session == null) {
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            AbstractDao taskDao = DbMigrationHelper.session.ixnoZaTaskEntityDao;
            IxnoZaTaskEntity taskEntity = new IxnoZaTaskEntity();
            taskEntity.taskId = taskId;
            UserManage.getUserBean().ixnoZaTaskId = taskId;
            UserManage.saveUserBean();

            // In history mode the local image path is derived from the history record's image URL;
            // otherwise the picked or compressed image's path is stored.
            if (fragment.historyMode) {
                taskEntity.localImgUrl = IxnoZaManager.buildLocalPath(fragment.historyEntity.imgUrl);
                taskDao.insert(taskEntity);
                fragment.closePage();
            } else {
                taskEntity.localImgUrl = fragment.imagePath;
                taskDao.insert(taskEntity);
                fragment.closePage();
            }
        }
    }
}
