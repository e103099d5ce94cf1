/*
 * Handles the JSON result of an image-to-video submission by its code field. Code 1 is success: it
 * unchecks a guru option, binds three-image crop records to the new id, bumps a stored counter
 * that drives funnel events, and opens the history page. Code 2 toasts the risk words. Code 3
 * marks the flagged image slot and turns generation off. Other codes toast the server message.
 */
package app.brararel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.CropImageEntity;
import com.fentedex.baselib.entities.WarnCheckEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.CropImageManager;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.feature.AiFeature;
import app.feature.CropPosition;
import json.JsonObjectWrapper;
import json.JsonParser;
import json.GsonHelper;
import com.fentedex.baselib.mgr.AppContextHolder;
import tasks.WarningToastRunnable;

/**
 * AI 图生视频 提示 失败、审核 处理
 */
public final class QuaveRioResultObserver implements Observer {
    public final ImgVideoFragment host;
    public QuaveRioResultObserver(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onChanged(Object o) {
        String jsonResult = (String) o;
        // An empty or null result returns right after the network toast, before any parsing.
        if (TextUtils.isEmpty(jsonResult)) {
            Toast.makeText(host.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObjectWrapper jsonObject = JsonParser.parse(jsonResult);
        int code = jsonObject.getInteger("code");
        if (code == 1) {
            if (host.videoParam != null) {
                // Video type 1 unchecks option 0 and type 2 unchecks option 1; other types change
                // neither.
                if (host.videoParam.videoType == 1) {
                    host.setGuruChecked(0,false);
                } else if(host.videoParam.videoType == 2){
                    host.setGuruChecked(1,false);
                }
            }
            int insertId = AppInfo.toIntSafe(jsonObject.getInteger("result"));
            // Without videoParam, the id is only logged as an event parameter, for example
            // "&id=42".
            if(host.videoParam == null){
                AppContextHolder.getCurrentActivity();
                UserManage.logEventWithParam("quaveRioParam", "&id=" + insertId);
            }
            // Only type 3 binds crop records. Each slot's stored path is looked up under its crop
            // position and, when a record is found, tied to insertId.
            if (host.videoParam !=null && host.videoParam.videoType == 3) {
                CropImageManager.getInstance();
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                            android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                CropImageEntity leftEntity = CropImageManager.findCropImage(CropPosition.ThirdLeft.id, host.thirdLeftPath);
                if (leftEntity != null) {
                    AppLog.debug(new StringBuilder("wdc cropLeftImageEntity=").append(JsonParser.toJson(leftEntity))
                            .toString());
                    CropImageManager.bindVideoId(leftEntity, insertId);
                } else {
                    AppLog.debug("wdc cropLeftImageEntity=null");
                }
                CropImageEntity middleEntity = CropImageManager.findCropImage(CropPosition.ThirdMiddle.id, host.thirdMiddlePath);
                if (middleEntity != null) {
                    AppLog.debug(new StringBuilder("wdc cropMiddleImageEntity=").append(JsonParser.toJson(middleEntity))
                            .toString());
                    CropImageManager.bindVideoId(middleEntity, insertId);
                } else {
                    AppLog.debug("wdc cropMiddleImageEntity=null");
                }
                CropImageEntity rightEntity = CropImageManager.findCropImage(CropPosition.ThirdRight.id, host.thirdRightPath);
                if (rightEntity != null) {
                    AppLog.debug(new StringBuilder("wdc cropRightImageEntity=").append(JsonParser.toJson(rightEntity))
                            .toString());
                    CropImageManager.bindVideoId(rightEntity, insertId);
                } else {
                    AppLog.debug("wdc cropRightImageEntity=null");
                }
            }
            UserManage.recordBiometricCollect();
            // The stored count is read and incremented before it is saved. For example, the third
            // success reads 2, becomes 3 and reports funnel step 6.
            int imgVideoMakeNum = PrefsUtils.getPrefs().getInt(
                "img_video_make_num", 0) + 1;
            if (imgVideoMakeNum == 1) {
                host.eventTracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1681);
            }
            if (imgVideoMakeNum == 3) {
                host.eventTracker.reportFunnelEvent(6, CountManager.FUNNEL_ID_1681);
            }
            if (imgVideoMakeNum == 5) {
                host.eventTracker.reportFunnelEvent(7, CountManager.FUNNEL_ID_1681);
            }
            // From the tenth success on, step 8 is reported on every success, while steps 5 to 7
            // fire at one exact count each.
            if (imgVideoMakeNum >= 10) {
                host.eventTracker.reportFunnelEvent(8, CountManager.FUNNEL_ID_1681);
            }
            // commit writes synchronously, so the new count is stored before the history page
            // opens.
            PrefsUtils.getPrefs().edit()
                .putInt("img_video_make_num", imgVideoMakeNum)
                .commit();
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_IMG_VIDEO.id);
        } else if (code == 2) {
            String msg = jsonObject.getString("result");
            // The result string holds a nested warning object; if parsing gives null, a type-4
            // warning toast with empty text is shown.
            WarnCheckEntity.ResultDTO entity = new GsonHelper().fromJson(
                WarnCheckEntity.ResultDTO.class, msg);
            if (entity == null) {
                Activity act = AppContextHolder.getCurrentActivity();
                act.runOnUiThread(new WarningToastRunnable(act, 4, ""));
            } else {
                List<String> riskWords = entity.riskWords;
                ArrayList<String> dataResult = new ArrayList<>();
                if (riskWords != null && riskWords.size() > 0) {
                    // Entries may join several words with commas, so they are split, and empty
                    // entries are skipped. For example, ["a,b", "b", ""] gives a, b, b.
                    for (String tmpStr : riskWords) {
                        if (TextUtils.isEmpty(tmpStr)) continue;
                        if (tmpStr.contains(",")) {
                            dataResult.addAll(Arrays.asList(tmpStr.split(",")));
                        } else {
                            dataResult.add(tmpStr);
                        }
                    }
                }
                // The HashSet drops duplicates but keeps no order, so the words above may join as
                // "a,b" or "b,a".
                ArrayList<String> listWithoutDuplicates = new ArrayList<>(new HashSet<>(dataResult));
                StringBuilder sb = new StringBuilder();
                // Joins with commas and no trailing comma; an empty list yields an empty string.
                for(int j = 0; j < listWithoutDuplicates.size(); j++){
                    if(j == listWithoutDuplicates.size() - 1){
                        sb.append(listWithoutDuplicates.get(j));
                    }else {
                        sb.append(listWithoutDuplicates.get(j)).append(",");
                    }
                }
                String toastStr = sb.toString();
                Activity act = AppContextHolder.getCurrentActivity();
                act.runOnUiThread(new WarningToastRunnable(act, 4, toastStr));
            }
        } else if (code == 3) {
            String msg = jsonObject.getString("result");
            // The result names the flagged image index. Mode 1 treats 0 as left and anything else
            // as right; mode 2 maps 0, 1 and 2 to left, middle and right and ignores other values.
            if (host.currentMode == 0) {
                host.binding.singleViolation.setVisibility(View.VISIBLE);
            } else if (host.currentMode == 1) {
                if (AppInfo.toIntSafe(msg) == 0) {
                    host.binding.doubleLeftViolation.setVisibility(View.VISIBLE);
                } else {
                    host.binding.doubleRightViolation.setVisibility(View.VISIBLE);
                }
            } else if (host.currentMode == 2) {
                if (AppInfo.toIntSafe(msg) == 0) {
                    host.binding.thirdLeftViolation.setVisibility(View.VISIBLE);
                } else if(AppInfo.toIntSafe(msg) == 1){
                    host.binding.thirdMiddleViolation.setVisibility(View.VISIBLE);
                } else if(AppInfo.toIntSafe(msg) == 2){
                    host.binding.thirdRightViolation.setVisibility(View.VISIBLE);
                }
            }
            // Generation is switched off after every code 3 result, even in a mode with no slot
            // marked.
            host.updateGenerateButton(false);
        } else {
            String msg = jsonObject.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(host.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
