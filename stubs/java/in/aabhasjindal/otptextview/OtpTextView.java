/*
 * One numeric EditText capped at the length stands in for the library's row of per-digit boxes.
 * The listener hears only edits made after setOtpListener, and setOTP also fires it through the
 * same watcher.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Stand-in for OtpTextView (in.aabhasjindal.otptextview): a digit field whose length comes from
 * android:maxLength (default 4). Each edit calls onInteractionListener; reaching the length calls
 * onOTPComplete with the digits.
 */
public class OtpTextView extends FrameLayout {
    private final EditText field;
    private final int length;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        length = a.getInt(0, 4);
        a.recycle();
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        field.setGravity(Gravity.CENTER);
        field.setMinEms(length + 2);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener != null) {
                    otpListener.onInteractionListener();
                    if (s.length() == length) {
                        otpListener.onOTPComplete(s.toString());
                    }
                }
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void requestFocusOTP() {
        field.requestFocus();
    }

    public String getOTP() {
        return field.getText().toString();
    }

    public void setOTP(String otp) {
        field.setText(otp);
    }
}
