// Stand-in for com.google.firebase:firebase-auth, which no registry here serves. Phone sign-in
// happens locally: PhoneAuthProvider "sends" the code to the log (tag FirebaseAuthStub) and keeps it
// in PhoneAuthProvider.lastSentCode; the ID token is "stub-id-token:" + the phone number.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    // verification id -> {phone number, code}
    private final Map<String, String[]> pendingCodes = new HashMap<>();
    private volatile FirebaseUser currentUser;
    private volatile String languageCode;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Drops the user, listeners and pending codes, e.g. between tests. */
    public static synchronized void resetForTests() {
        instance = null;
        PhoneAuthProvider.lastSentCode = null;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /** Like Firebase, the listener also hears the current state once, right after it is added. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        onMainThread(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Firebase accepts any credential type and completes its task after a server call; this stub
     * throws ClassCastException for a non-phone credential, and the task it returns is already
     * complete.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String[] pending;
        synchronized (pendingCodes) {
            pending = pendingCodes.get(phone.verificationId);
        }
        if (pending == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED",
                    "The sms code has expired. Please re-send the verification code to try again."));
        }
        if (!pending[1].equals(phone.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        synchronized (pendingCodes) {
            pendingCodes.remove(phone.verificationId);
        }
        FirebaseUser user = new FirebaseUser(pending[0]);
        setCurrentUser(user);
        return Tasks.forResult(() -> user);
    }

    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        FirebaseUser user = currentUser;
        if (user == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_NO_SIGNED_IN_USER",
                    "Please sign in before trying to get a token."));
        }
        // A fixed prefix plus the phone number, where Firebase issues a signed ID token.
        return Tasks.forResult(new GetTokenResult("stub-id-token:" + user.getPhoneNumber()));
    }

    public void signOut() {
        if (currentUser != null) setCurrentUser(null);
    }

    void addPendingCode(String verificationId, String phoneNumber, String code) {
        synchronized (pendingCodes) {
            pendingCodes.put(verificationId, new String[]{phoneNumber, code});
        }
    }

    private void setCurrentUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : listeners) {
            onMainThread(() -> listener.onAuthStateChanged(this));
        }
    }

    static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
