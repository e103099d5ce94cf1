/*
 * Drives a grid of effect cards, each with a name, a cover image, its own video player and a
 * selection group shown only for selectedPosition. Binding records each effect id's choose group
 * in viewGroupMaps and its cover image in groupMapsByPosition. It then loads the effect's video
 * into the holder's player and enqueues the holder in the shared PlaybackQueue, keyed by video
 * URL. updateVideoPlayback plays the visible items and pauses the others, and pauseAllVideos
 * pauses the playing ones. selectEffectByName moves the selection by toggling the groups found
 * through those maps, without rebinding.
 */
package app.effects.ui;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultV4Entity.Effect;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libimgvideo.R;
import androidx.media3.exoplayer.ExoPlayer;
import app.media2.PlaybackQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EffectListAdapter extends RecyclerView.Adapter<EffectListAdapter.EffectViewHolder> {
    /**
     * Positions passed to this adapter index this list, so selectedPosition must be a valid index
     * whenever switchGroupVisibility runs.
     */
    public List<Effect> effects = new ArrayList<>();
    public int selectedPosition;
    /**
     * List of maps from effect id to that effect's cover ImageView.
     */
    public ArrayList groupMapsByPosition = new ArrayList();
    /**
     * List of maps from effect id to that effect's choose Group, searched by findGroupMap.
     */
    public ArrayList viewGroupMaps = new ArrayList();
    /**
     * Every holder created, attached or not, so the screen can release each player at its end.
     */
    public final List<EffectViewHolder> holders = new ArrayList<>();

    @Override
    public int getItemCount() {
        return effects.size();
    }

    @Override
    public void onBindViewHolder(
            EffectViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Effect effect = effects.get(position);
        holder.nameText.setText(effect.name);
        ImageLoadUtils.loadImageIfAlive(AppContextHolder.getContext(), holder.coverImage, effect.coverImg);
        // A recycled holder may still be mapped under the id of the effect it showed before;
        // removing it first stops a later selection change on that old effect from toggling this
        // card.
        for (Object groupMap : viewGroupMaps) {
            ((Map) groupMap).values().removeAll(Collections.singleton(holder.chooseGroup));
        }
        // If no map holds the id yet, findGroupMap appends a new empty map, so a newly seen id
        // goes into its own map.
        findGroupMap(effect.id).put(effect.id, holder.chooseGroup);
        final int effectId = effect.id;
        // Same search as findGroupMap, done inline: the first map with a value for this id, or a
        // new appended map, receives the cover image.
        Iterator it = groupMapsByPosition.iterator();

        Map mapItem;
        while(true) {
            if (!it.hasNext()) {
                mapItem = new HashMap();
                groupMapsByPosition.add(mapItem);
                break;
            }

            mapItem = (Map)it.next();
            if (mapItem.get(effectId) != null) {
                break;
            }
        }

        mapItem.put(effect.id, holder.coverImage);
        String videoUrl = effect.videoUrl;
        Player player = holder.player;
        MediaItem.Builder builder = new MediaItem.Builder();
        // A null URL yields a media item with a null URI.
        builder.setUri(videoUrl == null ? null : Uri.parse(videoUrl));
        MediaItem mediaItem = builder.build();
        // Replaces whatever item the recycled holder's player had before.
        player.setMediaItems(Collections.singletonList(mediaItem));

        if (PlaybackQueue.instance == null) {
            PlaybackQueue.instance = new PlaybackQueue();
        }
        final PlaybackQueue instance = PlaybackQueue.instance;
        // An empty queue gets this holder and playNext starts it; otherwise the holder is added
        // only if no queued map has this URL. For example, binding URL A first gives [{A:h1}] and
        // starts play, binding B adds {B:h2}, and rebinding A with h3 adds nothing.
        if (instance.queue.size() > 0) {
            boolean isFind = false;
            Iterator videoHolderMapItemIt = instance.queue.iterator();

            while(videoHolderMapItemIt.hasNext()) {
                Map videoHolderMapItem = (Map)videoHolderMapItemIt.next();
                EffectViewHolder videoHolder = (EffectViewHolder)videoHolderMapItem.get(videoUrl);
                if (videoHolder != null) {
                    isFind = true;
                    break;
                }
            }

            if (!isFind) {
                Map videoHolderMap = new HashMap();
                videoHolderMap.put(videoUrl, holder);
                instance.queue.add(videoHolderMap);
            }
        } else {
            Map videoHolderMap = new HashMap();
            videoHolderMap.put(videoUrl, holder);
            instance.queue.add(videoHolderMap);
            instance.playNext();
        }

        // Both branches are needed because a recycled holder may carry the visible state from its
        // previous item.
        if (selectedPosition == position) {
            holder.chooseGroup.setVisibility(View.VISIBLE);
        } else {
            holder.chooseGroup.setVisibility(View.GONE);
        }

        // The listener captures the position at bind time.
        holder.cardView.setOnClickListener(new IndexClickListener(this, position));
    }

    @Override
    public EffectViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_effrct_item, parent, false);

        EffectViewHolder holder = new EffectViewHolder(view);
        holders.add(holder);
        return holder;
    }

    /**
     * Pausing here and on recycle keeps off-screen players from running; the players themselves
     * are not released.
     */
    @Override
    public void onViewDetachedFromWindow(EffectViewHolder holder) {
        holder.pauseVideo();
        AppLog.log("wdc onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled(EffectViewHolder holder) {
        holder.pauseVideo();
        AppLog.log("wdc onViewRecycled");
    }

    /**
     * Returns the first map with a non-null value for the id, or a new empty map appended to
     * viewGroupMaps, in which case get on the result returns null.
     */
    public final Map<Integer, Group> findGroupMap(int id) {
        Iterator it = viewGroupMaps.iterator();

        Map mapItem;
        do {
            if (!it.hasNext()) {
                mapItem = new HashMap();
                viewGroupMaps.add(mapItem);
                return mapItem;
            }

            mapItem = (Map)it.next();
        } while(mapItem.get(id) == null);

        return mapItem;
    }

    public final void updateVideoPlayback(RecyclerView recyclerView) {
        AppLog.log("wdc handleRecyclerViewVisibility recyclerView.getChildCount()=" + recyclerView.getChildCount());
        // The cast requires the list to use a GridLayoutManager.
        LinearLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int topPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();

        // Play items lying fully inside the list's visible area, pause the others.
        for(int index = topPosition; index <= lastPosition; ++index) {
            View itemView = layoutManager.findViewByPosition(index);
            // Positions without a laid-out view are skipped.
            if (itemView != null) {
                EffectViewHolder holder = (EffectViewHolder) recyclerView.getChildViewHolder(itemView);
                Rect parentRect = new Rect();
                recyclerView.getGlobalVisibleRect(parentRect);
                Rect childRect = new Rect();
                itemView.getGlobalVisibleRect(childRect);
                if (parentRect.contains(childRect)) {
                    AppLog.log("wdc playVideo_name=" + holder.nameText.getText());
                    ExoPlayer videoPlayer = holder.player;
                    // isPlaying stops setPlayWhenReady(true) from being sent again to a player
                    // that is already playing.
                    if (videoPlayer != null && !holder.isPlaying) {
                        videoPlayer.setPlayWhenReady(true);
                        holder.isPlaying = true;
                    }
                } else {
                    holder.pauseVideo();
                }
            }
        }
    }

    /**
     * Only holders currently attached as children are visited; detached ones were paused in
     * onViewDetachedFromWindow.
     */
    public final void pauseAllVideos(RecyclerView recyclerView) {
        for(int i = 0; i < recyclerView.getChildCount(); ++i) {
            View itemView = recyclerView.getChildAt(i);
            EffectViewHolder holder = (EffectViewHolder) recyclerView.getChildViewHolder(itemView);
            if (holder != null && holder.isPlaying) {
                holder.pauseVideo();
            }
        }
    }

    /**
     * Finds the first effect whose name equals the argument. With no match, indexOf(null) returns
     * -1 and the first effect is selected, so a list of three with no match moves the selection to
     * position 0. Returns the position that ends up selected.
     */
    public final int selectEffectByName(String name) {
        String targetName = name;
        Iterator iterator = effects.iterator();

        Effect effect;
        do {
            if (!iterator.hasNext()) {
                effect = null;
                break;
            }

            effect = (Effect)iterator.next();
        } while (!effect.name.equals(targetName));

        int targetPosition = effects.indexOf(effect);
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        int currentPosition = selectedPosition;
        if (targetPosition == currentPosition) {
            return currentPosition;
        } else {
            switchGroupVisibility(currentPosition, targetPosition);
            selectedPosition = targetPosition;
            return targetPosition;
        }
    }

    /**
     * Groups are looked up by effect id, and a null one, for an effect never bound, is skipped;
     * that card then shows the right state when bound, because onBindViewHolder compares against
     * selectedPosition.
     */
    public final void switchGroupVisibility(int currentPosition, int targetPosition) {
        Group currentGroup = this.findGroupMap(effects.get(currentPosition).id).get(effects.get(currentPosition).id);
        Group targetGroup = this.findGroupMap(effects.get(targetPosition).id).get(effects.get(targetPosition).id);
        if (currentGroup != null) {
            currentGroup.setVisibility(View.GONE);
        }

        if (targetGroup != null) {
            targetGroup.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each holder owns one ExoPlayer, built and prepared once in its constructor; isPlaying
     * records whether this code last asked it to play.
     */
    public static final class EffectViewHolder extends RecyclerView.ViewHolder {
        public PlayerView playerView;
        public ImageView coverImage;
        public TextView nameText;
        public CardView cardView;
        public Group chooseGroup;
        public ExoPlayer player;
        public boolean isPlaying;

        public EffectViewHolder(View itemView) {
            super(itemView);
            this.playerView = itemView.findViewById(R.id.v_play);
            this.coverImage = itemView.findViewById(R.id.img_template_icon);
            this.nameText = itemView.findViewById(R.id.tv_name);
            this.cardView = itemView.findViewById(R.id.cv_view);
            this.chooseGroup = itemView.findViewById(R.id.g_choose_view);
            // The cover is made visible when the holder is created.
            this.coverImage.setVisibility(View.VISIBLE);
            ExoPlayer.Builder builder = new ExoPlayer.Builder(itemView.getContext());
            this.player = builder.build();
            this.playerView.setUseController(false);
            PlayerView view = this.playerView;
            ExoPlayer videoPlayer = this.player;
            view.setPlayer(videoPlayer);
            videoPlayer.prepare();
            this.playerView.setPlayer(this.player);
        }

        /**
         * Does nothing unless isPlaying is set, so repeated calls from detach, recycle and
         * visibility checks are harmless.
         */
        public final void pauseVideo() {
            AppLog.log("wdc pauseVideo_name=" + this.nameText.getText());
            ExoPlayer videoPlayer = this.player;
            if (videoPlayer != null && this.isPlaying) {
                videoPlayer.setPlayWhenReady(false);
                this.isPlaying = false;
            }

        }
    }
}
