/*
 * OtpTextView calls both methods from its text watcher.
 */
package in.aabhasjindal.otptextview;

/**
 * Stand-in for the otptextview library's listener: told on every edit, and with the code once all
 * digits are entered.
 */
public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
