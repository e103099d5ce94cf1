/*
 * Gathers the views of the member card into final fields that the constructor sets once, so the
 * card's code updates texts and images through these references. No field or parameter here
 * carries @NonNull, so the types say nothing about whether a view may be absent.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of the member card layout (TalreViaVipCardWidget): the points group, the two
 * spinning images, the help icon and the days, unit, points and member-type texts.
 */
public final class AiCameraVipCardBinding {
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so hiding
     * vipGroup hides all of its member views at once.
     */
    public final Group vipGroup;
    public final ImageView imgCompareContrast1;
    public final ImageView imgCompareContrast2;
    public final ImageView imgHelp;
    public final TextView adjustedPoints;
    public final TextView adjustedPointsUnit;
    public final TextView pointsAmount;
    public final TextView vipDescription;

    /**
     * Four TextView parameters come in a row, so a wrong argument order still compiles; keep calls
     * in field order.
     */
    public AiCameraVipCardBinding(ConstraintLayout root, Group vipGroup, ImageView imgCompareContrast1,
                                  ImageView imgCompareContrast2, ImageView imgHelp, TextView adjustedPoints,
                                  TextView adjustedPointsUnit, TextView pointsAmount, TextView vipDescription) {
        this.root = root;
        this.vipGroup = vipGroup;
        this.imgCompareContrast1 = imgCompareContrast1;
        this.imgCompareContrast2 = imgCompareContrast2;
        this.imgHelp = imgHelp;
        this.adjustedPoints = adjustedPoints;
        this.adjustedPointsUnit = adjustedPointsUnit;
        this.pointsAmount = pointsAmount;
        this.vipDescription = vipDescription;
    }
}
