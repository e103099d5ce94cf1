/*
 * Immutable holder of the drag-to-listen widget's views, set once in the constructor with no null
 * checks or annotations. Callers reach the child views through public fields and the private root
 * only through getRoot.
 */
package dragbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.onetapaicameraplus.widgets.AiBoxClipCornerImageView;
import com.fentedex.onetapaicameraplus.widgets.AiBoxNoFlingHorScrollView;

/**
 * View binding of the drag-to-listen widget (AiBoxDragListenWidget, layout drag_listen): the cover
 * image, the waveform strip, its scroll view and the remaining-time text.
 */
public final class DragListenBinding {
    private final ConstraintLayout rootView;
    public final AiBoxClipCornerImageView coverImage;
    public final LinearLayout waveformView;
    public final AiBoxNoFlingHorScrollView scrollView;
    public final TextView timeText;

    /**
     * Parameters map one to one to the fields in the same order. None is checked, so a null passed
     * here fails only when that field is used.
     */
    public DragListenBinding(ConstraintLayout rootView, AiBoxClipCornerImageView coverImage, LinearLayout waveformView,
                             AiBoxNoFlingHorScrollView scrollView, TextView timeText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.waveformView = waveformView;
        this.scrollView = scrollView;
        this.timeText = timeText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
