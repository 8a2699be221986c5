/*
 * Binds the account information dialog layout to typed references. The root is a ConstraintLayout
 * holding close and renew buttons and seven text fields for account and device details. inflate
 * creates the tree from dialog_account_info and hands its root to bind. bind checks the nine
 * children in a fixed order and either returns the binding or throws naming the first missing id.
 */
package com.welnetix.proapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnetix.proapp.AppResourceIds;

import androidx.viewbinding.ViewBindings;

public final class DialogAccountInfoBinding {
    /**
     * Private root, cast to ConstraintLayout by bind. A root of another type throws
     * ClassCastException when the binding is built.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton btnCloseAccount;

    public final AppCompatButton btnRenewAccount;

    public final TextView tvAccCode;

    public final TextView tvAccLeft;

    public final TextView tvAccName;

    public final TextView tvAccPlan;

    public final TextView tvAccValid;

    /**
     * The id name tvDeviceId is also used by the login binding. Each binding searches only the
     * tree it is given, so the two fields refer to separate views.
     */
    public final TextView tvDeviceId;

    public final TextView tvDeviceModel;

    private DialogAccountInfoBinding(ConstraintLayout rootView,
            AppCompatButton btnCloseAccount, AppCompatButton btnRenewAccount,
            TextView tvAccCode, TextView tvAccLeft,
            TextView tvAccName, TextView tvAccPlan,
            TextView tvAccValid, TextView tvDeviceId,
            TextView tvDeviceModel) {
        this.rootView = rootView;
        this.btnCloseAccount = btnCloseAccount;
        this.btnRenewAccount = btnRenewAccount;
        this.tvAccCode = tvAccCode;
        this.tvAccLeft = tvAccLeft;
        this.tvAccName = tvAccName;
        this.tvAccPlan = tvAccPlan;
        this.tvAccValid = tvAccValid;
        this.tvDeviceId = tvDeviceId;
        this.tvDeviceModel = tvDeviceModel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAccountInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAccountInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params, because attachToRoot is false. Attaching is done
        // below, and a null parent with attachToParent true makes addView throw
        // NullPointerException.
        View root = inflater.inflate(AppResourceIds.layout.dialog_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAccountInfoBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the id that failed.
        // Checks run top to bottom, and the first missing view in that order is the one reported.
        missingId: {
            id = AppResourceIds.id.btnCloseAccount;
            AppCompatButton btnCloseAccount = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseAccount == null) {
                break missingId;
            }

            id = AppResourceIds.id.btnRenewAccount;
            AppCompatButton btnRenewAccount = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnRenewAccount == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvAccCode;
            TextView tvAccCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccCode == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvAccLeft;
            TextView tvAccLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccLeft == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvAccName;
            TextView tvAccName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccName == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvAccPlan;
            TextView tvAccPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccPlan == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvAccValid;
            TextView tvAccValid = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccValid == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvDeviceId;
            TextView tvDeviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = AppResourceIds.id.tvDeviceModel;
            TextView tvDeviceModel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceModel == null) {
                break missingId;
            }

            // Seven of the arguments are TextViews, and both buttons are AppCompatButtons. The
            // order must match the constructor parameters exactly, since a swap within a type
            // still compiles but binds the wrong view.
            return new DialogAccountInfoBinding((ConstraintLayout) rootView, btnCloseAccount,
                    btnRenewAccount, tvAccCode, tvAccLeft, tvAccName, tvAccPlan, tvAccValid,
                    tvDeviceId, tvDeviceModel);
        }
        // Example: if the layout lacks tvAccPlan and has the four views checked before it, the
        // break leaves id equal to AppResourceIds.id.tvAccPlan. The message ends with that
        // resource name, and tvAccValid and later views are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
