/*
 * Side panel of five image-tool shortcuts that slides in and out, plus the launch logic for each
 * shortcut. The constructor binds the layout, wires this view as listener of the two toggle
 * buttons and the five items, hides one item on devices flagged by UserManage, and obtains an
 * activity-scoped AiMpCharacterViewModel whose create result is observed. Item taps read imageUrl,
 * vipRequired and characterId at that moment, so callers set those public fields before the panel
 * is used; taps on either button call toggleExpand, which flips expanded and animates the panel
 * and close button.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import talrevia.ViewModelFactory;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimgvideo.AiImgVideoActivity;
import com.fentedex.libmagicpaint.AiNorteMexActivity;
import com.fentedex.libmagicpaint.viewmodel.AiMpCharacterViewModel;
import com.fentedex.libpicredraw.MellaZoRedrawActivity;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import databinding.AiMpExpandFuncBinding;

import app.listeners.UploadResultObserver;

import com.fentedex.baselib.mgr.AppContextHolder;

import json.JsonParser;

import views.ViewFinder;

import java.lang.ref.WeakReference;

public class AiMpExpandFuncView extends FrameLayout implements View.OnClickListener {
    public ImageView closeButton;
    public ImageView openButton;
    public LinearLayout funcPanel;
    public Context context;
    public AiMpExpandFuncBinding binding;
    /**
     * Starts true, matching a panel shown at its laid-out position with no translation, so the
     * first toggle collapses it.
     */
    public boolean expanded = true;
    /**
     * Source image for every item: sent inside JSON, as an extra under KEY_BUNDLE_DATA, stored in
     * UserManage or set on a history entity, depending on the item.
     */
    public String imageUrl;
    /**
     * Chooses the character item's path: true opens the activity directly, false first asks the
     * view model to create a character from characterId.
     */
    public boolean vipRequired;
    public String characterId;
    public AiMpCharacterViewModel characterViewModel;

    public AiMpExpandFuncView(@NonNull Context context) {
        this(context, null);
    }

    public AiMpExpandFuncView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiMpExpandFuncView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = new WeakReference<>(context).get();
        // Inflated without attaching; addView runs only after all eight lookups succeed, so a
        // missing child throws before the view gains any content.
        View root = LayoutInflater.from(this.context).inflate(2131558663, this, false);

        // Each required child is looked up in turn; id holds the one reported when missing.
        int id = 2131362102;
        LinearLayout llFuncPanel = (LinearLayout) ViewFinder.findChildViewById(2131362102, root);
        if (llFuncPanel != null) {
            id = 2131362412;
            ImageView openButton = (ImageView) ViewFinder.findChildViewById(2131362412, root);
            if (openButton != null) {
                id = 2131362430;
                ImageView closeButton = (ImageView) ViewFinder.findChildViewById(2131362430, root);
                if (closeButton != null) {
                    id = 2131362606;
                    LinearLayout firstItem = (LinearLayout) ViewFinder.findChildViewById(2131362606, root);
                    if (firstItem != null) {
                        id = 2131362612;
                        LinearLayout secondItem = (LinearLayout) ViewFinder.findChildViewById(2131362612, root);
                        if (secondItem != null) {
                            id = 2131362621;
                            LinearLayout thirdItem = (LinearLayout) ViewFinder.findChildViewById(2131362621, root);
                            if (thirdItem != null) {
                                id = 2131362625;
                                LinearLayout fourthItem = (LinearLayout) ViewFinder.findChildViewById(2131362625, root);
                                if (fourthItem != null) {
                                    id = 2131362637;
                                    LinearLayout fifthItem = (LinearLayout) ViewFinder.findChildViewById(2131362637, root);
                                    if (fifthItem != null) {
                                        // The five items are reached through binding fields, while
                                        // the panel and buttons are also kept in fields for
                                        // toggleExpand and onClick.
                                        binding = new AiMpExpandFuncBinding(
                                                (ConstraintLayout) root,
                                                llFuncPanel,
                                                openButton,
                                                closeButton,
                                                firstItem,
                                                secondItem,
                                                thirdItem,
                                                fourthItem,
                                                fifthItem
                                        );

                                        funcPanel = llFuncPanel;
                                        this.closeButton = closeButton;
                                        this.openButton = openButton;

                                        closeButton.setOnClickListener(this);
                                        openButton.setOnClickListener(this);
                                        binding.imgVideoItem.setOnClickListener(this);
                                        binding.norteMexItem.setOnClickListener(this);
                                        binding.enhanceItem.setOnClickListener(this);
                                        binding.redrawItem.setOnClickListener(this);
                                        binding.brinoBexItem.setOnClickListener(this);

                                        addView(binding.root);
                                        // On devices flagged by this UserManage check the
                                        // character item is set to GONE, so it takes no space in
                                        // the panel.
                                        if (UserManage.isHuawei()) {
                                            binding.norteMexItem.setVisibility(GONE);
                                        }

                                        // The current activity must be a BaseBindActivity or the
                                        // cast throws, so building this view needs that activity
                                        // registered in AppContextHolder.
                                        BaseBindActivity activity = (BaseBindActivity) AppContextHolder.getCurrentActivity();
                                        // ViewModelProvider keyed on the activity returns the same
                                        // AiMpCharacterViewModel instance to every caller in that
                                        // activity, so its results are shared with other users
                                        // there.
                                        characterViewModel = new ViewModelProvider(activity, new ViewModelFactory()).get(AiMpCharacterViewModel.class);
                                        // Observing with the activity as lifecycle owner delivers
                                        // createResult updates only while it is started and
                                        // removes the observer when it is destroyed; this is where
                                        // the createCharacter call in onClick gets its answer.
                                        characterViewModel.createResult.observe(activity, new UploadResultObserver(this, activity));

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final void toggleExpand() {
        // Flip first, then animate toward the new state: true slides the panel in, false slides it
        // out.
        expanded = !expanded;

        if (expanded) {
            ViewAnimatorHelper animator1 = new ViewAnimatorHelper();
            animator1.init(context);
            animator1.view = funcPanel;
            // From translationX equal to the panel width back to 0 over 300; for a 240 px wide
            // panel that is 240 to 0. The width is read on each call, so a resize between taps is
            // honoured.
            animator1.animateTranslationX(300, funcPanel.getWidth(), 0.0F);
            animator1.start(0);

            // The close button is made visible and its alpha animated from 1 to 0 in parallel with
            // the slide, over the same duration; the other branch runs the alpha from 0 to 1.
            closeButton.setVisibility(View.VISIBLE);
            ViewAnimatorHelper animator2 = new ViewAnimatorHelper();
            animator2.init(context);
            animator2.view = closeButton;
            animator2.animateAlpha(300, 1.0F, 0.0F);
            animator2.start(0);
        } else {
            ViewAnimatorHelper animator1 = new ViewAnimatorHelper();
            animator1.init(context);
            animator1.view = funcPanel;
            // The reverse slide: 0 to the panel width moves the panel right by its own width.
            animator1.animateTranslationX(300, 0.0F, funcPanel.getWidth());
            animator1.start(0);

            closeButton.setVisibility(View.VISIBLE);
            ViewAnimatorHelper animator2 = new ViewAnimatorHelper();
            animator2.init(context);
            animator2.view = closeButton;
            animator2.animateAlpha(300, 0.0F, 1.0F);
            animator2.start(0);
        }
    }

    @Override
    public final void onClick(View view) {
        // Both buttons toggle, so either one works in both states; the item branches below never
        // change expanded.
        if (view == closeButton) {
            toggleExpand();
        } else if (view == openButton) {
            toggleExpand();
        } else if (view == binding.imgVideoItem) {
            // Builds a history entry with video type 1, cfg 0.5, an empty prompt and imageUrl as
            // first image, then passes it as a JSON string under the extra key param.
            AiImgVideoHistoryEntity.ListDTO entry = new AiImgVideoHistoryEntity.ListDTO();
            entry.setTkPhotoId();
            entry.videoType = 1;
            entry.cfg = 0.5F;
            entry.prompt = "";
            entry.firstImageUrl = imageUrl;
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, AiImgVideoActivity.class);
            intent.putExtra("param", JsonParser.toJson(entry));
            activity.startActivity(intent);
        } else if (view == binding.norteMexItem) {
            if (vipRequired) {
                // The image URL is stored in UserManage before the start call, since
                // AiNorteMexActivity.start takes no arguments.
                UserManage.setSelectedFigureImgUrl(imageUrl);
                AiNorteMexActivity.start();
            } else {
                ((BaseBindActivity) AppContextHolder.getCurrentActivity()).showLoading();
                characterViewModel.createCharacter(characterId);
            }
        } else if (view == binding.enhanceItem) {
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, MellaZoSelectEnhanceActivity.class);
            // The enhance item and the last item both pass only imageUrl under KEY_BUNDLE_DATA.
            intent.putExtra("KEY_BUNDLE_DATA", imageUrl);
            activity.startActivity(intent);
        } else if (view == binding.redrawItem) {
            Activity activity = AppContextHolder.getCurrentActivity();
            IxnoZaHistoryEntity historyEntity = new IxnoZaHistoryEntity();
            historyEntity.imgUrl = imageUrl;
            // Similarity is stored as the string 0, not as a number.
            historyEntity.renditionSimilarity = String.valueOf(0);
            MellaZoRedrawActivity.start(activity, historyEntity);
        } else if (view == binding.brinoBexItem) {
            Activity activity = AppContextHolder.getCurrentActivity();
            Intent intent = new Intent(activity, AiMpBrinoBexActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", imageUrl);
            activity.startActivity(intent);
        }
    }
}
