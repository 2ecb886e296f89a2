// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth is not served):
// a phone sign-in succeeds only with the code PhoneAuthProvider sent for that verification id.
// The app signs out right after, so no signed-in user is kept.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (PhoneAuthProvider.redeem(credential)) {
            // Succeeds at once here as an already completed task; Firebase completes the task only
            // after a server round trip.
            return Tasks.forResult((AuthResult) new AuthResult() {
            });
        }
        return Tasks.forException(new FirebaseException("The SMS verification code is invalid"));
    }

    public void signOut() {
    }
}
