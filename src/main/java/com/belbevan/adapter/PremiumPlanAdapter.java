/*
 * Presents premium plans as ViewPager pages, one per PremiumPlan. Each page is inflated in
 * instantiateItem, added to the container and returned as the page key, so isViewFromObject can
 * match by identity and destroyItem can remove the same view. A page shows the plan title, a
 * bottom price button and the plan's feature list in a nested RecyclerView.
 */
package com.belbevan.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbevan.R;
import com.belbevan.databinding.RowPremiumPlanBinding;
import com.belbevan.retrofit.model.PremiumPlan;

import java.util.ArrayList;

public class PremiumPlanAdapter extends PagerAdapter {
    private Context context;
    private View.OnClickListener onClickListener;
    private ArrayList<PremiumPlan> items;

    public PremiumPlanAdapter(Context context, ArrayList<PremiumPlan> items, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (ViewGroup) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RowPremiumPlanBinding mBinding;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_premium_plan, container, false);

        // PagerAdapter expects the page to be added to the container here; inflate was given
        // attachToRoot false, so this is the only add.
        container.addView(mBinding.getRoot());

        mBinding.rvPlanDescription.setLayoutManager(new LinearLayoutManager(context));

        PremiumPlanListAdapter premiumPlanListAdapter = new PremiumPlanListAdapter(context);
        mBinding.rvPlanDescription.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the feature list does not scroll on its own inside the
        // page.
        ViewCompat.setNestedScrollingEnabled(mBinding.rvPlanDescription, false);

        mBinding.tvTitle.setText(items.get(position).getTitle());
        mBinding.tvBottomPrice.setText(items.get(position).getBottomPrice());
        // The shared click listener tells plans apart by this tag, which holds the page index.
        mBinding.tvBottomPrice.setTag(position);
        mBinding.tvBottomPrice.setOnClickListener(onClickListener);
        // The items are set before setAdapter so that the first count query already sees the
        // array.
        premiumPlanListAdapter.setItems(items.get(position).getPlanList());

        mBinding.rvPlanDescription.setAdapter(premiumPlanListAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewGroup) object);
    }
}
