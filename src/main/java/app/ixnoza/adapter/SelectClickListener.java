/*
 * Handles taps on a history row's check area. In edit mode it toggles selection for editable
 * items; otherwise it opens the result screen for successful items, as ItemClickListener does.
 */
package app.ixnoza.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;
import com.fentedex.libpicredraw.ui.IxnoZaResultActivity;
import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;

import json.JsonParser;

public final class SelectClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final IxnoZaAdapter owner;
    public final IxnoZaHistoryEntity entity;

    public SelectClickListener(IxnoZaAdapter owner, IxnoZaHistoryEntity entity, CheckBox checkBox) {
        this.owner = owner;
        this.entity = entity;
        this.checkBox = checkBox;
    }

    @Override
    final public void onClick(View v) {
        if (owner.editMode) {
            if (entity.getIsEditable()) {
                // Flips the entity flag and pushes it to the checkbox. setChecked then fires
                // CheckedChangeListener, which stores the same value and notifies the fragment.
                checkBox.setChecked(entity.checked = !entity.checked);
            } else {
                // A non-editable item is not toggled; a short toast is shown instead.
                Toast.makeText(owner.context, "制作中的照片不可删除", Toast.LENGTH_SHORT).show();
            }
        } else if (entity.getIsBornSuccess() && owner.selectionListener != null) {
            IxnoZaHistoryFragment fragment = (IxnoZaHistoryFragment) owner.selectionListener;
            Intent intent = new Intent(fragment.fragmentActivity, IxnoZaResultActivity.class);
            intent.putExtra("param", JsonParser.toJson(entity));
            fragment.resultLauncher.launch(intent);
        }
    }
}
