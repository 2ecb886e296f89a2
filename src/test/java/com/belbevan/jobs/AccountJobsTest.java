/*
 * Runs the app's account flows end to end from SplashActivity through Host, which taps, types and
 * reads screens. After each step it checks the top activity, the visible texts and MyPref values.
 * The helpers build on one another: welcome closes the Play services notice, signUp and phoneLogin
 * start from it, and fill types several fields before a single tap. E-mailed codes come from
 * BackendServer and SMS codes from the log. Maintenance, network and subscription are static
 * switches, so each test sets them back.
 */
package com.belbevan.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.Snackbar;
import android.view.View;

import backend.BackendServer;
import com.android.vending.billing.BillingStore;
import com.belbevan.*;
import com.belbevan.tools.Host;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The account jobs A1-A15 of JOBS.md, each run from SplashActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * A counter mixed into unique, so two calls within the same microsecond still differ.
     */
    private static int seq;
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyPref pref = new MyPref(app);

    /**
     * The suffix is the time in microseconds plus the counter, folded into 1000000..9999999 while
     * that sum is not negative: a sum of 12345678 gives 12345678 % 9000000 = 3345678, plus 1000000
     * = 4345678. Fresh values keep addresses and numbers from clashing with accounts made by other
     * tests.
     */
    private static String unique(String prefix) {
        return prefix + (1000000 + (System.nanoTime() / 1000 + ++seq) % 9000000);
    }

    private static void assertTop(Host host, Class<? extends Activity> cls) {
        // Compares exact classes, so a subclass of the expected activity fails.
        assertEquals(cls, host.top().getClass());
    }

    private static void assertShown(Host host, String text) {
        // The failure message lists every visible text, showing what was on screen.
        assertTrue(text + " not in " + host.texts(), host.texts().contains(text));
    }

    /** Types into each (id, text) pair, then taps the button. */
    private static void fill(Host host, String button, String... idText) {
        // Arguments come in id/text pairs. Fields not named keep what was typed earlier, and later
        // steps depend on that.
        for (int i = 0; i < idText.length; i += 2) host.type(idText[i], idText[i + 1]);
        host.click(button);
    }

    /** A signed-out start: Welcome under the Play services notice, which the user closes with its OK. */
    private static Host welcome() throws Exception {
        Host host = Host.start(SplashActivity.class);
        // button1 is the positive button of the dialog that lies over Welcome.
        host.click("button1");
        return host;
    }

    private void signedOut() {
        // Clears only the local login flag and token, so the next start lands on Welcome while the
        // server account stays.
        pref.setData(MyPref.Keys.ISLOGIN, false);
        pref.setData(MyPref.Keys.TOKEN, "");
    }

    /** The A8 path: Welcome → Other options → create account → password twice → profile. */
    private Host signUp(String email, String pass) throws Exception {
        Host host = welcome();
        host.click("otherOptions");
        // The Other options dialog is confirmed, and tvNote then picks account creation.
        host.click("button1");
        host.click("tvNote");
        fill(host, "btnContinue", "etEmail", email);
        // The same password goes into both fields, which must agree, as the mismatch check in a8
        // shows.
        fill(host, "btnLoginCLick", "act_login_ed_email", pass, "act_login_ed_password", pass);
        fill(host, "btnLogin", "ed_name", "Ann Test");
        return host;
    }

    /** Welcome → phone → German number typed with a leading 0 → the SMS code. */
    private Host phoneLogin(String number) throws Exception {
        Host host = welcome();
        host.click("act_ll_phone");
        // The number is typed with a leading 0 but its code is read for +49 followed by the bare
        // number, so the app must drop the 0 and add the country code.
        fill(host, "btnLoginCLick", "etPhone", "0" + number);
        host.type("otpView", sms("+49" + number));
        return host;
    }

    /** The code the Firebase stand-in "sent" to that number, read from its log as a tester would. */
    private static String sms(String number) {
        String code = null;
        // Keeps the last matching entry, so after a resend the newest code wins; the code is the
        // last six characters of the message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseStandIn"))
            if (item.msg.startsWith("SMS to " + number + ":")) code = item.msg.substring(item.msg.length() - 6);
        assertNotNull("no SMS to " + number, code);
        return code;
    }

    private static String wrong(String code) {
        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the result always
        // differs: 123456 becomes 223456 and 512345 becomes 112345.
        return (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
    }

    /** Taps OK on the notice with that message (after the Play services notice, if that lies over it); false if none. */
    private static boolean ok(Host host, String message) {
        // The Play services notice can lie over the expected dialog, so it is closed first when
        // its first text names Google Play services.
        if (host.dialog() != null && host.texts().get(0).contains("Google Play services")) host.click("button1");
        // Returns false without tapping when no dialog is up or it shows another message, which
        // lets callers assert that a notice did not appear.
        if (host.dialog() == null || !host.texts().contains(message)) return false;
        host.click("button1");
        return true;
    }

    private static Intent lastOutside(Host host) {
        // The newest intent the app sent outside itself, such as the store link in a3 or the mail
        // chooser in a12.
        return host.outside.get(host.outside.size() - 1);
    }

    // A1
    @Test
    public void a1_startRoutesByLoginState() throws Exception {
        // A fresh start with neither flag set routes to Welcome.
        Host host = Host.start(SplashActivity.class);
        assertTop(host, WelcomeActivity.class);
        pref.setData(MyPref.Keys.GUEST, true);
        // restart runs the splash again so it reads the changed preferences; a guest goes straight
        // to Main.
        host.restart();
        assertTop(host, MainActivity.class);
        pref.setData(MyPref.Keys.GUEST, false);
        // GUEST is cleared first, so the login flag alone decides the route.
        pref.setData(MyPref.Keys.ISLOGIN, true);
        host.restart();
        assertTop(host, MainActivity.class);
    }

    // A2
    @Test
    public void a2_continueAsGuest() throws Exception {
        Host host = welcome();
        host.click("llSkip");
        assertTop(host, MainActivity.class);
        // Skipping starts a guest session, gives it a token and stores songcnt as the string 10.
        assertTrue(pref.getData(MyPref.Keys.GUEST, false));
        assertFalse(pref.getData(MyPref.Keys.TOKEN).isEmpty());
        assertEquals("10", pref.getData("songcnt"));
    }

    // A3: maintenance closes the app; an old version is told to update (optional: once a day; forced: store, close).
    @Test
    public void a3_maintenanceAndUpdateNotice() throws Exception {
        Host.backend();
        // Maintenance is static server state, so the finally block turns it off even when an
        // assertion fails, leaving later tests unaffected.
        BackendServer.maintenance(true);
        try {
            Host host = Host.start(SplashActivity.class);
            assertTrue(ok(host, "The service is down for maintenance. Please try again later."));
            // After the maintenance notice the app closes, so no activity is left on top.
            assertEquals(null, host.top());
        } finally {
            BackendServer.maintenance(false);
        }
        String update = "A new version of the app is available.";
        // Lowering the installed versionName makes the splash offer an update; at 0.9.5 the notice
        // is optional and the app goes on to Welcome.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.5";
        Host host = Host.start(SplashActivity.class);
        assertTrue(ok(host, update));
        assertTop(host, WelcomeActivity.class);
        // A second start right after does not show the optional notice again.
        assertFalse(ok(Host.start(SplashActivity.class), update));
        // At 0.5 the update is forced: the app closes and opens the store.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.5";
        host = Host.start(SplashActivity.class);
        assertTrue(ok(host, update));
        assertEquals(null, host.top());
        assertTrue(lastOutside(host).getDataString().startsWith("market://"));
    }

    // A4: Back from Google's screen and a cancelled Facebook login stay on Welcome; each provider's account signs in.
    @Test
    public void a4_googleAndFacebookSignIn() throws Exception {
        Host host = welcome();
        host.click("act_ll_ggl");
        // Backing out of the Google screen must leave the user on Welcome, not signed in.
        host.back();
        assertTop(host, WelcomeActivity.class);
        host.click("act_ll_ggl");
        // google takes an id, an address and a name, and unique values make a new account each
        // time.
        host.google(unique(""), unique("g") + "@gmail.example", "Gina Test");
        assertTop(host, MainActivity.class);
        assertTrue(pref.getData(MyPref.Keys.ISSOCIAL, false));
        // Signing out before the next welcome() makes the start show Welcome again instead of
        // Main.
        signedOut();
        host = welcome();
        host.click("act_ll_fb");
        // With every argument null the login does not complete, and the user must stay signed out
        // on Welcome.
        host.facebook(null, null, null);
        assertTop(host, WelcomeActivity.class);
        assertFalse(pref.getData(MyPref.Keys.ISLOGIN, false));
        String email = unique("f") + "@mail.example";
        host.click("act_ll_fb");
        host.facebook(unique(""), email, "Fay Book");
        assertTop(host, MainActivity.class);
        // The server must hold the device's current push token under the new address.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), BackendServer.pushToken(email));
    }

    // A5 (and A4 in LoginActivity): Google cancelled; Twitter's page in the browser cancelled, then authorized.
    @Test
    public void a5_twitterSignIn() throws Exception {
        Host host = welcome();
        host.click("otherOptions");
        host.click("button1");
        // Inside LoginActivity, a Google sign-in with null arguments must also leave the user on
        // that screen.
        host.click("act_ll_google");
        host.google(null, null, null);
        assertTop(host, LoginActivity.class);
        host.click("act_welcome_ll_twitter");
        // browse answers the page opened in the browser with the given form; the cancel action
        // must return to LoginActivity.
        host.browse(Collections.singletonMap("action", "cancel"));
        assertTop(host, LoginActivity.class);
        String email = unique("t") + "@mail.example";
        // A LinkedHashMap keeps the fields in the order they are put, ending with allow.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("id", unique(""));
        form.put("name", "Tom Test");
        form.put("email", email);
        form.put("action", "allow");
        host.click("act_welcome_ll_twitter");
        host.browse(form);
        assertTop(host, MainActivity.class);
        assertTrue(pref.getData(MyPref.Keys.ISSOCIAL, false));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), BackendServer.pushToken(email));
    }

    // A6: a new number completes a profile; a known number logs straight in.
    @Test
    public void a6_phoneLoginWithSmsCode() throws Exception {
        // A 151 prefix followed by unique's seven-digit suffix.
        String number = "151" + unique("");
        Host host = phoneLogin(number);
        // An unknown number must complete a profile first.
        assertTop(host, ActivityCompleteProfile.class);
        fill(host, "btnLogin", "ed_name", "Pat Phone");
        assertTop(host, MainActivity.class);
        // The number is stored without the country code, which is kept separately in UCODE.
        assertEquals(number, pref.getData(MyPref.Keys.UPHONE));
        assertEquals("+49", pref.getData(MyPref.Keys.UCODE));
        signedOut();
        // A second login with the same number skips the profile step.
        assertTop(phoneLogin(number), MainActivity.class);
        assertFalse(pref.getData(MyPref.Keys.TOKEN).isEmpty());
    }

    // Phone screens: empty number, no network, a wrong SMS code, an invalid number.
    @Test
    public void phoneScreensCheckInput() throws Exception {
        Host host = welcome();
        host.click("act_ll_phone");
        // Tapping with the field empty shows the prompt and stays on the screen.
        host.click("btnLoginCLick");
        assertShown(host, "Please enter your phone number");
        // The network state is static, so it is set back to mobile before the next request.
        Host.network("none");
        fill(host, "btnLoginCLick", "etPhone", "1512345");
        assertShown(host, "No internet connection");
        Host.network("mobile");
        String number = "152" + unique("");
        fill(host, "btnLoginCLick", "etPhone", number);
        // A code off by its first digit must keep the user on PhoneOTPActivity and show an error.
        host.type("otpView", wrong(sms("+49" + number)));
        assertTop(host, PhoneOTPActivity.class);
        assertShown(host, "Please enter valid code");
        host.back();
        // After going back, a two-digit number is refused and the phone screen stays on top.
        fill(host, "btnLoginCLick", "etPhone", "12");
        assertTop(host, LoginPhoneActivity.class);
    }

    // A7: a wrong password shows the server's message in a red snackbar; the right one logs in.
    @Test
    public void a7_emailLogin() throws Exception {
        String email = unique("e") + "@mail.example";
        // signUp creates the account and signedOut drops the local session, so the login below
        // starts from Welcome.
        signUp(email, "secret1");
        signedOut();
        Host host = welcome();
        host.click("otherOptions");
        host.click("button1");
        fill(host, "btnContinue", "etEmail", email);
        assertTop(host, LoginEmailActivity.class);
        fill(host, "btnLoginCLick", "act_login_ed_password", "wrong1");
        assertShown(host, "Incorrect password");
        View bar = host.find("snackbar_text");
        while (!(bar instanceof Snackbar.SnackbarLayout)) bar = (View) bar.getParent();
        // Expects the red button colour as a plain ColorDrawable.
        assertEquals(app.getResources().getColor(R.color.btn_red), ((ColorDrawable) bar.getBackground()).getColor());
        fill(host, "btnLoginCLick", "act_login_ed_password", "secret1");
        assertTop(host, MainActivity.class);
        assertEquals(email, pref.getData(MyPref.Keys.UEMAIL));
        // A newly created account is not yet verified, so isev reads false; the default of true
        // makes the check meaningful.
        assertFalse(pref.getData("isev", true));
    }

    // E-mail screens: empty and malformed address, empty password, no network, unknown account.
    @Test
    public void emailScreensCheckInput() throws Exception {
        Host host = welcome();
        host.click("otherOptions");
        host.click("button1");
        host.click("btnContinue");
        assertShown(host, "Please enter your email");
        fill(host, "btnContinue", "etEmail", "not-an-email");
        assertShown(host, "Please enter a valid email");
        fill(host, "btnContinue", "etEmail", "x@mail.example");
        // The address is accepted, so the empty password is checked next on the following screen.
        host.click("btnLoginCLick");
        assertShown(host, "Please enter a password");
        // A malformed address is also checked on the password screen.
        fill(host, "btnLoginCLick", "act_login_ed_email", "bad@", "act_login_ed_password", "pw1");
        assertShown(host, "Please enter a valid email");
        Host.network("none");
        // Offline, the request must stop before it reaches the server.
        fill(host, "btnLoginCLick", "act_login_ed_email", "nobody@mail.example");
        assertShown(host, "No internet connection");
        Host.network("mobile");
        // Back online, the same inputs reach the server, which has no such account, and the screen
        // stays.
        host.click("btnLoginCLick");
        assertShown(host, "No account is registered with this email");
        assertTop(host, LoginEmailActivity.class);
    }

    // A8: mismatched passwords, an empty name and a taken address are refused; the account is created.
    @Test
    public void a8_createAccountByEmail() throws Exception {
        String email = unique("c") + "@mail.example";
        Host host = welcome();
        host.click("otherOptions");
        host.click("button1");
        host.click("tvNote");
        fill(host, "btnContinue", "etEmail", email);
        // A password and confirmation that differ must be refused.
        fill(host, "btnLoginCLick", "act_login_ed_email", "pw1234", "act_login_ed_password", "pw9999");
        assertShown(host, "Passwords do not match");
        // Only the second field is retyped, so both now read pw1234.
        fill(host, "btnLoginCLick", "act_login_ed_password", "pw1234");
        // The name is left empty on the profile screen.
        host.click("btnLogin");
        assertShown(host, "Please enter your Name");
        fill(host, "btnLogin", "ed_name", "Cara Create");
        assertTop(host, MainActivity.class);
        assertEquals(email, pref.getData(MyPref.Keys.UEMAIL));
        assertFalse(pref.getData("isev", true));
        signedOut();
        // Signing up again with the same address must be refused by the server.
        assertShown(signUp(email, "pw5555"), "This email is already registered");
    }

    // A9: forgot → confirm the address → code by e-mail → new password → logged in; mismatch and a wrong code refused.
    @Test
    public void a9_forgotAndResetPassword() throws Exception {
        String email = unique("f") + "@mail.example";
        signUp(email, "old111");
        signedOut();
        Host host = welcome();
        host.click("otherOptions");
        host.click("button1");
        fill(host, "btnContinue", "etEmail", email);
        host.click("llForget");
        fill(host, "resetPass", "act_login_ed_email", email);
        assertShown(host, email);
        host.click("btnConfirm");
        assertTop(host, ResetPasswordActivity.class);
        // The fields disagree, and the mismatch is reported before the code is judged.
        fill(host, "tvReset", "etCode", "wrong", "etnp", "new222", "etCp", "new333");
        assertShown(host, "Passwords do not match");
        // Fixing the confirmation lets the invalid code reach the server.
        fill(host, "tvReset", "etCp", "new222");
        assertShown(host, "The reset code is not valid");
        // sentCode returns the code the server mailed to that address; the passwords already
        // match.
        fill(host, "tvReset", "etCode", BackendServer.sentCode(email));
        assertTop(host, MainActivity.class);
        assertEquals(email, pref.getData(MyPref.Keys.UEMAIL));
    }

    // A10: the code sent to the address verifies it (a wrong one is refused); or the address is changed from there.
    @Test
    public void a10_verifyEmailAndChangeIt() throws Exception {
        String email = unique("v") + "@mail.example";
        Host host = signUp(email, "pw1111");
        host.click("llVerifyEmail");
        assertTop(host, OtpActivity.class);
        assertShown(host, email);
        // A code with its first digit changed is refused.
        host.type("otpView2", wrong(BackendServer.sentCode(email)));
        assertShown(host, "Please enter valid OTP");
        // Typing the right code verifies the address at once, with no button.
        host.type("otpView2", BackendServer.sentCode(email));
        assertTrue(pref.getData("isev", false));
        host.click("btnCancel");
        assertTop(host, MainActivity.class);

        signedOut();
        host = signUp(unique("v") + "@mail.example", "pw1111");
        host.click("llVerifyEmail");
        // From the verify screen the address can be changed instead.
        host.click("llChangeEmail");
        String changed = unique("n") + "@mail.example";
        fill(host, "tvChange", "etEmail", changed);
        // etEmail is used twice: first for the new address, then for the code sent to it.
        fill(host, "tvChange", "etEmail", BackendServer.sentCode(changed));
        assertEquals(changed, pref.getData(MyPref.Keys.UEMAIL));
        // The changed address counts as verified.
        assertTrue(pref.getData("isev", false));
        host.click("btnCancel");
        assertTop(host, MainActivity.class);
    }

    // A11: a guest's members-only action (and Settings' sign-in) opens the sign-up prompt with its options.
    @Test
    public void a11_guestSignUpPrompt() throws Exception {
        Host host = welcome();
        host.click("llSkip");
        // Taps item 2 of the main tab layout, where the sign-up entry is.
        host.row("activity_main_tab_layout", 2, null);
        host.click("llSignUpLogin");
        assertTop(host, LoginDialogActivity.class);
        host.click("button1");
        List<String> texts = host.texts();
        // Accepts either of the two headings the prompt can show.
        assertTrue(texts.toString(), texts.contains("Don\u2019t miss out.\nSign Up now!")
                || texts.contains("Hello there!\nOnly 1 click to Sign Up!"));
        host.click("llFb");
        // Unfinished Facebook and Google logins must both leave the prompt open.
        host.facebook(null, null, null);
        host.click("llGgl");
        host.google(null, null, null);
        assertTop(host, LoginDialogActivity.class);
        host.click("otherOptions");
        assertTop(host, LoginActivity.class);
        host.back();
        host.back();
        // After two backs, imgCancel closes the prompt and returns the guest to Main.
        host.click("imgCancel");
        assertTop(host, MainActivity.class);
        // ivRefresh opens Settings, whose sign-in entry leads to the same prompt.
        host.click("ivRefresh");
        host.click("llSignUpLogin");
        assertTop(host, LoginDialogActivity.class);
    }

    // A12 (e-mail user): Wi-Fi only, change password (with its checks), change e-mail, report, premium, theme, sign out.
    @Test
    public void a12_settingsOfAnEmailUser() throws Exception {
        String email = unique("s") + "@mail.example";
        Host host = signUp(email, "pw1111");
        host.click("ivRefresh");
        assertTop(host, SettingActivity.class);
        assertShown(host, email);
        // switchData turns the Wi-Fi-only flag on, and switchWifi turns it off again.
        host.click("switchData");
        assertTrue(pref.getData(MyPref.Keys.ISWIFI, false));
        host.click("switchWifi");
        assertFalse(pref.getData(MyPref.Keys.ISWIFI, true));

        host.click("llPassword");
        // Old and new passwords are the same, so the change is refused.
        fill(host, "tvChange", "etOldp", "pw1111", "etnp", "pw1111", "etCp", "pw1111");
        assertShown(host, "New password must differ from the current one");
        // Only the new password becomes pw2222; the confirmation still reads pw1111, so the two
        // differ.
        fill(host, "tvChange", "etnp", "pw2222");
        assertShown(host, "New and confirm password do not match");
        // New and confirmation now match at pw2222, but the old password is wrong.
        fill(host, "tvChange", "etOldp", "bad", "etCp", "pw2222");
        assertShown(host, "The old password is not correct");
        String token = pref.getData(MyPref.Keys.TOKEN);
        // With the right old password the change succeeds, and the server issues a new token.
        fill(host, "tvChange", "etOldp", "pw1111");
        assertShown(host, "Your password has been changed");
        assertFalse(token.equals(pref.getData(MyPref.Keys.TOKEN)));

        host.click("llEmail");
        String changed = unique("m") + "@mail.example";
        fill(host, "tvChange", "etEmail", changed);
        // A code is sent to the new address before the change takes effect.
        assertShown(host, "Code sent to " + changed);
        // The code is typed into the same etEmail field.
        fill(host, "tvChange", "etEmail", BackendServer.sentCode(changed));
        assertEquals(changed, pref.getData(MyPref.Keys.UEMAIL));
        assertShown(host, changed);

        host.click("llReport");
        // The report intent is wrapped in a chooser, so the mail intent is read from its
        // EXTRA_INTENT.
        assertEquals("mailto:support@belbevan.example",
                lastOutside(host).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getDataString());
        host.click("act_setting_tv_premium_account");
        assertTop(host, PremiumPlanActivity.class);
        host.back();
        host.click("switchMode");
        // switchMode stores the iswhite theme flag, and Settings stays on top.
        assertTrue(Utility.getT(app, "iswhite"));
        assertTop(host, SettingActivity.class);
        // Signing out returns to Welcome and clears the login flag and the token.
        host.click("llLogout");
        assertTop(host, WelcomeActivity.class);
        assertFalse(pref.getData(MyPref.Keys.ISLOGIN, true));
        assertEquals("", pref.getData(MyPref.Keys.TOKEN));
    }

    // A12 (phone user): the number is changed with an SMS code (a wrong one refused); the new number is kept and logs in.
    @Test
    public void a12_changePhoneNumber() throws Exception {
        String number = "160" + unique("");
        Host host = phoneLogin(number);
        // The new number completes its profile first.
        fill(host, "btnLogin", "ed_name", "Pia Phone");
        host.click("ivRefresh");
        // Settings shows the number after the country code and a space.
        assertShown(host, "+49 " + number);
        host.click("llPhone");
        String changed = "170" + unique("");
        fill(host, "tvChange", "etPhone", changed);
        // The SMS for the new number is read, but a copy with its first digit changed is entered.
        fill(host, "tvChange", "etCode", wrong(sms("+49" + changed)));
        assertShown(host, "Please enter valid code");
        fill(host, "tvChange", "etCode", sms("+49" + changed));
        assertShown(host, "Your phone number has been changed");
        // Stored without the country code, as on login.
        assertEquals(changed, pref.getData(MyPref.Keys.UPHONE));
        assertShown(host, "+49 " + changed);
        signedOut();
        // A fresh login with the new number goes straight to Main, so the server kept the number.
        assertTop(phoneLogin(changed), MainActivity.class);
    }

    // A13: until one is chosen the player streams at Normal, as Audio settings shows; the chosen
    // streaming and download quality are stored, and the player streams at the chosen quality.
    @Test
    public void a13_audioQuality() throws Exception {
        Host host = signUp(unique("q") + "@mail.example", "pw1111");
        // A one-element array lets the lambda record the URL, since a lambda cannot assign a local
        // variable.
        String[] played = new String[1];
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // Robolectric's DataSource keeps the URL in a private field, which is read by
                // reflection.
                java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
                f.setAccessible(true);
                played[0] = (String) f.get(source);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Reports a 30-second track with no preparation delay, so playback can start.
            return new ShadowMediaPlayer.MediaInfo(30000, 0);
        });
        host.row("rv_ts_list", 0, null);
        // Before any choice, the streamed file name ends in _96 followed by an extension.
        assertTrue(played[0], played[0].matches("http://127\\.0\\.0\\.1:\\d+/.*_96\\.\\w+"));
        host.click("ivRefresh");
        host.click("llAS");
        assertTop(host, ActivityAudioSettings.class);
        // Row 3 of the streaming list stores _320 and row 2 of the download list stores _160, as
        // the assertions below show.
        host.row("rvStreaming", 3, null);
        host.row("rvDownloads", 2, null);
        // After tvNo, showdq reads false.
        host.click("tvNo");
        assertEquals("_320", pref.getData("streamV"));
        assertEquals("_160", pref.getData("downloadV"));
        assertFalse(pref.getData("showdq", true));
        host.click("ivCancel");
        host.back();
        // The next track played picks up the stored streaming quality.
        host.row("rv_ts_list", 1, null);
        assertTrue(played[0], played[0].matches("http://127\\.0\\.0\\.1:\\d+/.*_320\\.\\w+"));
    }

    // A14: the purchase is answered unpaid (not subscribed); a subscription the store reports is saved.
    @Test
    public void a14_premiumPurchase() throws Exception {
        Host host = signUp(unique("p") + "@mail.example", "pw1111");
        host.click("ivRefresh");
        host.click("act_setting_tv_premium_account");
        // With no billing service, the purchase fails with a toast and no subscription is saved.
        host.click("tv_bottom_price");
        assertEquals("Purchase not completed: the store's billing service is not available", ShadowToast.getTextOfLatestToast());
        assertFalse(pref.getData(MyPref.Keys.ISUSERSUBSCRIBE, false));
        host.back();
        // The store flag is static, so finally resets it and other tests see no subscription.
        BillingStore.setSubscribedForTests(true);
        try {
            host.click("act_setting_tv_premium_account");
            // Opening the premium screen is enough to read the subscription and save it.
            assertTrue(pref.getData(MyPref.Keys.ISUSERSUBSCRIBE, false));
        } finally {
            BillingStore.setSubscribedForTests(false);
        }
    }

    // A15: a new push token reaches the server; each message's notification opens what it names; the player's buttons work.
    @Test
    public void a15_pushNotifications() throws Exception {
        String email = unique("n") + "@mail.example";
        Host host = signUp(email, "pw1111");
        String first = BackendServer.pushToken(email);
        // newPushToken issues a new token, which must replace the old one on the server.
        host.newPushToken();
        assertFalse(first.equals(BackendServer.pushToken(email)));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), BackendServer.pushToken(email));

        push(host, "artist");
        assertTop(host, ArtistDetailActivity.class);
        push(host, "album");
        assertTop(host, AlbumDetailActivity.class);
        push(host, "text");
        assertTop(host, MainActivity.class);
        push(host, "track");
        // A track message starts MusicService on track 1, the id every push carries.
        MusicService music = host.service(MusicService.class);
        assertEquals(1, music.getList().get(music.getPosition()).getId());
        // The Pause action in the player notification stops playback.
        host.tapNotification("Pause");
        assertFalse(music.getPlayWhenReady());
        push(host, "play_store");
        assertTrue(lastOutside(host).getDataString().startsWith("market://"));
    }

    /** FCM delivers a message of that type (album with an image); the user taps its notification. */
    private void push(Host host, String type) throws Exception {
        // Every type gets the same fields, so only the type decides what the notification opens.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("id", "1");
        data.put("realname", "Artist");
        data.put("album_name", "Album");
        data.put("title", "New " + type);
        data.put("description", "Tap to open");
        // Only album messages carry an image; the others send an empty string.
        data.put("image", type.equals("album") ? "https://img.example/cover.png" : "");
        host.push(data);
        // The notification is found by its title, which is New followed by the type.
        host.tapNotification("New " + type);
    }
}
