// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthProvider (firebase-auth is not
// served). No SMS can be sent from here: verifyPhoneNumber makes a random 6-digit code for the number,
// "sends" it to the log under tag "FirebaseStandIn" (where a tester reads it) and reports onCodeSent
// with a new verification id; a number not in E.164 form (+ and 7-15 digits) fails verification.
// Callbacks run on the main thread.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id → the code sent for it */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        Handler main = new Handler(Looper.getMainLooper());
        // The timeout, unit, activity and token are ignored here, while Firebase uses the timeout
        // for SMS auto-retrieval and the token to force a resend.
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            final FirebaseException e = new FirebaseException("Invalid phone number format: " + phoneNumber);
            main.post(() -> callbacks.onVerificationFailed(e));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        CODES.put(verificationId, code);
        Log.i("FirebaseStandIn", "SMS to " + phoneNumber + ": verification code " + code);
        // onVerificationCompleted is never called here, whereas Firebase calls it on instant
        // verification or automatic SMS retrieval.
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** True once for the code sent with this credential's verification id. */
    static boolean redeem(PhoneAuthCredential credential) {
        String sent = credential.verificationId == null ? null : CODES.get(credential.verificationId);
        return sent != null && sent.equals(credential.smsCode) && CODES.remove(credential.verificationId, sent);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
