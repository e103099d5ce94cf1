/*
 * Binds the category tabs, one per ResultBean, each showing that bean's name. The tab at
 * selectedIndex gets the selected text color and background, and every other tab gets the normal
 * ones. Tapping a tab goes through TopTabClickListener, which changes selectedIndex and rebinds
 * the whole list.
 */
package app.calledor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

public final
class TopTabAdapter
	 extends BaseRecyclerAdapter {

	public
	interface Listener {
	}

    public Context context21;
    /**
     * Starts at 0, so the first tab is selected until a click changes it.
     */
    public int selectedIndex = 0;
	/**
	 * TopTabClickListener casts this to the template activity.
	 */
	public Listener listener;

    public TopTabAdapter(Context context) {
        super( context );
        context21 = context;
    }



	@Override
	public int getItemMargins()[] {
		return new int[]{};
	}

	@Override
	public int getItemLayoutId(
		 int viewType)
	{
		return R.layout
			 .item_ai_pic_dance_top_tab;
	}

	@Override
	public void bindItem(
		 BaseViewHolder holder,
		 Object data,
		 int position)
	{

		DanceStyleNewConfigEntity.ResultBean
			 item =
			 ( DanceStyleNewConfigEntity.ResultBean ) data;
		View viewById = holder.findView( R.id.tv_name );
		TextView tv=(TextView) viewById;
		tv.setText(item.getName());
		if(selectedIndex == position){
			tv.setTextColor(context21.getColor(com.fentedex.baselib.R.color.color_F6F6F6));
			tv.setBackgroundResource(R.drawable.shape_style_tab_s);
		}else{
			tv.setTextColor(context21.getColor(com.fentedex.baselib.R.color.color_8F8F90));
			tv.setBackgroundResource(R.drawable.shape_style_tab_n);
		}
		// A new listener captures the position of this bind.
		tv.setOnClickListener(new TopTabClickListener(this,position));

	}
}
