/*
 * Applies one page of the character history reply to the manage screen. A null result clears
 * listLoaded, hides the list and edit button, and shows the empty state. Otherwise the reply's
 * next flag sets canLoadMore. The figure list then either goes to onCharacterListLoaded or is
 * appended to the adapter, and listLoaded decides between a first load and a load-more.
 */
package com.fentedex.libmagicpaint.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiMpCharacterEntity;
import com.fentedex.libmagicpaint.entities.AiMpCharacterHistoryEntity;

import java.util.List;

/**
 * 绑定角色历史列表的观察结果
 */
public final class CharacterHistoryObserver implements Observer {
    public final AiMpCharacterManageActivity activity;

    public CharacterHistoryObserver(AiMpCharacterManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        HttpResult result = (HttpResult) object;

        activity.hideLoading();

        if (result == null) {
            activity.listLoaded = false;
            activity.recyclerView.setVisibility(View.GONE);
            activity.binding.emptyStateLayout.setVisibility(View.VISIBLE);
            activity.editButton.setVisibility(View.GONE);
        } else {
            // A non-null result is assumed to carry an AiMpCharacterHistoryEntity; any other
            // payload makes this cast throw.
            AiMpCharacterHistoryEntity myFigureEntity = (AiMpCharacterHistoryEntity) result.result;

            activity.canLoadMore = myFigureEntity.next;
            List<AiMpCharacterEntity> figureList = myFigureEntity.figureList;

            if (figureList == null || figureList.isEmpty()) {
                // 无数据
                UserManage.setSelectFigureId(0);
                // An empty or null page clears the stored selection to id 0 and an empty image
                // URL, and the list, possibly null, is still passed to onCharacterListLoaded.
                UserManage.setSelectedFigureImgUrl("");

                AiMpCharacterManageActivity.onCharacterListLoaded(activity, figureList);
            } else if (activity.listLoaded) {
                // 加载更多完成
                activity.adapter.insertItems(figureList.size(), figureList, false);
                activity.editButton.setVisibility(View.VISIBLE);
            } else {
                // 首次加载列表
                AiMpCharacterManageActivity.onCharacterListLoaded(activity, figureList);
            }
        }
    }
}
