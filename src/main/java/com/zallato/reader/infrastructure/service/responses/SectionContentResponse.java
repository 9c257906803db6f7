/*
 * Reply with elementList, a list of Product, and totalElementCount, an int that is kept separately
 * from the list rather than computed from it.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.Product;
import java.util.List;

public class SectionContentResponse extends BaseServiceResponse
{
	private List<Product>	elementList;
	private int	totalElementCount;
	
	public List<Product> getElementList()
	{
		return elementList;
	}
	
	public int getTotalElementCount()
	{
		return totalElementCount;
	}
	
}
