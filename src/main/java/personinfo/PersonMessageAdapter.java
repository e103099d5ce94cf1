/*
 * Shows one row per TowChildListBean, with its name as the title. The whole row view, the bean and
 * its position are passed to the base class's bindClickListener, where a tap can be handled. Every
 * row uses the same layout and an empty margin array.
 */
package personinfo;

import android.content.Context;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.personinfolibrary.R;
import com.fentedex.personinfolibrary.bean.CollectBean;

public final class PersonMessageAdapter extends BaseRecyclerAdapter {
    public PersonMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object item, int position) {
        CollectBean.ResultBean.TowChildListBean child = (CollectBean.ResultBean.TowChildListBean) item;
        ((TextView) holder.findView(R.id.tv_personal_title)).setText(child.getName());
        bindClickListener(holder, holder.itemView, child, position);
    }

    @Override
    public final int getItemLayoutId(int position) {
        return R.layout.person_message_item_layout;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }
}
