package androidx.core.content.res;

import android.app.Activity;
import android.text.InputFilter;
import android.widget.EditText;

import app.calnovik.handlers.SaveVideoCallback;
import app.home.adapters.AiHomeAdapter;
import app.ui.home.HomeFragment;

import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.entities.home.AiHomeDataMainEntity;
import com.fentedex.baselib.pop.PopInputIllegalReminder;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataRecycler;

/**
 * Merged lambda Runnable of unrelated posted actions, the largest adding a home section (case 12):
 * caseNo picks the action; target and argument are the captured objects, cast to the types that
 * case expects.
 */
public final class HomeSectionAndUiActions implements Runnable {
    public final Object target;
    public final int caseNo;
    public final Object argument;

    public HomeSectionAndUiActions(Object target, int caseNo, Object argument) {
        this.target = target;
        this.caseNo = caseNo;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 5:
                // The length filters are copied: the input takes them on its own thread.
                ((EditText) this.target).setFilters((InputFilter[]) this.argument);
                return;
            case 6: {
                // The drawing task was refused for its content: the page on top names what was
                // refused, or says so in general when no reason came back.
                PopInputIllegalReminder reminder = new PopInputIllegalReminder((Activity) this.target);
                reminder.showIllegalContent((String) this.argument);
                reminder.showPopupWindow();
                return;
            }
            case 8: {
                // The video file is at hand: it is copied to the gallery, and the callback ends
                // the loading and tells how it went.
                CalnoVikPlayActivity activity = (CalnoVikPlayActivity) this.target;
                AppInfo.saveVideoToGallery(activity, (String) this.argument, new SaveVideoCallback(activity));
                return;
            }
            case 13:
                // The card is in place: it takes the member's days and points.
                ((PersonalCenterFragment) this.target).vipCardWidget.setVipInfo((UserInfoEntity) this.argument);
                return;
            case 12: {
                // One home section: a horizontal list of the section's items under its title. The
                // tag carries the section type, which HomeFragment.onResume looks for.
                HomeFragment homeFragment = (HomeFragment) this.target;
                AiHomeDataMainEntity entity = (AiHomeDataMainEntity) this.argument;
                TalreViaHomeDataRecycler section = new TalreViaHomeDataRecycler(homeFragment.getFragmentActivity());
                section.setTag(entity.getType());
                section.setCurrentType(entity.getType());
                section.getSecondaryLabel().setText(entity.getTitle());
                AiHomeAdapter adapter = new AiHomeAdapter(homeFragment.getFragmentActivity(), entity.getType());
                adapter.itemLongClickCallback = section;
                adapter.updateItems(entity.getList(), true, entity.getList().size(), false);
                section.setAdapter(adapter);
                section.getSwipeRecycler().setAdapter(adapter);
                homeFragment.aiHomeData.addView(section);
                return;
            }
            default:
                return;
        }
    }
}
