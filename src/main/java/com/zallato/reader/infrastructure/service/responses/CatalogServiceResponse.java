/*
 * Reply whose one addition is catalogMap, a List of Catalog, returned as stored.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.Catalog;
import java.util.List;

public class CatalogServiceResponse extends BaseServiceResponse
{
	private List<Catalog>	catalogMap;
	
	public List<Catalog> getCatalogMap()
	{
		return catalogMap;
	}
	
}
