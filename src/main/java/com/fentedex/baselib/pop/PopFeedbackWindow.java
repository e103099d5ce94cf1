/*
 * Shows a feedback popup with selectable reasons in a two-column grid, a free-text box that starts
 * hidden, a submit button and a close button. onViewCreated builds the list and its adapter and
 * hides the text box. On submit, onClick joins the warning strings of every checked adapter item
 * with the trimmed free text. When the result is blank, it shows a toast asking the user for
 * input.
 */
package com.fentedex.baselib.pop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.CallbackDispatcher;

import app.picture.item.FeedbackAdapter;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.FeedBackChoseEntity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 反馈弹窗
 */
public class PopFeedbackWindow extends BasePopupWindow implements View.OnClickListener {
    public RecyclerView feedbackList;
    public EditText otherMessageInput;
    public TextView submitButton;
    public ImageView closeButton;
    public FeedbackAdapter feedbackAdapter;
    public static final int DEFAULT_FLAG = 0;

    protected PopFeedbackWindow(android.content.Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_feedback_window);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        // Lets the back key close the popup.
        setBackPressEnable(true);
        feedbackList = rootView.findViewById(R.id.rv_feedback_list);
        // The grid has two spans and orientation 1, which is RecyclerView.VERTICAL, and it is not
        // reversed.
        feedbackList.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
        feedbackAdapter = new FeedbackAdapter(getContext());
        feedbackList.setAdapter(feedbackAdapter);
        feedbackAdapter.listener = new CallbackDispatcher(4, this);

        otherMessageInput = rootView.findViewById(R.id.et_other_message);
        // The box is hidden at first, but its text is still appended on submit. If the box is
        // never shown, that text is empty.
        otherMessageInput.setVisibility(View.GONE);
        submitButton = rootView.findViewById(R.id.tv_submit);
        closeButton = rootView.findViewById(R.id.btn_close_pop);

        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            dismiss();
            return;
        } else if (v == submitButton) {

            StringBuilder submitData = new StringBuilder();
            String warnStr = "";

            // Each checked item adds a space plus its warning string. For example, with A checked
            // ("x"), B unchecked and C checked ("y"), warnStr becomes " x y".
            for (int i = 0; i < feedbackAdapter.items.size(); i++) {
                FeedBackChoseEntity selectEntity = (FeedBackChoseEntity) feedbackAdapter.items.get(i);
                if (selectEntity.getChosestate()) {
                    warnStr += " " + ((FeedBackChoseEntity) feedbackAdapter.items.get(i)).getWarnstr();
                }
            }
            // Continuing the example with an empty text box, submitData becomes " x y ", which
            // trims to "x y".
            submitData.append(warnStr).append(" ").append(otherMessageInput.getText().toString().trim());

            // With nothing checked and no text, submitData is the single space " ", which trims to
            // empty, so the toast branch is reached.
            if (!TextUtils.isEmpty(submitData.toString().trim())) {
                throw null;
            }
            Toast.makeText(getContext(), "请输入您的宝贵意见", Toast.LENGTH_SHORT).show();
        }
    }
}
