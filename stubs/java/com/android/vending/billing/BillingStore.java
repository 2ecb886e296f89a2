// Stand-in for the Play Store's in-app billing service (com.android.vending.billing), which can't be
// had here. It answers "not subscribed" and never completes a purchase; only a test's own call to
// setSubscribedForTests makes it answer "subscribed". Answers come on the main thread.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class BillingStore {
    private static volatile boolean subscribedForTests;

    private final Activity activity;
    private volatile boolean disposed;

    public BillingStore(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: makes the store answer "subscribed" (true) or "not subscribed" (false). */
    public static void setSubscribedForTests(boolean subscribed) {
        subscribedForTests = subscribed;
    }

    /** Whether the user holds a subscription. */
    public void querySubscribed(Listener listener) {
        answer(listener, subscribedForTests);
    }

    /** The store's purchase screen can't be reached: the purchase of sku ends not completed. */
    public void launchPurchase(String sku, Listener listener) {
        Toast.makeText(activity, "Purchase not completed: the store's billing service is not available",
                Toast.LENGTH_LONG).show();
        answer(listener, false);
    }

    /** True for a result of a purchase screen this store started; it starts none. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** No answer is delivered after this. */
    public void dispose() {
        disposed = true;
    }

    private void answer(final Listener listener, final boolean value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!disposed) listener.onResult(value);
        });
    }

    public interface Listener {
        void onResult(boolean value);
    }
}
