/*
 * Four-option menu popup for a content item, whose options are looked up by id in onViewCreated
 * and all routed to one onClick. Every option dismisses the popup, and only the fourth does
 * nothing more. Back-press dismissal is switched off, so the back key does not close it.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.view.View;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.R;

import razerdp.basepopup.BasePopupWindow;

public class PopEditContetnWindow extends BasePopupWindow implements View.OnClickListener{
    public TextView firstOptionView;
    public TextView secondOptionView;
    public TextView thirdOptionView;
    public TextView fourthOptionView;
    protected PopEditContetnWindow() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_edit_content);
    }

    @Override
    public void onClick(View view) {
        // the first three options have no handler and fail with a NullPointerException
        if(view==firstOptionView){
            this.dismiss();
            throw null;
        }else if(view ==secondOptionView){
            this.dismiss();
            throw null;
        }else if(view ==thirdOptionView ){
            this.dismiss();
            throw null;
        }else if(view ==fourthOptionView){
              // The fourth option, found as R.id.delete, only closes the popup.
              this.dismiss();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        setBackPressEnable(false);
        firstOptionView=contentView.findViewById(R.id.copy_tv);
        secondOptionView=contentView.findViewById(R.id.share_board);
        thirdOptionView = contentView.findViewById(R.id.collect);
        fourthOptionView = contentView.findViewById(R.id.delete);
        // Registration order does not matter, because onClick matches the clicked view by
        // identity.
        secondOptionView.setOnClickListener(this);
        firstOptionView.setOnClickListener(this);
        thirdOptionView.setOnClickListener(this);
        fourthOptionView.setOnClickListener(this);
    }
}
