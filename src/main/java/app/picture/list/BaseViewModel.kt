package app.picture.list

import androidx.lifecycle.e0_2
import h9.GsonHelper

open class BaseViewModel : e0_2() {
    val gson: GsonHelper = GsonHelper()

    companion object {
        // Runs the action on the current activity's UI thread, immediately when already on it.
        fun runOnUi(action: () -> Unit) {
            p9.AppContextHolder.getCurrentActivity().runOnUiThread { action() }
        }
    }
}
