package com.fentedex.baselib.utils

import android.content.res.Resources

/**
 * Converts this many dp to whole pixels with the screen's density, rounded to the nearest pixel.
 */
fun Int.compyDpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
