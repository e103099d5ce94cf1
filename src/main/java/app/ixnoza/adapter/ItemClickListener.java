/*
 * Opens the result screen for a history item that finished successfully, when the adapter is not
 * in edit mode, by launching through the fragment's result launcher.
 */
package app.ixnoza.adapter;

import android.content.Intent;
import android.view.View;

import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.ui.IxnoZaResultActivity;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;

import json.JsonParser;

public final class ItemClickListener implements View.OnClickListener {
    public final IxnoZaAdapter owner;
    public final IxnoZaHistoryEntity entity;

    public ItemClickListener(IxnoZaAdapter adapter, IxnoZaHistoryEntity ixnoZaHistoryEntity) {
        owner = adapter;
        entity = ixnoZaHistoryEntity;
    }

    @Override
    final public void onClick(View v) {
        // All three conditions must hold; in edit mode, or for an unfinished item, the click does
        // nothing.
        if (!owner.editMode && entity.getIsBornSuccess() && owner.selectionListener != null) {
            IxnoZaHistoryFragment fragment = (IxnoZaHistoryFragment) owner.selectionListener;
            Intent intent = new Intent(fragment.fragmentActivity, IxnoZaResultActivity.class);
            // The whole entity travels as a JSON string under the extra key "param".
            intent.putExtra("param", JsonParser.toJson(entity));
            fragment.resultLauncher.launch(intent);
        }
    }
}
