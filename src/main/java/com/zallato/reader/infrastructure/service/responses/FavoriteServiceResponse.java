/*
 * Reply carrying infoList, a list of FavoriteInfo, the element type that
 * ModelManager.syncBookmarks merges into the database.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.FavoriteInfo;
import java.util.List;

public class FavoriteServiceResponse extends BaseServiceResponse
{
	private List<FavoriteInfo>	infoList;
	
	public List<FavoriteInfo> getInfoList()
	{
		return infoList;
	}
	
}
