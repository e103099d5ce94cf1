package l1;

import com.fentedex.baselib.entities.IncantationBean;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;

import java.util.List;

/**
 * Merged lambda Runnable: b picks the action; a and c are the captured objects, cast to the types
 * that case expects.
 */
public final class f_2 implements Runnable {
    public final Object a;
    public final int b;
    public final Object c;

    public f_2(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 6: {
                // The random inspiration arrived: its words, joined in order, become the prompt.
                WelnoTiaPicActivity activity = (WelnoTiaPicActivity) this.a;
                List<IncantationBean> list = (List<IncantationBean>) this.c;
                activity.hideLoading();
                StringBuilder prompt = new StringBuilder();
                for (IncantationBean bean : list) {
                    if (prompt.length() > 0) {
                        prompt.append("，");
                    }
                    prompt.append(bean.incantation);
                }
                activity.binding.inputEdit.setText(prompt.toString());
                return;
            }
            default:
                return;
        }
    }
}
