/*
 * Fragment base whose replaceFragment, addFragment, setTop and changeCountry hooks are all empty;
 * subclasses give them behaviour.
 */
package com.belbevan.container;

import android.support.v4.app.Fragment;

public class BaseContainer extends Fragment {

    public BaseContainer() {

    }

    public void replaceFragment(Fragment fragment) {

    }

    public void addFragment(Fragment fragment) {

    }
    
    public void setTop(){

    }

    public void changeCountry() {

    }
}
