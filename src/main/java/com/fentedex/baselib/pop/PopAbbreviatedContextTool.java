/*
 * Popup offering two mutually exclusive options, abbreviation or no abbreviation, each with its
 * own check-mark view. The constructor inflates the layout, and onViewCreated keeps the root view
 * and binds both option containers to onClick. onClick shows the tapped option's check mark and
 * hides the other one. The choice lives only in these view visibilities; nothing is stored or
 * reported outside the popup.
 */
package com.fentedex.baselib.pop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.R;
import com.fentedex.baselib.widgets.AiBoxPointsView;

import razerdp.basepopup.BasePopupWindow;

public class PopAbbreviatedContextTool extends BasePopupWindow implements View.OnClickListener {

    public ConstraintLayout chooseAbbreviation;
    public ConstraintLayout chooseNoAbbreviation;
    public View abbreviationCheck;
    public View noAbbreviationCheck;
    public View rootView;

    protected PopAbbreviatedContextTool(android.content.Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_abbreviation_context_tool);
    }

    @Override
    public final void onViewCreated(View contentView) {
        // The remaining lookups go through this stored root, which is the same view passed in as
        // contentView.
        this.rootView = contentView;
        RelativeLayout rlAnimationLayout = contentView.findViewById(R.id.rl_animation_layout);
        abbreviationCheck = rootView.findViewById(R.id.view_check_abbreviation_item);
        noAbbreviationCheck = rootView.findViewById(R.id.view_check_no_abbreviation_item);
        chooseAbbreviation = rootView.findViewById(R.id.chose_abbreviation);
        chooseNoAbbreviation = rootView.findViewById(R.id.chose_no_abbreviation);
        AiBoxPointsView aiBoxPointsView = rootView.findViewById(R.id.ai_box_simple_points);
        AiBoxPointsView aiNoBoxPointsView = rootView.findViewById(R.id.ai_no_abbreviation_box_points);
        chooseAbbreviation.setOnClickListener(this);
        chooseNoAbbreviation.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Tapping the same option twice leaves the state unchanged, since each branch sets both
        // visibilities explicitly.
        if (v == chooseAbbreviation) {
            abbreviationCheck.setVisibility(View.VISIBLE);
            noAbbreviationCheck.setVisibility(View.GONE);
        } else if (v == chooseNoAbbreviation) {
            noAbbreviationCheck.setVisibility(View.VISIBLE);
            abbreviationCheck.setVisibility(View.GONE);
        }
    }
}
