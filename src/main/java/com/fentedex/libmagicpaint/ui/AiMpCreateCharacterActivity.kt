/*
 * Screen where the user uploads a photo through AiMpPictureUploadWidget and then asks
 * AiMpCharacterViewModel to create a character from it, with horizontal strips of correct and
 * wrong example pictures. createContentView builds PictureUploadBinding, and initData wires
 * clicks, the result launchers, the widget listener and the createResult observer. initView fills
 * the example strips from recycler fields that initData assigns, so initData must run first. The
 * widget's onPictureReady and onPictureRemoved hide and show leftPanel, whose tap only shows a
 * toast. A create tap shows loading; the createResult observer hides it and then either reports an
 * error or opens AiMpCharacterManageActivity and finishes.
 */
package com.fentedex.libmagicpaint.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentedex.baselib.base.BaseBindActivity
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.CountManager
import com.fentedex.libmagicpaint.R
import com.fentedex.libmagicpaint.entities.AiMpExampleEntity
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel
import com.fentedex.libmagicpaint.widgets.AiMpPictureUploadWidget
import app.picture.list.UserReporter
import app.nortemex.adapter.ExampleListAdapter
import com.fentedex.baselib.mgr.AppContextHolder
import app.media.ShareCallback
import app.player.ActivityCallbackHub
import views.ViewFinder
import viewbindings.PictureUploadBinding
import talrevia.ViewModelFactory

/**
 * Activity for uploading a photo to create a character.
 * Shows correct and wrong example pictures for the upload.
 */
class AiMpCreateCharacterActivity : BaseBindActivity<UserReporter>(), AiMpPictureUploadWidget.UploadStateListener {

    /**
     * Nullable and set in initData; both the create tap and the observer setup reach it through
     * safe calls.
     */
    private var characterViewModel: AiMpCharacterViewModel? = null
    /**
     * Assigned in initData from the binding and read by initView, so touching either recycler
     * field before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerCorrectExample: RecyclerView
    private lateinit var recyclerWrongExample: RecyclerView
    /**
     * Assigned only at the end of createContentView, when every view has been found; all later
     * methods read it.
     */
    lateinit var viewBinding: PictureUploadBinding

    init {
        CountManager.getInstance()
    }

    override fun createPresenter(): UserReporter {
        return UserReporter(this)
    }

    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_ai_magic_paint_create_character, null, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.ai_mp_pic_upload
        // Each lookup runs only if the view before it was found, so the first missing view stops
        // the chain with id still holding its ID. For example, a layout without img_history ends
        // at the throw below, which names R.id.img_history.
        val aiMpPicUpload = ViewFinder.findChildViewById(id, view) as AiMpPictureUploadWidget?
        if (aiMpPicUpload != null) {
            id = R.id.img_history
            val imgHistory = ViewFinder.findChildViewById(id, view) as ImageView?
            if (imgHistory != null) {
                id = R.id.img_page_close
                val imgPageClose = ViewFinder.findChildViewById(id, view) as ImageView?
                if (imgPageClose != null) {
                    id = R.id.recycler_correct_example
                    val recyclerCorrectExample = ViewFinder.findChildViewById(id, view) as RecyclerView?
                    if (recyclerCorrectExample != null) {
                        id = R.id.recycler_wrong_example
                        val recyclerWrongExample = ViewFinder.findChildViewById(id, view) as RecyclerView?
                        if (recyclerWrongExample != null) {
                            id = R.id.tv_correct_tag
                            val tvCorrectTag = ViewFinder.findChildViewById(id, view) as TextView?
                            if (tvCorrectTag != null) {
                                id = R.id.tv_create_character
                                val tvCreateCharacter = ViewFinder.findChildViewById(id, view) as TextView?
                                if (tvCreateCharacter != null) {
                                    id = R.id.tv_wrong_tag
                                    val tvWrongTag = ViewFinder.findChildViewById(id, view) as TextView?
                                    if (tvWrongTag != null) {
                                        id = R.id.view_disable_click
                                        val viewDisableClick = ViewFinder.findChildViewById(id, view) as View?
                                        if (viewDisableClick != null) {
                                            id = R.id.view_top_bar
                                            val viewTopBar = ViewFinder.findChildViewById(id, view) as View?
                                            if (viewTopBar != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with a different root type fails with
                                                // ClassCastException instead of the missing-view
                                                // message.
                                                viewBinding =
                                                    PictureUploadBinding(
                                                        view as ConstraintLayout,
                                                        aiMpPicUpload,
                                                        imgHistory,
                                                        imgPageClose,
                                                        recyclerCorrectExample,
                                                        recyclerWrongExample,
                                                        tvCorrectTag,
                                                        tvCreateCharacter,
                                                        viewDisableClick,
                                                        viewTopBar,
                                                    )
                                                return view
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    override fun initView() {
        AiMpExampleEntity("单人正面", R.mipmap.img_example_right_1).let {
            // Both strips use a horizontal LinearLayoutManager, set inside the adapter's apply
            // block, and show four entries in array order; the first correct entry comes in
            // through let as it.
            recyclerCorrectExample.adapter =
                ExampleListAdapter(this).apply {
                    recyclerCorrectExample.layoutManager =
                        LinearLayoutManager(this@AiMpCreateCharacterActivity, LinearLayoutManager.HORIZONTAL, false)
                    updateItems(
                        arrayListOf(
                            it,
                            AiMpExampleEntity("光线充足", R.mipmap.img_example_right_2),
                            AiMpExampleEntity("画面清晰", R.mipmap.img_example_right_3),
                            AiMpExampleEntity("表情自然", R.mipmap.img_example_right_4),
                        ))
                }
        }
        recyclerWrongExample.adapter =
            ExampleListAdapter(this).apply {
                recyclerWrongExample.layoutManager =
                    LinearLayoutManager(this@AiMpCreateCharacterActivity, LinearLayoutManager.HORIZONTAL, false)
                updateItems(
                    arrayListOf(
                        AiMpExampleEntity("角度过大", R.mipmap.img_example_wrong_1),
                        AiMpExampleEntity("面部模糊", R.mipmap.img_example_wrong_2),
                        AiMpExampleEntity("特效遮挡", R.mipmap.img_example_wrong_3),
                        AiMpExampleEntity("表情过大", R.mipmap.img_example_wrong_4),
                    ))
            }
    }

    override fun initData() {
        // These assignments give initView its two RecyclerViews; a view of another class here
        // throws ClassCastException.
        recyclerCorrectExample = viewBinding.pointsView as RecyclerView
        recyclerWrongExample = viewBinding.recyclerView as RecyclerView
        // All four views send their taps to this activity's onClick, which tells them apart by
        // reference.
        viewBinding.leftPanel.setOnClickListener(this)
        viewBinding.descriptionText.setOnClickListener(this)
        viewBinding.secondaryImage.setOnClickListener(this)
        viewBinding.imageView.setOnClickListener(this)

        // AndroidX allows registerForActivityResult only before the activity reaches STARTED, so
        // these registrations must stay in setup code that runs before then.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShareCallback(7, this),
        )
        val launcher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ActivityCallbackHub(3, this)::onActivityResult,
            )
        // The widget receives the permission launcher registered just above and reports picture
        // changes back through onPictureReady and onPictureRemoved.
        with(viewBinding.uploadWidget as AiMpPictureUploadWidget) {
            permissionLauncher = launcher
            setOnPictureUploadStateListener(this@AiMpCreateCharacterActivity)
        }

        // 角色图生成
        characterViewModel =
            ViewModelProvider(this, ViewModelFactory()).get(AiMpCharacterViewModel::class.java)
        // The observer is attached only when both the view model and its createResult are
        // non-null.
        val uploadResult = characterViewModel?.createResult
        if (uploadResult != null) {
            // Every outcome first hides the loading view shown by the create tap. A null result
            // means the upload failed, code 0 means an error described by msg, and any other code
            // means success.
            Observer<HttpResult<String>?> { result ->
                hideLoading()
                if (result == null) {
                    // 上传失败
                    Toast.makeText(this@AiMpCreateCharacterActivity, "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show()
                } else if (result.code == 0) {
                    // 图片违规或其他错误
                    val msg = result.msg
                    // Only an exact match with this literal shows the widget's illegal-picture
                    // reminder; any other message goes to a toast.
                    if (msg == "图片违规，请重新选择") {
                        // 提示图片违规，重新选择
                        (viewBinding.uploadWidget as AiMpPictureUploadWidget).illegalRemindView.visibility = View.VISIBLE
                    } else {
                        // 弹窗提示
                        Toast.makeText(this@AiMpCreateCharacterActivity, msg, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The next screen is started from the activity that AppContextHolder reports
                    // as current, with KEY_NEW_DATA set to true. This screen then finishes, so
                    // back does not return to it.
                    val context = AppContextHolder.getCurrentActivity()
                    val intent = Intent(context, AiMpCharacterManageActivity::class.java)
                    intent.putExtra("KEY_NEW_DATA", true)
                    context.startActivity(intent)
                    finish()
                }
            }.let {
                uploadResult.observe(this, it)
            }
        }
    }

    override fun onClick(v: View) {
        // super.onClick runs first for every view. The when then matches by reference against the
        // bound views, and a view not listed gets nothing more here.
        super.onClick(v)
        when (v) {
            viewBinding.secondaryImage -> {
                finish()
            }

            // Opens the same manage screen as a successful create, but without KEY_NEW_DATA and
            // without finishing this screen.
            viewBinding.imageView -> {
                // 点击历史图片
                val context = AppContextHolder.getCurrentActivity()
                val intent = Intent(context, AiMpCharacterManageActivity::class.java)
                context.startActivity(intent)
            }

            // The cover over the create button takes taps only until a picture is in.
            viewBinding.leftPanel -> {
                // 写真生成按钮置灰，请先上传图片
                Toast.makeText(this@AiMpCreateCharacterActivity, "请先上传图片", Toast.LENGTH_SHORT).show()
            }

            viewBinding.descriptionText -> {
                // 上传图片生成写真
                if (!AppInfo.isNetworkAvailable(this@AiMpCreateCharacterActivity)) {
                    Toast.makeText(this@AiMpCreateCharacterActivity, "无法连接到网络", Toast.LENGTH_SHORT).show()
                    return
                }
                showLoading()
                // The outcome comes back through the createResult observer set up in initData.
                characterViewModel?.createCharacter((viewBinding.uploadWidget as AiMpPictureUploadWidget).picturePath)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the color also applies when returning from another screen.
        window.navigationBarColor = getColor(com.fentedex.baselib.R.color.color_111111)
    }

    override fun onPictureReady() {
        // Both callbacks change leftPanel on the UI thread, whatever thread the widget calls from.
        // Ready hides the panel and gives it the ready background.
        runOnUiThread {
            viewBinding.leftPanel.setBackgroundResource(R.drawable.shape_picture_ready_bg)
            viewBinding.leftPanel.visibility = View.GONE
        }
    }

    override fun onPictureRemoved() {
        runOnUiThread {
            // Removing the picture shows leftPanel again with the empty background, so taps on it
            // once more produce the upload-first toast.
            viewBinding.leftPanel.setBackgroundResource(R.drawable.shape_picture_empty_bg)
            viewBinding.leftPanel.visibility = View.VISIBLE
        }
    }

    override fun releaseResources() {
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
