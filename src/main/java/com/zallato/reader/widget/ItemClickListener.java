package com.zallato.reader.widget;

import android.view.View;

import com.zallato.reader.model.library.core.Element;

/**
 * Reads the Element stored as the clicked gallery tile's tag and reports it to the
 * StoreBoardView's navigator as the selection.
 */
class ItemClickListener implements View.OnClickListener {
  final StoreBoardView board;

  ItemClickListener(StoreBoardView board) {
    this.board = board;
  }

  @Override
  public void onClick(View view) {
    Element e = (Element) view.getTag();
    board.listener.onElementSelected(e);
  }
}
