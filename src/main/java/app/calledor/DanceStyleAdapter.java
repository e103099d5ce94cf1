/*
 * Shows dance styles in a RecyclerView list built on BaseRecyclerAdapter. Each row shows the
 * style's name and cover image, and tapping it opens a preview through MaterialClickListener,
 * which reads this adapter's public host field. StyleViewHolder looks up the row's child views
 * once, when the holder is created. Whenever a row is detached from the window or recycled, its
 * VideoView is paused and then released, so rows that are off screen stop playing.
 */
package app.calledor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.widgets.CustomerPlayerView;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;

import xyz.doikki.videoplayer.player.VideoView;

public final
class DanceStyleAdapter
	 extends BaseRecyclerAdapter {
	/**
	 * Empty marker type that the caller sets after construction. MaterialClickListener casts it to
	 * the template activity on every click, so it must hold that activity before clicks can open a
	 * preview.
	 */
	public Host host;
	/**
	 * Kept so that bindItem can load cover images with the adapter's context instead of a holder's
	 * context.
	 */
	public Context context20;


	public interface Host {
	}


	public DanceStyleAdapter(
		 Context context) {
		super( context );

		context20 = context;

	}

	// viewholder被隐藏的时候，停止播放视频
	@Override
	public void onViewDetachedFromWindow(
		@NonNull
		 RecyclerView.ViewHolder holder00)
	{
		// The cast assumes every holder passed in is a BaseViewHolder. Only StyleViewHolder rows
		// own a player, so any other holder type is left alone.
		BaseViewHolder baseViewHolder = (BaseViewHolder) holder00;
		if (baseViewHolder
			 instanceof StyleViewHolder) {
			StyleViewHolder
				 viewHolder =
				 (StyleViewHolder) baseViewHolder;
			// A row whose layout has no video view skips this step. Pause runs before release so
			// playback stops before the player is torn down.
			if (viewHolder.videoView != null) {
				viewHolder.videoView.pause();
				viewHolder.videoView.release();
			}
		}
	}

	// viewholder被回收的时候，停止播放视频
	@Override
	public void onViewRecycled(
		@NonNull
		RecyclerView.ViewHolder holder00)
	{
		// Same teardown as on detach. A row may be recycled without first being detached, so the
		// player is stopped here as well.
		BaseViewHolder baseViewHolder = (BaseViewHolder) holder00;
		if (baseViewHolder
			 instanceof StyleViewHolder) {
			StyleViewHolder viewHolder =
				 (StyleViewHolder)
					  baseViewHolder;
			if (viewHolder.videoView != null) {
				viewHolder.videoView.pause();
				viewHolder.videoView.release();
			}
		}

	}

	/**
	 * Empty array, so no extra item margins.
	 */
	@Override
	public int getItemMargins()[] {
		return new int[]{};
	}

	@Override
	public int getItemLayoutId(
		 int viewType)
	{
		return R.layout
			 .item_ai_pic_dance_style;
	}

	/**
	 * Inflates with the application context rather than the parent's context. attachToRoot is
	 * false so that RecyclerView can attach the row itself.
	 */
	@Override
	public BaseViewHolder
	onCreateViewHolder(
		 ViewGroup parent,
		 int viewType)
	{
		Context
			 context =
			 parent.getContext();
		return new StyleViewHolder(
			 LayoutInflater.from(
					  context.getApplicationContext() )
				  .inflate(
					  R.layout
						   .item_ai_pic_dance_style,
					  parent,
					  false
				  )
		);
	}

	/**
	 * data must be a DanceStyleConfigEntity and holder00 a StyleViewHolder, or the casts throw. A
	 * new MaterialClickListener is attached on every bind, so a reused row reports the item it
	 * currently shows and not an earlier one.
	 */
	@Override
	public void bindItem(
		 BaseViewHolder holder00,
		 Object data,
		 int position)
	{
		final DanceStyleConfigEntity
			 item =
			 ( DanceStyleConfigEntity ) data;
		StyleViewHolder holder = ( StyleViewHolder ) holder00;
		holder.position = position;
		holder.nameText.setText( item.danceName );
		ImageLoadUtils.loadImage(
			context20,
			holder.coverImage
			,
			 item.videoCover
		);

		holder.clickView.setOnClickListener(
			 new MaterialClickListener( this, item )
		);

	}


	/**
	 * The cover image is not looked up by id. It is taken from the CustomerPlayerView's own
	 * coverImage field, so the layout must contain that player view.
	 */
	public static final
	class StyleViewHolder
		 extends BaseViewHolder {

		public CardView rl_layout;
		public RelativeLayout clickView;
		public ImageView  coverImage;

		public TextView
			 nameText;

		// 播放器
		public VideoView
			 videoView;
		public CustomerPlayerView customerPlayerView;


		/**
		 * Holds the adapter position from the most recent bind.
		 */
		public int     position;



		public StyleViewHolder(
			View view
		)
		{
			super( view );

			// 获取控件引用
			rl_layout =
				( CardView )
					view.findViewById(
					R.id.rl_layout
				);
			clickView =
				( RelativeLayout ) view.findViewById( R.id.click_view );

			customerPlayerView =
				 ( CustomerPlayerView ) view.findViewById(
				 R.id.dis_frg_cv
			 );
			coverImage =
				 customerPlayerView.coverImage;
			nameText =
					( TextView )
						 view.findViewById( R.id.tv_video_name );
			videoView =
					( VideoView )
						 view.findViewById( R.id.video_view );


			// 将 ViewHolder 实例设置为视图的 Tag
			view.setTag(
				 this
			);

		}

	}



}
