/*
 * Screen model for one plan, made of a title, a price line and an array of features, each an icon
 * paired with text. The outer fields are private and set through setters. Each feature is an
 * immutable pair fixed in its constructor.
 */
package com.belbevan.retrofit.model;

/**
 * Display data of one subscription plan (built in the app, not from JSON).
 */
public class PremiumPlan {
    private String title;
    private String bottomPrice;
    private PremiumPlanList[] planList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(String bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    /**
     * Returns the array itself, so changes made through it show in this plan.
     */
    public PremiumPlanList[] getPlanList() {
        return planList;
    }

    public void setPlanList(PremiumPlanList[] planList) {
        this.planList = planList;
    }

    public static class PremiumPlanList {
        /**
         * Both values are stored unchanged by the constructor, and neither can change after
         * construction.
         */
        private final int icon;
        private final String text;

        public PremiumPlanList(int icon, String text) {
            this.icon = icon;
            this.text = text;
        }

        public int getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }
    }
}
