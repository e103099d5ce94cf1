/*
 * A SeekBar that snaps its progress to five evenly spaced marks, 0 to 4, and draws a dot for each
 * mark. Dots up to the current mark use a gradient, and later dots use a flat colour. Touch moves
 * set userDragging, which pauses snapping while the finger is down. Each redraw outside a drag
 * snaps the progress. When the mark differs from the stored one, the redraw also pushes the
 * matching RenditionSimilarityEnum into the attached fragment and sets its label text.
 */
package com.fentedex.libpicredraw.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.fentedex.baselib.R;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.libpicredraw.entities.RenditionSimilarityEnum;
import com.fentedex.libpicredraw.ui.fragment.MellaZoRedrawFragment;

import com.fentedex.baselib.mgr.AppContextHolder;

@SuppressLint({"AppCompatCustomView"})
public class CircleSeekBar extends SeekBar {
    public SeekBarChangeCallBack callBack;
    public Paint paint;
    public boolean userDragging;

    public interface SeekBarChangeCallBack {
    }

    public CircleSeekBar(Context context) {
        super(context);
        this.paint = new Paint(1);
        this.userDragging = false;
    }

    // Index of the mark (0..4) the progress snaps to; past half a step rounds up unless dragging
    public int getNeedBlusMaxIndex() {
        // max is the size of one step. With getMax() 100, a step is 25 and half a step is 12, so
        // progress 37 gives quotient 1, remainder 12, and rounds to mark 2 when not dragging,
        // while 36 stays at mark 1. During a drag the mark never rounds up.
        int max = getMax() / 4;
        int i = max / 2;
        int progress = getProgress();
        if (progress == 0) {
            return 0;
        }
        int i2 = progress / max;
        int i3 = progress % max;
        return i3 == 0 ? i2 : (!this.userDragging && i3 >= i) ? i2 + 1 : i2;
    }

    // Converts the mark back to progress, e.g. mark 2 with getMax() 100 gives 25 * 2 = 50.
    public int getNewRuleProgress() {
        return (getMax() / 4) * getNeedBlusMaxIndex();
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final synchronized void onDraw(Canvas canvas) {
        int dpToPx = ImageLayoutUtils.dpToPx(16);
        int width = getWidth() - dpToPx;
        int height = getHeight();
        if (!this.userDragging) {
            // Snapping is done inside onDraw, so a released thumb is moved to its mark's exact
            // progress on the next draw.
            setProgress(getNewRuleProgress());
        }
        int needBlusMaxIndex = getNeedBlusMaxIndex();
        for (int i = 0; i <= 4; i++) {
            // Dots are spread over the width minus 16 dp and shifted right by 8 dp, so mark 0 sits
            // 8 dp from the left edge and mark 4 sits 8 dp from the right edge. Each dot has a
            // radius of 4 dp.
            float f = i / 4.0f;
            float f2 = width * f;
            float f3 = height / 2.0f;
            float dpToPx2 = ImageLayoutUtils.dpToPx(8) / 2;
            // The current mark's dot is not drawn once progress sits exactly on it, leaving that
            // spot to the SeekBar's own drawing.
            if (needBlusMaxIndex != i || getProgress() != getNewRuleProgress()) {
                // Marks up to and including the current one get the two-colour gradient. Later
                // marks get a LinearGradient with the same colour at both ends.
                if (needBlusMaxIndex >= i) {
                    this.paint.setShader(new LinearGradient(0.0f, 0.0f, 100.0f, 100.0f, AppContextHolder.getContext().getColor(R.color.color_8CF0F2), AppContextHolder.getContext().getColor(R.color.color_92C0F6), Shader.TileMode.MIRROR));
                } else {
                    this.paint.setShader(new LinearGradient(0.0f, 0.0f, 100.0f, 100.0f, AppContextHolder.getContext().getColor(R.color.color_404040), AppContextHolder.getContext().getColor(R.color.color_404040), Shader.TileMode.MIRROR));
                }
                canvas.drawCircle(f2 + ImageLayoutUtils.dpToPx(8), f3, dpToPx2, this.paint);
            }
        }
        if (this.callBack != null) {
            SeekBarChangeCallBack seekBarChangeCallBack = this.callBack;
            // The callback must be an MellaZoRedrawFragment, or this cast throws.
            RenditionSimilarityEnum renditionSimilarityEnum = ((MellaZoRedrawFragment) seekBarChangeCallBack).similarity;
            // The enum is replaced only when it is missing or its index differs from the current
            // mark, so repeated draws on the same mark do not set the label text again.
            if (renditionSimilarityEnum == null || renditionSimilarityEnum.index != needBlusMaxIndex) {
                MellaZoRedrawFragment mellaZoRedrawFragment = (MellaZoRedrawFragment) seekBarChangeCallBack;
                mellaZoRedrawFragment.similarity = RenditionSimilarityEnum.getSimilarityEnum(needBlusMaxIndex);
                mellaZoRedrawFragment.binding.tvSimilarityDetail.setText(mellaZoRedrawFragment.similarity.name);
            }
        }
        // super.onDraw runs last, so the track and thumb are painted over the dots.
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Only a move sets dragging. A plain tap, down then up, never sets it, so the tap position
        // is snapped on the next draw.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            this.userDragging = true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.userDragging = false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setSeekBarChangeCallBack(SeekBarChangeCallBack seekBarChangeCallBack) {
        this.callBack = seekBarChangeCallBack;
    }

    public CircleSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint = new Paint(1);
        this.userDragging = false;
    }

    public CircleSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.paint = new Paint(1);
        this.userDragging = false;
    }
}
