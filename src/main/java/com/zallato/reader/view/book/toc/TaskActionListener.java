/*
 * Row callbacks that the index list adapter reports to its owning view: play, download, delete or
 * cancel for one outline. Each call passes the outline and its row holder, so the owner can queue
 * work and send the row's handler state messages.
 */
package com.zallato.reader.view.book.toc;

import com.zallato.reader.view.book.model.QPIndexOutline;

public abstract interface TaskActionListener
{
  public abstract void onPlayRequested(QPIndexOutline outline, IndexItemViewHolder holder);

  public abstract void onDownloadRequested(QPIndexOutline outline, IndexItemViewHolder holder);

  public abstract void onDeleteRequested(QPIndexOutline outline, IndexItemViewHolder holder);

  public abstract void onCancelRequested(QPIndexOutline outline, IndexItemViewHolder holder);
}
