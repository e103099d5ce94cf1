/*
 * Shows each person entry as a text row with its k value. A tap on the text writes that entry's v
 * value into the fragment's main prompt box through PersonClickListener.
 */
package app.effects.ui;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity;
import com.fentedex.libimgvideo.R;

public final class PersonAdapter extends BaseRecyclerAdapter {

    /**
     * PersonClickListener casts this field to ImgVideoFragment, so the object passed in must be of
     * that type.
     */
    public final PersonListener listener;

    public PersonAdapter(FragmentActivity context, PersonListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.people_muse_item;
    }

    @Override
    public final void bindItem(@NonNull BaseViewHolder holder, Object item, int i) {
        BraraRelConfigResultV4Entity.Person person = (BraraRelConfigResultV4Entity.Person) item;
        TextView tvMuseName = holder.findView(R.id.tv_muse_name);
        tvMuseName.setText(person.k);
        // A new listener on each bind holds the person currently bound to this row.
        tvMuseName.setOnClickListener(new PersonClickListener(this, person));
    }

    /**
     * Declares no methods; the click handler casts it to reach the fragment.
     */
    public interface PersonListener {

    }

}
