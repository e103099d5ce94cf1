package com.fentedex.onetapaicameraplus.pop;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.m_2;

import anim.AnimatorBuilder;
import anim.AnimatorTypes;

import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import razerdp.basepopup.BasePopupWindow;

public class PopCountLimitRemind extends BasePopupWindow {
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final int DEFAULT_COUNT = 0;
    public PopCountLimitRemind(PayVipActivity activity) {
        super(activity);
    }

    @Override
    public View l() {
        return e(R.layout.pop_count_limit_remind);
    }

    @Override
    public void A() {
        super.A();
        // Schedules a task 2000 ms after this call. Each call adds another task.
        handler.postDelayed(new m_2(24,this),2000L);
    }

    @Override
    public Animator o() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withConfig(AnimatorTypes.DEFAULT_STYLE);
        return builder.toShow();
    }

    @Override
    public Animator q() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withConfig(AnimatorTypes.DEFAULT_STYLE);
        return builder.toDismiss();
    }
}
