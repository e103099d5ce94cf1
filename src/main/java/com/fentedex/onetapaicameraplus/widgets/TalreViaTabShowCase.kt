/*
 * Shows a showcase of AI features: two horizontal tab rows, a title, a description, a label, a
 * video preview, and two clickable views that start the chosen feature. The constructor builds the
 * binding, fills both rows and shows the first tab of the first row. Picking a new tab in one row
 * clears the other row's selection and calls showTabContent, which stores currentTabId and loads
 * that feature's texts, cover and video. Tapping the tab that is already selected clicks the
 * generate button instead, and onClick opens the passport flow or routes by currentTabId. While
 * the view is attached, a main-thread handler loop keeps re-running the action image pulse.
 */
package com.fentedex.onetapaicameraplus.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import com.fentedex.baselib.utils.CustomerServiceHelper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.picture.callback.AnimatorEndAdapter
import com.fentedex.baselib.entities.AiTabShowCaseTabEntity
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.ImageLoadUtils
import com.fentedex.baselib.utils.MediaFileUtils
import com.fentedex.baselib.widgets.TalreViaControlVideoView
import com.fentedex.libmagicpaint.entities.AiPassportPicEntity
import com.fentedex.libmagicpaint.ui.AiMpCreateActivity
import databinding.AiCameraTabShowCaseBinding
import app.feature.AiFeature
import app.picture.list.BaseRecyclerAdapter
import app.picture.list.BaseViewHolder
import app.home.adapters.ShowCaseTabAdapter
import views.ViewFinder
import java.io.File

/**
 * Implements the adapter child click, child long click and View.OnClickListener callbacks itself,
 * so both tab adapters and the two clickable views report back to this one instance.
 */
class TalreViaTabShowCase : FrameLayout, BaseViewHolder.OnItemChildLongClickListener<Any?>, BaseViewHolder.OnItemChildClickListener<Any?>,

    View.OnClickListener {
    /**
     * Built in the constructor from the looked-up children and exposed so callers can reach every
     * child view.
     */
    val viewBinding: AiCameraTabShowCaseBinding
    /**
     * Runs on the main looper, because hideTask and AnimEndListener touch views and start
     * animators. onDetachedFromWindow clears all of its pending work.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Public, so callers can control playback beyond what showTabContent sets up.
     */
    val controlVideoView: TalreViaControlVideoView
    private val titleView: TextView
    private val descView: TextView
    private val labelView: TextView
    private val generateButton: View
    private val actionImageView: ImageView
    private val tabAdapter: ShowCaseTabAdapter
    private val videoTabAdapter: ShowCaseTabAdapter
    /**
     * The feature id that onClick acts on. showTabContent sets it for each nonzero id, and the
     * re-tap paths set it just before clicking the generate button.
     */
    private var currentTabId = AiFeature.AI_IMG_VIDEO.id
    /**
     * Shows the action image and plays one pulse. hideAfterDelay posts it, and at the end of the
     * pulse AnimEndListener calls hideAfterDelay again, which keeps the loop going.
     */
    private val hideTask: Runnable

    /**
     * The tab most recently chosen in either row. The constructor starts it at the first row's
     * first entry.
     */
    var selectedTab: AiTabShowCaseTabEntity? = null
    /**
     * Stays null until assigned from outside. Without it, the passport tab falls back to routing
     * in onClick.
     */
    var passportPicEntity: AiPassportPicEntity? = null
    /**
     * The pulse that is running or that ran last, so hideAfterDelay and onDetachedFromWindow can
     * cancel it.
     */
    var animatorSet: AnimatorSet? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // attachToRoot is false, so the inflated root is looked up first and only added with
        // addView once every child is found.
        val view =
            LayoutInflater.from(context).inflate(2131558654, this, false)

        // Each child is looked up in turn, nested one inside the next. The first id that is
        // missing skips all the later lookups and throws a NullPointerException naming that
        // resource, so the view is never built half-bound.
        val talreViaVideoView = ViewFinder.findChildViewById(2131361928, view) as TalreViaControlVideoView?
        if (talreViaVideoView != null) {
            val actionImage = ViewFinder.findChildViewById(2131362390, view) as ImageView?
            if (actionImage != null) {
                val animeHotListIMG = ViewFinder.findChildViewById(2131362448, view) as ImageView?
                if (animeHotListIMG != null) {
                    val animeNumberTV = ViewFinder.findChildViewById(2131362888, view) as RecyclerView?
                    if (animeNumberTV != null) {
                        val animeTypeTV = ViewFinder.findChildViewById(2131362898, view) as RecyclerView?
                        if (animeTypeTV != null) {
                            val animeTimeTV = ViewFinder.findChildViewById(2131363236, view) as TextView?
                            if (animeTimeTV != null) {
                                val animeUpdateTimeTV = ViewFinder.findChildViewById(2131363289, view) as TextView?
                                if (animeUpdateTimeTV != null) {
                                    val animeNameTV = ViewFinder.findChildViewById(2131363295, view) as TextView?
                                    if (animeNameTV != null) {
                                        val animeWatchNowIV = ViewFinder.findChildViewById<View>(2131363569, view)
                                        if (animeWatchNowIV != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type fails here with a
                                            // ClassCastException.
                                            val tabShowCaseBinding = AiCameraTabShowCaseBinding(
                                                view as ConstraintLayout,
                                                talreViaVideoView,
                                                animeHotListIMG,
                                                animeNumberTV,
                                                animeTypeTV,
                                                animeTimeTV,
                                                animeUpdateTimeTV,
                                                animeNameTV,
                                                animeWatchNowIV
                                            )
                                            // All the vals are assigned only on the success path,
                                            // and every other path throws, so no instance exists
                                            // with unset fields.
                                            this.viewBinding = tabShowCaseBinding
                                            this.controlVideoView = talreViaVideoView
                                            this.titleView = animeNameTV
                                            this.descView = animeUpdateTimeTV
                                            this.labelView = animeTimeTV
                                            this.generateButton = animeWatchNowIV
                                            this.actionImageView = animeHotListIMG
                                            this.tabAdapter = ShowCaseTabAdapter(context, 0)
                                            this.videoTabAdapter = ShowCaseTabAdapter(context, 1)
                                            this.currentTabId = AiFeature.AI_IMG_VIDEO.id
                                            // Each run builds a new AnimatorSet with a new
                                            // AnimEndListener, so every pulse carries its own
                                            // cancelled flag. Scale goes 1 to 0.85 and back to 1
                                            // on both axes, which brings the image back to full
                                            // size at the end.
                                            this.hideTask = Runnable {
                                                this.actionImageView.setVisibility(View.VISIBLE)
                                                val pulseSet = AnimatorSet()
                                                pulseSet.playTogether(
                                                    ObjectAnimator.ofFloat(this.actionImageView, View.SCALE_X, 1f, 0.85f, 1f),
                                                    ObjectAnimator.ofFloat(this.actionImageView, View.SCALE_Y, 1f, 0.85f, 1f)
                                                )
                                                // The listener is what schedules the next
                                                // hideAfterDelay, so without it the pulse would play
                                                // once and stop.
                                                pulseSet.addListener(AnimEndListener(this))
                                                this.animatorSet = pulseSet
                                                pulseSet.start()
                                            }

                                            this.addView(view)
                                            // The first row starts with index 0 selected, and the
                                            // second row starts at -1 (nothing selected). This
                                            // matches showing AI_IMG_VIDEO below.
                                            this.tabAdapter.setSelectedIndex(0)
                                            // Wires the first row's callbacks back to this view.
                                            this.tabAdapter.itemChangeCallback = this
                                            val tabList: MutableList<AiTabShowCaseTabEntity> =
                                                java.util.ArrayList<AiTabShowCaseTabEntity>()
                                            var tabId: Int = 0
                                            var tabName = ""
                                            // The first row always holds three tabs: AI_IMG_VIDEO,
                                            // AI_PIC_REDRAW and AI_PIC_ENHANCE, each paired with
                                            // its own string resource id.
                                            tabId = AiFeature.AI_IMG_VIDEO.id
                                            tabName = AiFeature.AI_IMG_VIDEO.name
                                            tabList.add(AiTabShowCaseTabEntity(tabId, 2131755155, tabName))
                                            tabId = AiFeature.AI_PIC_REDRAW.id
                                            tabName = AiFeature.AI_PIC_REDRAW.name

                                            tabList.add(AiTabShowCaseTabEntity(tabId, 2131755167, tabName))
                                            tabId = AiFeature.AI_PIC_ENHANCE.id
                                            tabName = AiFeature.AI_PIC_ENHANCE.name

                                            tabList.add(AiTabShowCaseTabEntity(tabId, 2131755156, tabName))

                                            val user = UserManage.cachedUser
                                            // Two more tabs are appended only when the channel
                                            // check returns false, so the first row has either
                                            // three or five entries.
                                            if (!AppInfo.isHuaweiChannel()) {
                                                tabId = AiFeature.AI_MAGIC_PAINT.id
                                                tabName = AiFeature.AI_MAGIC_PAINT.name
                                                tabList.add(AiTabShowCaseTabEntity(tabId, 2131755140, tabName))
                                                tabId = AiFeature.AI_PASSPORT_PIC.id
                                                tabName = AiFeature.AI_PASSPORT_PIC.name
                                                tabList.add(AiTabShowCaseTabEntity(tabId, 2131755164, tabName))
                                            }
                                            this.tabAdapter.updateItems(tabList)
                                            this.videoTabAdapter.setSelectedIndex(-1)
                                            // Wires the second row's callbacks back to this view.
                                            this.videoTabAdapter.dataRemoveCallback = this
                                            val videoTabList: MutableList<AiTabShowCaseTabEntity> =
                                                java.util.ArrayList<AiTabShowCaseTabEntity>()

                                            // Tabs of the second row
                                            tabId = AiFeature.AI_MUSCLE.id
                                            tabName = AiFeature.AI_MUSCLE.name
                                            videoTabList.add(AiTabShowCaseTabEntity(tabId, 2131755161, tabName))

                                            tabId = AiFeature.AI_DRAWING.id
                                            tabName = AiFeature.AI_DRAWING.name
                                            videoTabList.add(AiTabShowCaseTabEntity(tabId, 2131755159, tabName))

                                            tabId = AiFeature.AI_PIC_DANCE.id
                                            tabName = AiFeature.AI_PIC_DANCE.name
                                            videoTabList.add(AiTabShowCaseTabEntity(tabId, 2131755168, tabName))

                                            tabId = AiFeature.AI_PIC_SING.id
                                            tabName = AiFeature.AI_PIC_SING.name
                                            videoTabList.add(AiTabShowCaseTabEntity(tabId, 2131755166, tabName))

                                            tabId = AiFeature.AI_IMG_DRAW_IMG.id
                                            tabName = AiFeature.AI_IMG_DRAW_IMG.name
                                            videoTabList.add(AiTabShowCaseTabEntity(tabId, 2131755124, tabName))

                                            // The second row always holds these five tabs, in the
                                            // order they are added.
                                            this.videoTabAdapter.updateItems(videoTabList)
                                            val context2 = animeNumberTV.context
                                            // Both rows scroll horizontally, with no reverse
                                            // layout.
                                            animeNumberTV.setLayoutManager(
                                                LinearLayoutManager(
                                                    context2,
                                                    LinearLayoutManager.HORIZONTAL,
                                                    false
                                                )
                                            )
                                            animeNumberTV.setAdapter(this.tabAdapter)
                                            val context3 = animeTypeTV.context
                                            animeTypeTV.setLayoutManager(
                                                LinearLayoutManager(
                                                    context3,
                                                    LinearLayoutManager.HORIZONTAL,
                                                    false
                                                )
                                            )
                                            animeTypeTV.setAdapter(this.videoTabAdapter)
                                            // Both clickable views share onClick, which ignores
                                            // any other view.
                                            animeWatchNowIV.setOnClickListener(this)
                                            animeHotListIMG.setOnClickListener(this)
                                            // The cast assumes the adapter keeps the entities in
                                            // the order they were added, so index 0 is
                                            // AI_IMG_VIDEO.
                                            this.selectedTab = this.tabAdapter.items.get(0) as AiTabShowCaseTabEntity
                                            this.showTabContent(AiFeature.AI_IMG_VIDEO.id)
                                            return
                                        }
                                        // Reached only when the last lookup fails. Each failure
                                        // branch below names its own missing id.
                                        val missingId2 = view.getResources().getResourceName(2131363569)
                                        throw NullPointerException("Missing required view with ID: " + missingId2)
                                    }
                                    val missingId3 = view.getResources().getResourceName(2131363295)
                                    throw NullPointerException("Missing required view with ID: " + missingId3)
                                }
                                val missingId4 = view.getResources().getResourceName(2131363289)
                                throw NullPointerException("Missing required view with ID: " + missingId4)
                            }
                            val missingId5 = view.getResources().getResourceName(2131363236)
                            throw NullPointerException("Missing required view with ID: " + missingId5)
                        }
                        val missingId6 = view.getResources().getResourceName(2131362898)
                        throw NullPointerException("Missing required view with ID: " + missingId6)
                    }
                    val missingId7 = view.getResources().getResourceName(2131362888)
                    throw NullPointerException("Missing required view with ID: " + missingId7)
                }
                val missingId8 = view.getResources().getResourceName(2131362448)
                throw NullPointerException("Missing required view with ID: " + missingId8)
            }
            val missingId9 = view.getResources().getResourceName(2131362390)
            throw NullPointerException("Missing required view with ID: " + missingId9)
        }
        val missingId10 = view.getResources().getResourceName(2131361928)
        throw NullPointerException("Missing required view with ID: " + missingId10)
    }

    /**
     * Handles the second row, because position is compared against videoTabAdapter's selection.
     */
    override fun onChildClick(
        holder: BaseViewHolder?,
        view: View?,
        data: Any?,
        position: Int
    ) {
        val tabEntity = data as AiTabShowCaseTabEntity
        // Tapping the tab that is already selected starts the feature. currentTabId is set first,
        // because generateButton's click goes through onClick, which reads it. Nothing is
        // reloaded.
        if (this.videoTabAdapter.selectedIndex == position) {
            this.currentTabId = tabEntity.tabId
            this.generateButton.performClick()
            this.videoTabAdapter.setSelectedIndex(position)
            return
        }
        // A new tab clears the first row's selection, so at most one tab is highlighted across the
        // two rows, and then loads the content.
        this.selectedTab = tabEntity
        if (this.tabAdapter.selectedIndex > -1) {
            this.tabAdapter.setSelectedIndex(-1)
        }
        this.videoTabAdapter.setSelectedIndex(position)
        this.showTabContent(tabEntity.tabId)
    }

    /**
     * Loads everything about one feature into the view and sets up its video. An id of 0 is
     * ignored and leaves currentTabId unchanged.
     */
    fun showTabContent(tabId: Int) {
        if (tabId == 0) {
            return
        }
        this.currentTabId = tabId
        val tabName = AiFeature.getNameById(tabId)

        var description = ""
        var imageResId = 0
        var videoUrl = ""
        // Three separate scans of getAvailableTabs each take the first entry with a matching id.
        // An id with no entry keeps the defaults: an empty description, image resource 0 and an
        // empty URL, and the empty URL sends the code down the stop-playback branch below.
        for (availableTab in AiFeature.getAvailableTabs()) {
            if (availableTab.id == tabId) {
                description = availableTab.funcDesc
                break
            }
        }
        for (availableTab in AiFeature.getAvailableTabs()) {
            if (availableTab.id == tabId) {
                imageResId = availableTab.frameUrl
                break
            }
        }
        for (availableTab in AiFeature.getAvailableTabs()) {
            if (availableTab.id == tabId) {
                videoUrl = availableTab.videoUrl
                break
            }
        }

        this.titleView.setText(tabName)
        this.descView.setText(description)
        // The title and the label both show the feature name.
        this.labelView.setText(tabName)
        // The cover is shown again before the new image loads, so the previous video's last frame
        // does not stay visible.
        this.controlVideoView.coverImageView.setVisibility(View.VISIBLE)
        ImageLoadUtils.loadImageComparable(this.controlVideoView.context, this.controlVideoView.coverImageView, imageResId)

        val showVideoOnly = AiFeature.AI_MAGIC_PAINT.id != tabId &&
            AiFeature.AI_PASSPORT_PIC.id != tabId
        // Marks the coming source as new and not completed, and stops any progress updates that
        // were queued for the previous video.
        this.controlVideoView.isNewVideo = true
        this.controlVideoView.isCompleted = false

        // Only the dance and sing features loop. Every other tab resets looping to false.
        val enableLooping = (tabId == AiFeature.AI_PIC_DANCE.id || tabId == AiFeature.AI_PIC_SING.id)
        this.controlVideoView.progressHandler.removeCallbacks(this.controlVideoView.progressRunnable)
        this.controlVideoView.isLooping = enableLooping
        // When offline, the video source stays as it was, but startPlayback and the pulse restart
        // below still run.
        if (AppInfo.isNetworkAvailable(this.controlVideoView.context)) {
            val videoView: VideoView = this.controlVideoView.videoView
            // A tab without a video stops a video that is playing rather than leaving the previous
            // tab's video running.
            if (TextUtils.isEmpty(videoUrl)) {
                if (videoView.isPlaying()) {
                    videoView.stopPlayback()
                }
            } else {
                // If a source was set by an earlier call, the video is paused before its source is
                // replaced.
                if (this.controlVideoView.isVideoSet) {
                    videoView.pause()
                } else if (videoView.isPlaying()) {
                    videoView.start()
                }
                // Anything that does not start with http is treated as a local file path.
                if (!videoUrl.startsWith("https", false) && !videoUrl.startsWith("http", false)) {
                    videoView.setVideoPath(videoUrl)
                } else {
                    // Prefer an already downloaded copy of the remote video
                    val dirPath = MediaFileUtils.getTalreViaDir("download_resources")
                    // The cached copy is looked up by the URL's file name inside
                    // download_resources. For example, a remote URL whose file name is a.mp4 plays
                    // from download_resources/a.mp4 if that file exists, and otherwise streams
                    // from the URL itself.
                    val fileName = MediaFileUtils.getFileName(videoUrl)
                    val file = File(dirPath, fileName)
                    if (MediaFileUtils.fileExists(file.getPath())) {
                        videoView.setVideoPath(file.getPath())
                        AppLog.debug("fileQueue_自定义控件使用本地视频播放 filePath=" + file.getPath())
                    } else {
                        videoView.setVideoURI(Uri.parse(videoUrl))
                    }
                }
                // controlVideoView receives the prepared, completion and error events for every
                // source set above.
                videoView.setOnPreparedListener(this.controlVideoView)
                videoView.setOnCompletionListener(this.controlVideoView)
                videoView.setOnErrorListener(this.controlVideoView)
                // Autoplay depends on the user flag. Without it, the cover and play button stay up
                // for the user to start the video.
                if (UserManage.getUserBean().hadIsVideoPlay) {
                    videoView.start()
                } else {
                    this.controlVideoView.coverImageView.setVisibility(View.VISIBLE)
                    this.controlVideoView.playButton.setVisibility(View.VISIBLE)
                }
                // Setting this flag makes the next call pause this video before it switches
                // sources.
                this.controlVideoView.isVideoSet = true
            }
        }
        // Always runs, whether or not a source was set in this call, and then restarts the pulse
        // cycle.
        this.controlVideoView.startPlayback()
        this.hideAfterDelay()
    }

    /**
     * Hides the action image and cancels any running pulse, then after 100 ms hideTask shows the
     * image and pulses it again. Because AnimEndListener calls this method at the end of each
     * pulse, the cycle repeats until the view is detached.
     */
    fun hideAfterDelay() {

        this.actionImageView.setVisibility(View.GONE)
        val currentAnimatorSet = this.animatorSet
        if (currentAnimatorSet != null) {
            currentAnimatorSet.cancel()
        }
        // Animator.cancel() also reports the end to AnimEndListener, which skips a cancelled
        // pulse. Removing first keeps at most one hideTask pending, so repeated calls never stack
        // pulses.
        this.handler.removeCallbacks(this.hideTask)
        this.handler.postDelayed(this.hideTask, 100L)
    }

    /**
     * Starts the pulse loop each time the view is attached, including after a detach stopped it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.hideAfterDelay()
    }

    /**
     * Removing every pending callback also drops posted hideTask and hideAfterDelay runs.
     * Cancelling the animator sets its listener's cancelled flag, so the loop does not restart
     * after detach.
     */
    override fun onDetachedFromWindow() {
        this.handler.removeCallbacksAndMessages(null)
        this.animatorSet?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Holds the view strongly, but only for as long as its AnimatorSet lives.
     */
    class AnimEndListener(private val tabShowCase: TalreViaTabShowCase) :
        AnimatorEndAdapter() {
        /**
         * Set by onAnimationCancel. The cancel callback fires before the end callback, so
         * onAnimationEnd sees the flag already set.
         */
        private var cancelled = false

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationEnd(animation: Animator) {
            // A cancelled pulse was stopped by hideAfterDelay, which already schedules the next.
            // Posted rather than called directly so hideAfterDelay, which cancels the animator,
            // does not run inside the animator's own end callback.
            if (!cancelled) {
                tabShowCase.handler.post { tabShowCase.hideAfterDelay() }
            }
        }
    }

    /**
     * Handles the first row, because position is compared against tabAdapter's selection. It
     * mirrors onChildClick with the two rows swapped.
     */
    override fun onItemChildLongClick(
        holder: BaseViewHolder?,
        view: View?,
        data: Any?,
        position: Int
    ) {
        val tabEntity = data as AiTabShowCaseTabEntity
        // A repeated tap on the selected first-row tab starts the feature through generateButton,
        // after currentTabId has been updated.
        if (this.tabAdapter.selectedIndex == position) {
            this.currentTabId = tabEntity.tabId
            this.generateButton.performClick()
            this.tabAdapter.setSelectedIndex(position)
            return
        }
        // A new tab clears the second row's highlight, selects this one and loads its content.
        this.selectedTab = tabEntity
        if (this.videoTabAdapter.selectedIndex > -1) {
            this.videoTabAdapter.setSelectedIndex(-1)
        }
        this.tabAdapter.setSelectedIndex(position)
        this.showTabContent(tabEntity.tabId)
    }

    /**
     * Only the generate button and the action image are handled here, and any other view returns
     * at once.
     */
    override fun onClick(view: View) {
        if (view != this.generateButton && view != this.actionImageView) {
            return
        }
        // Offline, a short toast is shown and nothing is launched.
        if (!AppInfo.isNetworkAvailable(this.context)) {
            Toast.makeText(this.context, "无法连接到网络", Toast.LENGTH_SHORT).show()
            return
        }
        val tabId = this.currentTabId
        // The passport tab opens AiMpCreateActivity only once passportPicEntity has been assigned,
        // using the first image of magicImgList (null when that list is null or empty).
        if (tabId == AiFeature.AI_PASSPORT_PIC.id) {
            if (this.passportPicEntity != null) {
                val entity = this.passportPicEntity as AiPassportPicEntity
                // getOrNull keeps an empty list from throwing, and the safe call keeps a null list
                // from throwing.
                val magicImgUrl = entity.magicImgList?.getOrNull(0)

                AiMpCreateActivity.launch(
                    "证件照",
                    entity.magicFirstLevelId,
                    entity.magicSecondLevelId,
                    magicImgUrl,
                )
                return
            }
        }

        // Every other tab, and the passport tab while passportPicEntity is null, goes to the router (CustomerServiceHelper.route)
        // with the current tab id.
        CustomerServiceHelper.getInstance().route(tabId)
    }
}
