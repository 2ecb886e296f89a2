/*
 * Supplies Country rows to a spinner-style ArrayAdapter, showing each country's std code beside a
 * flag image that Picasso fetches from a URL built from the country name. The closed view and the
 * drop-down rows are built separately. A type equal to "login" (case-insensitive) picks a
 * different drop-down layout and a different text colour for the closed view. getItem and getCount
 * read the same list handed to the superclass, so positions agree across all methods.
 */
package com.belbevan.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.belbevan.R;
import com.belbevan.retrofit.model.Country;
import com.belbevan.utility.Utility;
import com.belbevan.widget.CustomTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CodeAdapter extends ArrayAdapter<Country> {

    private List<Country> items;
    /**
     * Fixed per adapter and compared with "login" to choose the drop-down layout and the closed
     * view's text colour.
     */
    private String type;
    private Activity activity;

    public CodeAdapter(String type, Activity activity, List<Country> objects) {
        super(activity, R.layout.custom_code, objects);
        this.items = objects;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // A recycled convertView is reused as is; only a fresh inflate chooses between
        // custom_code_w and custom_code.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);

            if (type.equalsIgnoreCase("login")) {
                convertView = inflater.inflate(R.layout.custom_code_w, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.custom_code, parent, false);
            }
        }

        CustomTextView textView = (CustomTextView) convertView.findViewById(R.id.tv1);
        // Concatenating with an empty string hands setText text, whatever type getStd_code
        // returns.
        textView.setText("" + ((Country) items.get(position)).getStd_code());

        ImageView ivFlag = (ImageView) convertView.findViewById(R.id.ivFlag);
        // The flag file name is the country name plus .png; the placeholder shows until the image
        // loads and follows the iswhite theme flag.
        String url = "https://s3.eu-central-1.amazonaws.com/content.example/uploads/flags/" + items.get(position).getName() + ".png";

        int flagdefault = Utility.getT(activity, "iswhite") ? R.drawable.default_white : R.drawable.default_black;
        Picasso.with(activity)
                .load(url)
                .placeholder(flagdefault)
                .into(ivFlag);

        return convertView;
    }


    @Override
    public Country getItem(int position) {
        return items.get(position);
    }

    /**
     * The closed view always uses custom_code and sets its text colour from type, while the
     * drop-down leaves colour to its layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.custom_code, parent, false);
        }

        CustomTextView textView = (CustomTextView) convertView.findViewById(R.id.tv1);

        if (type.equalsIgnoreCase("login")) {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.clrwt));
        } else {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        }

        textView.setText("" + ((Country) items.get(position)).getStd_code());

        ImageView ivFlag = (ImageView) convertView.findViewById(R.id.ivFlag);
        String url = "https://s3.eu-central-1.amazonaws.com/content.example/uploads/flags/" + items.get(position).getName() + ".png";

        int flagdefault = Utility.getT(activity, "iswhite") ? R.drawable.default_white : R.drawable.default_black;
        Picasso.with(activity)
                .load(url)
                .placeholder(flagdefault)
                .into(ivFlag);

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns the backing list itself, so changes made through it reach the adapter.
     */
    public List<Country> getItems() {
        return items;
    }
}
