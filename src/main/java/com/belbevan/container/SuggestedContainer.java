/*
 * Manages a tab's child screens in the fragment_container view on top of a SuggestedFragment root.
 * The root is created in onViewCreated, and each screen pushed with replaceFragment or addFragment
 * adds a named back stack entry. When the tab becomes visible with entries present, the whole
 * stack is popped and a new root replaces the old one.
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
import com.belbevan.fragment.SuggestedFragment;
import com.belbevan.util.Const;

public class SuggestedContainer extends BaseContainer {
    private FragmentTransaction ft;
    /**
     * Set after the first homeFragment call, so setUserVisibleHint skips the reset while the child
     * manager has no root yet.
     */
    private boolean isCalled;
    private SuggestedFragment suggestedFragment;
    private FragmentContainerBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_container, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeFragment();
        isCalled = true;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The analytics calls run on every show, whether or not the stack gets reset.
        if (isVisibleToUser) {
            MusicApp.getInstance().trackScreenView(getActivity(), Const.S_TAB_EXPLORE);
            MusicApp.getInstance().trackButton(Const.S_EXPLORE);
        }
        if (isVisibleToUser) {
            if (isCalled) {
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    try {
                        // popBackStack is asynchronous; the homeFragment transaction is queued
                        // after it, so the new root replaces whatever the pop leaves.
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

    @Override
    public void replaceFragment(Fragment fragment) {

        try {
            ft = getChildFragmentManager().beginTransaction();
            // The simple class name is both the back stack name and the tag, so two pushes of one
            // class share a name.
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();

        } catch (Exception e) {

        }
    }

    @Override
    public void addFragment(Fragment fragment) {
        try {
            ft = getChildFragmentManager().beginTransaction();
            ft.addToBackStack(fragment.getClass().getSimpleName());
            ft.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();

        } catch (Exception e) {

        }
    }

    public void homeFragment(){
        try {
            suggestedFragment = new SuggestedFragment();
            ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, suggestedFragment, suggestedFragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }catch (Exception e){

        }
    }

    /**
     * setTop and changeCountry both forward without a null check, so they depend on onViewCreated
     * having built the root.
     */
    @Override
    public void setTop() {
        super.setTop();
        suggestedFragment.setTop();
    }

    @Override
    public void changeCountry() {
        super.changeCountry();
        suggestedFragment.onRefreshAnimation();
    }
}
