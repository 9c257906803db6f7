/*
 * Lists the products held by a PromoCodeSubmittedActivity, one row per product showing its name
 * and allowed device type. Count and items are read from activity.products on every call, so the
 * adapter keeps no copy of the list.
 */
package com.zallato.reader.view.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Product;

class PromoCodeBookAdapter extends BaseAdapter {
    final PromoCodeSubmittedActivity activity;

    PromoCodeBookAdapter(PromoCodeSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.products.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.products.get(position);
    }

    /**
     * Every row reports ID 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Product product = activity.products.get(position);

        // A new row is inflated on every call and convertView is not reused; because the parent is
        // null, layout params declared on the row's root in XML are not applied.
        RelativeLayout bookItemView = (RelativeLayout) LayoutInflater.from(activity).inflate(
                LayoutIds.promo_code_book_list_item,
                null);

        TextView nameView = (TextView) bookItemView.findViewById(ViewIds.promo_code_book_name);
        TextView platformView = (TextView) bookItemView.findViewById(ViewIds.promo_code_book_plantform);

        String nameFormat = activity.getResources().getString(StringIds.promo_code_book_name);
        String platformFormat = activity.getResources().getString(StringIds.promo_code_book_plantform);

        // Each resource string is a format pattern that takes one value: the product name for the
        // name line, the allowed device type for the platform line.
        String name = String.format(nameFormat, product.getProductName());
        String platform = String.format(platformFormat, product.getAllowDeviceType());

        nameView.setText(name);
        platformView.setText(platform);

        return bookItemView;
    }
}
