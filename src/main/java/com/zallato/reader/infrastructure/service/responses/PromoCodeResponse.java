/*
 * Reply carrying promoCodeProductList, a list of Product, as its only field beyond the error code.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.Product;
import java.util.List;

public class PromoCodeResponse extends BaseServiceResponse
{
	private List<Product>	promoCodeProductList;
	
	public List<Product> getPromoCodeProductList()
	{
		return promoCodeProductList;
	}
	
}
