/*
 * Holds the views of the settings screen so the screen's code can reach them without id lookups.
 * Its only constructor takes every view already found, in id order, and keeps all but two of them
 * in final fields. getRoot hands back the scroll view that contains the rest. The class does no
 * inflating or lookup of its own, so the caller must create the views and pass them in exactly the
 * declared order.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_setting}, the account / settings tab: profile, voucher, stamp,
 * payment, password, notification, account-link (Blue Card, Facebook, Google, LINE), language,
 * PDPA, call-centre and delete-account rows, and the login / logout buttons. SettingFragment builds
 * it.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so that getRoot can return that type rather than a plain View.
     */
    public final NestedScrollView root;

    public final Button btnChangePassword;
    public final Button btnContactCallCenter;
    /**
     * Not every tappable entry is a Button. The delete-account and language entries are
     * LinearLayouts, and the link and notification toggles below are ImageViews, so code that sets
     * text or state on them must use those types' own methods.
     */
    public final LinearLayout btnDeleteAccount;
    public final Button btnEditProfile;
    public final LinearLayout btnLanguage;
    public final Button btnLogin;
    public final Button btnLogout;
    public final Button btnPDPA;
    public final Button btnPaymentManagement;
    public final Button btnStamps;
    public final ImageView btnToggleLinkBluecard;
    public final ImageView btnToggleLinkFacebook;
    public final ImageView btnToggleLinkGoogle;
    public final ImageView btnToggleLinkLine;
    public final ImageView btnToggleNotification;
    public final Button btnVoucher;
    /**
     * The group fields are the row containers around each control and are separate from the
     * controls themselves, so a whole row can be shown or hidden apart from its button.
     */
    public final LinearLayout groupCallCenter;
    public final LinearLayout groupChangeLanguage;
    public final LinearLayout groupChangePassword;
    public final LinearLayout groupCreditManagement;
    public final LinearLayout groupLinkBluecard;
    public final LinearLayout groupLinkFacebook;
    public final LinearLayout groupLinkGoogle;
    public final LinearLayout groupLinkLine;
    public final LinearLayout groupNotification;
    public final LinearLayout groupPDPA;
    public final LinearLayout groupProfile;
    public final LinearLayout groupStamps;
    public final LinearLayout groupVoucher;
    public final ImageView ivLanguage;
    public final TextView tvLanguage;

    /**
     * Arguments follow the view ids in alphabetical order; groupDeleteAccount and ivDeleteAccount
     * are not kept.
     */
    public FragmentSettingBinding(NestedScrollView root, Button btnChangePassword,
            Button btnContactCallCenter, LinearLayout btnDeleteAccount, Button btnEditProfile,
            LinearLayout btnLanguage, Button btnLogin, Button btnLogout, Button btnPDPA,
            Button btnPaymentManagement, Button btnStamps, ImageView btnToggleLinkBluecard,
            ImageView btnToggleLinkFacebook, ImageView btnToggleLinkGoogle,
            ImageView btnToggleLinkLine, ImageView btnToggleNotification, Button btnVoucher,
            LinearLayout groupCallCenter, LinearLayout groupChangeLanguage,
            LinearLayout groupChangePassword, LinearLayout groupCreditManagement,
            LinearLayout groupDeleteAccount, LinearLayout groupLinkBluecard,
            LinearLayout groupLinkFacebook, LinearLayout groupLinkGoogle,
            LinearLayout groupLinkLine, LinearLayout groupNotification, LinearLayout groupPDPA,
            LinearLayout groupProfile, LinearLayout groupStamps, LinearLayout groupVoucher,
            ImageView ivDeleteAccount, ImageView ivLanguage, TextView tvLanguage) {
        // Each argument is stored as passed, with no null check, so a missing view shows up only
        // later, as a NullPointerException where the field is used. Neighbouring arguments often
        // share a type, as the long run of LinearLayout groups does. Passing groupLinkFacebook and
        // groupLinkGoogle in swapped order therefore still compiles and silently binds each field
        // to the other row.
        this.root = root;
        this.btnChangePassword = btnChangePassword;
        this.btnContactCallCenter = btnContactCallCenter;
        this.btnDeleteAccount = btnDeleteAccount;
        this.btnEditProfile = btnEditProfile;
        this.btnLanguage = btnLanguage;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnPDPA = btnPDPA;
        this.btnPaymentManagement = btnPaymentManagement;
        this.btnStamps = btnStamps;
        this.btnToggleLinkBluecard = btnToggleLinkBluecard;
        this.btnToggleLinkFacebook = btnToggleLinkFacebook;
        this.btnToggleLinkGoogle = btnToggleLinkGoogle;
        this.btnToggleLinkLine = btnToggleLinkLine;
        this.btnToggleNotification = btnToggleNotification;
        this.btnVoucher = btnVoucher;
        this.groupCallCenter = groupCallCenter;
        this.groupChangeLanguage = groupChangeLanguage;
        this.groupChangePassword = groupChangePassword;
        this.groupCreditManagement = groupCreditManagement;
        this.groupLinkBluecard = groupLinkBluecard;
        this.groupLinkFacebook = groupLinkFacebook;
        this.groupLinkGoogle = groupLinkGoogle;
        this.groupLinkLine = groupLinkLine;
        this.groupNotification = groupNotification;
        this.groupPDPA = groupPDPA;
        this.groupProfile = groupProfile;
        this.groupStamps = groupStamps;
        this.groupVoucher = groupVoucher;
        this.ivLanguage = ivLanguage;
        this.tvLanguage = tvLanguage;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView and returns the very object that was
     * passed in as root.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
