/*
 * Serves two kinds of list from one adapter, chosen by the type given to the constructor. Type 0
 * shows PicDanceImgFailDemoEnum entries as a rounded image with a name. Any other type shows
 * AiPointsHistoryEntity rows as four text fields looked up by numeric view id. The view type, the
 * layout and the binding all switch on the same type, so the data given to the adapter must match
 * it or the casts in bindItem throw.
 */
package app.calledor;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.AiPointsHistoryEntity;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.PicDanceImgFailDemoEnum;

import java.lang.ref.WeakReference;

public final
class InfoListAdapter
	 extends BaseRecyclerAdapter {


	public final Context context22;
	/**
	 * Fixed for the adapter's lifetime: 0 selects the demo layout and binding, any other value
	 * selects the points history ones.
	 */
	public final int     type;

	public InfoListAdapter(
		 Context context
		,
		 int type)
	{
		super( context );
		this.type = type;


		context22 = new WeakReference<>( context ).get();
	}


	/**
	 * With type 0 each position gets its own view type, so RecyclerView only reuses a holder for
	 * the same position. All other types share view type 0.
	 */
	@Override
	public int getItemViewType(
		 int position)
	{
		int result;
		switch ( type ) {
			case 0 : {
				result = position;
			} break;
			default : {
				result = 0;
			} break;
		}
		return result;
	}



	/**
	 * The viewType argument is ignored; the layout depends only on type.
	 */
	@Override
	public int getItemLayoutId(
		 int viewType)
	{
		int result;
		switch ( type ) {
			case 0 : {
				result =
					 R.layout
						  .item_upload_img_fail_demo;
			} break;
			default : {
				result =
					 2131558492
				;
			} break;
		}
		return result;

	}

	/**
	 * Both branches return an empty array, so neither kind of list adds margins.
	 */
	@Override
	public int[] getItemMargins() {
		int result[];
		switch ( type ) {
			case 0 : {
				result = new int[]{};
			} break;
			default :
			{
				result = new int[]{};
			}
		}
		return result;
	}

	@Override
	public void bindItem(
		 BaseViewHolder holder00,
		 Object data00,
		 int position)
	{
		switch ( type ) {
			case 0 : {
				final
				PicDanceImgFailDemoEnum
					 item =
					 ( PicDanceImgFailDemoEnum ) data00;

				ImageView
					 demoPic =
					 ( ImageView ) holder00
						  .findView( R.id.img_fail );
				TextView
					 demoName =
					 ( TextView ) holder00
						  .findView( R.id.tv_name );

				// getDimension converts the 8dp dimension into pixels for the current screen
				// density.
				final float
					 radius =
					 context22
						  .getResources()
					 .getDimension( com.fentedex.baselib.R.dimen
						  				.dp_8 );
				ImageLoadUtils
					 .loadRoundedImage(
					context22,
					 demoPic,
					item.imgRes,
					radius
				);
				demoName
					 .setText(
						  item.name
					 );
			} break;
			default : {
				AiPointsHistoryEntity
					 item =
					 ( AiPointsHistoryEntity )
						  data00;
				// In this branch the views are found on itemView on every bind, not through the
				// holder's findView.
				TextView
					 notes =
					 holder00
						  .itemView
						  .findViewById(
								2131363391
						   );

				TextView
					 date =
					 holder00
						  .itemView
						  .findViewById(
								2131363390

						   );

				TextView
					 changePoints =
					 holder00
						  .itemView
						  .findViewById(
								2131363389
						   );

				TextView
					 balancePoints =
					 holder00
						  .itemView
						  .findViewById(
								2131363388

						   );
				notes
					 .setText(
						  item.getNotes()
					 );
				date
					 .setText(
						  item.getDate()

					 );
				changePoints
					 .setText(
						  item.getChangePoints()

					 );
				// The balance is shown after a label reading "Points balance:".
				balancePoints
					 .setText(
						  "点数余额：" + item.getBalancePoints()

					 );

			} break;
		}
	}

}
