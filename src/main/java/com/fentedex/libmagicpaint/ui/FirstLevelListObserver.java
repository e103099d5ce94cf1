/*
 * Handles the first-level model list for AiNorteMexFragment. On a non-null result with a non-zero
 * code, it stores the list on the fragment and builds a new FuncAdapter whose item-click callback
 * is the control view. It then attaches the adapter to the select-model recycler with a horizontal
 * LinearLayoutManager and appends the list. Because every successful result creates a fresh
 * adapter, items from an earlier result are not carried over.
 */
package com.fentedex.libmagicpaint.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseRecyclerAdapter;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libmagicpaint.entities.AiMpModelFirstLevelEntity;
import com.fentedex.libmagicpaint.widgets.AiNorteMexControlView;

import java.util.List;

public final class FirstLevelListObserver implements Observer<Object> {
    public final AiNorteMexFragment page;

    public FirstLevelListObserver(AiNorteMexFragment page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object item) {
        HttpResult httpResult = (HttpResult) item;
        boolean success = httpResult != null && httpResult.code != 0;
        if (success) {
            AiMpModelFirstLevelEntity firstLevelEntity = (AiMpModelFirstLevelEntity) httpResult.result;
            List<AiMpModelFirstLevelEntity.FirstLevelListDTO> firstLevelList = firstLevelEntity.firstLevelList;
            // The list is kept on the fragment as well as being shown in the adapter.
            page.firstLevelList = firstLevelList;
            AiNorteMexControlView controlView = page.controlView;
            // Show the first-level list in a horizontal list of the control view
            Context context = controlView.getContext();
            // FuncAdapter is an inner class, so it is created through the controlView instance.
            AiNorteMexControlView.FuncAdapter adapter = controlView.new FuncAdapter(context);
            controlView.funcAdapter = adapter;
            adapter.itemClickCallback = controlView;
            RecyclerView recyclerView = controlView.selectModelBinding.recyclerFuncView;
            // The layout manager lays items out horizontally, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(controlView.funcAdapter);
            AiNorteMexControlView.FuncAdapter firstLevelAdapter = controlView.funcAdapter;
            if (firstLevelAdapter != null) {
                firstLevelAdapter.appendItems(firstLevelList);
            }
        }

    }

}
