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
 * Merged lambda Runnable for a resent picture's result (case 2) and a guide page change (case 3):
 * caseNo picks the action; value is the captured number (the result code, or the page position)
 * and target the captured object, cast to the type that case expects.
 */
public final class ResendAndGuidePageActions implements Runnable {
    public final int value;
    public final Object target;
    public final int caseNo;

    public ResendAndGuidePageActions(int value, Object target, int caseNo) {
        this.value = value;
        this.target = target;
        this.caseNo = caseNo;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 2: {
                // A failed picture was sent again: on success page one reloads and shows it as
                // generating; otherwise loading ends with the reason.
                WelnoTiaPicHistoryFragment fragment = (WelnoTiaPicHistoryFragment) this.target;
                if (this.value == ResultStatus.Success.code) {
                    ((WelnoTiaPicturePresenter) fragment.getPresenter()).getDrawPictureImgHistoryList("", true);
                } else if (this.value == ResultStatus.NetworkError.code) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.hideLoading();
                    Toast.makeText(fragment.fragmentActivity, "任务创建失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                // The guide moved on to the page at value: the back arrow shows past the first page,
                // the page count follows and the page's fragment takes the container.
                SecondPowerPointGuideActivity activity = (SecondPowerPointGuideActivity) this.target;
                if (this.value > 0) {
                    activity.binding.ivBack.setVisibility(View.VISIBLE);
                }
                activity.binding.tvPage.setText(activity.getString(R.string.page_indicator,
                        String.valueOf(this.value + 1),
                        String.valueOf(activity.pages.size())));
                activity.showPage(activity.pages.get(activity.pageIndex));
                return;
            }
            default:
                return;
        }
    }
}
