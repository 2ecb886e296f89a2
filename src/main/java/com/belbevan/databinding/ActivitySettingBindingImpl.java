/*
 * Concrete binding for the settings layout. A static table assigns fifty-three view ids to slots 1
 * to 53, the public constructor lets the library fill a fifty-four-slot array from the view tree,
 * and the private constructor casts each slot and passes it to the parent in that class's
 * parameter order. The layout declares no variables or observable fields, so the only shared state
 * is the dirty flag: construction sets it, hasPendingBindings reads it, and executeBindings clears
 * it without changing any view.
 */
package com.belbevan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.belbevan.R;

@SuppressWarnings("unchecked")
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, which is why these ids start at 1; the library uses
        // this table to place each view that has one of these ids in its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.ivRefresh, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.ivLogout, 4);
        sViewsWithIds.put(R.id.llLogin, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.llVE, 7);
        sViewsWithIds.put(R.id.tvUserEmail, 8);
        sViewsWithIds.put(R.id.llVerifyEmail, 9);
        sViewsWithIds.put(R.id.vv5, 10);
        sViewsWithIds.put(R.id.tvMode, 11);
        sViewsWithIds.put(R.id.switchMode, 12);
        sViewsWithIds.put(R.id.tvDownloads, 13);
        sViewsWithIds.put(R.id.vv2, 14);
        sViewsWithIds.put(R.id.tvWifi, 15);
        sViewsWithIds.put(R.id.switchWifi, 16);
        sViewsWithIds.put(R.id.tvData, 17);
        sViewsWithIds.put(R.id.switchData, 18);
        sViewsWithIds.put(R.id.tvNote, 19);
        sViewsWithIds.put(R.id.vv4, 20);
        sViewsWithIds.put(R.id.llAS, 21);
        sViewsWithIds.put(R.id.ivAs, 22);
        sViewsWithIds.put(R.id.tvAS, 23);
        sViewsWithIds.put(R.id.vv3, 24);
        sViewsWithIds.put(R.id.tvSecurity, 25);
        sViewsWithIds.put(R.id.vv, 26);
        sViewsWithIds.put(R.id.llPassword, 27);
        sViewsWithIds.put(R.id.tvPassword, 28);
        sViewsWithIds.put(R.id.llEmail, 29);
        sViewsWithIds.put(R.id.tvEmail, 30);
        sViewsWithIds.put(R.id.llPhone, 31);
        sViewsWithIds.put(R.id.tvPhone, 32);
        sViewsWithIds.put(R.id.llReport, 33);
        sViewsWithIds.put(R.id.tvReport, 34);
        sViewsWithIds.put(R.id.llLogout, 35);
        sViewsWithIds.put(R.id.tvLogout, 36);
        sViewsWithIds.put(R.id.llGuest, 37);
        sViewsWithIds.put(R.id.llSignUpLogin, 38);
        sViewsWithIds.put(R.id.llReportG, 39);
        sViewsWithIds.put(R.id.llSignUpLogin2, 40);
        sViewsWithIds.put(R.id.tvUserId, 41);
        // From here on the ids are written with underscores, and the parent's fields use their
        // camel-case forms, such as rl_advertisement for rlAdvertisement.
        sViewsWithIds.put(R.id.rl_advertisement, 42);
        sViewsWithIds.put(R.id.tv_label, 43);
        sViewsWithIds.put(R.id.act_setting_tv_premium_account, 44);
        sViewsWithIds.put(R.id.act_setting_rl_change_password, 45);
        sViewsWithIds.put(R.id.tv_change_password, 46);
        sViewsWithIds.put(R.id.act_setting_rl_notification, 47);
        sViewsWithIds.put(R.id.tv_notification, 48);
        sViewsWithIds.put(R.id.act_setting_rl_socialize_with_smoboo, 49);
        sViewsWithIds.put(R.id.tv_socialize, 50);
        sViewsWithIds.put(R.id.act_setting_rl_sign_out, 51);
        sViewsWithIds.put(R.id.tv_sign_out, 52);
        sViewsWithIds.put(R.id.appCompatImageView, 53);
    }

    public ActivitySettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the root slot plus the 53 ids in the table, so it has to grow together with the
        // table if ids are added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order. Example: the first
        // argument, actSettingRlChangePassword, receives bindings[45], the slot the table gave
        // R.id.act_setting_rl_change_password, and the last, vv5, receives bindings[10], the slot
        // of R.id.vv5. Each cast has to match the parent's parameter type at that position.
        super(bindingComponent, root, 0
            , (com.rey.material.widget.RelativeLayout) bindings[45]
            , (com.rey.material.widget.RelativeLayout) bindings[47]
            , (com.rey.material.widget.RelativeLayout) bindings[51]
            , (com.rey.material.widget.RelativeLayout) bindings[49]
            , (com.belbevan.widget.CustomTextView) bindings[44]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.rey.material.widget.LinearLayout) bindings[21]
            , (com.rey.material.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[5]
            , (com.rey.material.widget.LinearLayout) bindings[35]
            , (com.rey.material.widget.LinearLayout) bindings[27]
            , (com.rey.material.widget.LinearLayout) bindings[31]
            , (com.rey.material.widget.LinearLayout) bindings[33]
            , (com.rey.material.widget.LinearLayout) bindings[39]
            , (com.rey.material.widget.LinearLayout) bindings[38]
            , (com.rey.material.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[7]
            , (com.rey.material.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.SwitchCompat) bindings[18]
            , (android.support.v7.widget.SwitchCompat) bindings[12]
            , (android.support.v7.widget.SwitchCompat) bindings[16]
            , (com.belbevan.widget.CustomTextView) bindings[23]
            , (com.belbevan.widget.CustomTextView) bindings[46]
            , (com.belbevan.widget.CustomTextView) bindings[17]
            , (com.belbevan.widget.CustomTextView) bindings[13]
            , (com.belbevan.widget.CustomTextView) bindings[30]
            , (com.belbevan.widget.CustomTextView) bindings[3]
            , (com.belbevan.widget.CustomTextView) bindings[43]
            , (com.belbevan.widget.CustomTextView) bindings[36]
            , (com.belbevan.widget.CustomTextView) bindings[11]
            , (com.belbevan.widget.CustomTextView) bindings[6]
            , (com.belbevan.widget.CustomTextView) bindings[19]
            , (com.belbevan.widget.CustomTextView) bindings[48]
            , (com.belbevan.widget.CustomTextView) bindings[28]
            , (com.belbevan.widget.CustomTextView) bindings[32]
            , (com.belbevan.widget.CustomTextView) bindings[34]
            , (com.belbevan.widget.CustomTextView) bindings[25]
            , (com.belbevan.widget.CustomTextView) bindings[52]
            , (com.belbevan.widget.CustomTextView) bindings[50]
            , (com.belbevan.widget.CustomTextView) bindings[8]
            , (com.belbevan.widget.CustomTextView) bindings[41]
            , (com.belbevan.widget.CustomTextView) bindings[15]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[10]
            );
        // rlMain is bindings[0], the root; its tag is cleared and then setRootTag attaches this
        // binding to the root view.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with bit 1; one bit is enough because
                // nothing is bound, and hasPendingBindings answers true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to schedule executeBindings, which clears the flag
        // again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed; once executeBindings zeroes the flag
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every id without storing the value, as this layout declares no
        // variables to receive one.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the binding watches no observable fields, so every
        // notification is answered false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and zeroed inside one lock so an invalidateAll from another thread
            // cannot fall between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
