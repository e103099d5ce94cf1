/*
 * Moves the size selection to this tile's index. It does nothing when that index is already
 * selected. Otherwise it sets the index on the adapter held by the PopThreeChooseSize listener and
 * rebinds every row.
 */
package app.effects.ui;

import android.view.View;

import app.imagesize.ImageSizeType;

import com.fentedex.libimgvideo.pop.PopThreeChooseSize;

public final class SizeClickListener implements View.OnClickListener {
    public final SizeAdapter adapter;
    public final int index;

    public SizeClickListener(SizeAdapter adapter, int index, ImageSizeType item) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        SizeAdapter adapter = this.adapter;
        int i = adapter.selectedIndex;
        int j = index;
        // A tap on the tile that is already selected does nothing.
        if (i == j) {
            return;
        }

        SizeAdapter.SizeListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a PopThreeChooseSize, and the update goes to that popup's
            // adapter. notifyDataSetChanged then rebinds all tiles so the backgrounds follow the
            // new index.
            SizeAdapter sizeAdapter = ((PopThreeChooseSize) listener).adapter;
            sizeAdapter.selectedIndex = j;
            sizeAdapter.notifyDataSetChanged();
        }
    }
}
