/*
 * Lets the user choose a gender tab and one of four preview levels shown in a horizontal list.
 * Each tab tap rebuilds that tab's four entries, resets the adapter's selection to position 0 and
 * records the first entry as selectedStrength. An item callback moves the selection afterwards.
 * getMuscleGender and getSelectedMuscleStrength expose the current choice, which starts as the
 * male tab's first level because the constructor shows the male tab.
 */
package com.fentedex.libaimuscle.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lorvebex.MuscleStrengthAdapter;

import app.picture.list.BaseViewHolder;

import com.fentedex.libaimuscle.R;
import com.fentedex.libaimuscle.entities.LorveBexStrengthEntity;

import databinding.DragListenBinding;

import java.util.ArrayList;
import java.lang.ref.WeakReference;

import views.ViewFinder;

public class LorveBexStrengthWidget extends FrameLayout implements View.OnClickListener, BaseViewHolder.OnItemChildLongClickListener {


    public LorveBexStrengthEntity selectedStrength;
    public TextView maleTextView, femaleTextView;
    public RecyclerView recyclerView;
    public DragListenBinding binding;
    public MuscleStrengthAdapter adapter;
    /**
     * 1 while the male tab is shown, 0 for the female tab.
     */
    public int muscleGender;

    public final Context context;

    public LorveBexStrengthWidget(Context context) {
        this(context, null);
    }

    public LorveBexStrengthWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorveBexStrengthWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = new WeakReference<>(context).get();
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_ai_muscle_strong_state, this, false);
        // rootViewId tracks the id being looked up, so the exception at the end names the first
        // missing view.
        int rootViewId = R.id.linear_sex_selector;
        LinearLayout llSexSelector = (LinearLayout) ViewFinder.findChildViewById(rootViewId, rootView);
        if (llSexSelector != null) {
            rootViewId = R.id.recycler_view_muscle_strength;
            RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findChildViewById(rootViewId, rootView);
            if (recyclerView1 != null) {
                rootViewId = R.id.tv_female;
                TextView textView = (TextView) ViewFinder.findChildViewById(rootViewId, rootView);
                if (textView != null) {
                    rootViewId = R.id.tv_male;
                    TextView textView1 = (TextView) ViewFinder.findChildViewById(rootViewId, rootView);
                    if (textView1 != null) {
                        rootViewId = R.id.tv_widget_title;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(rootViewId, rootView);
                        if (textView2 != null) {
                            binding = new DragListenBinding((ConstraintLayout) rootView, llSexSelector, recyclerView1, textView, textView1);
                            maleTextView = textView1;
                            femaleTextView = textView;
                            recyclerView = recyclerView1;

                            maleTextView.setOnClickListener(this);
                            femaleTextView.setOnClickListener(this);
                            addView(binding.getRoot());

                            adapter = new MuscleStrengthAdapter(this.context);
                            // Registers this widget as the adapter's itemChangeCallback, the
                            // object whose onItemChildLongClick updates the selection below.
                            adapter.itemChangeCallback = this;
                            recyclerView.setAdapter(adapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));

                            // Runs last, after the adapter and layout manager exist, because it
                            // writes to the adapter; it makes the male tab and its first level the
                            // starting state.
                            showMaleStrengths();

                            return;
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(rootViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onClick(View view) {
        if (view == maleTextView) {
            showMaleStrengths();
        } else if (view == femaleTextView) {
            // Mirrors showMaleStrengths with the female entries and gender code 0.
            highlightSelectedTab(femaleTextView, maleTextView);
            muscleGender = 0;
            ArrayList<LorveBexStrengthEntity> femaleStrengths = new ArrayList<>();
            femaleStrengths.add(new LorveBexStrengthEntity(1, R.mipmap.img_muscle_female_preview_level_1, "窈窕身材"));
            femaleStrengths.add(new LorveBexStrengthEntity(2, R.mipmap.img_muscle_female_preview_level_2, "匀称曲线"));
            femaleStrengths.add(new LorveBexStrengthEntity(3, R.mipmap.img_muscle_female_preview_level_3, "肌肉充盈"));
            femaleStrengths.add(new LorveBexStrengthEntity(4, R.mipmap.img_muscle_female_preview_level_4, "健美女神"));
            // Setting selectedPosition to 0 together with selectedStrength as the first entry
            // keeps the adapter's highlighted row and the stored choice in step after a tab
            // change.
            adapter.selectedPosition = 0;
            selectedStrength = femaleStrengths.get(0);
            adapter.appendItems(femaleStrengths);
        }
    }

    /**
     * Highlights the male tab, sets gender 1, and hands the adapter four entries with levels 1 to
     * 4 and their preview images, selecting the first.
     */
    public final void showMaleStrengths() {
        highlightSelectedTab(maleTextView, femaleTextView);
        muscleGender = 1;
        ArrayList<LorveBexStrengthEntity> maleStrengths = new ArrayList<>();
        maleStrengths.add(new LorveBexStrengthEntity(1, R.mipmap.img_muscle_male_preview_level_1, "精瘦身材"));
        maleStrengths.add(new LorveBexStrengthEntity(2, R.mipmap.img_muscle_male_preview_level_2, "结实匀称"));
        maleStrengths.add(new LorveBexStrengthEntity(3, R.mipmap.img_muscle_male_preview_level_3, "肌肉充盈"));
        maleStrengths.add(new LorveBexStrengthEntity(4, R.mipmap.img_muscle_male_preview_level_4, "力量澎湃"));
        adapter.selectedPosition = 0;
        selectedStrength = maleStrengths.get(0);
        adapter.appendItems(maleStrengths);
    }

    /**
     * The first view gets the selected tint and text colour, and the second gets the transparent
     * tint and unselected text colour; callers pass the chosen tab first.
     */
    public final void highlightSelectedTab(TextView textview1, TextView textview2) {
        textview1.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.color_464646)));
        textview2.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.color_trans_0)));
        textview1.setTextColor(context.getColor(R.color.color_F6F6F6));
        textview2.setTextColor(context.getColor(R.color.color_999999));
    }

    public int getMuscleGender() {
        return muscleGender;
    }

    /**
     * Set by every tab change and by onItemChildLongClick.
     */
    public LorveBexStrengthEntity getSelectedMuscleStrength() {
        return selectedStrength;
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder baseViewHolder, View view, Object o, int i) {
        // o must be a LorveBexStrengthEntity or the cast throws ClassCastException. i becomes the
        // adapter's selected position, and notifyDataChanged redraws the rows so the highlight
        // moves.
        LorveBexStrengthEntity strengthEntity = (LorveBexStrengthEntity) o;
        MuscleStrengthAdapter strengthAdapter = adapter;
        strengthAdapter.selectedPosition = i;
        strengthAdapter.notifyDataChanged();
        selectedStrength = strengthEntity;
    }

}
