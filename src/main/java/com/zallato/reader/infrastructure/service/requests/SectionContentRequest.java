/*
 * Asks for the elements of one section that lie between a start index and an end index.
 */
package com.zallato.reader.infrastructure.service.requests;

public class SectionContentRequest extends BaseServiceRequest
{
	
	/**
	 * All three ints default to 0, so an unset end index asks for the range 0 to 0; nothing checks
	 * that start is at most end.
	 */
	private int	sectionId, elementStartIndex, elementEndIndex;
	
	
	public int getElementEndIndex()
	{
		return elementEndIndex;
	}
	
	public int getElementStartIndex()
	{
		return elementStartIndex;
	}
	
	public int getSectionId()
	{
		return sectionId;
	}
	
	public void setElementEndIndex( int elementEndIndex )
	{
		this.elementEndIndex = elementEndIndex;
	}
	
	public void setElementStartIndex( int elementStartIndex )
	{
		this.elementStartIndex = elementStartIndex;
	}
	
	public void setSectionId( int sectionId )
	{
		this.sectionId = sectionId;
	}
	
}
