/*
 * A LinearLayoutCompat container whose only added behaviour is setting vertical orientation at
 * construction, so children stack top to bottom.
 */
package com.fentedex.onetapaicameraplus.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

class TalreViaHomeDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

}
