/*
 * Writes the tapped person's v value into the fragment's aiBoxPrinter, replacing any text already
 * there.
 */
package app.effects.ui;

import android.view.View;

import app.brararel.ImgVideoFragment;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;

public final class PersonClickListener implements View.OnClickListener {
    public final PersonAdapter adapter;
    public final BraraRelConfigResultV4Entity.Person data;

    public PersonClickListener(PersonAdapter adapter, BraraRelConfigResultV4Entity.Person data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        PersonAdapter.PersonListener listener = adapter.listener;
        // Does nothing when the adapter has no listener. Otherwise the listener must be an
        // ImgVideoFragment, or the cast throws.
        if (listener != null) {
            ((ImgVideoFragment) listener).binding.aiBoxPrinter.setText(data.v);
        }
    }
}
