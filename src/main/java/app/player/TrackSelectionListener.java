/*
 * On a tracks change, looks up the registered callback for each flag in the flag set in the
 * registry's sparse array, then notifies the listener through onTracksUpdated.
 */
package app.player;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import app.player.action.ActionQueue;

public final class TrackSelectionListener implements ActionQueue.TracksListener {
   public final PlayerRegistry registry;
   public TrackSelectionListener(PlayerRegistry registry, Player player) {
      this.registry = registry;
   }

   @Override
   public final void onTracksChanged(Object listenerObject, FlagSet flags) {
      PlayerRegistry currentRegistry = this.registry;
      PlayerListener listener = (PlayerListener)listenerObject;
      SparseArray<PlayerListener.PlayerListenerCallback> callbacks = currentRegistry.callbacks;
      SparseArray selected = new SparseArray(flags.size());

      for(int index = 0; index < flags.size(); ++index) {
         int flag = flags.get(index);
         PlayerListener.PlayerListenerCallback callback = callbacks.get(flag);
         // A flag with no registered callback throws NullPointerException here, so onTracksUpdated
         // is not reached; for flags 3 and 7, both keys must be registered.
         callback.getClass();
         selected.append(flag, callback);
      }

      listener.onTracksUpdated();
   }
}
