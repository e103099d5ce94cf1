/*
 * Reason picker popup that offers four fixed options in a two-column grid, with a free-text box
 * used only for the last option. onViewCreated builds the list, registers this popup as the
 * adapter's long-press callback and attaches a text watcher to the box. The long-press handler
 * records the pick in selectedReason and reasonText, and the watcher keeps reasonText in step with
 * the box. A submit click then checks those two fields to decide which toast to show, while the
 * close button dismisses the popup.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.RenewalReasonAdapter;
import app.picture.list.BaseViewHolder;

import com.fentedex.baselib.entities.RenewalReasonEntity;
import com.fentedex.onetapaicameraplus.R;

import com.fentedex.baselib.mgr.AppContextHolder;
import common.SimpleTextWatcher;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PopApplicationReason extends BasePopupWindow implements View.OnClickListener, BaseViewHolder.OnItemChildLongClickListener {

    public RecyclerView reasonList;
    public TextView submitView;
    public EditText reasonInput;
    public ImageView closeImage;

    public RenewalReasonAdapter reasonAdapter;
    /**
     * Null until the first long press on a list item; submit relies on that to detect that nothing
     * has been chosen.
     */
    public RenewalReasonEntity selectedReason;
    /**
     * Text for the chosen reason: the option's own label, or the box content while 其他 is chosen.
     * The text watcher overwrites it on every edit of the box.
     */
    public String reasonText;

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_apllication_reason);
    }

    @Override
    public void onItemChildLongClick(BaseViewHolder viewHolder, View view, Object item, int position) {
        selectedReason = (RenewalReasonEntity) item;
        // The adapter receives the new position before it is told to redraw, so the refresh can
        // use it.
        reasonAdapter.selectedPosition = position;
        reasonAdapter.notifyDataChanged();
        // Choosing "其他" takes reasonText from the box and enables it, so typing supplies the reason. Any
        // other option uses its own label and hides the box.
        if (selectedReason.reason.equals("其他")) {
            reasonText = reasonInput.getText().toString();
            reasonInput.setVisibility(View.VISIBLE);
            reasonInput.setEnabled(true);
        } else {
            reasonText = selectedReason.reason;
            reasonInput.setVisibility(View.GONE);
            reasonInput.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Submit checks in order: no choice shows the first toast, and 其他 with an empty reason
        // shows the second. If both checks pass, it returns and the popup stays open.
        if (view == submitView) {
            if (selectedReason == null) {
                Toast.makeText(getContext(), "请选择申请原因", Toast.LENGTH_SHORT).show();
                return;
            }
            // TextUtils.isEmpty treats both null and "" as empty. For example, long-pressing 其他
            // before typing stores "" from the box, so submit is rejected.
            if (selectedReason.reason.equals("其他") && TextUtils.isEmpty(reasonText)) {
                Toast.makeText(getContext(), "请输入申请原因", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        // Only submitView and closeImage get this listener, so reaching this line means the close
        // image was tapped.
        this.dismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        reasonList = contentView.findViewById(R.id.reason_list);
        submitView = contentView.findViewById(R.id.confirm);
        reasonInput = contentView.findViewById(R.id.reason_input);

        closeImage = contentView.findViewById(R.id.close);
        // The box starts disabled and is enabled only when 其他 is long-pressed.
        reasonInput.setEnabled(false);

        // Ids run 0 to 3 in display order. The last label must match the 其他 literal that both
        // handlers compare against.
        ArrayList<RenewalReasonEntity> reasons = new ArrayList<>();
        reasons.add(new RenewalReasonEntity(0, "生成作品不满意"));
        reasons.add(new RenewalReasonEntity(1, "功能未满足"));
        reasons.add(new RenewalReasonEntity(2, "和宣传不符合"));
        reasons.add(new RenewalReasonEntity(3, "其他"));


        // The adapter and the grid are built from the currently tracked activity, not from the
        // popup's own context.
        Activity activity = AppContextHolder.getCurrentActivity();
        reasonAdapter = new RenewalReasonAdapter(activity);
        reasonAdapter.appendItems(reasons);

        // Registering this popup as the callback routes item long presses to onItemChildLongClick.
        reasonAdapter.itemChangeCallback = this;
        reasonList.setAdapter(reasonAdapter);
        // two columns, vertical
        reasonList.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));

        reasonInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                reasonText = editable.toString();
            }
        });
        submitView.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    protected PopApplicationReason() {
        super((android.content.Context) null);
        setContentView(onCreateContentView());
    }
}
