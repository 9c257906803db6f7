/*
 * Reply with productList and a separate int total, which is not derived from the list's size here.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.Product;
import java.util.List;

public class ProductListServiceResponse extends BaseServiceResponse
{
	private List<Product>	productList;
	private int	total;
	
	public List<Product> getProductList()
	{
		return productList;
	}
	
	public int getTotal()
	{
		return total;
	}
	
}
