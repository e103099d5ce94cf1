/*
 * Handles a tap on a picture history row. In edit mode an editable picture has its selection
 * flipped, on both the item and its checkbox, and the change is reported. A picture that is not
 * editable gets a toast instead. Outside edit mode the tap is passed on as a request to open the
 * row. The edit flag and the listener are read from the adapter at tap time.
 */
package welnotia.adapter;

import app.soldaro.ItemActionsImpl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;

public final class CheckClickListener implements android.view.View.OnClickListener
{
    public final PictureHistoryAdapter adapter;
    public final WelnoTiaPicRecordResultBean.ImgListBean item;
    public final CheckBox checkBox;
    public final int position;

    public CheckClickListener(PictureHistoryAdapter adapter, WelnoTiaPicRecordResultBean.ImgListBean item, CheckBox checkBox, int position)
    {
        this.adapter = adapter;
        this.item = item;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        // Edit mode is read when the row is tapped, not when it was bound, so a row bound before
        // the mode changed still acts in the current mode.
        boolean editMode = adapter.editMode;
        if (editMode)
        {
            if (item.getIsEditable())
            {
                // The item is set from the checkbox before the checkbox flips, so both end on the
                // same new value. Swapping these two lines would leave the item holding the old
                // state.
                item.setCheckState(!checkBox.isChecked());
                checkBox.setChecked(!checkBox.isChecked());
                ((ItemActionsImpl) adapter.listener).onItemAction(item, position, adapter.editMode);
            } else
            {
                // Pictures that are still being generated cannot be selected for deletion
                Toast.makeText(adapter.context, "制作中的照片不可删除", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            if (adapter.listener != null)
            {
                ((ItemActionsImpl) adapter.listener).onItemAction(item, position, editMode);
            }
        }
    }
}
