package com.zallato.reader.widget;

import android.view.View;

/**
 * Asks the StoreBoardView's navigator to open the board's whole section when the "more" button is
 * clicked.
 */
class MoreClickListener implements View.OnClickListener {
  final StoreBoardView board;

  MoreClickListener(StoreBoardView board) {
    this.board = board;
  }

  @Override
  public void onClick(View view) {
    board.listener.onSectionSelected(board.section);
  }
}
