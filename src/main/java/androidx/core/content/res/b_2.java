package androidx.core.content.res;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.feature.ResultStatus;
import app.soldaro.WelnoTiaPicHistoryFragment;

import com.fentedex.baselib.presenters.WelnoTiaPicturePresenter;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.guide.SecondPowerPointGuideActivity;

/**
 * Merged lambda Runnable: c picks the action; a is the captured number and b the captured object,
 * cast to the type that case expects.
 */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final int c;

    public b_2(int a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 2: {
                // A failed picture was sent again: on success page one reloads and shows it as
                // generating; otherwise loading ends with the reason.
                WelnoTiaPicHistoryFragment fragment = (WelnoTiaPicHistoryFragment) this.b;
                if (this.a == ResultStatus.Success.code) {
                    ((WelnoTiaPicturePresenter) fragment.getPresenter()).getDrawPictureImgHistoryList("", true);
                } else if (this.a == ResultStatus.NetworkError.code) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.hideLoading();
                    Toast.makeText(fragment.fragmentActivity, "任务创建失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                // The guide moved on to page a: the back arrow shows past the first page, the page
                // count follows and the page's fragment takes the container.
                SecondPowerPointGuideActivity activity = (SecondPowerPointGuideActivity) this.b;
                if (this.a > 0) {
                    ((ImageView) activity.binding.ivBack).setVisibility(View.VISIBLE);
                }
                ((TextView) activity.binding.tvPage).setText(activity.getString(R.string.page_indicator,
                        String.valueOf(this.a + 1),
                        String.valueOf(activity.pages.size())));
                activity.showPage(activity.pages.get(activity.pageIndex));
                return;
            }
            default:
                return;
        }
    }
}
