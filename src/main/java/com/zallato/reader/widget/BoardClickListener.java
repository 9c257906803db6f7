/*
 * Sends every click on a StoreBoardView to its navigator's onRefresh, through the board's
 * package-visible listener field.
 */
package com.zallato.reader.widget;

import android.view.View;

class BoardClickListener implements View.OnClickListener {
  final StoreBoardView board;

  BoardClickListener(StoreBoardView board) {
    this.board = board;
  }

  @Override
  public void onClick(View v) {
    board.listener.onRefresh();
  }
}
