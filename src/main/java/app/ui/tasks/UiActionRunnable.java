/*
 * Runs one of three posted UI actions, picked by kind; target is cast to the matching owner and
 * arg supplies its number. Kind 0 applies a side-sheet state, kind 1 advances a printing guide,
 * and any other kind updates a paged guide screen.
 */
package app.ui.tasks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.fentedex.onetapaicameraplus.ui.guide.GuideAiStartActivity;
import com.fentedex.onetapaicameraplus.ui.guide.SecondVideoRenditionGuideActivity;

public final class UiActionRunnable implements Runnable {

    // kind selects which of the posted actions runs
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * The constructor takes arg first and kind last, unlike the field order, so swapped values
     * pick a different branch and cast target to the wrong type.
     */
    public UiActionRunnable(int arg, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                SideSheetBehavior obj = (SideSheetBehavior) target;
                int newState = arg;
                View sheet = (View) obj.p.get();
                // The state is applied through obj.z only when obj.p yields a non-null view.
                if (sheet != null) {
                    obj.z(newState, sheet, false);
                }
                break;
            }
            case 1: {
                GuideAiStartActivity.PrintCallback obj = (GuideAiStartActivity.PrintCallback) target;
                int position = arg;
                // Printing resumes from the next position, arg plus one.
                obj.owner.startPrinting(position + 1);
                break;
            }
            default: {
                SecondVideoRenditionGuideActivity obj = (SecondVideoRenditionGuideActivity) target;
                int page = arg;
                // The previous button is shown for any page after the first but is never hidden
                // here.
                if (page > 0) {
                    ((ImageView) obj.binding.previousButton).setVisibility(View.VISIBLE);
                }
                if (page == 1) {
                    obj.binding.pageTwoView.setVisibility(View.VISIBLE);
                } else {
                    obj.binding.pageTwoView.setVisibility(View.GONE);
                }
                // The indicator shows one-based numbers: page 0 of 3 pages gives "1" and "3". The
                // fragment that is shown comes from obj.pageIndex, not from arg.
                obj.binding.pageIndicatorText.setText(obj.getString(2131886259, String.valueOf(page + 1), String.valueOf(obj.pages.size())));
                obj.switchFragment(obj.fragmentManager(), (Class<?>) obj.pages.get(obj.pageIndex), ((FrameLayout) obj.binding.fragmentContainer).getId());
                break;
            }
        }
    }
}
