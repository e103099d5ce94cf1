/*
 * Writes the tapped entry's v value into the fragment's doubleAiBoxPrinter, the box used for
 * two-image prompts, replacing any text already there.
 */
package app.effects.ui;

import android.view.View;

import app.brararel.ImgVideoFragment;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;

public final class TwoImageClickListener implements View.OnClickListener {
    public final TwoImageAdapter adapter;
    public final BraraRelConfigResultV4Entity.TwoImage data;

    public TwoImageClickListener(TwoImageAdapter adapter, BraraRelConfigResultV4Entity.TwoImage data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        TwoImageAdapter.TwoImageListener listener = adapter.listener;
        // Does nothing when the adapter has no listener. Otherwise the listener must be an
        // ImgVideoFragment, or the cast throws.
        if (listener != null) {
            ((ImgVideoFragment) listener).binding.doubleAiBoxPrinter.setText(data.v);
        }
    }
}
