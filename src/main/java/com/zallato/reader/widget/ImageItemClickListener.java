package com.zallato.reader.widget;

import android.view.View;

import com.zallato.reader.model.library.core.Element;

/**
 * Reads the Element stored as the clicked view's tag and reports it to the ImageBoardView's
 * navigator as the selected element.
 */
class ImageItemClickListener implements View.OnClickListener {
  final ImageBoardView board;

  ImageItemClickListener(ImageBoardView board) {
    this.board = board;
  }

  @Override
  public void onClick(View view) {
    Element e = (Element) view.getTag();
    board.listener.onElementSelected(e);
  }
}
