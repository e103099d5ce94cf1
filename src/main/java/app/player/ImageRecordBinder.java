/*
 * Shows or hides a record overlay according to an image-load result. As a queued action, it fires
 * listener callbacks chosen by kind.
 */
package app.player;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.utils.ImageLoadUtils;
import app.player.action.ActionQueue;

public final class ImageRecordBinder implements ActionQueue.Action, ImageLoadUtils.OnIndexResultListener {
   public final Object item;
   public final Object view;
   public final int kind;
   public ImageRecordBinder(Object item, int kind, Object view) {
      this.item = item;
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onResult(int result) {
      WelnoTiaPicRecordResultBean.ImgListBean imgBean = (WelnoTiaPicRecordResultBean.ImgListBean)this.item;
      ConstraintLayout layout = (ConstraintLayout)this.view;
      // Only result 2 sets the record's task status to 5 and shows the layout; any other result
      // hides it and leaves the record unchanged.
      if (result == 2) {
         imgBean.setTaskStatus(5);
         layout.setVisibility(View.VISIBLE);
      } else {
         layout.setVisibility(View.GONE);
      }

   }

   @Override
   public final void invoke(Object listenerObject) {
      // Kind 0 fires onDraw, kind 1 fires onRecordHit and then onRecordSave in that order, and any
      // other kind fires onTrackUpdate.
      switch(this.kind) {
         case 0:
            ((PlayerListener)listenerObject).onDraw();
            break;
         case 1:
            PlayerListener listener = (PlayerListener)listenerObject;
            listener.onRecordHit();
            listener.onRecordSave();
            break;
         default:
            ((PlayerListener)listenerObject).onTrackUpdate();
      }

   }
}
