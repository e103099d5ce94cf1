/*
 * Shows a notice about suspected or banned sensitive words, with a correct button and a close
 * button. Both buttons only dismiss the popup.
 */
package com.fentedex.baselib.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 涉嫌/违规敏感词弹窗
 */
public class PopIllegalWordReminder extends BasePopupWindow implements View.OnClickListener {
    public TextView correctView;
    public ImageView closeView;

    protected PopIllegalWordReminder(android.content.Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_illegal_word_reminder);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        TextView illegalWordsView = rootView.findViewById(R.id.tv_illegal_words);
        correctView = rootView.findViewById(R.id.tv_pop_correct);
        closeView = rootView.findViewById(R.id.img_pop_close);

        correctView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Only the two buttons have this listener, so either tap just closes the popup.
        dismiss();
    }
}
