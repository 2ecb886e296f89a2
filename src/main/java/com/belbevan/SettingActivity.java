/*
 * Builds the settings screen from stored preferences and writes the user's choices back to them.
 * onCreate applies the light or dark theme and wires the theme and download-network switches.
 * onResume and every closed dialog fragment call setData, which shows or hides the account rows
 * from the login fields in MyPref. The dialogs and other screens change those fields elsewhere, so
 * the screen depends on this re-read rather than on callbacks. Sign-out clears the same fields and
 * the local entity stores, then restarts at WelcomeActivity.
 */
package com.belbevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivitySettingBinding;
import com.belbevan.dialog.ChangeEmailDialog;
import com.belbevan.dialog.ChangePasswordDialog;
import com.belbevan.dialog.ChangePhoneDialog;
import com.belbevan.retrofit.model.LikeDataEntityManager;
import com.belbevan.retrofit.model.PlaylistFetchDataEntityManager;
import com.belbevan.retrofit.model.RecentPlayDataEntityManager;
import com.belbevan.retrofit.model.SearchDataEntityManager;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

/**
 * Settings: theme, download network, audio quality, account (password, e-mail, phone, verify),
 * report a problem, premium and sign out. What shows depends on how the user signed in.
 */
public class SettingActivity extends BaseAppCompactActivity {
    /**
     * Generated binding for activity_setting, set in onCreate and used by every method that
     * touches the views, so none of them may run before setContentView.
     */
    private ActivitySettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before the layout is inflated on the next line, or the views are
        // built with the default theme.
        if (Utility.getT(this, "iswhite"))
            setTheme(R.style.AppTheme2);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        ButterKnife.bind(this);
        // The same "iswhite" flag then picks each colour pair by hand: the first value is for
        // light, the second for dark.
        boolean white = Utility.getT(this, "iswhite");
        mBinding.rlMain.setBackgroundColor(ContextCompat.getColor(this, white ? R.color.white : R.color.greyNew));
        mBinding.rlHeader.setBackgroundColor(ContextCompat.getColor(this, white ? R.color.n_tabs_w : R.color.clrHeader));
        mBinding.tvHome.setTextColor(ContextCompat.getColor(this, white ? R.color.header_w : R.color.white));
        mBinding.ivRefresh.setColorFilter(ContextCompat.getColor(this, white ? R.color.refresh_w : R.color.white));

        // The switch is set before its listener is attached, so this initial state never fires the
        // listener.
        mBinding.switchMode.setChecked(white);
        mBinding.switchMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Nothing happens when the switch already matches the stored flag, so a repeated
                // check state neither logs an event nor recreates the screen again.
                if (isChecked == Utility.getT(SettingActivity.this, "iswhite"))
                    return;
                MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, isChecked ? Const.E_S_LIGHT_THEME : Const.E_S_DARK_THEME);
                Utility.setT(SettingActivity.this, "iswhite", isChecked);
                // recreate reruns onCreate, which reads the new flag and applies the other theme.
                recreate();
            }
        });
        // ISWIFI false = download on Wi-Fi only, true = on Wi-Fi and mobile data.
        boolean wifiOnly = !getMyPref().getData(MyPref.Keys.ISWIFI, false);
        // The two switches are kept opposite, so exactly one is on.
        mBinding.switchWifi.setChecked(wifiOnly);
        mBinding.switchData.setChecked(!wifiOnly);
        mBinding.switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setWifiOnly(isChecked);
            }
        });
        mBinding.switchData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking mobile data means not Wi-Fi only, so both switches feed setWifiOnly
                // with the Wi-Fi-only meaning.
                setWifiOnly(!isChecked);
            }
        });
        // The change dialogs write the prefs without telling this screen, so it re-reads them
        // when a dialog closes.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                // This fires for any fragment of this activity, not only the change dialogs; the
                // false flag leaves out child fragments.
                setData();
            }
        }, false);
    }

    /**
     * Stores the choice and brings both switches in line with it; ISWIFI holds the opposite of
     * wifiOnly. Example: checking switchData calls setWifiOnly(false). ISWIFI is false, equal to
     * wifiOnly, so it becomes true and the Wi-Fi-and-data event is logged. switchWifi is then
     * unchecked, which fires its listener and calls setWifiOnly(false) again. Now the pref and
     * both switches already agree, so that nested call changes nothing and the chain ends.
     */
    private void setWifiOnly(boolean wifiOnly) {
        // Only a real change is written and logged, which keeps the nested call from logging a
        // second time.
        if (getMyPref().getData(MyPref.Keys.ISWIFI, false) == wifiOnly) {
            getMyPref().setData(MyPref.Keys.ISWIFI, !wifiOnly);
            MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, wifiOnly ? Const.E_S_WIFI_ONLY : Const.E_S_WIFI_DATA);
        }
        if (mBinding.switchWifi.isChecked() != wifiOnly)
            mBinding.switchWifi.setChecked(wifiOnly);
        if (mBinding.switchData.isChecked() == wifiOnly)
            mBinding.switchData.setChecked(!wifiOnly);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_SETTINGS);
        // Re-reading here picks up login or account changes made on other screens.
        setData();
    }

    /**
     * Guests see the sign-in block. Signed-in users see their account; password and e-mail can be
     * changed by e-mail users, the number by phone users, nothing by social users. The verify row
     * shows while the e-mail is unverified ("isev").
     */
    private void setData() {
        boolean isLogin = getMyPref().getData(MyPref.Keys.ISLOGIN, false);
        String email = getMyPref().getData(MyPref.Keys.UEMAIL).trim();
        String phone = getMyPref().getData(MyPref.Keys.UPHONE).trim();
        boolean social = getMyPref().getData(MyPref.Keys.ISSOCIAL, false);
        // A social sign-in wins over a stored phone. Anyone who is neither social nor has a phone
        // counts as an e-mail user, even with an empty e-mail.
        boolean phoneUser = !social && phone.length() > 0;
        boolean emailUser = !social && !phoneUser;
        mBinding.llGuest.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mBinding.llLogin.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // The e-mail shows in its own row; the name row names the phone number or a social sign-in.
        mBinding.tvName.setText(phoneUser ? (getMyPref().getData(MyPref.Keys.UCODE).trim() + " " + phone).trim() : getString(R.string.signed_in_social));
        mBinding.tvName.setVisibility(phoneUser || (social && email.length() == 0) ? View.VISIBLE : View.GONE);
        mBinding.tvUserEmail.setText(email);
        mBinding.llVE.setVisibility(isLogin && email.length() > 0 ? View.VISIBLE : View.GONE);
        // The "isev" default is true, so the verify row shows only when false has been stored for
        // a signed-in user with an e-mail.
        mBinding.llVerifyEmail.setVisibility(isLogin && email.length() > 0 && !getMyPref().getData("isev", true) ? View.VISIBLE : View.GONE);
        // The security header shows for every non-social user. The rows under it are split by
        // sign-in type, so e-mail users get password and e-mail and phone users get the number.
        mBinding.tvSecurity.setVisibility(isLogin && !social ? View.VISIBLE : View.GONE);
        mBinding.llPassword.setVisibility(isLogin && emailUser ? View.VISIBLE : View.GONE);
        mBinding.llEmail.setVisibility(isLogin && emailUser ? View.VISIBLE : View.GONE);
        mBinding.llPhone.setVisibility(isLogin && phoneUser ? View.VISIBLE : View.GONE);
        mBinding.llReport.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.llLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mBinding.actSettingTvPremiumAccount.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    public void close() {
        finish();
    }

    public void openAS() {
        MusicApp.getInstance().trackButton(Const.E_AUDIO_SETTINGS_SETTINGS);
        Utility.navigationIntent(this, ActivityAudioSettings.class);
    }

    public void changePasswordDialog() {
        MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, Const.E_S_CHANGE_PASSWORD);
        new ChangePasswordDialog().show(getSupportFragmentManager(), "");
    }

    /**
     * Same action as changePasswordDialog under a second name.
     */
    public void changePassword() {
        changePasswordDialog();
    }

    public void changeEmail() {
        MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, Const.E_S_CHANGE_EMAIL);
        new ChangeEmailDialog("settings").show(getSupportFragmentManager(), "");
    }

    public void changePhone() {
        MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, Const.E_S_CHANGE_NUMBER);
        new ChangePhoneDialog().show(getSupportFragmentManager(), "");
    }

    public void verifyEmail() {
        MusicApp.getInstance().trackButton(Const.E_VERIFY_EMAIL_SETTINGS);
        Utility.navigationIntentE(this, OtpActivity.class, "ca", "", "");
    }

    public void signin() {
        MusicApp.getInstance().trackButton(Const.G_SIGNUPSETTINGS);
        Utility.openLoginSignup(this);
    }

    public void report() {
        MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, Const.E_S_REPORT_PROBLEM);
        // SENDTO with a mailto URI limits the chooser to mail apps; the address and subject come
        // from string resources.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.report_mail)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject));
        // Any failure to start the chooser is shown as a snackbar instead of ending the screen
        // with an exception.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.report_problem)));
        } catch (Exception e) {
            Utility.showRedSnackBar(this, getString(R.string.no_mail_app));
        }
    }

    public void premiumAccountClick() {
        Utility.navigationIntent(this, PremiumPlanActivity.class);
    }

    /**
     * Clears the stored login and this user's local data, stops playback and returns to the
     * welcome screen as a new task.
     */
    public void logoutCall() {
        MusicApp.getInstance().trackEvent(Const.C_SETTINGS_LABEL, Const.E_S_SIGNOUT);
        // Playback is stopped before any account data is cleared.
        stopService(new Intent(this, MusicService.class));
        MyPref pref = getMyPref();
        // Each login field is reset to its signed-out value. "isev" goes back to true so the
        // verify row stays hidden for the next account.
        pref.setData(MyPref.Keys.TOKEN, "");
        pref.setData(MyPref.Keys.ISLOGIN, false);
        pref.setData(MyPref.Keys.GUEST, false);
        pref.setData(MyPref.Keys.ISSOCIAL, false);
        pref.setData(MyPref.Keys.UEMAIL, "");
        pref.setData(MyPref.Keys.UPHONE, "");
        pref.setData(MyPref.Keys.UCODE, "");
        pref.setData("isev", true);
        pref.setData("songcnt", "");
        // The four stores share one try, so if one fails the ones after it are not cleared, and
        // sign-out still goes on.
        try {
            new LikeDataEntityManager().deleteAll();
            new PlaylistFetchDataEntityManager().deleteAll();
            new RecentPlayDataEntityManager().deleteAll();
            new SearchDataEntityManager().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MusicApp.getInstance().refreshToken();
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back cannot return to
        // screens of the signed-out account.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same action as logoutCall under a second name.
     */
    public void logout() {
        logoutCall();
    }
}
