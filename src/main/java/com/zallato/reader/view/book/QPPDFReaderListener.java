/*
 * Callbacks the reader sends its host about page loading, turning, rotation and release, document
 * parsing, and online media: mapping it to a local path and reporting its download.
 */
package com.zallato.reader.view.book;

import android.view.ViewGroup;

public abstract interface QPPDFReaderListener
{
  public abstract void didLoadPage(ViewGroup container, int page);

  public abstract void didTurnPage(int page);

  public abstract void documentParsed();

  public abstract String localPathForOnlineMedia(int page, String key, String path);

  public abstract boolean onlineMediaDidDownload(String path);

  public abstract void releasePage(int page);

  public abstract void willAnimateRotatePageView(int page, ViewGroup container);

  public abstract void willTurnPage(int page);
}
