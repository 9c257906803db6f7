/*
 * Builds a titled, horizontally scrolling board for a Section. It holds one GalleryItemView per
 * element and a "more" button that appears only when the section has more elements than it shows
 * by default. Clicks go to the StoreNavigator: a tile reports its element, the "more" button
 * reports the section, and the board itself asks for a refresh. After the tiles are built, one
 * thumbnail load starts per element, tagged with its index. BoardImageCallback uses that index to
 * find the tile that should receive the bitmap.
 */
package com.zallato.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.view.library.StoreNavigator;

import java.util.List;

@SuppressLint("ViewConstructor")
public class StoreBoardView extends LinearLayout {

  private Context context;
  private View rootView;
  private TextView titleView;
  private List<Element> elements;
  private AsyncImageLoader imageLoader;
  private Button moreButton;
  /**
   * Package-visible so BoardImageCallback can look up tiles by position.
   */
  LinearLayout itemContainer;
  /**
   * Package-visible so MoreClickListener can pass the section to the navigator.
   */
  Section section;
  StoreNavigator listener;
  private HorizontalScrollView scrollView;

  public StoreBoardView(Context context, Section section, StoreNavigator listener) {
    super(context);
    this.context = context;
    this.section = section;
    this.elements = section.getElementList();
    this.listener = listener;
    // imageCallback is already set here, because field initializers run before the rest of the
    // constructor body.
    imageLoader = new AsyncImageLoader(imageCallback);
    initViews();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    rootView = inflater.inflate(LayoutIds.store_home_st2_view, this);

    titleView = (TextView) rootView.findViewById(ViewIds.store_board_title_text);
    scrollView = (HorizontalScrollView) rootView.findViewById(ViewIds.parent_scrollview);
    titleView.getPaint().setFakeBoldText(true);
    moreButton = (Button) rootView.findViewById(ViewIds.store_board_more_btn);
    // The button is hidden when the default count covers everything. For example, 10 shown of 10
    // hides it, and 8 shown of 20 keeps it and wires its click.
    if (section.getDefaultShowNumber() >= section.getTotalElementCount()) {
      moreButton.setVisibility(View.GONE);
    } else {
      moreButton.getPaint().setFakeBoldText(true);
      moreButton.setOnClickListener(moreClickListener);
    }
    titleView.setText(section.getName());
    itemContainer = (LinearLayout) rootView.findViewById(ViewIds.store_home_st2_layout);
    setOnClickListener(new BoardClickListener(this));
    // Tiles are added in list order, so child i belongs to element i.
    for (Element element : elements) {
      GalleryItemView itemView = new GalleryItemView(context, element);
      // Each tile gets the board's scroll view, which it hands to its own title scroller.
      itemView.setScrollView(scrollView);
      itemView.setOnClickListener(new ItemClickListener(this));
      itemContainer.addView(itemView);
    }
    loadThumbnails();
  }

  View.OnClickListener moreClickListener = new MoreClickListener(this);
  BitmapCallback imageCallback = new BoardImageCallback(this);

  private void loadThumbnails() {
    int index = 0;
    for (Element element : elements) {
      // The index matches the child position, so the bitmap for element i is delivered to
      // itemContainer.getChildAt(i).
      imageLoader.loadImage(element.getThumbnail(), index);
      index++;
    }
  }
}
