/*
 * Hosts one tab's stack of child fragments in the fragment_container view, rooted at a
 * LibraryFragment. onViewCreated installs the root through homeFragment and sets isCalled, and
 * replaceFragment and addFragment then push screens onto the child back stack. Each time the tab
 * is shown, a screen view is tracked. If the view exists and screens are stacked, the stack is
 * cleared and a fresh root is installed. setg, refreshIndi, setTop and changeCountry forward to
 * whichever root homeFragment made last.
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
import com.belbevan.fragment.LibraryFragment;
import com.belbevan.util.Const;

public class LibraryContainer extends BaseContainer {
    private FragmentTransaction ft;
    private FragmentContainerBinding mBinding;
    /**
     * Only homeFragment assigns it, so it is null until onViewCreated runs and becomes a new
     * instance on each tab reset.
     */
    private LibraryFragment libraryFragment;
    /**
     * setUserVisibleHint can arrive before the view exists; this flag keeps the reset below from
     * running until the root is in place.
     */
    private boolean isCalled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_container, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root goes in by replace with no back stack entry, so popping the stack never removes
        // it.
        homeFragment();
        isCalled = true;

    }

   /**
    * Does nothing before the root exists, and any exception from the refresh is caught here so it
    * never reaches the caller.
    */
   public void setg() {
        try {
            if (libraryFragment != null) {
                libraryFragment.refresh();
            }
        } catch (Exception e) {

        }
    }

    public void refreshIndi() {
        try {
            if (libraryFragment != null) {
                libraryFragment.refreshIndi();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MusicApp.getInstance().trackScreenView(getActivity(), Const.S_TAB_MYMUSIC);
            MusicApp.getInstance().trackButton(Const.S_MY_MUSIC);
        }
        if (isVisibleToUser) {
            if (isCalled) {
                // Example: after two pushes the count is 2, so popping with a null name and
                // POP_BACK_STACK_INCLUSIVE empties the stack, and homeFragment queues a new root
                // after the pop; with a count of 0 the current root is kept.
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

    @Override
    public void replaceFragment(Fragment fragment) {

        try {
            ft = getChildFragmentManager().beginTransaction();
            ft.addToBackStack(fragment.getClass().getSimpleName());
            // The back stack name and the tag are both the simple class name, so pushing the same
            // class twice gives two entries with one name.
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
            libraryFragment = new LibraryFragment();
            ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, libraryFragment, libraryFragment.getClass().getSimpleName());
            ft.commitAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setTop() {
        super.setTop();
        // There is no null check here, so this must not be called before onViewCreated has set
        // libraryFragment.
        libraryFragment.setTop();
    }

    @Override
    public void changeCountry() {
        super.changeCountry();
        libraryFragment.onRefreshAnimation();
    }
}
