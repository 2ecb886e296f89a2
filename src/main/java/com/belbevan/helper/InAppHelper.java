/*
 * Wraps a BillingStore behind one listener: init creates the store and starts a subscription
 * query, purchase launches the store flow for a plan, and both answers go through report, the only
 * place the listener is called. init must run before purchase or getHelper, since both use the
 * store it creates. The listener should be set before the query answers, because report silently
 * drops results while it is null.
 */
package com.belbevan.helper;

import android.app.Activity;

import com.android.vending.billing.BillingStore;
import com.belbevan.utility.MyPref;

/**
 * Premium subscriptions through the store's billing service. Plan index 0 is the weekly plan, 1 the
 * monthly one (PremiumPlanActivity's page order). After init the store's answer is reported through
 * onSubscribe, and through onSubscribeChange too when it differs from the saved ISUSERSUBSCRIBE flag;
 * a completed purchase is reported the same way with true.
 */
public class InAppHelper {
    /**
     * Indexed by planIndex in purchase, so only 0 and 1 are valid; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] PLAN_SKUS = {"plus_weekly", "plus_monthly"};

    private Activity activity;
    private BillingStore store;
    private OnSubScribeResultListener listener;

    public void init(Activity activity) {
        this.activity = activity;
        store = new BillingStore(activity);
        store.querySubscribed(new BillingStore.Listener() {
            @Override
            public void onResult(boolean subscribed) {
                report(subscribed);
            }
        });
    }

    public void setOnSubScribeResultListener(OnSubScribeResultListener listener) {
        this.listener = listener;
    }

    public BillingStore getHelper() {
        return store;
    }

    public void purchase(int planIndex) {
        store.launchPurchase(PLAN_SKUS[planIndex], new BillingStore.Listener() {
            @Override
            public void onResult(boolean completed) {
                // A purchase that did not complete leaves the subscription as it was.
                if (completed) {
                    report(true);
                }
            }
        });
    }

    public void remove() {
        if (store != null) {
            store.dispose();
        }
        // Clearing the listener makes report drop any store answer that still arrives after
        // remove.
        listener = null;
    }

    private void report(boolean subscribed) {
        if (listener == null) {
            return;
        }
        listener.onSubscribe(subscribed);
        // A missing ISUSERSUBSCRIBE counts as false, so a first query that finds a subscription
        // also reports a change.
        if (subscribed != new MyPref(activity).getData(MyPref.Keys.ISUSERSUBSCRIBE, false)) {
            listener.onSubscribeChange(subscribed);
        }
    }

    public interface OnSubScribeResultListener {
        void onSubscribe(boolean isSubscribe);

        void onSubscribeChange(boolean isSubscribe);
    }
}
