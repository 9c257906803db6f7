/*
 * Reply carrying bookList, a list of Product entries, beside the inherited error code.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.Product;
import java.util.List;

public class CloudBookServiceResponse extends BaseServiceResponse
{
	private List<Product>	bookList;
	
	public List<Product> getBookList()
	{
		return bookList;
	}
	
}
