/*
 * Acts as a vertical LinearLayoutCompat container for the home screen's data sections, filling its
 * parent in both directions by default.
 */
package com.fentedex.libmagicpaint.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * AI魔法绘画首页,数据展示
 */
class AiNorteMexDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

}
