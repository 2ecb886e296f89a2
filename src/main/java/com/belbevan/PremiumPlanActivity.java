/*
 * Shows the subscription offers as two pages in the vpPlan view, weekly first and then monthly,
 * each built in code from a fixed title, price line and five feature rows. The activity is both
 * the adapter's click listener and the owner of an InAppHelper: a click passes the clicked view's
 * Integer tag to helper.purchase, and purchase results come back through onActivityResult. When
 * the helper reports a subscription change, the new state is saved under
 * MyPref.Keys.ISUSERSUBSCRIBE. The helper is created in onCreate and released in onDestroy.
 */
package com.belbevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevan.adapter.PremiumPlanAdapter;
import com.belbevan.baseclass.BaseAppCompactActivity;
import com.belbevan.databinding.ActivityPremiumPlanBinding;
import com.belbevan.helper.InAppHelper;
import com.belbevan.retrofit.model.PremiumPlan;
import com.belbevan.utility.MyPref;

import java.util.ArrayList;

public class PremiumPlanActivity extends BaseAppCompactActivity implements View.OnClickListener {

    private ActivityPremiumPlanBinding mBinding;
    private ArrayList<PremiumPlan> alPremiumPlan;
    private InAppHelper helper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_premium_plan);
        // Binds the close button so that tapping it runs backPress.
        ButterKnife.bind(this);

        alPremiumPlan = new ArrayList<>();
        // List order sets page order, so weekly is the first page and monthly the second.
        alPremiumPlan.add(weeklyPlan());
        alPremiumPlan.add(monthlyPlan());

        // Passing this activity as the listener routes every plan click to onClick below.
        mBinding.vpPlan.setAdapter(new PremiumPlanAdapter(this, alPremiumPlan, this));

        helper = new InAppHelper();
        // init runs before the listener is set and before any click can reach purchase.
        helper.init(PremiumPlanActivity.this);
        helper.setOnSubScribeResultListener(new InAppHelper.OnSubScribeResultListener() {
            @Override
            public void onSubscribe(boolean isSubscribe) {

            }

            @Override
            public void onSubscribeChange(boolean isSubscribe) {
                // Only changes are persisted; a plain subscribe result leaves the stored flag as
                // it was.
                getMyPref().setData(MyPref.Keys.ISUSERSUBSCRIBE, isSubscribe);
            }
        });
    }

    @OnClick(R.id.act_close)
    public void backPress() {
        this.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds the weekly offer's display data; nothing here ties it to a purchase item, which comes
     * from the view tag at click time.
     */
    private PremiumPlan weeklyPlan() {
        PremiumPlan weeklyPlan = new PremiumPlan();
        weeklyPlan.setTitle("Subscribe to weekly Smubu Plus");
        weeklyPlan.setBottomPrice("Get weekly at Eur 1.00/week");
        weeklyPlan.setPlanList(new PremiumPlan.PremiumPlanList[]{
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "First week FREE"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "Play without internet"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "No ads"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "Lyrics"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "Unlimited skips")});
        return weeklyPlan;
    }

    private PremiumPlan monthlyPlan() {
        // Same five feature rows as the weekly plan; only the title and price text differ.
        PremiumPlan monthlyPlan = new PremiumPlan();
        monthlyPlan.setTitle("Subscribe to monthly Smubu Plus");
        monthlyPlan.setBottomPrice("Get monthly at Eur 2.00/Month");
        monthlyPlan.setPlanList(new PremiumPlan.PremiumPlanList[]{
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "First week FREE"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "Play without internet"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "No ads"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "Lyrics"),
                new PremiumPlan.PremiumPlanList(R.drawable.ic_block_black_24dp, "Unlimited skips")
        });
        return monthlyPlan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (helper == null && helper.getHelper() == null)
            return;

        // The helper's underlying object gets first claim on the result; when it returns true the
        // result was a purchase flow result and is only logged.
        if (!helper.getHelper().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d("helper", "onActivityResult handled by IABUtil.");
        }
    }

    @Override
    public void onClick(View view) {
        // The view's tag must be an Integer set by the adapter; any other type fails the cast.
        helper.purchase((Integer) view.getTag());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper once the activity is gone.
        helper.remove();
    }

}
