/*
 * Checks the history reply before a new portrait task is started, and starts the task when
 * allowed. A null result or a code other than 1 shows a toast and stops, and if any listed record
 * is still generating, the user is asked to retry later. Otherwise it shows loading and posts the
 * start request with the selected example image, the first- and second-level ids and the stored
 * character image. The view model's StartNorteMexCallback receives the reply.
 */
package com.fentedex.libmagicpaint.ui;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity;
import com.fentedex.libmagicpaint.viewmodel.AiNorteMexDataViewModel;

import java.util.List;

import okhttp3.FormBody;

import request.RequestSetup;

/**
 * 绑定扣积分前的历史记录的观察结果
 */
public final class NorteMexHistoryObserver implements Observer {
    public final AiMpCreateActivity activity;

    public NorteMexHistoryObserver(AiMpCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;
        if (result == null) {
            Toast.makeText(activity, "任务检索失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.code != 1) {
            String err = result.msg;
            Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
            return;
        }

        List<AiNorteMexHistoryEntity.ImgListDTO> list = ((AiNorteMexHistoryEntity) result.result).imgList;

        // 如果当前有正在生成的，则提示稍后重试
        boolean isBorn = false;
        // The scan stops at the first record still generating; an empty list passes the check.
        for (int i = 0; i < list.size(); i++) {
            AiNorteMexHistoryEntity.ImgListDTO entity = list.get(i);
            if (entity.getIsBorn()) {
                isBorn = true;
                break;
            }
        }

        if (isBorn) {
            Toast.makeText(activity, "有正在生成的写真，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Loading is shown only after every check has passed, so the early returns leave no
        // loading indicator up.
        activity.showLoading();

        //创建并提交写真任务
        String magicImgUrl = (String) activity.figureAdapter.items.get(activity.figureAdapter.selectedPosition);
        int magicFirstLevelId = activity.firstLevelId;
        int magicSecondLevelId = activity.secondLevelId;

        AiNorteMexDataViewModel viewModel = activity.magicViewModel;
        RequestSetup.prepare();
        String acsParam = AttributionManager.getEncryptedParams();
        String originalMagicImg = UserManage.getSelectedFigureImgUrl();
        // The first-level id is sent twice, as imgStyle and as magicFirstLevelId;
        // renditionSimilarity is empty and type is fixed at 4.
        FormBody body = new FormBody.Builder()
                .add("acsparam", acsParam).add("appCode", "talrevia")
                .add("imgStyle", String.valueOf(magicFirstLevelId)).add("magicFirstLevelId", String.valueOf(magicFirstLevelId))
                .add("magicSecondLevelId", String.valueOf(magicSecondLevelId)).add("magicImgUrl", magicImgUrl)
                .add("originalMagicImg", originalMagicImg).add("renditionSimilarity", "").add("type", "4")
                .build();
        DataService.Companion.postEnqueue("https://api.example/talrevia/start", body,
                viewModel.new StartNorteMexCallback());
    }
}
