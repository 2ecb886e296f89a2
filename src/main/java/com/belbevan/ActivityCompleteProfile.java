/*
 * Completes sign-up by collecting a name, a gender and a birth date, then registers the account.
 * Sign-up details from the previous step (email, phone, password, cid, type, code, number) are
 * read from the launching intent. On the login button, the entered name is checked and either
 * signupemail or signupphone is called with request code 49, depending on whether type is "email".
 * On a SignUpResponse, onResponseComplete stores the token and login flags in MyPref, opens
 * MainActivity and closes the activity stack. Touches outside a focused EditText hide the soft
 * keyboard.
 */
package com.belbevan;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.retrofit.APICallback;
import com.belbevan.retrofit.OnApiResponseListner;
import com.belbevan.retrofit.model.MessageResponse;
import com.belbevan.retrofit.model.SignUpResponse;
import com.belbevan.util.Const;
import com.belbevan.utility.MyPref;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomEditText;
import com.belbevan.widget.CustomTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ActivityCompleteProfile extends BaseAppCompactActivity implements View.OnTouchListener,OnApiResponseListner {

    @BindView(R.id.ed_name)
    CustomEditText ed_name;

   @BindView(R.id.tv_date)
    CustomTextView tv_date;
    /**
     * gender starts as "male" and is changed only by the radio group. dateb stays empty until a
     * date is picked.
     */
    String gender="male",dateb="";
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Shared by the date picker and updateLabel. It starts at the current date, and each later
     * dialog opens at the last date picked.
     */
    final Calendar myCalendar = Calendar.getInstance();

    private String email,phone,pass,cid,type,code,number;
    /**
     * monthOfYear uses the same 0-based numbering as Calendar.MONTH, so it is stored without
     * adjustment before the label is refreshed.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,

                              int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);

            myCalendar.set(Calendar.MONTH, monthOfYear);

            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            updateLabel();

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_complete_profile);
        ButterKnife.bind(this);
        Utility.checkPermission(this);
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        pass = getIntent().getStringExtra("pass");
        cid = getIntent().getStringExtra("cid");
        type = getIntent().getStringExtra("type");
        code=getIntent().getStringExtra("code");
        number=getIntent().getStringExtra("number");





        tv_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DatePickerDialog(ActivityCompleteProfile.this, date, myCalendar

                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),

                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();

            }

        });
        // Any checked id other than R.id.rbm sets "female", including the -1 that RadioGroup
        // reports when the selection is cleared.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i==R.id.rbm)
                    gender="male";
                else
                    gender="female";
            }
        });


    }

    /**
     * Formats the picked date twice with Locale.US, so month names and digits do not depend on the
     * device locale. For example, 5 March 2001 shows as "05 Mar, 2001" and is stored in dateb as
     * "2001/03/05". The label is turned white once a date is chosen.
     */
    private void updateLabel() {

        String myFormat = "dd MMM, yyyy";

        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        tv_date.setText(sdf.format(myCalendar.getTime()));
        tv_date.setTextColor(Color.parseColor("#FFFFFF"));
        String myFormat2 = "yyyy/MM/dd";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        dateb = sdf2.format(myCalendar.getTime());

    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicApp.getInstance().trackScreenView(this, Const.S_COMPLETE_PROFILE);

    }


    @OnClick(R.id.btnLogin)
    public void createAccount()

    {
        // The network check runs first. A blank or whitespace-only name then stops the call before
        // the progress dialog is shown.
        if (Utility.haveNetworkConnection(this)) {
            if(ed_name.getText().toString().trim().length()==0) {
                Utility.showRedSnackBar(this, "Please enter your Name");
                return;
            }



            showDialog();
            // A null Firebase token is replaced with "" so the sign-up call always receives a
            // string.
            String token = FirebaseInstanceId.getInstance().getToken();
            MusicApp.getInstance().trackButton(Const.PL_COMPLETE_PROFILE);
            token = token == null ? "" : token;
            // The email path sends gender, name, email, password and token. The phone path sends
            // cid, gender, name, phone and token. Both use request code 49, which
            // onResponseComplete accepts.
            if(type.equalsIgnoreCase("email")) {
                ((MusicApp) getApplication()).getApiTask().signupemail(gender,ed_name.getText().toString().trim(), email, pass, token, new APICallback(this, 49, this));

            }
            else
                ((MusicApp) getApplication()).getApiTask().signupphone( cid,gender,ed_name.getText().toString().trim(), phone, token, new APICallback(this, 49, this));

        } else {
            Utility.showRedSnackBar(this, getString(R.string.no_internet_connection));
        }
    }

    @OnClick(R.id.activity_login_iv_back)
    public void onBackPress() {
        onBackPressed();
    }



    /**
     * The focused view is read before super.dispatchTouchEvent, which may move focus. The raw
     * screen coordinates are converted to the parent's coordinates and compared with the view's
     * bounds. For example, with getLeft 40, a screen x of 100 and a raw tap at 90, x = 90 + 40 -
     * 100 = 30, which is below 40, so on ACTION_UP the keyboard is hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {

                InputMethodManager imm = (InputMethodManager) getSystemService(this
                        .INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch still reaches the view's own handling after the keyboard is
        // hidden.
        Utility.hideKeyboared(this);
        return false;
    }

    @Override
    public void onResponseComplete(Object data, int requestCode) {
        // Request codes 2 and 49 both dismiss the dialog. Only a SignUpResponse logs the user in;
        // any other data leaves the dialog closed and the screen in place.
        if (requestCode == 2 || requestCode == 49) {

            dismissDialog();
            if (data instanceof SignUpResponse) {
                SignUpResponse response = (SignUpResponse) data;
                getMyPref().setData(MyPref.Keys.TOKEN, response.getToken());
                getMyPref().setData(MyPref.Keys.ISLOGIN, true);
                getMyPref().setData(MyPref.Keys.ISSOCIAL, false);

                // Email sign-ups store "isev" false and the email. Phone sign-ups store "isev"
                // true, an empty email, and the code and number taken from the intent.
                if (type.equalsIgnoreCase("email")) {
                    getMyPref().setData("isev", false);
                    getMyPref().setData(MyPref.Keys.UEMAIL, email);
                }else {
                    getMyPref().setData("isev", true);
                    getMyPref().setData(MyPref.Keys.UEMAIL, "");
                    getMyPref().setData(MyPref.Keys.UCODE, code);
                    getMyPref().setData(MyPref.Keys.UPHONE, number);
                }
                ((MusicApp) getApplication()).refreshToken();
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                mainIntent.putExtra("isSplash", false);
                startActivity(mainIntent);
                // finishAffinity closes this activity and the ones below it in the task, so Back
                // from MainActivity does not return to the sign-up screens.
                ActivityCompat.finishAffinity(this);


            }
        }
    }

    @Override
    public void onResponseError(Object error, int requestCode) {
        // The dialog is always dismissed. A message is shown only when the error is a
        // MessageResponse.
        dismissDialog();
        if (error instanceof MessageResponse) {
            MessageResponse msg = (MessageResponse) error;
            Utility.showRedSnackBar(this, msg.getMessage());
        }
    }

    private boolean isValid2() {


        return true;
    }
}
