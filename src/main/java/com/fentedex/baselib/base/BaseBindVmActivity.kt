/*
 * Lighter base activity with the same setup order but no presenter. onCreate forces portrait, sets
 * the content view, then runs initData before initView, and onDestroy calls releaseResources after
 * super. Both lifecycle methods are final, so subclasses hook in only through the abstract
 * methods.
 */
package com.fentedex.baselib.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentedex.baselib.widgets.LoadingPopView
import mvp.MediaScanListener

abstract class BaseBindVmActivity : AppCompatActivity(), MediaScanListener, View.OnClickListener {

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
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(createContentView())
        LoadingPopView(this)
        initData()
        initView()
    }

    final override fun onDestroy() {
        super.onDestroy()
        releaseResources()
    }

    override fun onClick(v: View) {}
}
