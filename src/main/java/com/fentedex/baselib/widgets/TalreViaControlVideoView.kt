/*
 * Inflates one layout holding the player, cover, play button and progress bar, and fails at
 * construction if any of them is missing. Progress is polled on the main thread every 100 ms while
 * the poll runs, and MediaPlayer callbacks, the play button and the host's onHidden and onShown
 * switch the poll, the cover and the flags. The host sets isNewVideo and isLooping before
 * preparation; onPrepared applies them.
 */
package com.fentedex.baselib.widgets

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.VideoView
import com.fentedex.baselib.R
import views.ViewFinder

/**
 * 功能展示视频控件：视频上方盖着封面图和播放按钮，底部是播放进度条。
 * 视频源由使用方设置到 videoView，并把本控件设为它的 MediaPlayer 监听。
 */
class TalreViaControlVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnClickListener {

    //  播放视频控件
    val videoView: VideoView

    //  视频封面图
    val coverImageView: ImageView

    //  播放按钮
    val playButton: ImageView

    //  播放进度
    private val progressBar: ProgressBar

    // 刚设置了新的视频源，还未准备好
    var isNewVideo = false

    // 当前视频已播放结束
    var isCompleted = false

    // 视频准备好后是否循环播放
    var isLooping = false

    // 已经给 videoView 设置过视频源
    var isVideoSet = false

    // 隐藏时视频是否在播放，重新显示时据此恢复
    private var playingWhenHidden = false

    /**
     * Bound to the main looper, so the poll, the cover check and the callbacks all run on the UI
     * thread.
     */
    val progressHandler: Handler = Handler(Looper.getMainLooper())

    // 每 100 ms 刷新一次进度条，直到被移除
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            // Duration is in milliseconds and the bar is skipped while it is not positive. The
            // Long math avoids int overflow: 30000 of 120000 ms gives 25.
            val duration = videoView.duration
            if (duration > 0) {
                progressBar.progress = (videoView.currentPosition * 100L / duration).toInt()
            }
            // Reposts itself every time; only removeCallbacks ends the loop.
            progressHandler.postDelayed(this, 100)
        }
    }

    // 视频开始播放后隐藏封面和播放按钮
    private val hideCoverTask = Runnable {
        // If playback has not begun when this runs, the cover and button stay up.
        if (videoView.isPlaying) {
            coverImageView.visibility = View.GONE
            playButton.visibility = View.GONE
        }
    }

    init {
        // Not attached yet: the view is added at the end, only after every lookup has succeeded.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_ai_camera_control_video_view, this, false)
        // 绑定布局中的控件，缺失时抛出异常
        var viewId = R.id.video_view
        val player = ViewFinder.findChildViewById(viewId, root) as VideoView?
        var cover: ImageView? = null
        var play: ImageView? = null
        var progress: ProgressBar? = null
        if (player != null) {
            viewId = R.id.img_video_frame
            cover = ViewFinder.findChildViewById(viewId, root) as ImageView?
        }
        if (cover != null) {
            viewId = R.id.img_video_play
            play = ViewFinder.findChildViewById(viewId, root) as ImageView?
        }
        if (play != null) {
            viewId = R.id.progress_video_bar
            progress = ViewFinder.findChildViewById(viewId, root) as ProgressBar?
        }
        if (player == null || cover == null || play == null || progress == null) {
            val resourceName = root.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        videoView = player
        coverImageView = cover
        playButton = play
        progressBar = progress
        // A maximum of 100 lets the poll write a percentage directly.
        progressBar.max = 100
        playButton.setOnClickListener(this)
        addView(root)
    }

    /**
     * 开始刷新播放进度。视频本身由使用方 start，或由用户点击播放按钮开始。
     */
    fun startPlayback() {
        // Removing first keeps repeated calls from running two loops at double rate.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    /**
     * 页面隐藏：暂停播放并停止刷新进度
     */
    fun onHidden() {
        // Read before pausing, since isPlaying turns false once paused.
        playingWhenHidden = videoView.isPlaying
        if (playingWhenHidden) {
            videoView.pause()
        }
        progressHandler.removeCallbacks(progressRunnable)
        // The pending cover check is dropped too, so it cannot fire while hidden.
        progressHandler.removeCallbacks(hideCoverTask)
    }

    /**
     * 页面显示：隐藏前在播放的视频继续播放
     */
    fun onShown() {
        if (playingWhenHidden) {
            videoView.start()
            // Cleared so a later onShown without a hide in between does not start the video.
            playingWhenHidden = false
        }
        // The poll restarts even when nothing was playing.
        startPlayback()
    }

    override fun onClick(v: View) {
        if (v == playButton) {
            isCompleted = false
            coverImageView.visibility = View.GONE
            playButton.visibility = View.GONE
            videoView.start()
            startPlayback()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        // Applied on every prepare, since each preparation brings its own MediaPlayer.
        mp?.isLooping = isLooping
        if (isNewVideo) {
            isNewVideo = false
            // Only a new source resets the bar; preparing the same source again keeps it.
            progressBar.progress = 0
        }
        // VideoView starts a requested playback only after this callback, so the check runs later.
        progressHandler.postDelayed(hideCoverTask, 400)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // A looping video never completes; any other one waits for the play button.
        isCompleted = true
        progressHandler.removeCallbacks(progressRunnable)
        // Set to 100 because the last poll may have stopped short of the end.
        progressBar.progress = 100
        playButton.visibility = View.VISIBLE
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so VideoView shows no error dialog. The cover
        // stays in place of the video.
        progressHandler.removeCallbacks(progressRunnable)
        coverImageView.visibility = View.VISIBLE
        return true
    }
}
