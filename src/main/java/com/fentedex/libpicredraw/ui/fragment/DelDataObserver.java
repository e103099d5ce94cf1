/*
 * Handles the reply to a delete request for history records. When the JSON reply has code 1, it
 * drops every checked entity from the fragment's adapter list and tells the fragment which delete
 * action finished. A full delete clears the list with one full refresh. A partial delete removes
 * each checked item and notifies its old position.
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.feature.PageAction;
import app.ixnoza.adapter.IxnoZaAdapter;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DelDataObserver implements Observer {
    public final IxnoZaHistoryFragment fragment;

    public DelDataObserver(IxnoZaHistoryFragment ixnoZaHistoryFragment) {
        this.fragment = ixnoZaHistoryFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str = (String) obj;
        AppLog.debug("xyz getIxnoZaDelData=" + str);
        // Any other code leaves the list and the fragment untouched.
        if (com.alibaba.fastjson.JSON.parseObject(str).getInteger("code") == 1) {
            IxnoZaAdapter ixnoZaAdapter = this.fragment.adapter;
            List<IxnoZaHistoryEntity> items = ixnoZaAdapter.items;
            ArrayList arrayList = new ArrayList();
            for (IxnoZaHistoryEntity ixnoZaHistoryEntity : items) {
                if (ixnoZaHistoryEntity.checked) {
                    arrayList.add(ixnoZaHistoryEntity);
                }
            }
            // isAll compares counts only: with three items all checked, 3 == 3 picks the clear
            // path. An empty list with nothing checked also counts as all, since 0 == 0.
            boolean isAll = arrayList.size() == items.size();
            if (isAll) {
                items.clear();
                ixnoZaAdapter.notifyDataSetChanged();
            } else {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    IxnoZaHistoryEntity ixnoZaHistoryEntity2 = (IxnoZaHistoryEntity) it.next();
                    // The index is read before removal so notifyItemRemoved gets the position the
                    // item held. Each removal shifts later items down, which is why indexOf is
                    // looked up again for every item.
                    int indexOf = items.indexOf(ixnoZaHistoryEntity2);
                    if (indexOf >= 0) {
                        items.remove(ixnoZaHistoryEntity2);
                        ixnoZaAdapter.notifyItemRemoved(indexOf);
                    }
                }
            }
            AppLog.debug("xyz getPPTDelData_is_all=" + isAll);
            if (isAll) {
                IxnoZaHistoryFragment ixnoZaHistoryFragment = this.fragment;
                // pendingLoad is set when the last history load reported a next page. In that case
                // the empty view stays hidden and the fragment is only told that items were
                // deleted.
                if (!ixnoZaHistoryFragment.pendingLoad) {
                    ixnoZaHistoryFragment.handleAction(PageAction.DelAllBack);
                    ((LinearLayout) this.fragment.binding.emptyView).setVisibility(View.VISIBLE);
                } else {
                    ixnoZaHistoryFragment.handleAction(PageAction.DelItemsBack);
                }
            } else {
                this.fragment.handleAction(PageAction.DelItemsBack);
            }
        }
    }
}
