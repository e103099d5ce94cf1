/*
 * Frame layout that inflates the AI video picture-upload layout and adds its root to itself.
 * Before adding the root, the constructor checks in a fixed order that eleven child views exist in
 * the inflated tree. The first one missing stops construction with a NullPointerException that
 * names its resource. The found views are not kept, so the class holds no state beyond what
 * FrameLayout provides.
 */
package com.fentedex.libaiexvideo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.fentedex.baselib.mgr.AppLog;
import views.ViewFinder;

import com.fentedex.libaiexvideo.R;

import java.lang.ref.WeakReference;

public class AiExVideoPicUploadView extends FrameLayout {

    public AiExVideoPicUploadView(Context context) {
        // The one- and two-argument constructors chain to the three-argument one, so inflation and
        // the checks run there for every way of creating the view.
        this(context, null);
    }

    public AiExVideoPicUploadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiExVideoPicUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is wrapped in a WeakReference and read straight back, so the inflater gets
        // the context that was passed in.
        LayoutInflater library_inflater = LayoutInflater.from(new WeakReference<>(context).get());
        // Inflated without attaching, so the root keeps its own type and is added explicitly once
        // the checks pass. The root must be a CardView for the cast below.
        View root = library_inflater.inflate(R.layout.layout_ai_ex_video_pic_upload_view, this, false);
        // id holds the view under check at each step, so when a lookup fails it still names the
        // view that is missing.
        int id = R.id.ai_box_points;
        if (ViewFinder.findChildViewById(id, root) != null) {
            id = R.id.group_default_view;
            if (ViewFinder.findChildViewById(id, root) != null) {
                id = R.id.img_ai_tag;
                if (ViewFinder.findChildViewById(id, root) != null) {
                    id = R.id.img_func_frame;
                    if (ViewFinder.findChildViewById(id, root) != null) {
                        id = R.id.img_star_tag;
                        if (ViewFinder.findChildViewById(id, root) != null) {
                            id = R.id.tv_func_title;
                            if (ViewFinder.findChildViewById(id, root) != null) {
                                id = R.id.tv_upload_tag;
                                if (ViewFinder.findChildViewById(id, root) != null) {
                                    id = R.id.video_view_func;
                                    if (ViewFinder.findChildViewById(id, root) != null) {
                                        id = R.id.view_click_upload;
                                        if (ViewFinder.findChildViewById(id, root) != null) {
                                            id = R.id.view_holder;
                                            if (ViewFinder.findChildViewById(id, root) != null) {
                                                id = R.id.view_mask;
                                                if (ViewFinder.findChildViewById(id, root) != null) {
                                                    // Reached only when all eleven lookups find their
                                                    // view.
                                                    addView((CardView) root);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, with id still naming the failed view. For example, a
        // layout without img_ai_tag stops after the first two checks and reports that view.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
