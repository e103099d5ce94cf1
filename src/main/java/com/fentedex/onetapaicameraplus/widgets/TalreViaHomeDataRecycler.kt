/*
 * Shows one home-page section: a title, a next label and a horizontal list of materials, with the
 * list's adapter and section type supplied from outside. Construction inflates the layout, checks
 * each required view, throws if any is missing, and wraps them in a binding before adding the root
 * to this frame. The section type decides where a tap on the next label leads and whether
 * pollVisibleViews schedules image tasks and starts videos for the items on screen. Long presses
 * reported through onChildLongClick open a network-checked preview popup or, for hot functions,
 * launch a feature screen.
 */
package com.fentedex.onetapaicameraplus.widgets

import android.content.Context
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.support.v4.media.DatabaseAndScreenHelpers
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ProtocolPageAndUiActions
import androidx.recyclerview.widget.LinearLayoutManager

import app.home.adapters.AiHomeAdapter
import com.fentedex.baselib.mgr.AppContextHolder
import app.picture.list.BaseViewHolder
import databinding.AiCameraHomeDataBinding
import app.feature.AiMaterialType
import app.popup.listener.VideoCompletionListener
import app.popup.listener.VideoErrorListener
import app.popup.listener.VideoPreparedListener
import app.popup.listener.VideoTextureListener
import views.ViewFinder

import com.fentedex.baselib.entities.home.AiHomeDataEntity
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.pop.PopCornerVideoPreview
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.libaimuscle.LorveBexActivity
import com.fentedex.libaipicenhance.MellaZoEnhanceActivity
import com.fentedex.libaipicsing.CalnoVikMakeActivity
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity
import com.fentedex.libimg2img.AiMpBrinoBexActivity
import com.fentedex.libimgvideo.AiImgVideoActivity
import com.fentedex.libmagicpaint.AiNorteMexActivity
import com.fentedex.libpicdance.ui.CalleDorMakeActivity
import com.fentedex.libpicredraw.MellaZoRedrawActivity
import com.fentedex.onetapaicameraplus.R
import com.fentedex.onetapaicameraplus.pop.PopImageEnhanceExamplePreview
import com.fentedex.onetapaicameraplus.pop.PopImageExamplePreview

class TalreViaHomeDataRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BaseViewHolder.OnChildLongClickListener<AiHomeDataEntity>, View.OnClickListener {

    /**
     * Supplied from outside; while it is null getVisibleViews only logs the visible range, and
     * onChildLongClick never uses it.
     */
    var adapter: AiHomeAdapter? = null

    val swipeRecycler: CustomSwipeRecyclerView
    val clickableLabel: TextView
    /**
     * Material type id of this section, set by the caller; it picks the target screen in onClick
     * and turns on video handling in getVisibleViews only for AI_HOT_FUNC.
     */
    var currentType = 0
    val secondaryLabel: TextView
    val viewBinding: AiCameraHomeDataBinding

    init {
        Handler(Looper.getMainLooper())
        // Inflated without attaching so the root can be wrapped in the binding first; it is added
        // to this frame at the end of init.
        val viewRoot = LayoutInflater.from(context).inflate(R.layout.ai_widgets_recycler_home_data, this, false)

        // Looked up only to fail fast: the result is not kept, but a missing view throws with its
        // resource name.
        ViewFinder.findChildViewById(R.id.ivimg_recomment_container, viewRoot) as ImageView? ?: throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.ivimg_recomment_container)}")

        val recyclerView =
            ViewFinder.findChildViewById(R.id.recycle_hot_material, viewRoot) as CustomSwipeRecyclerView? ?: throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.recycle_hot_material)}")

        val nextSection = ViewFinder.findChildViewById(R.id.tv_go_next, viewRoot) as TextView? ?: throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.tv_go_next)}")

        val sectionTitle = ViewFinder.findChildViewById(R.id.tv_material_title, viewRoot) as TextView? ?: throw NullPointerException("Missing required view with ID: ${viewRoot.resources.getResourceName(R.id.tv_material_title)}")

        // The binding is built by hand from the views found above; the fields set below are
        // aliases of the same views.
        viewBinding = AiCameraHomeDataBinding(viewRoot as ConstraintLayout, recyclerView, nextSection, sectionTitle)
        secondaryLabel = sectionTitle
        clickableLabel = nextSection
        swipeRecycler = recyclerView
        // With nested scrolling off, this list does not take part in nested scrolling with an
        // enclosing scroll parent.
        swipeRecycler.isNestedScrollingEnabled = false
        // Orientation 0 is LinearLayoutManager's horizontal, and false keeps the order unreversed.
        swipeRecycler.setLayoutManager(LinearLayoutManager(context, 0, false))
        // Only the next label gets this frame as click listener; onClick ignores any other view.
        clickableLabel.setOnClickListener(this)
        addView(viewRoot)
    }

    /**
     * Reads the first and last visible positions from the layout manager and logs them; for the
     * AI_HOT_FUNC section it then walks the adapter's stored image and video views, keyed by list
     * position, queuing a task for each video item's image view and starting the video views that
     * fall within the range.
     */
    private fun getVisibleViews() {
        // This stops unless the list, all its ancestors and part of its area are on screen.
        if (this.swipeRecycler.getVisibility() != View.VISIBLE || !this.swipeRecycler.isShown() || !this.swipeRecycler.getGlobalVisibleRect(Rect())) {
            return
        }
        // Stays empty when the layout manager is not a LinearLayoutManager, which ends the method
        // at the check below.
        var position = intArrayOf()
        if (this.swipeRecycler.getLayoutManager() is LinearLayoutManager) {
            val layoutManager = this.swipeRecycler.getLayoutManager() as LinearLayoutManager
            // With nothing laid out, both finders return -1, giving a range that no non-negative
            // position falls in.
            position = intArrayOf(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        }
        if (position.isEmpty()) {
            return
        }
        val firstPosition = position[0]
        val lastPosition = position[1]
        AppLog.log("第一个显示的索引 pos = $firstPosition")
        AppLog.log("最后一个显示的索引 pos = $lastPosition")
        // Only the hot-function section handles video here; other types stop after logging the
        // range.
        if (currentType == AiMaterialType.AI_HOT_FUNC.typeId && adapter != null) {
            val aiHomeAdapter = this.adapter
            // Keys of imageViews and videoViews are used as indexes into items, so they must be
            // positions in the current list.
            val list: List<AiHomeDataEntity>? = aiHomeAdapter!!.items
            for (imagePosition in aiHomeAdapter.imageViews.keys) {
                if (list!![imagePosition]!!.isVideoType) {
                    val imageView = aiHomeAdapter.imageViews[imagePosition]
                    // Each stored image view whose item is a video gets this task 2000 ms later,
                    // whether or not it is in the visible range; repeated calls queue it again.
                    aiHomeAdapter.mainHandler.postDelayed(ProtocolPageAndUiActions(18, imageView), 2000)
                }
            }
            // Start the video items that are inside the visible range and not yet playing
            for (videoViewPosition in aiHomeAdapter.videoViews.keys) {
                if (list!![videoViewPosition]!!.isVideoType) {
                    val customVideoView = aiHomeAdapter.videoViews[videoViewPosition]
                    // Example: first 2 and last 4 start keys 2, 3 and 4 and leave key 5 alone.
                    if (videoViewPosition >= firstPosition && videoViewPosition <= lastPosition) {
                        val isPlaying = customVideoView?.videoView?.isPlaying == true
                        if (!isPlaying && customVideoView != null) {
                            // The view's hideFrameTask is queued on that view's own delayHandler
                            // 400 ms after start is requested.
                            customVideoView.delayHandler.postDelayed(customVideoView.hideFrameTask, 400)
                            customVideoView.videoView.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a preview chosen by itemType: word pictures and magic-style types get an image popup,
     * image-to-video a video popup, muscle and redraw a before-after comparison, and hot functions
     * start an activity. Any other type does nothing.
     */
    override fun onChildLongClick(
        viewHolder: BaseViewHolder?,
        itemType: Int,
        entity: AiHomeDataEntity
    ) {
        val k: PopImageExamplePreview
        if (itemType == AiMaterialType.AI_WORD_PIC.typeId) {
            val imagePath = entity.img
            val prompt = entity.prompt
            val activity = AppContextHolder.getCurrentActivity()
            // Every preview branch checks the network first. Offline, it only shows a short toast.
            if (!AppInfo.isNetworkAvailable(activity)) {
                Toast.makeText(activity, "无法连接到网络", Toast.LENGTH_SHORT).show()
                return
            }
            k = PopImageExamplePreview(activity!!)
            k.picType = itemType
            k.picUrl = imagePath
            ImageLoadUtils.loadImageIfAlive(k.context, k.imgPreview, imagePath)
            k.prompt = prompt
            k.showPopupWindow()
        } else if (itemType == AiMaterialType.AI_CARTOON_CHAR.typeId || itemType == AiMaterialType.AI_MAGIC_PIC.typeId || itemType == AiMaterialType.AI_WORK_SPLIT.typeId) {
            // All three types open the popup as AI_MAGIC_PIC, so the popup cannot tell them apart
            // by picType.
            val value = AiMaterialType.AI_MAGIC_PIC.typeId
            val imagePath2 = entity.img
            val magicFirstId = entity.magicFirstLevelId
            val magicSecondId = entity.magicSecondLevelId
            val activity2 = AppContextHolder.getCurrentActivity()
            if (!AppInfo.isNetworkAvailable(activity2)) {
                Toast.makeText(activity2, "无法连接到网络", Toast.LENGTH_SHORT).show()
                return
            }
            val k2 = PopImageExamplePreview(activity2!!)
            k2.picType = value
            k2.picUrl = imagePath2
            ImageLoadUtils.loadImageIfAlive(k2.context, k2.imgPreview, imagePath2)
            // picWidth and picHeight are given the entity's magic first- and second-level ids.
            k2.picWidth = magicFirstId
            k2.picHeight = magicSecondId
            k2.showPopupWindow()
        } else if (itemType == AiMaterialType.AI_IMG_VIDEO.typeId) {
            val videoId = entity.recommendId
            val prompt2 = entity.prompt
            val imagePath3 = entity.img
            val videoUrl = entity.toUrl
            val activity3 = AppContextHolder.getCurrentActivity()
            if (!AppInfo.isNetworkAvailable(activity3)) {
                Toast.makeText(activity3, "无法连接到网络", Toast.LENGTH_SHORT).show()
                return
            }
            val popCornerVideoPreview = PopCornerVideoPreview(activity3)
            popCornerVideoPreview.materialType = itemType
            popCornerVideoPreview.videoId = videoId
            popCornerVideoPreview.prompt = prompt2
            popCornerVideoPreview.coverUrl = imagePath3
            // The play image is hidden while the cover image is loaded into the cover view.
            popCornerVideoPreview.playImage.setVisibility(View.GONE)
            ImageLoadUtils.loadImageIfAlive(popCornerVideoPreview.context, popCornerVideoPreview.coverImage, imagePath3)
            try {
                popCornerVideoPreview.mediaPlayer = MediaPlayer()
                // Reset before preparing; the listeners, including VideoPreparedListener holding
                // the popup, are attached before prepareAsync so the prepared or error callback is
                // never missed.
                popCornerVideoPreview.isPrepared = false
                popCornerVideoPreview.mediaPlayer.setOnPreparedListener(VideoPreparedListener(popCornerVideoPreview))
                popCornerVideoPreview.mediaPlayer.setOnErrorListener(VideoErrorListener())
                popCornerVideoPreview.mediaPlayer.setOnCompletionListener(VideoCompletionListener())
                popCornerVideoPreview.textureView.setSurfaceTextureListener(VideoTextureListener(popCornerVideoPreview))
                try {
                    popCornerVideoPreview.mediaPlayer.setDataSource(videoUrl)
                    popCornerVideoPreview.mediaPlayer.prepareAsync()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            popCornerVideoPreview.showPopupWindow()
        } else if (itemType == AiMaterialType.AI_MUSCLE.typeId || itemType == AiMaterialType.AI_PIC_REDRAW.typeId) {
            val activity4 = AppContextHolder.getCurrentActivity()
            if (!AppInfo.isNetworkAvailable(activity4)) {
                Toast.makeText(activity4, "无法连接到网络", Toast.LENGTH_SHORT).show()
                return
            }
            // The popup compares picUrl against toUrlPath, with picUrl preferring imgPath.
            val popImageEnhanceExamplePreview = PopImageEnhanceExamplePreview(activity4!!)
            popImageEnhanceExamplePreview.picType = itemType
            popImageEnhanceExamplePreview.homeData = entity
            popImageEnhanceExamplePreview.picUrl = entity.imgPath
            // TextUtils.isEmpty is true for null or empty; for example, an empty imgPath makes
            // both sides of the comparison toUrlPath.
            if (TextUtils.isEmpty(entity.imgPath)) {
                popImageEnhanceExamplePreview.picUrl = entity.toUrlPath
            }
            popImageEnhanceExamplePreview.comparisonImageView.setImages(popImageEnhanceExamplePreview.picUrl, entity.toUrlPath)
            popImageEnhanceExamplePreview.showPopupWindow()
        } else if (itemType == AiMaterialType.AI_HOT_FUNC.typeId) {
            // Launches a feature screen with no popup and no network check; functionType values
            // other than 1, 2, 6, 7 and 8 do nothing.
            when (entity.functionType) {
                1 -> DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    MellaZoEnhanceActivity::class.java
                )

                2 -> DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    LorveBexActivity::class.java
                )

                6 -> DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    AiMpBrinoBexActivity::class.java
                )

                7 -> DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    CalleDorMakeActivity::class.java
                )

                8 -> DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    CalnoVikMakeActivity::class.java
                )
            }
        }
    }

    /**
     * Opens the full feature for this section's currentType when the next label is tapped;
     * AI_WORK_SPLIT, AI_MAGIC_PIC and AI_CARTOON_CHAR share one screen, and AI_HOT_FUNC or any
     * other type does nothing.
     */
    override fun onClick(view: View) {
        if (view == this.clickableLabel) {
            if (this.currentType == AiMaterialType.AI_IMG_VIDEO.typeId) {
                DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), AiImgVideoActivity::class.java)
            } else if (this.currentType == AiMaterialType.AI_PIC_REDRAW.typeId) {
                MellaZoRedrawActivity.start(AppContextHolder.getCurrentActivity(), null)
            } else if (this.currentType == AiMaterialType.AI_WORK_SPLIT.typeId || this.currentType == AiMaterialType.AI_MAGIC_PIC.typeId || this.currentType == AiMaterialType.AI_CARTOON_CHAR.typeId) {
                AiNorteMexActivity.start()
            } else if (this.currentType == AiMaterialType.AI_WORD_PIC.typeId) {
                DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    WelnoTiaPicActivity::class.java
                )
            } else if (this.currentType == AiMaterialType.AI_MUSCLE.typeId) {
                DatabaseAndScreenHelpers.startActivity(
                    AppContextHolder.getCurrentActivity(),
                    LorveBexActivity::class.java
                )
            }
        }
    }

    /**
     * Public entry to the private visibility check; each call posts the image tasks again.
     */
    fun pollVisibleViews() {
        getVisibleViews()
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
