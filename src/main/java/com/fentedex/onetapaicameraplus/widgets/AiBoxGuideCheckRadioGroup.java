/*
 * Presents a fixed set of single-choice options in a RecyclerView. A widgetType attribute chooses
 * the set, and a layoutType attribute chooses a two-column grid or a vertical list. The
 * constructor reads both attributes, sets the layout manager, creates OptionAdapter with this
 * group as its click callback, and then fills the list through loadOptions. A CheckBox tap stores
 * the row as the adapter's selectedPosition, which bindItem uses to check exactly that row, and
 * then calls the OnCheckedListener. setWidgetType switches to another option set at runtime.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseRecyclerAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.onetapaicameraplus.R;

import java.util.ArrayList;
import java.lang.ref.WeakReference;

import views.ViewFinder;

import guidebinding.CheckRadioGroupBinding;

public class AiBoxGuideCheckRadioGroup extends FrameLayout implements BaseViewHolder.OnItemChildLongClickListener {
    /**
     * Working list rebuilt by loadOptions and handed to the adapter.
     */
    public ArrayList options;
    public OnCheckedListener onCheckedListener;
    public OptionAdapter adapter;
    public RecyclerView recyclerView;
    public CheckRadioGroupBinding binding;
    /**
     * Both default to 0 and are overwritten in the constructor from XML attributes.
     */
    public int widgetType = 0;
    public int layoutType = 0;

    public AiBoxGuideCheckRadioGroup(Context context) {
        this(context, null);
    }

    public AiBoxGuideCheckRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBoxGuideCheckRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context pt = new WeakReference<>(context).get();

        int[] styleable = R.styleable.AiBoxGuideCheckRadioGroup;
        TypedArray ta = context.obtainStyledAttributes(attrs, styleable);

        // Index 1 of the styleable array becomes widgetType and index 0 becomes layoutType; a
        // missing attribute yields 0.
        widgetType = ta.getInt(1, 0);
        layoutType = ta.getInt(0, 0);

        // Recycled right after reading, since both values are already copied into fields.
        ta.recycle();

        View view = LayoutInflater.from(pt).inflate(R.layout.check_radio_group, this, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = new CheckRadioGroupBinding((FrameLayout) view, recyclerView);

        this.recyclerView = (RecyclerView) binding.recyclerView;

        // layoutType 1 gives a 2-column grid; 0 or any other value gives a vertical list.
        if (layoutType == 1) {
            this.recyclerView.setLayoutManager(new GridLayoutManager(pt, 2));
        } else {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(pt));
        }

        this.options = new ArrayList();

        // layoutType is passed as the adapter's columns, so columns == 1 in bindItem means the
        // grid case, not a single column.
        adapter = new OptionAdapter(pt, layoutType);
        this.recyclerView.setAdapter(adapter);
        // Registered before loadOptions, so item clicks reach onItemChildLongClick from the first
        // bind.
        adapter.itemChangeCallback = this;

        loadOptions();

        this.addView((FrameLayout) binding.root);
    }

    public final void loadOptions() {
        // Cleared first so each call starts a new set; the whole list is then passed to
        // appendItems.
        options.clear();
        // widgetType 0 gives four options, 1 and 3 give two, 4 gives four, and any other value, 2
        // included, gives the default pair.
        if (widgetType == 0) {
            OptionItem mt10 = new OptionItem("22岁以下");
            options.add(mt10);

            OptionItem mt11 = new OptionItem("23～35岁");
            options.add(mt11);

            OptionItem mt12 = new OptionItem("36～50岁");
            options.add(mt12);

            OptionItem mt13 = new OptionItem("50岁以上");
            options.add(mt13);
        } else if (widgetType == 1) {
            OptionItem mt20 = new OptionItem("会");
            options.add(mt20);

            OptionItem mt21 = new OptionItem("不会");
            options.add(mt21);
        } else if (widgetType == 3) {
            OptionItem mt30 = new OptionItem("有");
            options.add(mt30);

            OptionItem mt31 = new OptionItem("没有");
            options.add(mt31);
        } else if (widgetType == 4) {
            OptionItem mt40 = new OptionItem("初");
            options.add(mt40);

            OptionItem mt41 = new OptionItem("中");
            options.add(mt41);

            OptionItem mt42 = new OptionItem("高");
            options.add(mt42);

            OptionItem mt43 = new OptionItem("无");
            options.add(mt43);
        } else {
            OptionItem mt90 = new OptionItem("是");
            options.add(mt90);

            OptionItem mt91 = new OptionItem("否");
            options.add(mt91);
        }

        adapter.appendItems(options);
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder holder, View view, Object item, int position) {
        OptionItem optionItem = (OptionItem) item;

        if (view instanceof CheckBox) {
            OptionAdapter adapter = this.adapter;
            // The refresh rebinds rows so that only the row at this position stays checked.
            adapter.selectedPosition = position;
            adapter.notifyDataChanged();

            OnCheckedListener onCheckedListener = this.onCheckedListener;
            if (onCheckedListener != null) {
                String text = optionItem.text;
                onCheckedListener.onChecked();
            }
        }
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.onCheckedListener = listener;
    }

    public void setWidgetType(int widgetType) {
        this.widgetType = widgetType;
        // Rebuilds the options right away; the layout manager keeps the layoutType read at
        // construction.
        loadOptions();
    }

    /**
     * 选项适配器
     */
    public static final class OptionAdapter extends BaseRecyclerAdapter {
        public final Context context3;
        public final int columns;
        /**
         * -1 matches no row, so nothing is checked until the first pick.
         */
        public int selectedPosition;

        public OptionAdapter(Context context, int columns) {
            super(context);
            this.selectedPosition = -1;
            this.context3 = new WeakReference<>(context).get();
            this.columns = columns;
        }

        @Override
        public final void bindItem(BaseViewHolder holder, Object item, int position) {
            OptionItem optionItem = (OptionItem) item;
            CheckBox checkBox = (CheckBox) holder.findView(R.id.radioButton);
            checkBox.setText(optionItem.text);
            // The checked state comes only from selectedPosition, so a recycled row cannot keep a
            // stale check.
            checkBox.setChecked(this.selectedPosition == position);

            bindClickListener(holder, checkBox, optionItem, position);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // New margin params copy only width and height from the item's current params; margins
            // are set below.
            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params.width, params.height);

            if (columns == 1) {
                int startAndEnd = (int) context3.getResources().getDimension(R.dimen.dp_6);
                int top = (int) context3.getResources().getDimension(R.dimen.dp_12);
                // Grid case: odd positions, the right column, get dp_6 on the start side, and even
                // positions, the left column, get it on the end side; position 3 gives 3 % 2 = 1,
                // so a start margin.
                if (position % 2 == 1) {
                    marginParams.setMargins(startAndEnd, top, 0, 0);
                } else {
                    marginParams.setMargins(0, top, startAndEnd, 0);
                }
            } else {
                // List case: dp_32 on both sides and dp_16 below, with no top margin.
                int bottom = (int) context3.getResources().getDimension(R.dimen.dp_16);
                int startAndEnd = (int) context3.getResources().getDimension(R.dimen.dp_32);
                marginParams.setMargins(startAndEnd, 0, startAndEnd, bottom);
            }

            holder.itemView.setLayoutParams(marginParams);
        }

        @Override
        public final int getItemLayoutId(int position) {
            return R.layout.repeat_guide_radiobutton_holder;
        }

        @Override
        public final int[] getItemMargins() {
            // An empty array; margins are applied per item in bindItem instead.
            return new int[0];
        }
    }

    /**
     * 选项实体
     */
    public static final class OptionItem {
        public String text;

        public OptionItem(String text) {
            this.text = text;
        }
    }

    public static interface OnCheckedListener {
        void onChecked();
    }
}
