package com.zallato.reader.view.book.animation;

/**
 * Runs one auto-scroll step per tick. advance posts a ScrollUpdater, then the ticker reposts
 * itself.
 */
class AnimationTicker
  implements Runnable
{
  final AnimationPage page;
  private final long delay;

  AnimationTicker(AnimationPage page2, long delay)
  {
    this.page = page2;
    this.delay = delay;
  }

  @Override
  public void run()
  {
    // Once tickerRunning is false, the ticker stops reposting, so the loop ends after at most one
    // pending run.
    if (this.page.tickerRunning)
    {
      page.advance(page.leftward, this.page.rightward, this.page.upward, this.page.downward, this.page.speed, this.page.speed, true);
      this.page.animationHandler.postDelayed(this, this.delay);
    }
  }
}
