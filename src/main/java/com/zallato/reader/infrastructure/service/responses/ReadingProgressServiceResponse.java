/*
 * Reply carrying readingProgressList, ReadingProgress entries of the type that
 * ModelManager.saveReadingProgress stores one at a time.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.library.core.ReadingProgress;
import java.util.List;

public class ReadingProgressServiceResponse extends BaseServiceResponse
{
	private List<ReadingProgress>	readingProgressList;
	
	public List<ReadingProgress> getReadingProgressList()
	{
		return readingProgressList;
	}
	
}
