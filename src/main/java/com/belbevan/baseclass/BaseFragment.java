/*
 * Gives subclasses one MyPref per fragment, built from getContext() on the first getMypref call
 * and reused after that.
 */
package com.belbevan.baseclass;

import android.support.v4.app.Fragment;

import com.belbevan.utility.MyPref;

/**
 * Base fragment giving its subclasses the preference store.
 */
public class BaseFragment extends Fragment {
    private MyPref myPref;

    public MyPref getMypref() {
        if (myPref == null)
            myPref = new MyPref(getContext());
        return myPref;
    }
}
