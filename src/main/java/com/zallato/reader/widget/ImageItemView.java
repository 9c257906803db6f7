package com.zallato.reader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Element;

/**
 * Builds one image tile for an ImageBoardView from a single Element. The view keeps the element as
 * its tag for click handling and shows a thumbnail once setImage receives it.
 */
public class ImageItemView extends RelativeLayout {

  private Context context;
  private View rootView;
  private ReaderImageView image;
  private Element element;

  public ImageItemView(Context context, Element element) {
    super(context);
    this.context = context;
    this.element = element;
    // ImageItemClickListener casts this tag back to Element.
    setTag(element);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(LayoutIds.store_home_st3_view_item, this);
    image = (ReaderImageView) rootView.findViewById(ViewIds.store_home_st3_item_image);
  }

  public void setImage(Bitmap bitmap) {
    // A null or recycled bitmap is ignored, and the current image stays.
    if (bitmap != null && !bitmap.isRecycled()) {
      image.setImageBitmap(bitmap);
    }
  }
}
