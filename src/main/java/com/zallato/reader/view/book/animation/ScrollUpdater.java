package com.zallato.reader.view.book.animation;

/**
 * Applies the scroll deferred by advance with onImmediately true. It updates the unscaled pageX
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
    AnimationPage page = this.page;
    page.contentView.scrollTo(page.currentX, this.page.currentY);
    page = this.page;
    page.contentView.scrollBy((float) page.currentX, (float) this.page.currentY);
    float scale;
    if (this.page.book.scaleTransform != null)
      scale=  this.page.book.scaleTransform.left;
    else
      scale = this.page.pageLayout.scale;

    this.page.pageX = (int)(this.page.currentX / scale);
    page = this.page;
    page.pageY = (int)(page.currentY / scale);
  }
}
