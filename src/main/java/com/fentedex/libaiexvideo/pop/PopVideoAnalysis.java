/*
 * Popup built from pop_video_analysis that exposes its text view as analysisText for callers to
 * update. Its two animators come from ih.c_2 builders seeded with ih.a_2.q and ih.a_2.p, and k()
 * always returns true.
 */
package com.fentedex.libaiexvideo.pop;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentedex.libaiexvideo.R;

import razerdp.basepopup.BasePopupWindow;

public class PopVideoAnalysis extends BasePopupWindow {
    /**
     * Null until u(View) runs on the inflated layout.
     */
    public TextView analysisText;

    public PopVideoAnalysis(FragmentActivity activity) {
        super(activity);
        y(activity.getColor(com.fentedex.baselib.R.color.color_trans_black_80));
        z(false);
        A(false);
    }

    @Override
    public final View m() {
        return f(R.layout.pop_video_analysis);
    }

    @Override
    public final Animator o() {
        ih.c_2 creator = new ih.c_2();
        creator.b(ih.a_2.q);
        return creator.j();
    }

    @Override
    public final Animator q() {
        ih.c_2 creator = new ih.c_2();
        creator.b(ih.a_2.p);
        return creator.k();
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final void u(View view) {
        analysisText = view.findViewById(R.id.tv_analysis);
    }

}
