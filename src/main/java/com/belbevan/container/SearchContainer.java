/*
 * Keeps the search tab's child screens in the fragment_container view, with a SearchFragment as
 * the root that homeFragment creates once the view is made. Other screens are pushed over it with
 * back stack entries. Showing the tab again clears those entries and rebuilds the root. Calls from
 * outside reach the root through setg, setTop and changeCountry.
 */
package com.belbevan.container;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.MusicApp;
import com.belbevan.R;
import com.belbevan.databinding.FragmentContainerBinding;
import com.belbevan.fragment.SearchFragment;
import com.belbevan.util.Const;

public class SearchContainer extends BaseContainer {
    private FragmentTransaction ft;
    private boolean isCalled;
    private FragmentContainerBinding mBinding;
    private SearchFragment searchFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_container, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before isCalled is set, so setUserVisibleHint cannot clear the stack until this
        // root exists.
        homeFragment();
        isCalled = true;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MusicApp.getInstance().trackScreenView(getActivity(), Const.S_TAB_SEARCH);
            MusicApp.getInstance().trackButton(Const.S_SEARCH);
        }
        if (isVisibleToUser) {
            if (isCalled) {
                // Nothing is reset when no screen has been pushed, so a visible root keeps its
                // state across tab switches.
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    try {
                        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        homeFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                        homeFragment();
                    }
                }
            }
        }
    }

    public void setg() {
        try {
            if (searchFragment != null) {
                // Before the root exists nothing happens, and exceptions from the call are dropped
                // here.
                searchFragment.setg();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void replaceFragment(Fragment fragment) {

        try {
            ft = getChildFragmentManager().beginTransaction();

            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            // commitAllowingStateLoss lets the commit run after the activity has saved its state,
            // but such a transaction is not restored if the activity is recreated.
            ft.commitAllowingStateLoss();

        } catch (Exception e) {

        }
    }

    @Override
    public void addFragment(Fragment fragment) {
        try {
            ft = getChildFragmentManager().beginTransaction();
            ft.addToBackStack(fragment.getClass().getSimpleName());
            // add keeps the current screen in the container under the new one, while
            // replaceFragment removes it; both record an entry named by the simple class name.
            ft.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();

        } catch (Exception e) {

        }
    }

    /**
     * Builds a new SearchFragment on each call, so the previous root's state is not carried over;
     * any failure is swallowed without a log.
     */
    public void homeFragment(){
        try {
            searchFragment = new SearchFragment();
            ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, searchFragment, searchFragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }catch (Exception e){

        }
    }

    @Override
    public void setTop() {
        super.setTop();
        searchFragment.setTop();
    }

    @Override
    public void changeCountry() {
        super.changeCountry();
        searchFragment.onRefreshAnimation();
    }
}
