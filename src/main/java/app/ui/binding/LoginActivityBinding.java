/*
 * Collects the nineteen views of the login screen layout, rooted at a ScrollView, into one object
 * with a field per view. The one-argument inflate delegates with no parent and no attaching, the
 * three-argument inflate inflates activity_login and optionally adds it to the parent, and both
 * end in bind. bind searches for eighteen children in the order of its statements and throws a
 * NullPointerException naming the first missing id. None of the fields is annotated, but bind
 * never passes null to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.stan.infty.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding class for login
 */
public final class LoginActivityBinding implements ViewBinding {

    /**
     * Root of the layout; the same ScrollView that bind receives and casts, and that getRoot
     * returns.
     */
    public final ScrollView root;

    public final Button btnContinue;

    public final ConstraintLayout clGuestLogin;

    public final View divider;

    public final TabLayout dotsLayout;

    /**
     * Typed as TextView, so the view under et_mobile may be any TextView subclass, such as an
     * EditText.
     */
    public final TextView etMobile;

    public final ImageView ivBuildInfo;

    public final TextView label1;

    public final ConstraintLayout layoutLogin;

    public final View line1;

    public final View line2;

    public final LinearLayout llEnterNo;

    public final View shadowGradient;

    public final TextView tvCcInitial;

    public final TextView tvEnterNumberEmail;

    public final TextView tvGuestLogin;

    public final TextView tvLoginAsDifferentUser;

    public final TextView tvLoginHeading;

    /**
     * Found under the id viewPager2, not under a name matching this field.
     */
    public final ViewPager2 viewPager;

    public LoginActivityBinding(ScrollView root, Button btnContinue, ConstraintLayout clGuestLogin,
            View divider, TabLayout dotsLayout, TextView etMobile, ImageView ivBuildInfo,
            TextView label1, ConstraintLayout layoutLogin, View line1, View line2,
            LinearLayout llEnterNo, View shadowGradient, TextView tvCcInitial,
            TextView tvEnterNumberEmail, TextView tvGuestLogin, TextView tvLoginAsDifferentUser,
            TextView tvLoginHeading, ViewPager2 viewPager) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.clGuestLogin = clGuestLogin;
        this.divider = divider;
        this.dotsLayout = dotsLayout;
        this.etMobile = etMobile;
        this.ivBuildInfo = ivBuildInfo;
        this.label1 = label1;
        this.layoutLogin = layoutLogin;
        this.line1 = line1;
        this.line2 = line2;
        this.llEnterNo = llEnterNo;
        this.shadowGradient = shadowGradient;
        this.tvCcInitial = tvCcInitial;
        this.tvEnterNumberEmail = tvEnterNumberEmail;
        this.tvGuestLogin = tvGuestLogin;
        this.tvLoginAsDifferentUser = tvLoginAsDifferentUser;
        this.tvLoginHeading = tvLoginHeading;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is inflated on its own and attached nowhere; the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching even when attachToParent is true; the addView below does the
        // attaching, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first miss, so a layout missing both divider
        // and line_2 reports only divider. Each id assignment must stay before its findViewById
        // for the error message to name the right view.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.cl_guest_login;
            ConstraintLayout clGuestLogin = rootView.findViewById(id);
            if (clGuestLogin == null) {
                break missingId;
            }

            // divider, line_1, line_2 and shadow_gradient are matched as plain Views, so any
            // widget type under these ids satisfies the lookup.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // findViewById infers its result type from the variable, so a view with this id that
            // is not a TabLayout causes a ClassCastException here rather than the missing-view
            // error.
            id = R.id.dotsLayout;
            TabLayout dotsLayout = rootView.findViewById(id);
            if (dotsLayout == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            TextView etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.iv_build_info;
            ImageView ivBuildInfo = rootView.findViewById(id);
            if (ivBuildInfo == null) {
                break missingId;
            }

            id = R.id.label_1;
            TextView label1 = rootView.findViewById(id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.layout_login;
            ConstraintLayout layoutLogin = rootView.findViewById(id);
            if (layoutLogin == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_enter_no;
            LinearLayout llEnterNo = rootView.findViewById(id);
            if (llEnterNo == null) {
                break missingId;
            }

            id = R.id.shadow_gradient;
            View shadowGradient = rootView.findViewById(id);
            if (shadowGradient == null) {
                break missingId;
            }

            id = R.id.tv_cc_initial;
            TextView tvCcInitial = rootView.findViewById(id);
            if (tvCcInitial == null) {
                break missingId;
            }

            id = R.id.tv_enter_number_email;
            TextView tvEnterNumberEmail = rootView.findViewById(id);
            if (tvEnterNumberEmail == null) {
                break missingId;
            }

            id = R.id.tv_guest_login;
            TextView tvGuestLogin = rootView.findViewById(id);
            if (tvGuestLogin == null) {
                break missingId;
            }

            id = R.id.tv_login_as_different_user;
            TextView tvLoginAsDifferentUser = rootView.findViewById(id);
            if (tvLoginAsDifferentUser == null) {
                break missingId;
            }

            id = R.id.tv_login_heading;
            TextView tvLoginHeading = rootView.findViewById(id);
            if (tvLoginHeading == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ScrollView; it happens only after all
            // eighteen children were found.
            return new LoginActivityBinding((ScrollView) rootView, btnContinue, clGuestLogin,
                    divider, dotsLayout, etMobile, ivBuildInfo, label1, layoutLogin, line1, line2,
                    llEnterNo, shadowGradient, tvCcInitial, tvEnterNumberEmail, tvGuestLogin,
                    tvLoginAsDifferentUser, tvLoginHeading, viewPager);
        }
        // The error path converts the last assigned id into its resource name, for example one
        // ending in id/tv_guest_login if that is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
