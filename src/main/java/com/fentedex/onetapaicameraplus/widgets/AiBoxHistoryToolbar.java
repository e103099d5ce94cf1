/*
 * Provides a title bar with back and more buttons over a title background, inflated from
 * history_toolbar. The back button is the only view given this widget as its click listener.
 * onClick then either hands control to an AiBoxHistoryToolbarCallBack set through setCallBack or
 * finishes the hosting Activity. setPageTitle writes into the title view held by the binding.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.net.Contact;
import com.fentedex.onetapaicameraplus.R;

import views.ViewFinder;

import toolbarbinding.ActivitySelectVideoBinding;

import java.lang.ref.WeakReference;

public class AiBoxHistoryToolbar extends FrameLayout
        implements View.OnClickListener {
    public final Context context;
    public ActivitySelectVideoBinding binding;
    public Contact.AiBoxHistoryToolbarCallBack callBack;

    public AiBoxHistoryToolbar(Context context) {
        this(context, null);
    }

    public AiBoxHistoryToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiBoxHistoryToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = new WeakReference<>(context).get();

        View view = LayoutInflater.from(this.context).inflate(R.layout.history_toolbar, this, false);
        // id tracks each lookup, so the exception names the first of the four required views that
        // is missing.
        int id = R.id.backButton;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(id, view);
        if (backButton != null) {
            id = R.id.moreButton;
            ImageView moreButton = (ImageView) ViewFinder.findChildViewById(id, view);
            if (moreButton != null) {
                id = R.id.title;
                TextView title = (TextView) ViewFinder.findChildViewById(id, view);
                if (title != null) {
                    id = R.id.titleBg;
                    View titleBg = ViewFinder.findChildViewById(id, view);
                    if (titleBg != null) {
                        binding = new ActivitySelectVideoBinding((ConstraintLayout) view, backButton, moreButton, title, titleBg, 1);
                        // Only the back button gets this listener here; no listener is set on the
                        // more button.
                        backButton.setOnClickListener(this);

                        addView(binding.root);

                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.backButton) {
            // A registered callback takes over back handling entirely; without one the context
            // must be an Activity, because it is cast before finish is called.
            Contact.AiBoxHistoryToolbarCallBack callBack = this.callBack;
            if (callBack != null) {
                callBack.historyBack();
            } else {
                ((Activity) context).finish();
            }
        } else if (view == binding.moreButton) {
            throw new NullPointerException();
        }
    }

    public void setCallBack(Contact.AiBoxHistoryToolbarCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPageTitle(String title) {
        binding.title.setText(title);
    }
}
