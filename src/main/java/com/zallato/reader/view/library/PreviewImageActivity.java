/*
 * Shows a full-screen, swipeable image preview. onCreate hides the title and status bars and reads
 * the serialized image list and the starting index from the launching intent. initViews then binds
 * the pager, a circle page indicator, the title bar and a back button. Page changes, taps on items
 * and finished image loads go to helper listener objects built with this activity. The fields
 * those helpers may need, such as previewImages, indicator and titleBar, are package-visible, so
 * same-package classes can reach them.
 */
package com.zallato.reader.view.library;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.ImageIds;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.view.library.common.CircleView;

import java.util.List;

public class PreviewImageActivity extends BaseActivity {

    RelativeLayout titleBar;
    List<ImageIds> previewImages;
    AsyncImageLoader imageLoader;
    CircleView indicator;
    private ViewPager previewPager;
    private PreviewPagerAdapter pagerAdapter;
    private int position;
    private Button backButton;

    /**
     * These three listeners are created in field initializers. They therefore exist before
     * onCreate and before any view is bound, and they receive only the activity reference.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new PreviewPageChangeListener(this);
    View.OnClickListener itemClickListener = new PreviewToolbarToggleListener(this);
    BitmapCallback imageLoadListener = new PreviewImageLoadCallback(this);

    private void initViews() {
        previewPager = (ViewPager) findViewById(ViewIds.preview);
        indicator = (CircleView) findViewById(ViewIds.indicator);
        titleBar = (RelativeLayout) findViewById(ViewIds.preview_title_bar);
        backButton = (Button) findViewById(ViewIds.preview_back_btn);
        backButton.setOnClickListener(new PreviewBackClickListener(this));

        // When the "preview" extra is missing, previewImages is null. The pager then gets no
        // adapter and no page listener, and the indicator keeps its defaults, but the back button
        // and the image loader are still set up.
        if (previewImages != null) {
            indicator.setCount(previewImages.size());
            // The indicator and the pager both start at position. For example, a caller passing
            // position 2 with five images opens on the third image with the third dot selected.
            indicator.setSelectedIndex(position);
            pagerAdapter = new PreviewPagerAdapter(this, itemClickListener);
            previewPager.setAdapter(pagerAdapter);
            previewPager.setOnPageChangeListener(pageChangeListener);
            previewPager.setCurrentItem(this.position);
        }

        // The loader is created after the pager is configured and reports to imageLoadListener.
        this.imageLoader = new AsyncImageLoader(imageLoadListener);
    }

    /** Called when the activity is first created. */
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hide title bar and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the no-title request above, this must run before setContentView, because
        // Android rejects window feature requests once content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        previewImages = (List<ImageIds>) getIntent().getSerializableExtra("preview");
        // Defaults to 0, the first image, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);

        this.setContentView(LayoutIds.preview_layout);
        initViews();
    }

}
