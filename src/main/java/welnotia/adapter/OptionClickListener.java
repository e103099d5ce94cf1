/*
 * One click listener serves two adapters, chosen by kind in the constructor. Kind 1 is a beauty
 * option row holding a RadioGroup, and kind 0 is a picture size row holding its PictureSizeEntity.
 * target and data keep the adapter and payload as general types and are cast back in onClick by
 * kind. A size click moves the adapter's selection, stores the size on the user bean, saves it and
 * redraws.
 */
package welnotia.adapter;

import android.view.View;
import android.widget.RadioGroup;

import app.home.adapters.BeautyOptionAdapter;
import app.picture.list.BaseRecyclerAdapter;

import com.fentedex.baselib.entities.PictureSizeEntity;
import com.fentedex.baselib.mgr.UserManage;

public final class OptionClickListener implements android.view.View.OnClickListener
{
    /**
     * 1 means target is a BeautyOptionAdapter and data a RadioGroup; 0 means a PictureSizeAdapter
     * and a PictureSizeEntity. Any other value would make onClick do nothing, though only these
     * two are set.
     */
    public final int kind;

    public final BaseRecyclerAdapter target;

    public final int position;

    public final Object data;

    public OptionClickListener(BeautyOptionAdapter adapter, RadioGroup layout, int position)
    {
        this.kind = 1;

        this.target = adapter;
        this.data = layout;
        this.position = position;
    }

    public OptionClickListener(PictureSizeAdapter adapter, int position, PictureSizeEntity sizeEntity)
    {
        this.kind = 0;

        this.target = adapter;
        this.position = position;
        this.data = sizeEntity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 1:
            {
                BeautyOptionAdapter adapter = (BeautyOptionAdapter) target;
                View layout = (RadioGroup) data;
                // Toggle the option group before selecting the option
                if (layout.getVisibility() == View.VISIBLE)
                {
                    layout.setVisibility(View.GONE);
                } else
                {
                    layout.setVisibility(View.VISIBLE);
                }
                adapter.toggleSelection(position);
                break;
            }
            case 0:
            {
                PictureSizeAdapter adapter = (PictureSizeAdapter) target;
                PictureSizeEntity sizeEntity = (PictureSizeEntity) data;
                // The selection is set before notifyDataChanged, so the rebind draws the selected
                // border on the new row and the plain one on the old.
                adapter.selectedPosition = position;
                // The choice goes on the shared user bean and is saved through UserManage, so it
                // is kept beyond this list.
                UserManage.getUserBean().pictureSizeEntity = sizeEntity;
                UserManage.saveUserBean();
                adapter.notifyDataChanged();
                break;
            }
        }
    }
}
