/*
 * Handles the character history result for AiNorteMexFragment. If a successful result holds at
 * least one character, the first entry becomes the selected figure: its id and image URL are
 * stored in UserManage and its image is shown as the avatar. A missing or empty list replaces the
 * control view's content with the create-character layout, and a null or failed result changes
 * nothing.
 */
package com.fentedex.libmagicpaint.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiMpCharacterEntity;
import com.fentedex.libmagicpaint.entities.AiMpCharacterHistoryEntity;
import com.fentedex.libmagicpaint.widgets.AiNorteMexControlView;

import controlbinding.AiMpControlBinding;

import java.util.List;

public final class CharacterListObserver implements Observer<Object> {
    public final AiNorteMexFragment page;

    public CharacterListObserver(AiNorteMexFragment page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object item) {
        // The item must be an HttpResult whose result is an AiMpCharacterHistoryEntity. Success
        // means non-null with a non-zero code.
        HttpResult httpResult = (HttpResult) item;
        boolean success = httpResult != null && httpResult.code != 0;
        if (success) {
            AiMpCharacterHistoryEntity history = (AiMpCharacterHistoryEntity) httpResult.result;
            List<AiMpCharacterEntity> list = history.figureList;
            if (list != null && !list.isEmpty()) {
                AiMpCharacterEntity data = list.get(0);
                int id = data.getId();
                UserManage.setSelectFigureId(id);
                String url = data.getImg();
                UserManage.setSelectedFigureImgUrl(url);
                page.showCharacterAvatar(url);
            } else {
                // No character yet: show the create-character layout
                AiNorteMexControlView mpView = page.controlView;
                // All existing children are removed first, so the create-character layout becomes
                // the only content. Taps on it go to the control view itself.
                mpView.removeAllViews();
                mpView.createCharBinding.viewCreateCharacter.setOnClickListener(mpView);
                AiMpControlBinding emptyBinding = mpView.createCharBinding;
                ConstraintLayout content = emptyBinding.getRoot();
                mpView.addView(content);
            }
        }
    }
}
