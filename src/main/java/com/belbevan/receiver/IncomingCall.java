/*
 * Registers a call-state listener each time a broadcast arrives. On every call-state change, the
 * listener sends a "CallConnect" broadcast. A static field keeps the last registered listener, so
 * the next broadcast unregisters it before adding a new one and only one stays active across
 * receiver instances.
 */
package com.belbevan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class IncomingCall extends BroadcastReceiver {
    /**
     * Static so it outlives a single receiver instance; it holds the listener to remove on the
     * next broadcast.
     */
    private static PhoneStateListener registeredListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Every broadcast replaces the previously registered listener. Any exception, such as a
        // null service, is ignored.
        try{
               /* Create a new PhoneStateListener */
            PhoneStateListener phoneStateListener = new MyPhoneStateListener(context);
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
               /* Register the PhoneStateListener to detect call state changed events */
            if (registeredListener != null) {
                telephonyManager.listen(registeredListener, PhoneStateListener.LISTEN_NONE);
            }
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            // Updated only after listen succeeds; if registration throws, the old reference is
            // kept.
            registeredListener = phoneStateListener;
        }catch (Exception e){}

    }

    private class MyPhoneStateListener extends PhoneStateListener {
        Context context;

        /**
         * Keeps the receiver's context so it can send broadcasts from the telephony callbacks
         * later.
         */
        public MyPhoneStateListener(Context context) {
            this.context=context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            Log.d("MyPhoneListener", state + "   incoming no:" + incomingNumber);
            // Sent for every state before the switch, and the intent carries no state, so
            // receivers only learn that some change happened.
            context.sendBroadcast(new Intent("CallConnect"));
            switch (state) {

                case TelephonyManager.CALL_STATE_RINGING:
                    String msg = "New Phone Call Event. Incomming Number : " + incomingNumber;

                    break;
            }
        }
    }
}
