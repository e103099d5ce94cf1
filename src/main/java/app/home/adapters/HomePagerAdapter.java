/*
 * Builds the home pager's pages from AiFeature.getAvailableTabs(): each tab whose id maps to a
 * history fragment becomes one page, and ids with no mapping are dropped. typeIds and fragments
 * are filled in the same order, so index i of each belongs to page i. getItemCount reads
 * fragments, and createFragment uses typeIds to build a new fragment for a position and put it in
 * fragments at that index.
 */
package app.home.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fentedex.libpicredraw.ui.fragment.IxnoZaHistoryFragment;

import java.util.ArrayList;

import welrelor.WelreLorFragment;
import mellazo.enhance.MellaZoHistoryFragment;
import app.soldaro.WelnoTiaPicHistoryFragment;
import app.feature.AiFeature;
import app.imgvideo.ImgVideoHistoryFragment;

public final class HomePagerAdapter extends FragmentStateAdapter {

    /**
     * Feature id of each page, the same length as fragments.
     */
    public ArrayList<Integer> typeIds = new ArrayList<>();
    public ArrayList<app.picture.list.BaseFragment<?>> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        //根据已设置的 Tab 类型添加对应的历史记录 Fragment
        // 获取已设置的展示列表
        ArrayList<AiFeature> features = AiFeature.getAvailableTabs();

        // Fragments are first created here. createFragment makes a new instance for a position
        // every time it is called and stores it in fragments at that position.
        for (int i = 0; i < features.size(); i++) {
            int currentId = features.get(i).id;
            app.picture.list.BaseFragment<?> fragment = newHistoryFragment(currentId);
            // Both lists grow only together: tabs with ids A, X and B where X has no fragment give
            // two pages and typeIds holding A then B.
            if (fragment != null) {
                fragments.add(fragment);
                typeIds.add(currentId);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        app.picture.list.BaseFragment<?> fragment = newHistoryFragment(typeIds.get(position));
        // set needs position below fragments.size(), which holds for every position below
        // getItemCount.
        fragments.set(position, fragment);
        return (Fragment) fragment;
    }

    /**
     * Compares typeId with each of six feature ids in turn and returns a new fragment for the
     * first match, or null when none matches.
     */
    private static app.picture.list.BaseFragment<?> newHistoryFragment(int typeId) {
        if (typeId == AiFeature.AI_IMG_VIDEO.id) {
            return new ImgVideoHistoryFragment();
        } else if (typeId == AiFeature.AI_MUSCLE.id) {
            return new WelreLorFragment();
        } else if (typeId == AiFeature.AI_DRAWING.id) {
            return new WelnoTiaPicHistoryFragment();
        } else if (typeId == AiFeature.AI_PIC_REDRAW.id) {
            //AI照片重绘
            return new IxnoZaHistoryFragment();
        } else if (typeId == AiFeature.AI_MAGIC_PAINT.id) {
            return new com.fentedex.libmagicpaint.ui.AiNorteMexHistoryFragment();
        } else if (typeId == AiFeature.AI_PIC_ENHANCE.id) {
            return new MellaZoHistoryFragment();
        }
        return null;
    }
}
