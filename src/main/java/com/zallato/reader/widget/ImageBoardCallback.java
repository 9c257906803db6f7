package com.zallato.reader.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

/**
 * Receives thumbnails from an ImageBoardView's image loader and passes each one to the
 * ImageItemView at the same child position in the board's item container.
 */
class ImageBoardCallback implements BitmapCallback {
  final ImageBoardView board;

  ImageBoardCallback(ImageBoardView board) {
    this.board = board;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap, int pos) {
    // A position at or past the child count is skipped, because getChildAt would return null
    // there.
    if (pos < board.itemContainer.getChildCount()) {
      ImageItemView frameLayout = (ImageItemView) board.itemContainer.getChildAt(pos);
      frameLayout.setImage(bitmap);
    }
  }

  @Override
  public void onBitmapAssigned(Bitmap bitmap, ImageView imageView) {
  }
}
