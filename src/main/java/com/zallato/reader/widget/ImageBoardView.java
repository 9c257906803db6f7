/*
 * Builds a board for a Section with one ImageItemView per element, placed in an inner container.
 * Clicks on an item report that element to the StoreNavigator. Clicks on the board itself ask the
 * navigator to refresh. After the items are added, one thumbnail load starts per element, tagged
 * with its index. ImageBoardCallback then uses that index to find the child that should receive
 * the bitmap.
 */
package com.zallato.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.view.library.StoreNavigator;

import java.util.List;

/**
 * The lint check is suppressed because the constructor needs a Section and a navigator, so the
 * view is only created in code.
 */
@SuppressLint("ViewConstructor")
public class ImageBoardView extends LinearLayout {

  private Context context;
  private View rootView;
  private List<Element> elements;
  private AsyncImageLoader imageLoader;

  /**
   * Package-visible so ImageBoardCallback can look up item views by position.
   */
  LinearLayout itemContainer;
  private Section section;
  /**
   * Package-visible so the click listener classes can report refreshes and selections.
   */
  StoreNavigator listener;

  public ImageBoardView(Context context, Section section, StoreNavigator listener) {
    super(context);
    this.context = context;
    this.section = section;
    this.elements = section.getElementList();
    this.listener = listener;
    // imageCallback is already set here, because Java runs field initializers before the rest of
    // the constructor body, even when the field is declared lower in the class.
    imageLoader = new AsyncImageLoader(imageCallback);
    initViews();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    rootView = inflater.inflate(LayoutIds.store_home_st3_view, this);

    itemContainer = (LinearLayout) rootView.findViewById(ViewIds.store_home_st3_layout);
    setOnClickListener(new ImageBoardClickListener(this));
    // Children are added in list order, so child i belongs to element i, and loadThumbnails relies
    // on this.
    for (Element element : elements) {
      ImageItemView itemView = new ImageItemView(context, element);
      itemView.setOnClickListener(new ImageItemClickListener(this));
      itemContainer.addView(itemView);
    }
    // Loads start only after every child has been added, so each index already has a child when
    // its bitmap comes back.
    loadThumbnails();
  }

  BitmapCallback imageCallback = new ImageBoardCallback(this);

  private void loadThumbnails() {
    int index = 0;
    for (Element element : elements) {
      // The index equals the child position. For example, the third element gets index 2, and its
      // bitmap is sent to itemContainer.getChildAt(2).
      imageLoader.loadImage(element.getThumbnail(), index);
      index++;
    }
  }
}
