/*
 * Shows a context menu for one history record, with delete, report and copy-answer entries. Before
 * showing it, the caller fills callback, content, answer and position. Every tap dismisses the
 * menu first. Delete calls callback.onDelete when a callback is set. Report opens a
 * PopIllegalReport with position as the report type, content as the target id and answer as extra
 * info. Copy puts answer on the clipboard and shows a toast.
 */
package com.fentedex.baselib.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.DeleteCallbackAndCollectionCheck;

import com.fentedex.baselib.R;

import com.fentedex.baselib.mgr.AppContextHolder;

import razerdp.basepopup.BasePopupWindow;

import java.lang.ref.WeakReference;

/**
 * 历史记录操作
 * 删除 / 复制答案 / 举报
 */
public class PopHistoryOnContextTool extends BasePopupWindow implements View.OnClickListener {
    public TextView deleteView;
    public TextView reportView;
    public TextView copyView;
    public View splitLine;
    public View reportLine;
    /**
     * Optional callback: delete only notifies when this is non-null.
     */
    public DeleteCallbackAndCollectionCheck callback;
    public String content;
    public String answer;
    /**
     * Passed to the report popup as its report type, not as a list index.
     */
    public int position;
    public PopIllegalReport reportPopup;

    public Boolean showReport = false;
    public Boolean showCopy = false;
    public final boolean isNightMode;
    public final Context context;

    public PopHistoryOnContextTool(Context context, boolean isNightMode, boolean isMine, boolean isAiFail) {
        super(context);
        this.isNightMode = isNightMode;
        this.showReport = isMine;
        this.showCopy = isAiFail;
        this.context = new WeakReference<>(context).get();
        // A transparent background, so only the menu layout is drawn over the screen.
        setBackgroundColor(context.getColor(R.color.color_trans_0));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View root = createPopupById(R.layout.pop_history_context_tool_copy_on);
        return root;
    }

    @Override
    public final void onViewCreated(View rootView) {
        deleteView = rootView.findViewById(R.id.tv_tool_delete);
        reportView = rootView.findViewById(R.id.tv_tool_report);
        deleteView.setOnClickListener(this);
        reportView.setOnClickListener(this);

        copyView = rootView.findViewById(R.id.tv_tool_copy);
        splitLine = rootView.findViewById(R.id.view_split_line);
        reportLine = rootView.findViewById(R.id.report_line);

        copyView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first for all three entries, before any callback or new popup.
        dismiss();
        if (v == deleteView) {
            if (callback != null) {
                callback.onDelete();
            }
        } else if (v == reportView) {
            reportPopup = new PopIllegalReport(AppContextHolder.context);
            // setTargetInfo takes (type, id), so position becomes the type and content becomes the
            // id. This call also resets the report's upload list.
            reportPopup.setTargetInfo(this.position, this.content);
            reportPopup.extraInfo = this.answer;
            reportPopup.showPopupWindow();
        } else if (v == copyView) {
            // Copies the answer field, not content, under the clip label "answer".
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("answer", answer);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        }
    }
}
