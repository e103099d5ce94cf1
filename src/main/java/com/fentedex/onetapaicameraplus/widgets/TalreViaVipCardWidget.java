/*
 * Membership card that shows remaining membership days, points and a membership type label for a
 * UserInfoEntity. The constructor binds the inflated layout and makes the help icon open a points
 * tips popup; onFinishInflate hides the days and points and starts two images rotating, and
 * setVipInfo later fills the texts and picks which views stay visible from UserManage.isVip() and
 * the entity's vipType. setVipInfo has to run after construction, and on a card inflated from XML
 * the rotating images stay on screen until it does.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.onetapaicameraplus.pop.PopVipPointsTips;

import databinding.AiCameraVipCardBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.lang.ref.WeakReference;

import views.ViewFinder;

public class TalreViaVipCardWidget extends FrameLayout implements View.OnClickListener {
    public TextView pointsText;
    public Group vipGroup;
    public TextView daysText;
    public TextView vipDaysLabel;
    public ImageView rotateImage1;
    public ImageView rotateImage2;
    public ImageView tipsIcon;
    public TextView vipTypeText;
    public final Context context;
    public AiCameraVipCardBinding binding;
    /**
     * Created on the first help tap and reused for later taps.
     */
    public PopVipPointsTips tipsPopup;

    public TalreViaVipCardWidget(@NonNull Context context) {
        this(context, null);
    }

    public TalreViaVipCardWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalreViaVipCardWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = new WeakReference<>(context).get();
        // Inflated without attaching; the view is added only after every lookup below succeeds.
        View root = LayoutInflater.from(this.context).inflate(2131558656, this, false);

        // Each required child is looked up in turn; id holds the one reported when missing.
        int id = 2131362350;
        Group vipGroup = (Group) ViewFinder.findChildViewById(2131362350, root);

        if (vipGroup != null) {
            id = 2131362400;
            // Required to exist but not kept in the binding or a field; the same holds for the
            // other lookups whose result is only null-checked.
            if (ViewFinder.findChildViewById(2131362400, root) != null) {
                id = 2131362457;
                ImageView imgCompareContrast1 = (ImageView) ViewFinder.findChildViewById(2131362457, root);
                if (imgCompareContrast1 != null) {
                    id = 2131362458;
                    ImageView imgCompareContrast2 = (ImageView) ViewFinder.findChildViewById(2131362458, root);
                    if (imgCompareContrast2 != null) {
                        id = 2131362498;
                        ImageView imgHelp = (ImageView) ViewFinder.findChildViewById(2131362498, root);
                        if (imgHelp != null) {
                            id = 2131363286;
                            if (ViewFinder.findChildViewById(2131363286, root) != null) {
                                id = 2131363287;
                                if (ViewFinder.findChildViewById(2131363287, root) != null) {
                                    id = 2131363326;
                                    TextView adjustedPoints = (TextView) ViewFinder.findChildViewById(2131363326, root);
                                    if (adjustedPoints != null) {
                                        id = 2131363327;
                                        TextView adjustedPointsUnit = (TextView) ViewFinder.findChildViewById(2131363327, root);
                                        if (adjustedPointsUnit != null) {
                                            id = 2131363329;
                                            TextView pointsAmount = (TextView) ViewFinder.findChildViewById(2131363329, root);
                                            if (pointsAmount != null) {
                                                id = 2131363330;
                                                if (ViewFinder.findChildViewById(2131363330, root) != null) {
                                                    id = 2131363509;
                                                    TextView vipDescription = (TextView) ViewFinder.findChildViewById(2131363509, root);
                                                    if (vipDescription != null) {
                                                        id = 2131363584;
                                                        if (ViewFinder.findChildViewById(2131363584, root) != null) {
                                                            // The binding takes the eight views that are used;
                                                            // the fields below give them the names setVipInfo
                                                            // and showVipState work with.
                                                            binding = new AiCameraVipCardBinding(
                                                                    (ConstraintLayout) root,
                                                                    vipGroup,
                                                                    imgCompareContrast1,
                                                                    imgCompareContrast2,
                                                                    imgHelp,
                                                                    adjustedPoints,
                                                                    adjustedPointsUnit,
                                                                    pointsAmount,
                                                                    vipDescription
                                                            );

                                                            this.vipGroup = vipGroup;
                                                            vipTypeText = vipDescription;
                                                            vipDaysLabel = adjustedPointsUnit;
                                                            daysText = adjustedPoints;
                                                            rotateImage1 = imgCompareContrast1;
                                                            pointsText = pointsAmount;
                                                            tipsIcon = imgHelp;
                                                            rotateImage2 = imgCompareContrast2;

                                                            imgHelp.setOnClickListener(this);
                                                            addView(binding.root);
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
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public void setVipInfo(@NonNull UserInfoEntity userInfoEntity) {
        // Membership state comes from UserManage, not from the entity, so the entity's vipType
        // only picks the label and layout.
        boolean vip = UserManage.isVip();
        int vipType = userInfoEntity.vipType;
        int points = userInfoEntity.points;
        String vipExpireTime = userInfoEntity.getVipExpireTime();
        // SimpleDateFormat parses in the default time zone and locale, so the expiry string is
        // read as device local time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long expireTimestamp = 0L;

        // A parse failure, including a null expiry string, is caught and leaves expireTimestamp at
        // 0, which the check below treats as expired and shows as 0 days.
        try {
            Date date = formatter.parse(vipExpireTime);
            expireTimestamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long currentTimestamp = System.currentTimeMillis();
        String daysRemaining;
        if (expireTimestamp > currentTimestamp) {
            long diff = expireTimestamp - currentTimestamp;
            // Integer division drops any partial day and the +1 counts it as a whole one: 36 hours
            // left gives 1 + 1 = 2, and 10 minutes left gives 0 + 1 = 1.
            long days = diff / 1000 / 60 / 60 / 24 + 1;

            AppLog.log("\u683c\u5f0f\u5316\u65f6\u95f4\u5230 \u5929\uff1a" + days + " \u5929");

            daysRemaining = String.valueOf(days);
            // Weekly members are shown four days fewer.
            if (vipType == 1) {
                // Example: 3 days left on a weekly plan becomes -1 here, which the clamp below
                // turns into 0.
                daysRemaining = String.valueOf(Integer.parseInt(daysRemaining) - 4);
            }
        } else {
            daysRemaining = String.valueOf(0);
        }

        // Any value at or below 0 is shown as 0.
        String finalDays = Integer.parseInt(daysRemaining) <= 0 ? String.valueOf(0) : daysRemaining;
        daysText.setText(finalDays);
        // Points are set as-is, whatever the branch below does to visibility.
        pointsText.setText(String.valueOf(points));

        if (vip) {
            // Type 5 members get the points and the group only; the days, their label, the type
            // text and both rotating images are hidden.
            if (vipType == 5) {
                vipTypeText.setVisibility(View.GONE);
                daysText.setVisibility(View.GONE);
                vipDaysLabel.setVisibility(View.GONE);
                rotateImage1.setVisibility(View.GONE);
                rotateImage2.setVisibility(View.GONE);
                pointsText.setVisibility(View.VISIBLE);
                vipGroup.setVisibility(View.VISIBLE);
            } else {
                // Other members get the common layout, then a fixed label for types 4, 3, 2 and 1;
                // any other type keeps whatever text the label already had.
                showVipState();
                if (vipType == 4) {
                    vipTypeText.setText("\u5e74\u4f1a\u5458");
                } else if (vipType == 3) {
                    vipTypeText.setText("\u5b63\u4f1a\u5458");
                } else if (vipType == 2) {
                    vipTypeText.setText("\u6708\u4f1a\u5458");
                } else if (vipType == 1) {
                    vipTypeText.setText("\u5468\u4f1a\u5458");
                }
            }
        } else {
            // Non-members get the same common layout without the type label.
            showVipState();
            vipTypeText.setVisibility(View.GONE);
        }
    }

    /**
     * Common layout for the days, points and type text; it hides the rotating images and the
     * group, which only the type 5 branch shows.
     */
    public final void showVipState() {
        daysText.setVisibility(View.VISIBLE);
        vipDaysLabel.setVisibility(View.VISIBLE);
        pointsText.setVisibility(View.VISIBLE);
        rotateImage1.setVisibility(View.GONE);
        rotateImage2.setVisibility(View.GONE);
        vipTypeText.setVisibility(View.VISIBLE);
        vipGroup.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        if (view == tipsIcon) {
            // Built once and anchored to the help icon each time it is shown.
            if (tipsPopup == null) {
                tipsPopup = new PopVipPointsTips(context);
            }
            tipsPopup.showPopupWindow(tipsIcon);
        }
    }

    @Override
    public final void onFinishInflate() {
        // Called after inflation from XML; the constructor has already filled every field by then,
        // so no lookups are repeated. A card created in code never gets this call, so its images
        // do not rotate and the days and points start visible.
        super.onFinishInflate();

        daysText.setVisibility(View.GONE);
        pointsText.setVisibility(View.GONE);

        ViewAnimatorHelper animator1 = new ViewAnimatorHelper();
        animator1.init(context);
        animator1.view = rotateImage1;
        animator1.repeatCount = -1;
        // The linear interpolator keeps the speed even over the 0 to 360 turn over 1000, and a
        // turn ending at 360 matches the start at 0, so repeats join without a jump.
        animator1.animateRotation(1000, 0.0F, 360.0F);
        animator1.interpolator = new LinearInterpolator();
        animator1.start(0);

        ViewAnimatorHelper animator2 = new ViewAnimatorHelper();
        animator2.init(context);
        animator2.view = rotateImage2;
        animator2.repeatCount = -1;
        // The second image gets the same spin, started right after the first.
        animator2.animateRotation(1000, 0.0F, 360.0F);
        animator2.interpolator = new LinearInterpolator();
        animator2.start(0);
    }
}
