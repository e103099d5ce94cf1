/*
 * A FrameLayout that inflates a layout with a first-frame ImageView over a VideoView, and handles
 * that player's callbacks. The playVideo extension sets the source, registers this view as the
 * prepared, completion and error listener, and starts playback. onPrepared mutes the player and
 * hides the frame image 400 ms later. onCompletion restarts the video while looping and the
 * network is reachable. onError swallows all errors.
 */
package com.fentedex.baselib.widgets

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fentedex.baselib.R
import com.fentedex.baselib.utils.AppInfo
import databinding.LayoutAiCameraVideoViewBinding
import views.ViewFinder

/**
 * 资源文件播放控件
 */
class TalreViaVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private var paused = false
    /**
     * Set by playVideo before any check, so it becomes true even when playback is skipped for lack
     * of network.
     */
    @JvmField var loadRequested = false
    val delayHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Never reassigned in this class, so every completion tries to restart the video.
     */
    private var looping = true

    val viewBinding: LayoutAiCameraVideoViewBinding

    //  播放视频控件
    val videoView: VideoView

    //  播放视频控件帧图
    val imgFirstFrame: ImageView

    // 隐藏视频首帧图
    val hideFrameTask: Runnable

    init {
        // Inflated without attaching; addView attaches it once both children are found.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_ai_camera_video_view, this, false)
        // 绑定布局中的控件，缺失时抛出异常
        var viewId = R.id.img_first_frame
        // Looks up the frame image first and the video view second; viewId tracks which lookup ran
        // last, so the exception names the ID that was missing.
        val frameImage = ViewFinder.findChildViewById(viewId, root) as ImageView?
        var player: VideoView? = null
        if (frameImage != null) {
            viewId = R.id.video_view
            player = ViewFinder.findChildViewById(viewId, root) as VideoView?
        }
        if (frameImage == null || player == null) {
            val resourceName = root.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val layout = root as ConstraintLayout
        viewBinding = LayoutAiCameraVideoViewBinding(layout, frameImage, player)
        videoView = player
        imgFirstFrame = frameImage
        // Posted by onPrepared and removed at the start of playVideo, so a pending hide from an
        // earlier video is cancelled.
        hideFrameTask = Runnable {
            imgFirstFrame.visibility = View.GONE
        }
        addView(layout)
    }

    override fun onCompletion(mp: MediaPlayer?) {
        if (looping) {
            // Without network the loop stops, even for a local file.
            if (!AppInfo.isNetworkAvailable(context)) {
                return
            }
            videoView.start()
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        //  隐藏首帧
        mp?.setVolume(0f, 0f)
        delayHandler.postDelayed(hideFrameTask, 400)
    }

    /**
     * Returning true tells MediaPlayer the error is handled, so onCompletion is not called for it.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * 播放视频
         * @param pathOrUrl 播放视屏得地址
         */
        @JvmStatic
        fun TalreViaVideoView.playVideo(pathOrUrl: String) {
            delayHandler.removeCallbacks(hideFrameTask)

            loadRequested = true

            // The network check applies to local paths too; without network the player is left
            // untouched.
            if (!AppInfo.isNetworkAvailable(context)) {
                return
            }
            videoView.apply {
                // An empty string stops the current playback and loads nothing.
                if (pathOrUrl.isEmpty()) {
                    if (this.isPlaying) {
                        stopPlayback()
                    }
                    return
                }

                // paused is set to true at the end of every call that reaches it, so from the
                // second call on, pause() runs before the new source is set.
                if (paused) {
                    this.pause()
                } else {
                    if (this.isPlaying) {
                        this.start()
                    }
                }
                if (pathOrUrl.startsWith("https") || pathOrUrl.startsWith("http")) {
                    this.setVideoURI(Uri.parse(pathOrUrl))
                } else {
                    this.setVideoPath(pathOrUrl)
                }
                // The listeners are registered again on every call.
                this.setOnPreparedListener(this@playVideo)
                this.setOnCompletionListener(this@playVideo)
                this.setOnErrorListener(this@playVideo)
                this.start()
                paused = true
            }
        }
    }
}
