/*
 * Reply carrying highlightList, HighlightAxeList items of the kind ModelManager.syncHighlights
 * stores or deletes by their remove flag.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.HighlightAxeList;
import java.util.List;

public class HighlightServiceResponse extends BaseServiceResponse
{
	private List<HighlightAxeList>	highlightList;
	
	public List<HighlightAxeList> getHighlightList()
	{
		return highlightList;
	}
	
}
