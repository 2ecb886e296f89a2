// Stand-in for klinker's com.klinker.android.sliding.SlidingActivity (talon sliding-activity, not
// served): an AppCompatActivity whose content fills the window. There is no sliding panel or header,
// so disableHeader/enableFullscreen have nothing to change; the primary dark colour tints the status bar.
package com.klinker.android.sliding;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class SlidingActivity extends AppCompatActivity {

    /** Called from onCreate: set up the screen here (setContent, colours). */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    public void setContent(int layoutRes) {
        setContentView(layoutRes);
    }

    public void setPrimaryColors(int primaryColor, int primaryColorDark) {
        // primaryColor is ignored here, while the library also uses it to colour its header bar.
        if (Build.VERSION.SDK_INT >= 21) getWindow().setStatusBarColor(primaryColorDark);
    }

    public void disableHeader() {
    }

    public void enableFullscreen() {
    }
}
