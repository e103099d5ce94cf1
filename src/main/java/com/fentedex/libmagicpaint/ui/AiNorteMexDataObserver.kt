/*
 * Observer for home data. For each entry of a successful result it builds an
 * AiNorteMexRecyclerView row with the entry's ids, title and a horizontal image adapter, and
 * appends the row to the fragment's dataView. AiNorteMexFragment registers it on its data view
 * model's homeData, and the hideLoading here matches the showLoading in the fragment's initView.
 * After the loop, the last child of dataView gets a bottom margin.
 */
package com.fentedex.libmagicpaint.ui

import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentedex.baselib.net.HttpResult
import com.fentedex.libmagicpaint.entities.AiNorteMexDataMainEntity
import com.fentedex.libmagicpaint.widgets.AiNorteMexRecyclerView

/**
 * 橱窗数据
 */
internal class AiNorteMexDataObserver(
    private val aiNorteMexFragment: AiNorteMexFragment
) : Observer<HttpResult<*>?> {
    override fun onChanged(s: HttpResult<*>?) {
        aiNorteMexFragment.hideLoading()
        // Loading is hidden on every emission. A null result or code 0 stops here; any other code
        // is treated as success, and result is cast to AiNorteMexDataMainEntity.
        if (s == null || s.code == 0) return
        val aiNorteMexDataEntity: AiNorteMexDataMainEntity = s.result as AiNorteMexDataMainEntity
        for (index in aiNorteMexDataEntity.list.indices) {
            val recyclerEntity = aiNorteMexDataEntity.list[index]
            val aiNorteMexRecyclerView = AiNorteMexRecyclerView(aiNorteMexFragment.dataView.context)
            aiNorteMexRecyclerView.firstLevelId = recyclerEntity.firstId
            aiNorteMexRecyclerView.secondLevelId = recyclerEntity.id
            val title = recyclerEntity.title
            val data = recyclerEntity.imgList
            aiNorteMexRecyclerView.tvDataTitle.text = title
            // The adapter is an inner class of the row, and item clicks go back to the row itself
            // through itemClickCallback.
            aiNorteMexRecyclerView.dataRvAdapter = aiNorteMexRecyclerView.DataAdapter(aiNorteMexRecyclerView.context)
            aiNorteMexRecyclerView.recyclerDataView.layoutManager = LinearLayoutManager(aiNorteMexRecyclerView.recyclerDataView.context, LinearLayoutManager.HORIZONTAL, false)
            aiNorteMexRecyclerView.recyclerDataView.adapter = aiNorteMexRecyclerView.dataRvAdapter
            aiNorteMexRecyclerView.dataRvAdapter.itemClickCallback = aiNorteMexRecyclerView
            // An entry whose imgList is null throws NullPointerException here.
            aiNorteMexRecyclerView.dataRvAdapter.updateItems(data!!)
            val layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            aiNorteMexRecyclerView.layoutParams = layoutParams
            // Rows are appended in list order and nothing is removed first, so a later emission
            // adds its rows after the ones already there.
            aiNorteMexFragment.dataView.addView(aiNorteMexRecyclerView)
        }

        // Gives only the last child a bottom margin. If the list is empty and dataView has no
        // children, nothing is changed.
        val layoutParams: ViewGroup.LayoutParams = aiNorteMexFragment.dataView.getChildAt(aiNorteMexFragment.dataView.childCount - 1)?.layoutParams ?: return
        // The cast needs margin-capable params; the rows added above get
        // LinearLayoutCompat.LayoutParams, which qualify.
        layoutParams as ViewGroup.MarginLayoutParams
        // getDimension already returns pixels. For example, a 16dp dimension on a density 2.0
        // screen gives 32.0, and toInt drops any fraction.
        val distanceDp = aiNorteMexFragment.dataView.context.resources.getDimension(com.fentedex.baselib.R.dimen.dp_16)
        val distancePixel = distanceDp.toInt()
        layoutParams.bottomMargin = distancePixel
    }
}
