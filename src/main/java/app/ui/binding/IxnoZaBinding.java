/*
 * Holds final references to a redraw screen's views, including three RecyclerViews and a nested
 * GuidePowerPointBinding. All of them are assigned once in the constructor and never changed.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.widgets.AiBoxPointsView;

import topbar.GuidePowerPointBinding;

public final class IxnoZaBinding {
    public final ImageView backImage;
    public final ImageView closeImage;
    public final AiBoxPointsView pointsView;
    public final EditText inputEdit;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    /**
     * A nested binding for its own group of views, kept as a unit rather than flattened into this
     * class.
     */
    public final GuidePowerPointBinding styleBinder;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView submitView;
    public final TextView tipView;

    /**
     * The root ConstraintLayout argument is not stored. Parameter order differs from field order:
     * the points view and the text input come before the back and close images, so callers must
     * pass arguments in this signature's order.
     */
    public IxnoZaBinding(ConstraintLayout layout, AiBoxPointsView view, EditText editText,
                            ImageView imageView, ImageView closeImageView, LinearLayout left, LinearLayout right,
                            RecyclerView firstView, RecyclerView secondView, RecyclerView third,
                            GuidePowerPointBinding binder, TextView titleTextView, TextView subtitleTextView,
                            TextView submitTextView, TextView tipTextView) {
        pointsView = view;
        this.inputEdit = editText;
        this.backImage = imageView;
        this.closeImage = closeImageView;
        this.leftPanel = left;
        this.rightPanel = right;
        this.firstList = firstView;
        this.secondList = secondView;
        thirdList = third;
        styleBinder = binder;
        titleView = titleTextView;
        subtitleView = subtitleTextView;
        this.submitView = submitTextView;
        this.tipView = tipTextView;
    }
}
