/*
 * Positioned layer of a book: its geometry, stacking order and display flags are kept as text in
 * the inherited properties and read back under reserved keys, converted on each call. A missing
 * key gives 0, false or null rather than an error, while stored text that does not parse as a
 * number throws NumberFormatException. The resource and target id are plain fields, and the key
 * passed to the constructor is the NamedItem key that list lookups match.
 */
package com.zallato.reader.model.book.core;

public class Overlay extends PropertyHolder {
	private Resource resource;
	private String targetId;
	private String overlayName;

  /**
   * Sets the inherited key directly, so a KeyedList holding this overlay can find it with
   * findByKey.
   */
  protected Overlay(String key, String targetId) {
    this.key = key;
    setTargetId(targetId);
  }

  public void setResource(Resource paramResource)
  {
    this.resource = paramResource;
  }

  /**
   * The name lives in overlayName through both overrides, so PropertyHolder's own name field stays
   * unset.
   */
  @Override
  public String getName()
  {
    return this.overlayName;
  }

  public double getLeft()
  {
    return super.getDouble(DocumentNode.keyFor(ReservedKey.QPReservedLeft));
  }

  public double getTop()
  {
    return super.getDouble(DocumentNode.keyFor(ReservedKey.QPReservedTop));
  }

  public double getWidth()
  {
    return super.getDouble(DocumentNode.keyFor(ReservedKey.QPReservedWidth));
  }

  public double getHeight()
  {
    return super.getDouble(DocumentNode.keyFor(ReservedKey.QPReservedHeight));
  }

  public int getZIndex()
  {
    return super.getInt(DocumentNode.keyFor(ReservedKey.QPReservedZIndex));
  }

  public Resource getResource()
  {
    return this.resource;
  }

  public String getTargetId()
  {
    return this.targetId;
  }

  @Override
  public void setName(String paramString)
  {
    this.overlayName = paramString;
  }

  void setTargetId(String paramString)
  {
    this.targetId = paramString;
  }

  /**
   * True only when the stored text is "true" in any letter case; "yes" or a missing entry gives
   * false.
   */
  public boolean isPassive()
  {
    return super.getBoolean(DocumentNode.keyFor(ReservedKey.QPReservedIsPassive));
  }

  public boolean isFullScreenModeEnabled()
  {
    return super.getBoolean(DocumentNode.keyFor(ReservedKey.QPReservedFullScreenModeEnabled));
  }

  public String getBackgroundColor()
  {
    return super.getString(DocumentNode.keyFor(ReservedKey.QPReservedBackgroundColor));
  }

  public String getBackgroundOpacity()
  {
    return super.getString(DocumentNode.keyFor(ReservedKey.QPReservedBackgroundOpacity));
  }

  public String getSuperOverlay()
  {
    return super.getString(DocumentNode.keyFor(ReservedKey.QPReservedSuperOverlay));
  }

  public String getSuperOverlayStateId()
  {
    return super.getString(DocumentNode.keyFor(ReservedKey.QPReservedSuperOverlayStateId));
  }

  public String getHasreversibleAction()
  {
    return super.getString(DocumentNode.keyFor(ReservedKey.QPReservedHasreversibleAction));
  }

  public String getHasResumableAction()
  {
    return super.getString(DocumentNode.keyFor(ReservedKey.QPReservedHasResumableAction));
  }

}
