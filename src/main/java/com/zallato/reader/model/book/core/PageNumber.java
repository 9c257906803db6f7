/*
 * Named entry that ties an ObjectBase owner to an index and a count.
 */
package com.zallato.reader.model.book.core;

class PageNumber extends NamedItem{
  private ObjectBase owner;
	private int index;
  private int count;

  PageNumber(ObjectBase owner)
  {
    this.setOwner(owner);
  }

  static PageNumber create(ObjectBase owner)
  {
    return new PageNumber(owner);
  }

	ObjectBase getOwner()
  {
    return owner;
  }

  void setIndex(int index)
  {
    this.index = index;
  }

  public int getIndex()
  {
    return this.index;
  }

  /**
   * The count doubles as the lookup key: setCount(12) sets key to "12", so findByKey("12") on a
   * list holding this entry finds it.
   */
  void setCount(int count)
  {
    this.key = String.valueOf(count);
    this.count = count;
  }

  void setOwner(ObjectBase owner)
  {
    this.owner = owner;
  }

  public int getCount()
  {
    return this.count;
  }

}
