/*
 * Sends every click on an ImageBoardView to its navigator's onRefresh, through the board's
 * listener field.
 */
package com.zallato.reader.widget;

import android.view.View;

class ImageBoardClickListener implements View.OnClickListener {
  final ImageBoardView board;

  ImageBoardClickListener(ImageBoardView board) {
    this.board = board;
  }

  @Override
  public void onClick(View v) {
    board.listener.onRefresh();
  }
}
