/*
 * Serves either as a delete-confirmation listener that removes one drawn picture from history, or
 * as a queued action whose kind picks a delete-related listener callback. On confirmation, owner
 * is cast to the detail activity and item to the picture bean. The activity's presenter is then
 * subscribed to the delete request.
 */
package app.player;

import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.baselib.presenters.DeleteDrawHistoryCallback;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.player.action.ActionQueue;

public final class DrawDeleteAction implements ActionQueue.Action, PopDeleteRemind.DeleteListener {
    public final Object owner;
    public final Object item;
    /**
     * Read only by invoke, where 0, 1 and 2 map to onDrawDelete, onDeleteBegin and onDeleteDone,
     * and any other value maps to onDeleteAll.
     */
    public final int kind;
    public DrawDeleteAction(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onDeleteConfirm() {
        MellaZoDetailActivity detailActivity = (MellaZoDetailActivity)this.owner;
        WelnoTiaPicRecordResultBean.ImgListBean imgBean = (WelnoTiaPicRecordResultBean.ImgListBean)this.item;
        WelnoTiaPicturePresenter presenter = detailActivity.presenter3;
        String id = String.valueOf(imgBean.getId());
        // Throws NullPointerException for a missing presenter before any request is built.
        presenter.getClass();
        // The context holder is initialized before getEncryptedParams runs, so the parameters are
        // built after that setup.
        AppContextHolder.init();
        String encryptedParams = AttributionManager.getEncryptedParams();
        // DeleteDrawHistoryCallback receives the result along with the presenter and its view.
        presenter.subscribe(DataService.getInstance().deleteDrawPIctureHistory("talrevia", id, encryptedParams), new DeleteDrawHistoryCallback(presenter, presenter.view));
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                ((PlayerListener)listener).onDrawDelete();
                break;
            case 1:
                ((PlayerListener)listener).onDeleteBegin();
                break;
            case 2:
                ((PlayerListener)listener).onDeleteDone();
                break;
            default:
                ((PlayerListener)listener).onDeleteAll();
        }

    }
}
