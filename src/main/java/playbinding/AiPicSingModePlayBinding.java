/*
 * Holds the views of the photo sing play bar: an audio wave image, cancel and play icons, a play
 * time text and a mask view. All six references are NonNull public final fields fixed at
 * construction, and getRoot returns the same ConstraintLayout as rootView.
 */
package playbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds references to the views of layout_ai_pic_sing_mode_play.
 */
public final class AiPicSingModePlayBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAudioWave;

  @NonNull
  public final ImageView imgMusicCancel;

  @NonNull
  public final ImageView imgMusicPlay;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final View viewPlayMask;

  public AiPicSingModePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAudioWave,
      @NonNull ImageView imgMusicCancel,
      @NonNull ImageView imgMusicPlay,
      @NonNull TextView tvPlayTime,
      @NonNull View viewPlayMask) {
    this.rootView = rootView;
    this.imgAudioWave = imgAudioWave;
    this.imgMusicCancel = imgMusicCancel;
    this.imgMusicPlay = imgMusicPlay;
    this.tvPlayTime = tvPlayTime;
    this.viewPlayMask = viewPlayMask;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
