/*
 * Collects a phone number and country dial code and passes them to PhoneOTPActivity. Startup
 * chains two requests: getCountry asks an IP lookup service (id 76) for the user's country name,
 * and that reply calls getCode for the server's country list (id 48). The list fills the spinner
 * through CodeAdapter and preselects the entry whose name matches the looked-up country. Choosing
 * an entry sets phoneCode and cid, which continueLogin sends with the number. The same handler
 * also takes sign-in replies with id 2 or 49, storing the token and opening MainActivity.
 */
package com.belbevan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belbevan.adapter.CodeAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityEnterPhoneBinding;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.Country;
import com.belbevan.retrofit.model.CountryIpResponse;
import com.belbevan.retrofit.model.CountryResponse;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class LoginPhoneActivity extends BaseAppCompactActivity implements View.OnTouchListener, OnApiResponseListner {
    String code = "", phoneCode = "";
    /**
     * Country name from the IP lookup; while empty, no spinner entry is preselected.
     */
    String countrys = "";

    /**
     * Gives access to etPhone and spinNumber in the inflated layout.
     */
    private ActivityEnterPhoneBinding mBinding;
    String cntryId = "", cid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_enter_phone);
        // Wires the @OnClick methods; the views themselves are read through mBinding.
        ButterKnife.bind(this);
        // Starts the id 76 then id 48 chain that fills the spinner.
        getCountry();


    }


    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_LOGIN_PHONE);
    }

    @OnClick(R.id.btnLoginCLick)
    public void continueLogin() {
        if (isValid()) {
            if (Utility.haveNetworkConnection(this)) {
                String num = mBinding.etPhone.getText().toString().trim();
                // Only one leading zero is dropped: "012345" becomes "12345", and "0012" becomes
                // "012".
                if (num.startsWith("0")) {
                    num = num.substring(1);
                }
                Intent pin = new Intent(this, PhoneOTPActivity.class);
                // phoneCode carries the leading space added in listCode and stays empty until the
                // spinner reports a selection.
                pin.putExtra("code", phoneCode);
                pin.putExtra("cid", cid);
                pin.putExtra("phone", num);
                startActivity(pin);
            } else {
                Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
            }
        }
    }


    @OnClick(R.id.activity_login_iv_back)
    public void onBackPress() {
        onBackPressed();
    }

    private void getCountry() {
        if (Utility.haveNetworkConnection(this)) {
            // The dialog opened here stays up through the id 76 reply and is closed at id 48 or on
            // a MessageResponse error.
            showDialog();
            ((MusicApp) getApplication()).getApiTask().getcountry("http://ip-api.com/json", new APICallback(this, 76, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Opens no dialog of its own and relies on the one from getCountry.
     */
    private void getCode() {
        if (Utility.haveNetworkConnection(this)) {
            FirebaseInstanceId.getInstance().getToken();
            ((MusicApp) getApplication()).getApiTask().getCountry(new APICallback(this, 48, this));
        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Same conversion as in the email screen: screen point into parent coordinates, then
            // the keyboard is hidden only on a finger lift outside the focused field.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];
            if (ev.getAction() == MotionEvent.ACTION_UP &&
                    (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    /**
     * Only checks that the trimmed number is not blank; length and format are not checked.
     */
    private boolean isValid() {
        if (mBinding.etPhone.getText().toString().trim().length() == 0) {
            Utility.showRedSnackBar(this, getString(R.string.msg_phone));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Utility.hideKeyboared(this);
        return false;
    }

    @Override
    public void onResponseComplete(Object success, int id) {

        // Ids 2 and 49 store the token and login flags in preferences, then open MainActivity with
        // the task cleared above it.
        if (id == 2 || id == 49) {
            dismissDialog();
            if (success instanceof SignUpResponse) {
                SignUpResponse response = (SignUpResponse) success;
                getMyPref().setData(MyPref.Keys.TOKEN, response.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, false);
                try {
                    boolean ev = response.getUserdata().isEmail_verified();
                    if (ev)
                        getMyPref().setData("isev", true);
                    else
                        getMyPref().setData("isev", false);
                } catch (Exception e) {

                }
                ((MusicApp) getApplication()).refreshToken();
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("isSplash", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
        if (id == 76) {

            if (success instanceof CountryIpResponse) {
                CountryIpResponse response = (CountryIpResponse) success;
                // countrys is set only for a "success" status with a non-blank name, but getCode
                // runs after any reply of this type, so the list is still fetched.
                if (response.getStatus().equalsIgnoreCase("success")) {
                    if (response.getCountry() != null && response.getCountry().trim().length() > 0) {
                        countrys = response.getCountry();
                    }
                }
                getCode();
            }

        }
        if (id == 48) {
            dismissDialog();
            if (success instanceof CountryResponse) {
                CountryResponse response = (CountryResponse) success;
                final List<Country> countries = response.getCountry();
                ArrayList<String> names = new ArrayList<>();
                final ArrayList<String> list = new ArrayList<>();
                final ArrayList<String> listCode = new ArrayList<>();

                // the last country entry is left out of the spinner
                for (int i = 0; i < countries.size() - 1; i++) {
                    // list, names and listCode are filled at the same index; each code gets a
                    // space in front, e.g. std code "44" becomes " 44".
                    list.add(countries.get(i).getId() + "");
                    names.add(countries.get(i).getName());
                    listCode.add(" " + countries.get(i).getStd_code());
                }
                // Removing the last element keeps countries the same size as the three lists, so
                // one adapter position matches all of them. For example, 5 countries fill 4 list
                // entries, and removing one leaves 4.
                countries.remove(countries.size() - 1);
                CodeAdapter adapterSpinner = new CodeAdapter("prelogin", this, countries);
                mBinding.spinNumber.setAdapter(adapterSpinner);
                mBinding.spinNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the shortened lists, matching the adapter built from
                        // the shortened countries.
                        phoneCode = listCode.get(position);
                        cid = list.get(position);
                        cntryId = "" + countries.get(position).getId();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The match is an exact, case-sensitive name comparison; if no name matches, the
                // spinner keeps its default selection.
                if (countrys.trim().length() > 0 && names.contains(countrys)) {
                    int position = names.indexOf(countrys);
                    mBinding.spinNumber.setSelection(position);
                }
            }
        }

    }

    @Override
    public void onResponseError(Object error, int id) {
        // A failed id 48 request is sent again. A failed id 76 request goes on to getCode with no
        // country preselected.
        if (id == 48 || id == 76)
            getCode();
        // The dialog is closed only for MessageResponse errors; any other error type leaves it
        // open.
        if (error instanceof MessageResponse) {
            dismissDialog();
            Utility.showRedSnackBar(this, ((MessageResponse) error).getMessage());
        }
    }


}
