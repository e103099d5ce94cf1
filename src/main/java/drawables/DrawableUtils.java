package drawables;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

/**
 * Assorted utilities and application-generic functions related to Drawables
 * and resources linked to them.
 */
public final class DrawableUtils {

    /**
     * Creates a LayerDrawable.
     * @param background Bottom layer
     * @param foreground Top layer
     * @param wTop width for the top layer
     * @param hTop height for the top layer
     * @return LayerDrawable
     */
    public static Drawable composeLayers(Drawable background, Drawable foreground,
            int wTop, int hTop) {
        // A missing layer means there is nothing to compose, so the other drawable is returned
        // as-is. If both are null, the result is null.
        if (background == null) {
            return foreground;
        }
        if (foreground == null) {
            return background;
        }
        //size up to the dimensions given above, unless they exceed the background
        if (wTop == -1) {
            // -1 means use the foreground's intrinsic width. If the foreground also reports -1,
            // the background's intrinsic width is used instead.
            wTop = foreground.getIntrinsicWidth();
            if (wTop == -1) {
                wTop = background.getIntrinsicWidth();
            }
        }
        if (hTop == -1) {
            hTop = foreground.getIntrinsicHeight();
            if (hTop == -1) {
                hTop = background.getIntrinsicHeight();
            }
        }
        // A top layer larger than the background is shrunk to fit while keeping its aspect ratio.
        // Example: 200x100 on a 100x100 background gives ratio 2.0 >= 1.0, so the layer becomes
        // 100x50.
        if (wTop > background.getIntrinsicWidth() || hTop > background.getIntrinsicHeight()) {
            float fForeground = (float) wTop / hTop;
            float fBackground = (float) background.getIntrinsicWidth() / background.getIntrinsicHeight();
            // The relatively wider side is pinned to the background and the other side is derived
            // from the ratio.
            if (fForeground >= fBackground) {
                wTop = background.getIntrinsicWidth();
                hTop = (int) (wTop / fForeground);
            } else {
                hTop = background.getIntrinsicHeight();
                wTop = (int) (hTop * fForeground);
            }
        }

        // Index 1 is the foreground, so the size and centering below apply only to it.
        LayerDrawable ld = new LayerDrawable(new Drawable[]{background, foreground});
        ld.setLayerSize(1, wTop, hTop);
        ld.setLayerGravity(1, Gravity.CENTER);
        return ld;
    }

    /**
     * Wraps and mutates the given Drawable for tinting if a tint list is given,
     * applying the tint mode when one is specified.
     *
     * If no tint list is specified, the Drawable passed in will be returned as-is.
     *
     * @param mode Mode for color transformation, as defined in {@link DrawableCompat#setTintMode(Drawable, PorterDuff.Mode)}
     * @param color tint list, or {@code null} to leave the Drawable untouched
     * @return A Drawable, or {@code null} if the given Drawable is {@code null}
     */
    public static Drawable applyTint(final Drawable d, ColorStateList color, PorterDuff.Mode mode) {
        if (d == null) {
            return null;
        }

        if (color != null) {
            // Wrapping and mutating keeps tint changes from reaching other drawables that share
            // the same constant state.
            Drawable tinted = DrawableCompat.wrap(d);
            tinted = tinted.mutate();
            if (mode != null) {
                DrawableCompat.setTintMode(tinted, mode);
            }
            return tinted;
        }
        return d;
    }

    /**
     * Returns a state list that contains {@link android.R.attr#state_checked}.
     * @param states A drawable state list
     * @return {@code states} itself if the checked state is found before any {@code 0} entry, otherwise a copy
     * with the checked state written into the first {@code 0} entry or appended
     */
    public static int[] withCheckedState(int[] states) {
        // A 0 entry counts as a free slot. It is filled in a clone so the caller's array stays
        // unchanged. Example: {a, 0, 0} becomes {a, checked, 0}.
        for (int i = 0; i < states.length; i++) {
            if (states[i] == android.R.attr.state_checked) {
                return states;
            }
            if (states[i] == 0) {
                int[] array = states.clone();
                array[i] = android.R.attr.state_checked;
                return array;
            }
        }

        // With no free slot, the array grows by one. Example: {a, b} becomes {a, b, checked}, and
        // an empty array becomes {checked}.
        int[] newStates = Arrays.copyOf(states, states.length + 1);
        newStates[newStates.length - 1] = android.R.attr.state_checked;
        return newStates;
    }

    /**
     * Extracts a {@link ColorStateList} out from a Drawable, if possible.
     * @return A ColorStateList or {@code null}
     */
    public static ColorStateList extractColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        // ColorStateListDrawable exists only from API 29, so the version check must come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }
}
