/*
 * Gives view models one Gson instance and a helper that runs an action on the current activity's
 * UI thread.
 */
package app.picture.list

import androidx.lifecycle.ViewModel
import com.google.gson.Gson

open class BaseViewModel : ViewModel() {

    val gson: Gson = Gson()

    companion object {
        fun runOnUi(action: () -> Unit) {
            com.fentedex.baselib.mgr.AppContextHolder.getCurrentActivity().runOnUiThread { action() }
        }
    }
}
