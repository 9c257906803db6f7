/*
 * Lists the books granted by a promo code. onCreate takes the product list from the "booklist"
 * intent extra, inflates the layout, and binds the list and two buttons, both routed to one shared
 * click listener. Finally it attaches a PromoCodeBookAdapter built from this activity.
 */
package com.zallato.reader.view.library;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class PromoCodeSubmittedActivity extends BaseActivity {

    /**
     * Starts as an empty list, but onCreate replaces it with the intent extra, which is null when
     * "booklist" is absent.
     */
    List<Product> products = new ArrayList<Product>();
    private ListView bookList;
    private Button gotoUnlocalButton;
    private Button backButton;
    private PromoCodeBookAdapter adapter;
    View.OnClickListener clickListener = new PromoCodeSubmittedClickListener(this);

    private void initViews() {
        bookList = (ListView) findViewById(ViewIds.promo_code_book_list);
        gotoUnlocalButton = (Button) findViewById(ViewIds.promo_code_goto_unlocal_btn);
        backButton = (Button) findViewById(ViewIds.promo_code_back_btn);
        backButton.setOnClickListener(clickListener);
        gotoUnlocalButton.setOnClickListener(clickListener);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ( !UserCenterFragment.welcomeAvailable ) {
            setTheme(StyleIds.AppTheme);
        }
        super.onCreate(savedInstanceState);

        // Read before initViews and before the adapter is built, so the list is already in place
        // when the adapter is created.
        products = (List<Product>) this.getIntent().getSerializableExtra("booklist");
        setContentView(LayoutIds.promo_code_submitted);
        initViews();

        // The adapter receives only the activity, not the list.
        adapter = new PromoCodeBookAdapter(PromoCodeSubmittedActivity.this);
        bookList.setAdapter(adapter);
    }
}
