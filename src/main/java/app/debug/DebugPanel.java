/*
 * Keeps final references to a debug panel's views, each assigned once in the constructor from
 * arguments given in the same order as the fields. There is no getRoot or bind method, so callers
 * use the public fields. Many arguments share a type, so a wrong order compiles and silently binds
 * the wrong view.
 */
package app.debug;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the personal center's debug panel (layout_talre_via_personal_center_func),
 * shown for one channel only: the attribution and um channel inputs with their buttons, the
 * toggle rows and their labels.
 */
public final class DebugPanel {
    public final LinearLayoutCompat root;
    /**
     * chBtn and umEventBtn are both Buttons, so swapping their arguments compiles and binds the
     * wrong button.
     */
    public final Button chBtn;
    public final Button umEventBtn;
    public final ConstraintLayout scanResultContainer;
    public final ConstraintLayout logoutContainer;
    /**
     * attributionInput and channelInput are both EditTexts; the argument order must stay
     * attribution first, then channel.
     */
    public final EditText attributionInput;
    public final EditText channelInput;
    /**
     * Six ConstraintLayout containers follow in a row, pid through protocol. With scanResult and
     * logout earlier, any of these eight can be swapped without a compile error.
     */
    public final ConstraintLayout pidContainer;
    public final ConstraintLayout locationSetContainer;
    public final ConstraintLayout resetGuideContainer;
    public final ConstraintLayout setAuditContainer;
    public final ConstraintLayout vipAnimContainer;
    public final ConstraintLayout readAliIdContainer;
    public final ConstraintLayout protocolContainer;
    /**
     * Four TextViews end the list, the user attribute label followed by three toggles, and the
     * same order rule holds for them.
     */
    public final TextView userAttr1Txt;
    public final TextView locationToggle;
    public final TextView auditToggle;
    public final TextView vipAnimToggle;

    public DebugPanel(LinearLayoutCompat root, Button chBtn, Button umEventBtn, ConstraintLayout scanResultContainer,
                      ConstraintLayout logoutContainer, EditText attributionInput, EditText channelInput,
                      ConstraintLayout pidContainer, ConstraintLayout locationSetContainer,
                      ConstraintLayout resetGuideContainer, ConstraintLayout setAuditContainer,
                      ConstraintLayout vipAnimContainer, ConstraintLayout readAliIdContainer,
                      ConstraintLayout protocolContainer, TextView userAttr1Txt, TextView locationToggle,
                      TextView auditToggle, TextView vipAnimToggle) {
        this.root = root;
        this.chBtn = chBtn;
        this.umEventBtn = umEventBtn;
        this.scanResultContainer = scanResultContainer;
        this.logoutContainer = logoutContainer;
        this.attributionInput = attributionInput;
        this.channelInput = channelInput;
        this.pidContainer = pidContainer;
        this.locationSetContainer = locationSetContainer;
        this.resetGuideContainer = resetGuideContainer;
        this.setAuditContainer = setAuditContainer;
        this.vipAnimContainer = vipAnimContainer;
        this.readAliIdContainer = readAliIdContainer;
        this.protocolContainer = protocolContainer;
        this.userAttr1Txt = userAttr1Txt;
        this.locationToggle = locationToggle;
        this.auditToggle = auditToggle;
        this.vipAnimToggle = vipAnimToggle;
    }
}
