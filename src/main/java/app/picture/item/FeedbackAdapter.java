/*
 * Lists feedback options as tappable text chips whose background shows whether each one is chosen.
 * Each chip gets a kind-0 ClickDispatcher, which toggles the option and then has the listener's
 * owner pop-up show or hide its free-text input.
 */
package app.picture.item;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.FeedBackChoseEntity;

import java.lang.ref.WeakReference;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

public final class FeedbackAdapter extends BaseRecyclerAdapter {
    public final Context activityContext;
    /**
     * Kind 0 casts this to a CallbackDispatcher whose owner is a PopFeedbackWindow. When it is
     * null, a tap only toggles and redraws.
     */
    public FeedbackListener listener;

    public FeedbackAdapter(Activity activity) {
        super(activity);
        this.activityContext = new WeakReference<>(activity).get();
    }

    public interface FeedbackListener {
    }

    @Override
    public int[] getItemMargins() {
        return new int[0];
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.feedback_item;
    }

    @Override
    public void bindItem(BaseViewHolder baseViewHolder, Object obj, int i) {
        FeedBackChoseEntity feedBackChoseEntity = (FeedBackChoseEntity) obj;
        TextView findView2 = (TextView) baseViewHolder.findView(R.id.tv_radio_text);
        // The chosen state is unboxed to pick the highlighted or plain background, so each
        // option's state must be non-null.
        findView2.setBackground(this.activityContext.getDrawable(feedBackChoseEntity.getChosestate().booleanValue() ? R.drawable.stroke_1_709dff_solid_f6f8ff_round21 : R.drawable.solid_round21_272727));
        findView2.setText(feedBackChoseEntity.getWarnstr());
        findView2.setOnClickListener(new ClickDispatcher(this, 0, feedBackChoseEntity));
    }
}
