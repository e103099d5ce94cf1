package l1;

import com.fentedex.baselib.entities.IncantationBean;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;

import java.util.List;

/**
 * Merged lambda Runnable whose one case (6) fills the drawing prompt with a random inspiration:
 * caseNo picks the action; target and argument are the captured objects, cast to the types that
 * case expects.
 */
public final class InspirationPromptRunnable implements Runnable {
    public final Object target;
    public final int caseNo;
    public final Object argument;

    public InspirationPromptRunnable(Object target, int caseNo, Object argument) {
        this.target = target;
        this.caseNo = caseNo;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 6: {
                // The random inspiration arrived: its words, joined in order, become the prompt.
                WelnoTiaPicActivity activity = (WelnoTiaPicActivity) this.target;
                List<IncantationBean> list = (List<IncantationBean>) this.argument;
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
