/*
 * Base activity that pairs each screen with a presenter and a loading popup, and swaps fragments
 * inside a container. onCreate fixes the screen to portrait and sets the view from
 * createContentView. It then builds the loading popup and the presenter, and calls initData before
 * initView, so both hooks can use presenter and loadingView. onDestroy runs releaseResources and
 * then disposes the presenter's disposables. The companion's switchFragment reuses a fragment
 * found by tag or creates one by reflection, hides every other fragment in the same transaction,
 * and commits.
 */
package com.fentedex.baselib.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fentedex.baselib.utils.ActivityCollector
import com.fentedex.baselib.utils.ActivityStack
import com.fentedex.baselib.widgets.LoadingPopView
import java.lang.ref.WeakReference
import app.picture.list.BaseFragment
import mvp.MediaScanListener
import app.picture.list.UserReporter

abstract class BaseBindActivity<P : UserReporter> : AppCompatActivity(), MediaScanListener, View.OnClickListener {
    /**
     * Assigned in onCreate from createPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: P
    lateinit var loadingView: LoadingPopView

    /**
     * Always yields this activity, because the weak reference is read back in the same expression
     * while the activity is still strongly held.
     */
    @get:JvmName("getViewContext")
    val viewContext: Context
        get() = WeakReference(this).get()!!

    @MainThread
    fun showLoading() {
        // The check and the popup call both run on the UI thread, and the popup is shown only if
        // it is not already showing, so repeated calls do not stack popups.
        runOnUiThread {
            if (this.viewContext == null) return@runOnUiThread
            val activityContainer = viewContext as Activity
            if (!activityContainer.isFinishing && loadingView != null && !loadingView!!.isShowing) {
                loadingView!!.showPopupWindow()
            }
        }
    }

    @MainThread
    fun hideLoading() {
        runOnUiThread {
            if (this.viewContext == null) {
                return@runOnUiThread
            }
            val activityContainer = this.viewContext as Activity
            if (!activityContainer.isFinishing && this.loadingView != null && this.loadingView!!.isShowing) {
                loadingView!!.dismiss()
            } else {
                loadingView.dropPendingShow()
            }
        }
    }

    /**
     * 创建View
     * @return View
     */
    abstract fun createContentView(): View

    /**
     * 初始化View
     */
    abstract fun initView()

    /**
     * 初始化加载数据
     */
    abstract fun initData()

    /**
     * 释放资源
     */
    abstract fun releaseResources()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.stack.add(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // createContentView runs before loadingView and presenter are assigned, so it must not
        // touch either.
        setContentView(createContentView())
       loadingView=LoadingPopView(this)
        presenter = createPresenter()
        initData()
        initView()
    }

    abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        // releaseResources runs after super.onDestroy and before the presenter's disposables are
        // cleared.
        releaseResources()
        val currentPresenter = presenter
        // Cancels this screen's calls only; other screens' calls on the shared client go on.
        // compositeDisposable may be null, in which case nothing is disposed.
        currentPresenter.disposables?.dispose()
        ActivityCollector.stack.remove(this)
    }

    override fun onClick(v: View) {}

    fun showFragment(manager: FragmentManager, cls: Class<*>, id: Int) {
        switchFragment(this, manager, cls, id)
    }

    fun showFragmentWithArgs(manager: FragmentManager, cls: Class<*>, id: Int,
                             bundle: Bundle?) {
        switchFragment(this, manager, cls, id, bundle)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * The tag defaults to the class name, so each manager holds at most one instance per
         * fragment class. cls needs an accessible no-argument constructor and must extend
         * BaseFragment, because the new instance is cast to it.
         */
        @JvmStatic
        fun switchFragment(activity: BaseBindActivity<*>, manager: FragmentManager,
                           cls: Class<*>, id: Int,
                           bundle: Bundle? = null, tag: String = cls.name) {
            var fragment = manager.findFragmentByTag(tag)
            val transaction = manager.beginTransaction()
            if (null == fragment) {
                fragment = cls.getDeclaredConstructor().newInstance() as Fragment
                if (null != bundle) {
                    (fragment as BaseFragment<*>).arguments = bundle
                }
                hideOtherFragments(manager, transaction, fragment)
                // 1 is the add operation
                transaction.add(id, fragment, tag)
                val baseFragment: BaseFragment<*> = fragment as BaseFragment<*>
            } else {
                hideOtherFragments(manager, transaction, fragment)
                // A new bundle replaces the existing fragment's arguments, but the fragment is not
                // recreated.
                if (null != bundle) {
                    fragment!!.arguments = bundle
                }
                // A fragment that is already visible is left as is; only a hidden one is shown
                // again.
                if (fragment!!.isHidden) {
                    transaction.show(fragment)
                }
            }
            // commit schedules the transaction on the main thread rather than applying it at once.
            transaction.commit()
        }

        @JvmStatic
        fun hideOtherFragments(fm: FragmentManager,
                               transaction: FragmentTransaction,
                               f: Fragment) {
            // For fragments [A, B] and f = B, only A is hidden. A fragment being added in this
            // transaction is not yet in fm.fragments, so every existing fragment gets hidden.
            val count: Int = fm.fragments.size
            if (count <= 0) return
            if (count == 1) {
                val top = fm.fragments.get(0) as Fragment
                if (top == f) return
                transaction.hide(top)
            } else {
                for (fragment in fm.fragments) {
                    if (fragment != f) {
                        transaction.hide(fragment)
                    }
                }
            }
        }
    }
}
