/*
 * Shows a fade-in, fade-out popup that lists extracted people in a vertical RecyclerView backed by
 * PeopleListAdapter. The close button dismisses it, and the confirm button reads the adapter's
 * items. SpacingItemDecoration adds a bottom gap under the last row only.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.animation.Animator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.PeopleListAdapter;

import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper.AnimatorBuilder;

import com.airbnb.lottie.LottieAnimationView;
import com.fentedex.baselib.entities.ExtractPersonEntity;
import com.fentedex.onetapaicameraplus.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择人物弹窗
 */

public class PopSelectPerson extends BasePopupWindow implements View.OnClickListener {
    public ImageView closeButton;
    public TextView confirmButton;
    public RecyclerView personRecyclerView;
    /**
     * Created in onViewCreated, so it is null until the content view exists.
     */
    public PeopleListAdapter personAdapter;

    protected PopSelectPerson() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }


    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_conform_person);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        new Handler(Looper.getMainLooper());
        closeButton = anchorView.findViewById(R.id.clickClose);
        confirmButton = anchorView.findViewById(R.id.confirmTextView);
        personRecyclerView = anchorView.findViewById(R.id.personRecyclerView);
        LottieAnimationView lottie = anchorView.findViewById(R.id.loadingAnimation);
        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // 适配器
        personAdapter = new PeopleListAdapter(getContext());
        personRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The dimension is passed in pixels, and the decoration uses it as the last row's bottom
        // offset.
        personRecyclerView.addItemDecoration(new SpacingItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.dp_15)));
        personRecyclerView.setAdapter(personAdapter);
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == confirmButton) {
            // Takes the adapter's whole item list, not a filtered selection.
            List<ExtractPersonEntity.ResultBean.PeopleListBean> selectedPersons = personAdapter.items;
            throw null;
        }
    }

    @Override
    public final Animator onCreateShowAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public final Animator onCreateDismissAnimator() {
        AnimatorBuilder builder = new AnimatorBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    /**
     * 为最后一项设置底部间距
     */
    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Bottom offset in pixels, applied under the last row only.
         */
        public final int bottomSpacing;

        public SpacingItemDecoration(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public final void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
            // The default implementation zeroes the rect, so every row except the last keeps no
            // offset.
            super.getItemOffsets(outRect, view, parent, state);
            // With 5 items only adapter position 4 matches 5 - 1 and gets the gap. getAdapter() is
            // assumed non-null, which holds once setAdapter has run.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = bottomSpacing;
            }
        }
    }
}
