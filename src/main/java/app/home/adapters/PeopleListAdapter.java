/*
 * Lists people groups, each row showing a subtitle and a horizontal nested list of character icons
 * driven by a new CharacterAdapter. Rows whose isShow is not 1 are hidden and sized to zero. On
 * bind, the group's relationId picks the character that shows the ring and the position the nested
 * list scrolls to. The group bean is handed to the nested adapter through a CharacterClickHandler,
 * so a tap on a character writes its id and icon into that bean.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.entities.ExtractPersonEntity;
import com.fentedex.onetapaicameraplus.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

public final class PeopleListAdapter extends BaseRecyclerAdapter {

    /**
     * Overwritten on each bind, so it is the nested list of the row bound last.
     */
    public RecyclerView characterView;
    public final Context mContext;

    public PeopleListAdapter(Activity activity) {
        super(activity);
        mContext = new WeakReference<>(activity).get();
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_main_person_layout;
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object dataObj, int position) {
        ExtractPersonEntity.ResultBean.PeopleListBean bean = (ExtractPersonEntity.ResultBean.PeopleListBean) dataObj;
        if (bean.getIsShow() != 1) {
            // 不显示的Item  设置为 0
            holder.itemView.setVisibility(View.GONE);
            // Sizing the row to 0 by 0 as well as hiding it keeps it from taking up room in the
            // list.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
            return;
        }
        // A recycled view may have been collapsed for a hidden group, so visibility and full-width
        // params are restored every time.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        TextView tvSubTitle = holder.findView(R.id.tv_sub_title);
        tvSubTitle.setText(bean.getCharacterName());
        characterView = holder.findView(R.id.recycler_view);
        characterView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Recycled views keep their decorations, so adding one on every bind would stack the
        // spacing.
        if (characterView.getItemDecorationCount() == 0) {
            characterView.addItemDecoration(new SpacingDecoration(mContext.getResources().getDimensionPixelSize(R.dimen.dp_8)));
        }
        // Each bind creates a new adapter whose handler holds this row's group bean.
        CharacterAdapter adapter = new CharacterAdapter(mContext,new CharacterClickHandler(this,bean));
        characterView.setAdapter(adapter);
        // With a null character list, the nested list stays empty and nothing is scrolled or
        // marked.
        if (bean.getCharacterList() != null) {
            List<ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean> characterList = bean.getCharacterList();
            int position1 = bean.getRelationId();
            adapter.appendItems(characterList);
            if (adapter.callback != null) {
                int location = 0;
                // Looks for the character whose id equals relationId: with relationId 42 at index
                // 3 the list scrolls to 3, and with no match location stays 0 and it scrolls to
                // the start.
                for (int i = 0; i < adapter.items.size(); i++) {
                    ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean relationBean = (ExtractPersonEntity.ResultBean.PeopleListBean.CharacterListBean) adapter.items.get(i);
                    if (position1 == relationBean.getId()) {
                        location = i;
                        break;
                    }
                }
                characterView.scrollToPosition(location);
            }
            int id = bean.getRelationId();
            String icon = bean.getIcon();
            // Marks the related character for the ring; the notifyDataSetChanged below rebinds the
            // icons with this id.
            adapter.entityId = id;
            if (adapter.callback != null) {
                CharacterClickHandler handler = (CharacterClickHandler) adapter.callback;
                handler.bean.setRelationId(id);
                handler.bean.setIcon(icon);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    /**
     * Puts a gap of spacing pixels to the right of every item except the last, so with three items
     * items 0 and 1 get the gap and item 2 gets none.
     */
    public final class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemPosition = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter().getItemCount();
            if (itemPosition == count - 1) {
                outRect.right = 0;
            } else {
                outRect.right = spacing;
            }
        }
    }

}
