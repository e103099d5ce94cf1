package event;

import com.fentedex.baselib.entities.AiHistoryPageEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Tells the history pages that a record changed its state, so they load their list again.
 */
public final class RefreshNotifier {

    public static void post() {
        EventBus.getDefault().post(new AiHistoryPageEventBean(true));
    }
}
