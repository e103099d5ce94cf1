/*
 * Binds home-screen feature cards. How a card looks depends on the tab type fixed at construction:
 * it shows a title and one of a still showcase image, a comparison view of two images, a still
 * with a video icon, or an inline video. bindItem chooses the branch from tabType, and for the
 * hot-function tab from each entity's functionType. It then records the card's video and showcase
 * views by position. updateVideoVisibility later reads those records to show the showcase images
 * again wherever no video is playing.
 */
package app.home.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import app.feature.AiMaterialType
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import app.picture.list.ItemClickListener
import app.player.ImagePathBinder
import app.player.ToUrlDownloadCallback
import com.fentedex.baselib.entities.home.AiHomeDataEntity
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.baselib.utils.MediaFileUtils
import com.fentedex.baselib.widgets.TalreViaVideoView
import com.fentedex.baselib.widgets.TalreViaVideoView.Companion.playVideo
import com.fentedex.baselib.widgets.AiComparisonImageView
import com.fentedex.onetapaicameraplus.R

/**
 * 拍照Item适配器
 *
 * 提供首页功能列表的内容适配
 */
@SuppressLint("CheckResult")
class AiHomeAdapter : BaseRecyclerAdapter<AiHomeDataEntity> {

    /**
     * Video view last bound at each position. Each bind overwrites the entry, so a rebound
     * position replaces the old view.
     */
    val videoViews: HashMap<Int, TalreViaVideoView> = HashMap()
    /**
     * Showcase image last bound at each position. updateVideoVisibility iterates only this key
     * set.
     */
    val imageViews: HashMap<Int, ImageView> = HashMap()
    /**
     * Compared against AiMaterialType ids in bindItem to pick the card layout. It is fixed per
     * adapter, so all items share one branch, except for the per-item functionType split in the
     * hot-function tab.
     */
    val tabType: Int
    /**
     * Uses the main looper, so the delayed re-enable posted by loadImages runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    constructor(context: Context, tabType: Int) : super(context) {
        this.tabType = tabType
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.layout_lib_item
    }

    override fun getItemMargins(): IntArray {
        val itemMargin = IntArray(3)
        itemMargin[0] = 0
        itemMargin[1] = dimenPx(R.dimen.dp_16)
        itemMargin[2] = dimenPx(R.dimen.dp_12)
        return itemMargin
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @SuppressLint("MissingInflatedId")
    override fun bindItem(holder: BaseViewHolder, entity: AiHomeDataEntity, position: Int) {
        val TalreViaVideoView = holder.findView<TalreViaVideoView>(R.id.video_play_player_view)
        val imgComparison = holder.findView<AiComparisonImageView>(R.id.img_comparison)
        val imgShowCase = holder.findView<ImageView>(R.id.img_show_case)
        val imgVideoIcon = holder.findView<ImageView>(R.id.img_video_icon)
        val textFunctionName = holder.findView<TextView>(R.id.text_function_name)
        val name = entity.title
        // TextUtils.isEmpty treats null and an empty string alike, so a missing title collapses
        // the label.
        textFunctionName.visibility = if (TextUtils.isEmpty(name)) View.GONE else View.VISIBLE
        textFunctionName.text = name
        val img = entity.img
        val toUrl = entity.toUrl
        //ai修picture
        if (tabType == AiMaterialType.AI_MAGIC_PIC.typeId
            || tabType == AiMaterialType.AI_WORD_PIC.typeId
            || tabType == AiMaterialType.AI_CARTOON_CHAR.typeId
            || tabType == AiMaterialType.AI_WORK_SPLIT.typeId
        ) {
            // Plain showcase tabs show only the still at img. Every other view is hidden
            // explicitly, because a holder may come back from an earlier bind.
            ImageLoadUtils.loadImageComparable(context, imgShowCase, img)
            TalreViaVideoView.visibility = View.GONE
            imgComparison.visibility = View.GONE
            imgVideoIcon.visibility = View.GONE
        } else if (tabType == AiMaterialType.AI_MUSCLE.typeId
            || tabType == AiMaterialType.AI_PIC_REDRAW.typeId) {
            // Comparison tabs load the showcase from toUrl and fill the comparison view with both
            // URLs. A comparison tap goes to ComparisonClickListener.
            ImageLoadUtils.loadImageComparable(context, imgShowCase, toUrl)
            TalreViaVideoView.visibility = View.GONE
            imgVideoIcon.visibility = View.GONE
            imgComparison.visibility = View.VISIBLE
            loadImages(entity, imgComparison, img, toUrl)
            imgComparison.onComparisonImageClickListener = ComparisonClickListener(this, holder, entity, position)
        } else if (tabType == AiMaterialType.AI_IMG_VIDEO.typeId) {
            ImageLoadUtils.loadImageComparable(context, imgShowCase, img)
            TalreViaVideoView.visibility = View.GONE
            imgVideoIcon.visibility = View.VISIBLE
            imgComparison.visibility = View.GONE
        } else if (tabType == AiMaterialType.AI_HOT_FUNC.typeId) {
            // The hot-function tab mixes card kinds per entity. functionType 1, 2 and 6 get the
            // comparison layout, and any other value gets the inline video.
            val functionType = entity.functionType
            if (functionType == 1
                || functionType == 2
                || functionType == 6) {
                imgComparison.visibility = View.VISIBLE
                loadImages(entity, imgComparison, img, toUrl)
                TalreViaVideoView.visibility = View.GONE
                imgVideoIcon.visibility = View.GONE
                ImageLoadUtils.loadImageComparable(context, imgShowCase, toUrl)
                imgComparison.onComparisonImageClickListener = ComparisonFallbackClickListener(this, holder, entity, position)

            } else {
                // Video card: img is the source handed to playVideo, and toUrl is loaded as the
                // first-frame cover. The showcase is hidden here; updateVideoVisibility can show
                // it again.
                ImageLoadUtils.loadImageComparable(context, imgShowCase, img)
                TalreViaVideoView.visibility = View.VISIBLE
                imgComparison.visibility = View.GONE
                imgVideoIcon.visibility = View.GONE
                imgShowCase.visibility = View.GONE
                TalreViaVideoView.imgFirstFrame.visibility = View.VISIBLE
                ImageLoadUtils.loadImageIfAlive(TalreViaVideoView.context, TalreViaVideoView.imgFirstFrame, toUrl)
                TalreViaVideoView.playVideo(img)
            }
        }
        // Both views are recorded even when tabType matched no branch above.
        videoViews[position] = TalreViaVideoView
        imageViews[position] = imgShowCase
        holder.itemView.setOnClickListener(ItemClickListener(this, holder, tabType, entity, position))
    }

    /**
     * Returns at once when img is empty, leaving the enabled state untouched. Otherwise it looks
     * up each URL in the user's resourcePath map. A miss starts a download into the ai_camera
     * directory, with a callback bound to that URL, the entity and the view. Only when both
     * lookups hit are the paths stored on the entity and set on the view.
     */
    fun loadImages(
        entity: AiHomeDataEntity,
        imgComparison: AiComparisonImageView,
        img: String,
        toUrl: String
    ) {
        if (TextUtils.isEmpty(img)) {
            return
        }
        var aiImgPath: String? = UserManage.getUserBean().resourcePath[img]
        var aiToUrlPath: String? = UserManage.getUserBean().resourcePath[toUrl]
        val cacheDir: String = MediaFileUtils.getTalreViaDir("ai_camera")
        AppLog.log("下载图片 img aiImgPath = $aiImgPath")
        AppLog.log("下载图片 img aiToUrlPath = $aiToUrlPath")
        if (TextUtils.isEmpty(aiImgPath)) {
            MediaFileUtils.downloadFileFromUrl(img, cacheDir, ImagePathBinder(img, entity, imgComparison, 2))
        }
        if (TextUtils.isEmpty(aiToUrlPath)) {
            MediaFileUtils.downloadFileFromUrl(toUrl, cacheDir, ToUrlDownloadCallback(toUrl, entity, imgComparison))
        }
        // Example: if img is cached but toUrl is not, only the toUrl download starts, and
        // setImages is skipped in this call.
        if (!TextUtils.isEmpty(aiImgPath) && !TextUtils.isEmpty(aiToUrlPath)) {
            entity.imgPath = aiImgPath!!
            entity.toUrlPath = aiToUrlPath!!
            imgComparison.setImages(aiImgPath, aiToUrlPath)
        }
        // The view is disabled right away and re-enabled 1000 ms later, so interaction is blocked
        // for one second after each bind, whatever the download state.
        mainHandler.postDelayed({ imgComparison.setEnable(true) }, 1000L)
        imgComparison.setEnable(false)
    }

    /**
     * For each recorded position, the showcase image is made visible if there is no video view, no
     * inner VideoView, or the video is not playing. Positions with a playing video are left alone.
     */
    fun updateVideoVisibility() {
        for (position in imageViews.keys) {
            val TalreViaVideoView: TalreViaVideoView? = videoViews[position]
            val videoView: VideoView? = TalreViaVideoView?.videoView
            val isPlaying = TalreViaVideoView != null
                    && videoView != null && videoView.isPlaying()
            if (!isPlaying) {
                val imageView: ImageView? = imageViews[position]
                if (imageView == null) {
                    continue
                }
                imageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the first-frame cover again whenever a card leaves the window, so a reattached card
     * starts with the cover visible.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {

        val ivVideoFirstFrame = holder.findView<TalreViaVideoView>(R.id.video_play_player_view)
        ivVideoFirstFrame.imgFirstFrame.visibility = View.VISIBLE
    }
}
