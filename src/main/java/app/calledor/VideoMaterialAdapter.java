/*
 * Shows dance material videos in cells half the usable screen width wide. Each cell has its own
 * VideoPlayer attached to a PlayerView, plus a cover image and a name. Binding a row sets the
 * player's media item from the style's url and registers the holder by url in the shared
 * PlaybackQueue singleton; if the queue was empty, playback starts at once. The owner calls
 * playVisibleVideos with the RecyclerView: rows inside the list's visible rect play and the rest
 * pause, and detaching or recycling a row also pauses it. Each holder's isPlaying flag prevents
 * repeated play or pause calls.
 */
package app.calledor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.TextLogHelpers;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicdance.R;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;

import app.context.ContextHolder;
import app.media.PlayerFactory;
import app.media.VideoPlayer;
import app.mediautil.StateChecks;
import ui.picdance.PlaybackQueue;

import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final

class VideoMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> 
{
	/**
	 * getItemCount reads this list directly.
	 */
	public List<DanceStyleConfigEntity> dataList = new ArrayList<>();
	public Listener listener;

	public interface Listener {
	}

	public static final
	class VideoViewHolder extends RecyclerView.ViewHolder
	{

		public PlayerView            playerView;
		public VideoPlayer     player;
		public ImageView              coverImage;
		public TextView               nameText;

		/**
		 * Records whether this holder last asked its player to play. Both play and pause check it,
		 * so each call changes state at most once.
		 */
		public boolean       isPlaying;

		public VideoViewHolder(final View itemView)
		{
			super( itemView );
			playerView = ( PlayerView ) itemView.findViewById( R.id.video_play );
			coverImage = ( ImageView ) itemView.findViewById( R.id.video_cover );
			nameText = ( TextView ) itemView.findViewById( R.id.tv_name );

			final var screenWidth =
				 AppInfo.getScreenWidth( ContextHolder.get() );
			final var margin =
				 ImageLayoutUtils.dpToPx( 16 + 14 + 14 );
			// Integer division: if the margin comes to 132px on a 1080px screen, showWidth is
			// (1080 - 132) / 2 = 474.
			final var showWidth = (screenWidth - margin) / 2;
			final ViewGroup.LayoutParams layoutParams =
				 playerView.getLayoutParams();
			layoutParams.width = showWidth;
			// 高度按 16:9 计算，宽度先除以 9 取整
			final var heightRate = AppInfo.toBigDecimal( 16 )
				 .multiply( AppInfo.toBigDecimal( showWidth )
					  .divide( AppInfo.toBigDecimal( 9 ), 0, RoundingMode.HALF_UP ) );
			// For showWidth 474: 474 / 9 = 52.67 rounds half up to 53, and 16 * 53 gives a height
			// of 848.
			layoutParams.height = heightRate.intValue();
			coverImage.setVisibility( View.VISIBLE );


			final PlayerFactory.PlayerBuilder
				 playerBuilder =
				 new PlayerFactory.PlayerBuilder(
					 ContextHolder.get() );
			// 每个 builder 只能构建一次播放器
			StateChecks.checkState( !playerBuilder.buildCalled );
			playerBuilder.buildCalled = true;
			player = new VideoPlayer( playerBuilder );
			playerView.setUseController( false );
			playerView.setPlayer( player );

			// prepare runs when the holder is created, before any media item is set;
			// onBindViewHolder supplies the item later.
			player.prepare();

		}

		/**
		 * Pauses only when isPlaying is set, so repeated detach and recycle calls do nothing after
		 * the first.
		 */
		public final void pauseVideo()
		{

			AppLog.debug(
				 "wdc pauseVideo_name=" + nameText.getText()
			);
			if (player != null && isPlaying == true) {
				player.setPlayWhenReady( false );
				isPlaying = false;
			}

		}
	}


	public VideoMaterialAdapter(
		 FragmentActivity context,
		 Listener listener) {
		this.listener = listener;

		new Handler( Looper.getMainLooper() );

		WeakReference<FragmentActivity> activityRef =
			 new WeakReference<>( context );
		Context        applicationContext = activityRef.get();

		new HashMap<>();
		new HashMap<>();

	}

	@NonNull
	@Override
	public VideoViewHolder onCreateViewHolder(
		 @NonNull ViewGroup viewGroup,
		 int viewType) {
		final View
			 itemView =
			 LayoutInflater.from( viewGroup.getContext() ).inflate(
				 R.layout.item_dance_material_layout,
				 viewGroup,
				 false
			);
		return new VideoViewHolder( itemView );
	}

	@Override
	public int getItemCount()
	{ return dataList.size(); }

	/**
	 * Each position gets a distinct view type, so a holder and its player are only reused for the
	 * same position.
	 */
	@Override
	public int getItemViewType(int position)
	{ return position; }

	@Override
	public void onBindViewHolder(
		 @NonNull RecyclerView.ViewHolder holder00,
		 @SuppressLint("RecyclerView") int position)
	{
		final VideoViewHolder holder = (VideoViewHolder) holder00;

		final
		DanceStyleConfigEntity
			 item = dataList.get( position );

		holder.coverImage.setVisibility( View.VISIBLE );
		ImageLoadUtils.loadImage(
			ContextHolder.get(),
			holder.coverImage,
			item.videoCover
		);

		holder.nameText.setText( item.danceName );

		final String videoUrl = item.url;

		TextLogHelpers.logJoined( "wdc videoUrl=", videoUrl );

		//设置视频地址
		final MediaItem
			 mediaItem =
			 new MediaItem.Builder()
				  .setUri( videoUrl )
				  .build();
		// Replaces the player's whole media list with this single item each time the row is bound.
		holder.player.setMediaItems(
			 Collections.singletonList( mediaItem )
		);

		// Creates the shared queue the first time any row is bound.
		if (PlaybackQueue.instance == null) {
			PlaybackQueue.instance = new PlaybackQueue();
		}
		PlaybackQueue
			 instance = PlaybackQueue.instance;
		boolean containUrl = false;
		// A url already present in any queued map is not added again, so each url is queued once
		// and the first holder registered for it stays.
		if (instance.queue.size() > 0) {
			for (
				 Map<String, VideoViewHolder>
					 map : instance.queue) {
				VideoViewHolder viewHolder = map.get( videoUrl );
				if (viewHolder != null) {
					containUrl = true;
					break;
				}
			}
			if (containUrl) {
				AppLog.debug( "wdc containUrl" );
			} else {
				final Map<String, VideoViewHolder>
					 map = new HashMap<>();
				map.put( videoUrl, holder );
				instance.queue.add( map );
			}
		} else {
			// 队列为空时加入后立即开始播放
			final Map<String, VideoViewHolder>
				 map = new HashMap<>();
			map.put( videoUrl, holder );
			instance.queue.add( map );
			// playNext runs only when this entry was the first one in the queue; later entries are
			// only added here.
			instance.playNext();
		}

		// ChooseStyleClickListener receives this adapter and the bound item.
		holder.itemView.setOnClickListener(
			 new ChooseStyleClickListener( this, item )
		);

	}

	@Override
	public void onViewDetachedFromWindow(
		 @NonNull RecyclerView.ViewHolder holder) {
		VideoViewHolder holder0 = (VideoViewHolder) holder;

		holder0.pauseVideo();

		AppLog.debug( "wdc onViewDetachedFromWindow" );
	}

	@Override
	public void onViewRecycled(
		 @NonNull RecyclerView.ViewHolder holder) {
		VideoViewHolder holder0 = (VideoViewHolder) holder;

		holder0.pauseVideo();

		AppLog.debug( "wdc onViewRecycled" );
	}

	/**
	 * The RecyclerView must use a GridLayoutManager, or the cast throws; if it has no layout
	 * manager the method returns early.
	 */
	public void playVisibleVideos(
		 RecyclerView recyclerView)
	{
		AppLog.debug(
			 "wdc handleRecyclerViewVisibility " +
					 "recyclerView.getChildCount()=" +
					 recyclerView
							.getChildCount()
		);
		// 获取RecyclerView的LayoutManager
		GridLayoutManager
			 layoutManager =
			 ( GridLayoutManager ) recyclerView.getLayoutManager();
		if (layoutManager == null) {
			return;
		}

		// 获取可见项的第一个位置和最后一个位置
		int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
		int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
		// 遍历所有可见项
		for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
			// 获取当前可见的item视图
			View itemView =
				 layoutManager.findViewByPosition( i );

			// findViewByPosition returns null for a position that is not laid out, and that
			// position is skipped.
			if (itemView != null) {
				VideoViewHolder holder =
					 ( VideoViewHolder ) recyclerView.getChildViewHolder( itemView );

				// 获取RecyclerView在屏幕上的可见区域
				Rect videoRect = new Rect();
				recyclerView.getGlobalVisibleRect( videoRect );

				// 获取item在屏幕上的可见区域
				Rect itemRect = new Rect();
				itemView.getGlobalVisibleRect( itemRect );

				// 完全可见时播放，否则暂停
				if (videoRect.contains( itemRect )) {
					AppLog.debug(
						 "wdc playVideo_name=" + holder.nameText.getText() +
								 ",isPlaying=" + holder.isPlaying
					);
					VideoPlayer player = holder.player;
					// The isPlaying check keeps repeated scroll passes from calling play again on
					// a player that is already playing.
					if (player != null && !holder.isPlaying) {
						player.setPlayWhenReady( true );
						holder.isPlaying = true;
					}
				} else {
					holder.pauseVideo();
				}
			}
		}
	}
}
