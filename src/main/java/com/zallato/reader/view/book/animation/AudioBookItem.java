/*
 * Slider element for audio overlays that reads its model's "currentPageOnly" string once, at
 * construction. A null or empty value leaves the flag false, and any text other than "true" (case
 * ignored) also gives false.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;

public class AudioBookItem extends SliderElement 
{
    /**
     * 当前页面播放模式
     */
  public boolean currentPageOnly;

  public AudioBookItem(Overlay Overlay)
  {
    super(Overlay);
    loadCurrentPageOnly();
  }

  private void loadCurrentPageOnly() {
    String current = this.model.getString("currentPageOnly");
    if ((current != null) && (!current.isEmpty()))
    {
      this.currentPageOnly = Boolean.parseBoolean(current);
    }
  }
}
