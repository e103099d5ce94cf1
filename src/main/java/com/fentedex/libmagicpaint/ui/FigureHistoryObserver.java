/*
 * Reacts to the character list request on the create screen. A null result does nothing, and a
 * code other than 1 toasts the server message. An empty list puts the character control in its
 * empty state and prompts the user to create a character. Otherwise the first character fills in
 * any missing stored selection, and the control switches to its ready state.
 */
package com.fentedex.libmagicpaint.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.R;
import com.fentedex.libmagicpaint.entities.AiMpCharacterEntity;
import com.fentedex.libmagicpaint.entities.AiMpCharacterHistoryEntity;

import java.util.List;

/**
 * 绑定角色列表的观察结果
 */
public final class FigureHistoryObserver implements Observer {
    public final AiMpCreateActivity activity;

    public FigureHistoryObserver(AiMpCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;
        if (result == null) return;

        if (result.code != 1) {
            String err = result.msg;
            Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
            return;
        }

        List<AiMpCharacterEntity> figureList = ((AiMpCharacterHistoryEntity) result.result).figureList;
        if (figureList == null || figureList.isEmpty()) {
            // 数据为空，提示先创建角色
            activity.characterControlView.updateView(0);
            activity.binding.tvBornTag.setText(R.string.string_go_creating_ai_character);
            activity.pointsView.setVisibility(View.GONE);
            return;
        }

        // 本地缓存没有时赋值
        AiMpCharacterEntity mEntity = figureList.get(0);
        // The id and the URL are each filled on their own, so a stored id of 0 takes the first
        // character's id even when a URL is already stored, and the reverse.
        int mSelectFigureId = UserManage.getUserBean().selectFigureId;
        String mSelectFigureUrl = UserManage.getSelectedFigureImgUrl();

        if (mSelectFigureId == 0) {
            UserManage.setSelectFigureId(mEntity.getId());
        }

        if (TextUtils.isEmpty(mSelectFigureUrl)) {
            UserManage.setSelectedFigureImgUrl(mEntity.getImg());
        }

        activity.characterControlView.updateView(1);
        activity.binding.tvBornTag.setText(R.string.string_born_now);
        // The points view is shown only for VIP users and is never hidden on this path.
        if (UserManage.isVip()) {
            activity.pointsView.setVisibility(View.VISIBLE);
        }
    }
}
