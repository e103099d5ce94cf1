/*
 * Fills the style list from the server response. An empty response shows a network toast; a code
 * other than 1 is only reported. On success the first style becomes the default selection and the
 * adapter gets the whole list. When a history record is loaded, its style is highlighted in the
 * adapter and made the selected style.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ixnoza.adapter.StyleAdapter;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.entities.RedrawStyleEntity;

import java.util.List;

import json.GsonHelper;
import json.JsonObjectWrapper;
import json.JsonParser;

/**
 * AI换图页面，观察风格列表请求结果
 */
public final class RedrawStylesObserver implements Observer {
    public final MellaZoRedrawFragment fragment;

    public RedrawStylesObserver(MellaZoRedrawFragment fragment) {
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
        AppLog.info("wdc redrawStyles=" + responseString);
        JsonObjectWrapper resultNode = JsonParser.parse(responseString);
        Integer codeValue = resultNode.getInt("code");
        if (codeValue != 1) {
            UserManage.reportRequestError("redraw_styles", resultNode.getString("msg"), "&code=" + codeValue);
            return;
        }
        // The result field is a JSON string parsed into style entities with the type token from
        // MellaZoRedrawFragment$8.
        List<RedrawStyleEntity> styleEntities = (List<RedrawStyleEntity>) new GsonHelper().fromJson(resultNode.getString("result"), new MellaZoRedrawFragment$8().getType());
        // An empty list leaves selectedStyle as it was.
        if (!styleEntities.isEmpty()) {
            fragment.selectedStyle = styleEntities.get(0);
        }
        fragment.styleAdapter.items = styleEntities;
        fragment.styleAdapter.notifyDataChanged();

        IxnoZaHistoryEntity historyEntity = fragment.historyEntity;
        if (historyEntity != null) {
            // 选中历史记录所用的风格
            StyleAdapter styleAdapter = fragment.styleAdapter;
            String imgStyle = historyEntity.imgStyle;
            AppLog.info("wdc setChoicePositionById_imgStyle=" + imgStyle);
            List<RedrawStyleEntity> items = styleAdapter.items;
            for (RedrawStyleEntity styleEntity : items) {
                AppLog.info(new StringBuilder("wdc item.style=").append(styleEntity.style).toString());
                // imgStyle is a string and style an int, so imgStyle goes through toIntSafe first;
                // the first match sets the highlighted index.
                if (styleEntity.style == AppInfo.toIntSafe(imgStyle)) {
                    styleAdapter.selectedIndex = items.indexOf(styleEntity);
                    styleAdapter.notifyDataChanged();
                    break;
                }
            }
            // This loop has no break, so if several entries share the style id, selectedStyle ends
            // on the last one while the highlight is on the first.
            for (RedrawStyleEntity styleEntity : styleEntities) {
                if (styleEntity.style == AppInfo.toIntSafe(fragment.historyEntity.imgStyle)) {
                    fragment.selectedStyle = styleEntity;
                }
            }
        }
    }
}
