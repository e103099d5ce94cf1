package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.widgets.AiBoxVideoSeekBar;
import com.fentedex.onetapaicameraplus.widgets.AiBoxVideoView;

/**
 * View binding of the video play page (AiVideoPlayActivity): the player and the touch layer over
 * it, the top bar (back, title) and the bottom bar (play, seek bar, duration), the cover, the
 * loading bar and the open-with panel. titleBar, coverImage, loadingBar and durationText may be
 * null.
 */
public final class ActivityAiVideoPlayBinding {
    public final ConstraintLayout root;
    public final AiBoxVideoSeekBar seekBar;
    public final ConstraintLayout bottomBar;
    public final ConstraintLayout titleBar;
    public final ConstraintLayout topBar;
    public final ImageView coverImage;
    public final ImageView backButton;
    public final ImageView playButton;
    public final LinearLayout leftPanel;
    public final LinearLayout openExternalButton;
    public final ProgressBar loadingBar;
    public final TextView durationText;
    public final TextView titleText;
    public final AiBoxVideoView videoView;
    public final View touchView;

    public ActivityAiVideoPlayBinding(ConstraintLayout root, AiBoxVideoSeekBar seekBar, ConstraintLayout bottomBar,
                                      ConstraintLayout titleBar, ConstraintLayout topBar, ImageView coverImage,
                                      ImageView backButton, ImageView playButton, LinearLayout leftPanel,
                                      LinearLayout openExternalButton, ProgressBar loadingBar, TextView durationText,
                                      TextView titleText, AiBoxVideoView videoView, View touchView) {
        this.root = root;
        this.seekBar = seekBar;
        this.bottomBar = bottomBar;
        this.titleBar = titleBar;
        this.topBar = topBar;
        this.coverImage = coverImage;
        this.backButton = backButton;
        this.playButton = playButton;
        this.leftPanel = leftPanel;
        this.openExternalButton = openExternalButton;
        this.loadingBar = loadingBar;
        this.durationText = durationText;
        this.titleText = titleText;
        this.videoView = videoView;
        this.touchView = touchView;
    }
}
