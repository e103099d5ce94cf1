/*
 * Shows guide feature items, each with a muted, looping preview video, a name, a selection overlay
 * and a check box. bindItem only stores the URL and frame image on the ViewHolder. Playback starts
 * in updateVisibleVideos, which the owner calls with the RecyclerView, and stops through
 * pauseAllVideos, detach or recycling, each of which also releases the player. Selection lives in
 * selectedPosition and in viewCaches, whose position-to-overlay maps let GuideClickListener switch
 * overlays without rebinding. Check state is kept on each GuideFuncEntity through
 * GuideCheckListener.
 */
package app.home.adapters;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.GuideFuncEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.onetapaicameraplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public final class GuideVideoAdapter extends BaseRecyclerAdapter {
    /**
     * Position whose overlay is visible; updated by GuideClickListener.
     */
    public int selectedPosition = 0;
    /**
     * Raw list of Map<Integer, View>, where each map holds the selection overlay of one or more
     * positions.
     */
    public ArrayList viewCaches = new ArrayList();
    public Callback callback;

    public GuideVideoAdapter(FragmentActivity activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    /**
     * Each attached child's holder is paused if playing, then released whether it was playing or
     * not. Every child must be this adapter's ViewHolder, or the cast throws.
     */
    public static void pauseAllVideos(RecyclerView recyclerView) {
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            View itemView = recyclerView.getChildAt(i);
            GuideVideoAdapter.ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(itemView);
            if (holder != null) {
                BaseVideoView videoView = holder.videoView;
                if (videoView != null && videoView.isPlaying()) {
                    holder.pauseVideo();
                }
            }

            if (holder != null) {
                holder.releaseVideo();
            }
        }
    }

    /**
     * Returns the first map in viewCaches that already has an entry for position. On a miss it
     * appends a new empty map and returns that, so lookups also grow the list. Example: the first
     * binds of positions 0, 1 and 2 create three maps with one entry each. A later rebind of
     * position 1 finds the second map and overwrites its entry.
     */
    public final Map<Integer, View> getCachedViews(int position) {
        Iterator iterator = viewCaches.iterator();
        Object object;
        do {
            if (!iterator.hasNext()) {
                HashMap<Integer, View> map = new HashMap<>();
                viewCaches.add(map);
                return map;
            }
            object = iterator.next();
        } while (((Map) object).get(position) == null);

        return (Map<Integer, View>) object;
    }

    /**
     * Starts, resumes or stops previews for the positions the layout manager reports as visible.
     * The manager must be a LinearLayoutManager; if it is null, nothing happens.
     */
    public final void updateVisibleVideos(RecyclerView recyclerView) {
        String str = "wdc handleRecyclerViewVisibility2 recyclerView.getChildCount()=" + recyclerView.getChildCount();
        AppLog.log(str);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; ++i) {
                View view = linearLayoutManager.findViewByPosition(i);
                if (view != null) {
                    ViewHolder holder = (ViewHolder) recyclerView.getChildViewHolder(view);
                    Rect recyclerViewRect = new Rect();
                    // Both rects are in global screen coordinates, so they can be compared
                    // directly.
                    recyclerView.getGlobalVisibleRect(recyclerViewRect);
                    Rect itemRect = new Rect();
                    view.getGlobalVisibleRect(itemRect);
                    // Items whose visible rect lies inside the list's rect play; the others are
                    // paused and released.
                    if (recyclerViewRect.contains(itemRect)) {
                        if (holder.videoView != null && !TextUtils.isEmpty(holder.videoUrl)) {
                            if (!holder.videoView.isPlaying()) {
                                int currentPlayState = holder.videoView.getCurrentPlayState();
                                // A player in state 4 is resumed in place instead of being set up
                                // again.
                                if (currentPlayState == 4) {
                                    String resumeLog = "wdc specaila_v2_resume_playVideo_name=" + holder.nameText.getText() + "，currentPlayState=" + currentPlayState;
                                    AppLog.log(resumeLog);
                                    holder.videoView.resume();
                                } else {
                                    String playLog = "wdc specaila_v2_playVideo_name=" + holder.nameText.getText() + "，currentPlayState=" + currentPlayState;
                                    AppLog.log(playLog);
                                    // A player in state -1 is released before its URL is set
                                    // again.
                                    if (currentPlayState == -1) {
                                        holder.videoView.release();
                                    }

                                    holder.videoView.setUrl(holder.videoUrl);
                                    // Previews are muted and looping, so playback continues for as
                                    // long as the item stays visible.
                                    holder.videoView.setScreenScaleType(5);
                                    holder.videoView.setMute(true);
                                    holder.videoView.setLooping(true);
                                    holder.videoView.start();
                                    // PlayStartTask makes a second start attempt 300 ms later if
                                    // playback has not begun.
                                    holder.videoView.postDelayed(new PlayStartTask(holder), 300L);
                                }
                            } else {
                                String playingLog = "wdc specaila_playVideo_name=" + holder.nameText.getText() + ",isPlaying";
                                AppLog.log(playingLog);
                            }
                        } else {
                            boolean isVideoViewNull = holder.videoView == null;
                            boolean isUrlEmpty = TextUtils.isEmpty(holder.videoUrl);
                            String nullLog = "wdc specaila_playVideo_mVideoView_null=" + isVideoViewNull + ",videoUrl_isempty=" + isUrlEmpty + ",name=" + holder.nameText.getText();
                            AppLog.log(nullLog);
                        }
                    } else {
                        holder.pauseVideo();
                        holder.releaseVideo();
                    }
                }
            }

        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The cast through BaseViewHolder requires every holder this adapter sees to be its own
        // ViewHolder.
        GuideVideoAdapter.ViewHolder vh = (GuideVideoAdapter.ViewHolder) (BaseViewHolder) holder;
        if (vh.videoView != null) {
            String str = "wdc onViewDetachedFromWindow: " + vh.nameText.getText();
            AppLog.log(str);
            // Detached items stop and free their player here.
            vh.videoView.pause();
            vh.videoView.release();
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        GuideVideoAdapter.ViewHolder guideViewHolder = (GuideVideoAdapter.ViewHolder) (BaseViewHolder) holder;
        BaseVideoView videoView = guideViewHolder.videoView;
        if (videoView != null) {
            // Applies the same pause and release as on detach, for holders returned to the pool.
            videoView.pause();
            guideViewHolder.videoView.release();
        }
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object object, int position) {
        GuideFuncEntity entity = (GuideFuncEntity) object;
        ViewHolder guideVH = (ViewHolder) holder;
        String videoUrl = entity.videoUrl;
        int videoFrame = entity.videoFrame;
        // Stored on the holder for updateVisibleVideos and the play-state listener; no playback
        // starts here.
        guideVH.videoUrl = videoUrl;
        guideVH.frameResId = videoFrame;
        guideVH.nameText.setText(entity.name);
        if (selectedPosition == position) {
            guideVH.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            guideVH.selectedOverlay.setVisibility(View.GONE);
        }
        // Registers this holder's overlay under its position so that GuideClickListener can toggle
        // it later.
        Map<Integer, View> map = getCachedViews(position);
        map.put(position, guideVH.selectedOverlay);
        // Restores the state that GuideCheckListener wrote into the entity.
        guideVH.checkBox.setChecked(entity.isSelected);
        // Fresh listeners are created on each bind, capturing the current position and entity.
        guideVH.itemView.setOnClickListener(new GuideClickListener(this, position, entity));
        guideVH.checkBox.setOnCheckedChangeListener(new GuideCheckListener(this, entity, guideVH));
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context, using the same layout that getItemLayoutId
        // returns.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.home_guide_layout_item_video_entry, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.home_guide_layout_item_video_entry;
    }

    @Override
    public final int[] getItemMargins() {
        return new int[0];
    }

    /**
     * An empty marker type; both listeners cast it to GuideFragment before use.
     */
    public interface Callback {

    }


    /**
     * Holds the item views, looked up once, plus the URL and frame resource from the last bind.
     */
    public static final class ViewHolder extends BaseViewHolder {
        /**
         * Drawable shown while the preview is not playing; a value of 0 or less leaves the frame
         * image unchanged.
         */
        public int frameResId;
        public String videoUrl;
        public CheckBox checkBox;
        public TextView nameText;
        public View selectedOverlay;
        public ImageView frameImage;
        public VideoView videoView;

        public ViewHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.home_guide_check_box);
            nameText = (TextView) view.findViewById(R.id.home_guide_name);
            selectedOverlay = view.findViewById(R.id.home_guide_selected_overlay);
            frameImage = (ImageView) view.findViewById(R.id.home_guide_frame_image);
            videoView = (VideoView) view.findViewById(R.id.home_guide_video_view);
            // The tag lets code that holds only the view get back to this holder.
            view.setTag(this);
            videoView.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public final void onPlayStateChanged(int playState) {
                    // 3: playing, 4: paused
                    if (playState == 3) {
                        frameImage.setVisibility(View.GONE);
                    } else {
                        // The frame image is not brought back for state 4, only for the other
                        // non-playing states.
                        if (frameResId > 0 && playState != 4) {
                            frameImage.setVisibility(View.VISIBLE);
                            frameImage.setImageResource(frameResId);
                        }
                    }
                }

                @Override
                public final void onPlayerStateChanged(int playerState) {

                }
            });
        }

        /**
         * Releases without pausing first; callers that need a pause call pauseVideo before this.
         */
        public final void releaseVideo() {
            if (videoView != null) {
                String str = "wdc specaila_v2_onDestroyView1__" + this.nameText.getText();
                AppLog.log(str);
                videoView.release();
            }
        }

        /**
         * Pauses only a player that is playing, so calls on idle holders do nothing.
         */
        public final void pauseVideo() {
            BaseVideoView videoView = this.videoView;
            if (videoView != null && videoView.isPlaying()) {
                String str = "wdc specaila_v2_pauseVideo_name=" + this.nameText.getText();
                AppLog.log(str);
                this.videoView.pause();
            }
        }
    }
}
