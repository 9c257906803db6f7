/*
 * Requests a slice of the books in a store group, from bookStartIndex to bookEndIndex, sent
 * through the inherited JSON and token building.
 */
package com.zallato.reader.infrastructure.service.requests;

public class StoreGroupRequest extends BaseServiceRequest
{
	/**
	 * These ints all start at 0 and are sent unchecked, so a caller must set every bound it needs.
	 */
	private int bookStartIndex, bookEndIndex, groupId;

	public int getBookEndIndex()
	{
		return bookEndIndex;
	}

	public int getBookStartIndex()
	{
		return bookStartIndex;
	}
	
	public int getGroupId()
	{
		return groupId;
	}

	public void setBookEndIndex( int bookEndIndex )
	{
		this.bookEndIndex = bookEndIndex;
	}

	public void setBookStartIndex( int bookStartIndex )
	{
		this.bookStartIndex = bookStartIndex;
	}
	
	public void setGroupId( int groupId )
	{
		this.groupId = groupId;
	}
}
