/*
 * Sorts overlays for PageContainer2. An overlay whose target id is "coverVideo" goes after a
 * non-cover one. Other overlays ascend by z-index, and equal z-indexes compare equal.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.view.book.share.ShareOverlay;

import java.util.Comparator;

class PageOrderComparator
  implements Comparator
{
  final PageContainer2 container;

  PageOrderComparator(PageContainer2 container)
  {
    this.container = container;
  }

  public int compareViews(ShareOverlay a, ShareOverlay b)
  {
    int res = 0;
    if (a.book.model.getTargetId().equals("coverVideo")) {
      res = 1;
    }
 else if (b.book.model.getTargetId().equals("coverVideo")) {
      res = -1;
    }
 else     if (a.book.model.getZIndex() == b.book.model.getZIndex()) {
      res = 0;
    }
 else     if (a.book.model.getZIndex() < b.book.model.getZIndex()) {
      res = -1;
    }
 else {
      res = 1;
    }
    return res;
  }

  @Override
  public int compare(Object a, Object b) {
	  return compareViews((ShareOverlay)a, (ShareOverlay)b);
  }
}
