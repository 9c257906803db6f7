package com.zallato.reader.view.book.animation;

/**
 * Applies the scroll deferred by advance with deferred true. It updates the unscaled pageX
 * and pageY with the same scale precedence as advance.
 */
class ScrollUpdater
  implements Runnable
{
  final AnimationPage page;

  ScrollUpdater(AnimationPage page)
  {
    this.page = page;
  }

  @Override
  public void run()
  {
    page.contentView.scrollTo(page.currentX, page.currentY);
    page.contentView.scrollBy((float) page.currentX, (float) page.currentY);
    float scale;
    if (page.book.scaleTransform != null)
      scale=  page.book.scaleTransform.left;
    else
      scale = page.pageLayout.scale;

    page.pageX = (int)(page.currentX / scale);
    page.pageY = (int)(page.currentY / scale);
  }
}
