/*
 * Builds one gallery tile for a StoreBoardView from a single Element. The tile shows the element's
 * book title and an image slot. It stores the element as its tag, so a click listener can find out
 * which element was chosen. A thumbnail arrives later through setImage, and setScrollView connects
 * the title's own horizontal scroller to the board's scroll view.
 */
package com.zallato.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.view.library.common.QPCustomHorizontalScrollView;

/**
 * The lint check is suppressed because the only constructor takes an Element, so this view cannot
 * be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class GalleryItemView extends RelativeLayout {

  private Context context;
  private View rootView;
  private TextView titleView;
  private ReaderImageView image;
  private Element element;
  private QPCustomHorizontalScrollView scrollView;

  public GalleryItemView(Context context, Element element) {
    super(context);
    this.context = context;
    this.element = element;
    // ItemClickListener reads this tag back and casts it to Element, so the tag must stay an
    // Element.
    setTag(element);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Passing this view as the root attaches the inflated layout as children of this
    // RelativeLayout.
    rootView = inflater.inflate(LayoutIds.store_home_st2_view_item, this);
    titleView = (TextView) rootView.findViewById(ViewIds.store_board_gallery_item_title);
    scrollView = (QPCustomHorizontalScrollView) rootView.findViewById(ViewIds.text_scrollview);

    TextUtils.ellipsize(element.getBookTitle(), titleView.getPaint(), 120,
        TextUtils.TruncateAt.END);
    titleView.setText(element.getBookTitle());

    image = (ReaderImageView) rootView.findViewById(ViewIds.store_board_gallery_item_image);
  }

  public void setImage(Bitmap bitmap) {
    // A null or recycled bitmap is ignored, and the image set earlier stays on screen.
    if (bitmap != null && !bitmap.isRecycled()) {
      image.setImageBitmap(bitmap);
    }
  }

  public void setScrollView(HorizontalScrollView v) {
    // Stores the outer scroll view in the title scroller's parentView field.
    scrollView.parentView = v;
  }
}
