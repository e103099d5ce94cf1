package imgvideo;

import android.view.View;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.guide.SecondBraraRelGuideActivity;
import com.fentedex.onetapaicameraplus.ui.guide.SecondVideoRenditionGuideActivity;

import java.util.ArrayList;

import guidebinding.GuideBasicBinding;

/**
 * Posted page change of the two-page guides: kind 1 for SecondBraraRelGuideActivity, kind 2 for
 * SecondVideoRenditionGuideActivity. Past the first page the back arrow shows, the animation shows
 * on the second page only, the page number updates and the fragment at the activity's pageIndex
 * is shown.
 */
public final class ImgVideoPageRunnable implements Runnable {
    public final int position;
    public final Object target;
    public final int kind;

    public ImgVideoPageRunnable(int position, Object target, int kind) {
        this.position = position;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseBindActivity<?> activity = (BaseBindActivity<?>) target;
        GuideBasicBinding binding;
        ArrayList<?> pages;
        int pageIndex;
        if (kind == 1) {
            SecondBraraRelGuideActivity guide = (SecondBraraRelGuideActivity) target;
            binding = guide.binding;
            pages = guide.pages;
            pageIndex = guide.pageIndex;
        } else {
            SecondVideoRenditionGuideActivity guide = (SecondVideoRenditionGuideActivity) target;
            binding = guide.binding;
            pages = guide.pages;
            pageIndex = guide.pageIndex;
        }
        if (position > 0) {
            binding.ivBack.setVisibility(View.VISIBLE);
        }
        binding.animView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.tvPage.setText(activity.getString(R.string.page_indicator, String.valueOf(position + 1),
                String.valueOf(pages.size())));
        activity.showFragment(activity.getSupportFragmentManager(), (Class<?>) pages.get(pageIndex), binding.flContainer.getId());
    }
}
