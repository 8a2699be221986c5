/*
 * Ties the login layout to typed view references. inflate builds the view tree from the
 * activity_login layout and passes its root to bind. bind looks up each required child by id and
 * returns a binding that holds all seven, or throws with the name of the first one it could not
 * find. The binding keeps nothing but these final references, so it is valid only for the view
 * tree it was built from.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
    /**
     * Root of the inflated tree, kept private and returned by getRoot. bind casts the given root
     * to ConstraintLayout, so a root of any other type fails with ClassCastException when the
     * binding is built.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnBuyCode;

    public final AppCompatButton btnLogin;

    public final EditText etKodeAktivasi;

    public final ImageView imgLogo;

    public final LinearLayout loginPanel;

    public final TextView tvDeviceId;

    public final TextView tvVersion;

    private ActivityLoginBinding(ConstraintLayout rootView,
            AppCompatButton btnBuyCode, AppCompatButton btnLogin,
            EditText etKodeAktivasi, ImageView imgLogo,
            LinearLayout loginPanel, TextView tvDeviceId,
            TextView tvVersion) {
        this.rootView = rootView;
        this.btnBuyCode = btnBuyCode;
        this.btnLogin = btnLogin;
        this.etKodeAktivasi = etKodeAktivasi;
        this.imgLogo = imgLogo;
        this.loginPanel = loginPanel;
        this.tvDeviceId = tvDeviceId;
        this.tvVersion = tvVersion;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This form has no parent, so the root is created detached and its layout params are not
     * resolved against any container.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it. Attachment is
        // done separately below, so with attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(AppResourceIds.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before searching, so on any break id still holds the id
        // that failed. The order of the checks below decides which view is reported when several
        // are missing.
        missingId: {
            id = AppResourceIds.id.btnBuyCode;
            AppCompatButton btnBuyCode = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBuyCode == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnLogin;
            AppCompatButton btnLogin = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = AppResourceIds.id.etKodeAktivasi;
            EditText etKodeAktivasi = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etKodeAktivasi == null) {
                break missingId;
            }

            id = AppResourceIds.id.imgLogo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = AppResourceIds.id.loginPanel;
            LinearLayout loginPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginPanel == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvDeviceId;
            TextView tvDeviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvVersion;
            TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The two AppCompatButton arguments share a type, so swapping btnBuyCode and btnLogin
            // would compile and bind each button to the wrong field.
            return new ActivityLoginBinding((ConstraintLayout) rootView, btnBuyCode, btnLogin,
                    etKodeAktivasi, imgLogo, loginPanel, tvDeviceId, tvVersion);
        }
        // Example: if btnLogin is absent, the break comes right after its lookup with id set to
        // AppResourceIds.id.btnLogin. The message then ends with that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
