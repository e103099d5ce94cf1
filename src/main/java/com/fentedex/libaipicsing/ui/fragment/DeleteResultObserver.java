/*
 * Handles the response to a delete request posted by the fragment's ClickDelBtn action. The
 * response string is parsed for a top-level is_refresh flag and a param object holding code and
 * msg. On success the deleted rows are either reloaded from page 1 or removed locally from the
 * adapter list. The fragment is then told, through handleAction, whether the list is now empty or
 * still has items. On failure the server message is shown and the error is reported.
 */
package com.fentedex.libaipicsing.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.feature.PageAction;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import json.JsonObjectWrapper;
import json.JsonParser;

public final class DeleteResultObserver implements Observer {
    public final CalnoVikHistoryFragment fragment;

    public DeleteResultObserver(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        CalnoVikHistoryFragment frag = this.fragment;
        int initialPage = CalnoVikHistoryFragment.initialPage;
        String resultStr = (String) response;
        // An empty or null response is treated as a network failure: a toast is shown and the list
        // is left untouched.
        if (TextUtils.isEmpty(resultStr)) {
            Toast.makeText(frag.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        JsonObjectWrapper paramWrapper = JsonParser.parse(resultStr);
        JsonObjectWrapper wrapper = paramWrapper.getObject("param");
        Integer isRefresh = paramWrapper.getInt("is_refresh");
        Integer isSuccess = wrapper.getInt("code");
        int code = isSuccess;
        if (code == 1) {
            // When the server asks for a refresh, the list is replaced with a fresh empty one and
            // page 1 is reloaded, instead of rows being removed locally.
            if (isRefresh == 1) {
                frag.adapter.items = new ArrayList<CalnoVikHistoryItemEntity>();
                frag.adapter.notifyDataChanged();
                frag.viewModel.loadSingHistory(1, "");
                return;
            }

            // Every checked item is collected here and removed from the adapter's own list below.
            List<CalnoVikHistoryItemEntity> bufferToDelete = frag.adapter.items;
            ArrayList<CalnoVikHistoryItemEntity> filteredList = new ArrayList<CalnoVikHistoryItemEntity>();

            for (CalnoVikHistoryItemEntity entity : bufferToDelete) {
                if (entity.checked) {
                    filteredList.add(entity);
                }
            }

            int selectedCount = filteredList.size();
            final boolean isEditMode;
            // True when every item is checked. This is also true for an empty list, where both
            // counts are 0.
            boolean allItemsSelected = selectedCount == bufferToDelete.size();

            // When all items are removed, one full redraw is used. Otherwise each item is removed
            // with notifyItemRemoved, using its position taken just before removal. For [a,b,c]
            // with a and c checked, a is removed at 0, then c at 1.
            if (allItemsSelected) {
                isEditMode = true;
                bufferToDelete.clear();
                frag.adapter.notifyDataChanged();
            } else {
                isEditMode = false;
                for (CalnoVikHistoryItemEntity entity : filteredList) {
                    int position = bufferToDelete.indexOf(entity);
                    if (position >= 0) {
                        bufferToDelete.remove(entity);
                        frag.adapter.notifyItemRemoved(position);
                    }
                }
            }

            // After a full clear, the empty state is shown only when the server has no more pages.
            // If more pages exist, DelItemsBack is sent so further items can still load.
            if (isEditMode) {
                if (!frag.hasMore) {
                    frag.handleAction(PageAction.DelAllBack);
                    frag.binding.linearEmptyState.setVisibility(View.VISIBLE);
                } else {
                    frag.handleAction(PageAction.DelItemsBack);
                }
            } else {
                frag.handleAction(PageAction.DelItemsBack);
            }
            return;
        }
        // Failure path: shows the server's msg if present, and reports it under "delhumantask"
        // along with the code.
        String msg = wrapper.getString("msg");
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(frag.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
        }
        UserManage.reportRequestError("delhumantask", msg, "&code=" + code);
    }
}
