/*
 * Base fragment that runs a fixed setup sequence for subclasses. It keeps the host activity,
 * builds the presenter, then asks the subclass for its view, listeners and view setup, and reloads
 * data through initData each time the fragment starts. When the view is destroyed it disposes the
 * presenter's disposables and drops the root view, and it forwards loading dialogs to the host
 * when the host is a BaseBindActivity.
 */
package app.picture.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fentedex.baselib.base.BaseBindActivity
import java.lang.ref.WeakReference
import mvp.MediaScanListener

abstract class BaseFragment<P : UserReporter> : Fragment(), MediaScanListener, View.OnClickListener {
    lateinit var presenter: P
     lateinit var fragmentActivity: FragmentActivity
    var rootView: View? = null
    /**
     * Final so that no subclass can skip storing the host activity; onCreateView stores it again.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentActivity = WeakReference(requireActivity())?.get()!!
    }

    /**
     * @return 创建视图
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * 数据初始化
     */
    abstract fun initData()

    /**
     * 在onCreateView中调用
     */
    abstract fun initView()

    /**
     * @return 网络请求，数据回调处理
     */
    abstract fun createPresenter(): P

    /**
     * 设置监听
     */
    abstract fun initListener()
    /**
     * Order matters: the presenter exists before createView and initListener run, so both may use
     * it. Listeners are attached before initView, and rootView is assigned before these hooks but
     * returned only after them.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentActivity = WeakReference(requireActivity())?.get()!!
        presenter = createPresenter()
        rootView = createView(inflater, container)
        initListener()
        initView()
        return rootView
    }

    /**
     * initData runs on every start, not once, so a fragment that returns to the foreground reloads
     * its data.
     */
    override fun onStart() {
        super.onStart()
        initData()
    }

    override fun onClick(v: View) {}

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.apply {
            // Cancels this fragment's calls only; other screens' calls on the shared client go on.
            disposables?.dispose()
        }
        rootView = null
    }

    val viewContext: Context
        get() {
            return fragmentActivity
        }

    /**
     * 获取可见的子Fragment
     */
    val visibleChildFragment: BaseFragment<*>?
        get() {
            val fragments: List<Fragment> = childFragmentManager.fragments
            for (fragment in fragments) {
                if (!fragment.isHidden) {
                    return fragment as BaseFragment<*>
                }
            }
            return null
        }

    /**
     * 显示加载框
     */
    fun showLoading() {
        if (fragmentActivity is BaseBindActivity<*>) {
            (fragmentActivity as BaseBindActivity<*>).showLoading()
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        if (fragmentActivity is BaseBindActivity<*>) {
            (fragmentActivity as BaseBindActivity<*>).hideLoading()

        }
    }
}
