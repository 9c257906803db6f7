/*
 * Reply carrying sectionList, the Section entries of the store home, beside the error code.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.Section;
import java.util.List;

public class StoreHomeResponse extends BaseServiceResponse
{
	private List<Section>	sectionList;
	
	public List<Section> getSectionList()
	{
		return sectionList;
	}
	
}
