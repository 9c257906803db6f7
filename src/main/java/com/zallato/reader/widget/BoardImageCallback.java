/*
 * Receives thumbnails from a StoreBoardView's image loader and passes each one to the
 * GalleryItemView at the same child position in the board's item container.
 */
package com.zallato.reader.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class BoardImageCallback implements BitmapCallback {
  final StoreBoardView board;

  BoardImageCallback(StoreBoardView board) {
    this.board = board;
  }

  @Override
  public void onBitmapLoaded(Bitmap bitmap, int pos) {
    // A position at or past the child count is skipped, because getChildAt would return null
    // there.
    if (pos < board.itemContainer.getChildCount()) {
      GalleryItemView frameLayout = (GalleryItemView) board.itemContainer.getChildAt(pos);
      frameLayout.setImage(bitmap);
    }
  }

  @Override
  public void onBitmapAssigned(Bitmap bitmap, ImageView imageView) {
  }
}
