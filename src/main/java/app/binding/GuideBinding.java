/*
 * Keeps the seven views of one inflated layout in final fields, set once by the constructor;
 * getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.fentedex.baselib.widgets.TalreViaVolumeControl;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * View binding of the guide video page (GuideFragment).
 */
public final class GuideBinding {
    public final ConstraintLayout rootView;
    public final TalreViaVolumeControl volumeControl;
    public final ImageView playIcon;
    public final RecyclerView recyclerView;
    public final TextView startButton;
    public final TextView continueButton;
    /**
     * Player view from the doikki video player library; the binding only holds it and starts or
     * stops nothing.
     */
    public final VideoView videoView;

    /**
     * Both buttons are TextViews, so passing startButton and continueButton in swapped order
     * compiles yet binds each name to the other view.
     */
    public GuideBinding(ConstraintLayout rootView, TalreViaVolumeControl volumeControl, ImageView playIcon, RecyclerView recyclerView, TextView startButton, TextView continueButton, VideoView videoView) {
        this.rootView = rootView;
        this.volumeControl = volumeControl;
        this.playIcon = playIcon;
        this.recyclerView = recyclerView;
        this.startButton = startButton;
        this.continueButton = continueButton;
        this.videoView = videoView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
