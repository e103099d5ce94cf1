/*
 * Settings screen that inflates its layout through view binding and registers itself as
 * UserManage's audit and share callback. When UserManage reports a logged-out state, it adds a
 * single logout entry to the personal function container. onRetry turns the stored user_state into
 * a toast or a confirmation popup, and onPause and onResume pause and resume the container's
 * teaching video popup. initData assigns the container and the close button that initView and the
 * lifecycle methods read, so it must run before them.
 */
package com.fentedex.onetapaicameraplus.ui.mainPage

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.widget.DanceRequestAndUiActions
import binding.ActivitySettingBinding
import app.picture.callback.DismissListener
import app.picture.callback.RetryListener
import com.fentedex.baselib.base.BaseBindActivity
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.pop.PopReminder
import com.fentedex.baselib.utils.PrefsUtils
import com.fentedex.onetapaicameraplus.R
import com.fentedex.onetapaicameraplus.widgets.TalreViaPersonalCenterFuncContainer
import confirm.ConfirmListener
import itembinding.ItemLogoutBinding
import app.listeners.LogoutClickListener
import app.picture.list.UserReporter

class SettingActivity : BaseBindActivity<UserReporter>(), RetryListener, DismissListener {

    private lateinit var viewBinding: ActivitySettingBinding
    private lateinit var aiPersonalFunc: TalreViaPersonalCenterFuncContainer
    private lateinit var imgPageClose: ImageView

    override fun releaseResources() {
        // Clears each callback only if it still points at this activity, so a registration made
        // since then by another instance is kept.
        if (UserManage.onAuditCallback === this) UserManage.onAuditCallback = null
        if (UserManage.onShareCallback === this) UserManage.onShareCallback = null
    }

    override fun onDismiss() {
        // runOnUiThread runs the action at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(DanceRequestAndUiActions(28, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createPresenter(): UserReporter = UserReporter(this)

    override fun createContentView(): View {
        viewBinding = ActivitySettingBinding.inflate(layoutInflater)
        return viewBinding.root
    }
    override fun initView() {
        window.navigationBarColor = getColor(R.color.color_black)
        if (UserManage.isLoggedOut()) {
            val container = aiPersonalFunc
            // 只添加一次退出登录入口
            if (!container.flagged) {
                val itemBinding = ItemLogoutBinding.inflate(LayoutInflater.from(container.context), container)
                itemBinding.tvFuncName.text = "退出登录"
                itemBinding.root.tag = "logout"
                itemBinding.root.setOnClickListener(LogoutClickListener(container, 1))
                // The flag lives on the container, not the activity, so repeated initView calls
                // add the row only once.
                container.flagged = true

                container.addView(itemBinding.root)
            }
        }
    }

    override fun initData() {
        aiPersonalFunc = viewBinding.aiPersonalFunc
        imgPageClose = viewBinding.imgPageClose
        imgPageClose.setOnClickListener(this)
        UserManage.onAuditCallback = this
        UserManage.onShareCallback = this
    }

    override fun onRetry() {
        // -1 is the default for a missing key. For example, no stored state shows the
        // not-logged-in toast, 1 shows the already-cancelled toast, and any other value asks for
        // confirmation.
        val userState = PrefsUtils.getPrefs().getInt("user_state", -1)
        if (userState != -1) {
            if (userState != 1) {
                val popReminder = PopReminder(this).apply {
                    // 消息呈现
                    showMessage("注销账户\n\n您确定要清空所有数据并注销账户吗", ConfirmListener(this, 1, this@SettingActivity))
                }
                popReminder.showPopupWindow()
            } else {
                Toast.makeText(this, "您的账号已经注销", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "您还没有登录呢", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        // The base class handles the click first, then the close button finishes the activity.
        super.onClick(v)
        when (v) {
            imgPageClose -> {
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val teachPopup = aiPersonalFunc.teachPopup
        // The null check skips the pause when the container has no teach popup or the popup is
        // hidden.
        if (teachPopup?.isShowing == true) {
            teachPopup.videoView?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        val popKFTeach = aiPersonalFunc.teachPopup
        // 暂停状态下恢复播放
        if (popKFTeach?.isShowing == true && popKFTeach.videoView?.currentPlayState == 4) {
            popKFTeach.videoView?.resume()
        }
    }
}
