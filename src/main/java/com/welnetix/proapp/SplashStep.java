/*
 * A Runnable for SplashActivity's startup steps, so each step can be posted as an object. kind
 * picks which static method runs on the stored activity. Kinds 0 to 8 map to the session, partner
 * and update steps named in the switch. Every other value, including a negative one, runs
 * runUpdateCheck.
 */
package com.welnetix.proapp;

public final class SplashStep implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashStep(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        // Callers pass bare integers, so each existing value must keep its meaning. A new step
        // needs a new case here and the matching kind at the place that posts it.
        switch (this.kind) {
            case 0:
                SplashActivity.checkSessionFromUpdate(this.activity);
                return;
            case 1:
                SplashActivity.retrySessionCheck(this.activity);
                return;
            case 2:
                SplashActivity.recheckSessionOnUpdate(this.activity);
                return;
            case 3:
                SplashActivity.runPartnerCheck(this.activity);
                return;
            case 4:
                SplashActivity.checkForUpdateFromPartner(this.activity);
                return;
            case 5:
                SplashActivity.showPartnerIllegalOnError(this.activity);
                return;
            case 6:
                SplashActivity.showPartnerIllegalFromCheck(this.activity);
                return;
            case 7:
                SplashActivity.showPartnerConnectionError(this.activity);
                return;
            case 8:
                SplashActivity.startPartnerCheck(this.activity);
                return;
            default:
                SplashActivity.runUpdateCheck(this.activity);
                return;
        }
    }
}
