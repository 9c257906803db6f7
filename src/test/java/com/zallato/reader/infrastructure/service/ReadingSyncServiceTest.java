/*
 * Checks against the stub server that reading progress, highlights and bookmarks sent through
 * ServiceApi come back for the same account and book. The test signs in a new account through
 * StubSession, so its first reads start empty. It then writes with the submit and save calls and
 * reads back with the matching get calls. The two builders below make an added highlight or
 * bookmark with action type 1. The test later changes the action type or the delete flag on the
 * same object and sends it again to remove it.
 */
package com.zallato.reader.infrastructure.service;

import static org.junit.Assert.assertEquals;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.HighlightInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ReaderTestRunner.class)
public class ReadingSyncServiceTest {

	/**
	 * Passed as the device on every ServiceApi call, next to the account id.
	 */
	private final String device = ServiceConfig.getDeviceId();

	@Test
	public void progressHighlightsAndBookmarksAreKeptPerAccountAndBook() throws Exception {
		// The account id arrives as a string and is parsed for the int-taking calls; a new account
		// means book 1 has no progress yet.
		int account = Integer.parseInt(StubSession.signIn().getAccount_id());
		assertEquals(0, ServiceApi.getReadingProgress(device, account, 1).getReadingProgressList().size());
		// The test treats error code "0" as a successful save.
		assertEquals("0", ServiceApi.submitReadingProgress(device, account, 1, 7).getErrorCode());
		assertEquals(7, ServiceApi.getReadingProgress(device, account, 1).getReadingProgressList().get(0)
				.getPageNumber());
		// Progress saved for book 1 must not show up for book 2.
		assertEquals(0, ServiceApi.getReadingProgress(device, account, 2).getReadingProgressList().size());

		HighlightAxeList kept = highlight("h-kept"), dropped = highlight("h-dropped");
		assertEquals("0", ServiceApi.saveHighlights(device, account, 1, Arrays.asList(kept, dropped)).getErrorCode());
		// Resending a saved highlight with action type 2 removes it, but the server keeps the
		// record with its remove flag at 1, as the reads below check.
		dropped.setActionType(2);
		ServiceApi.saveHighlights(device, account, 1, Collections.singletonList(dropped));
		List<HighlightAxeList> highlights = ServiceApi.getHighlights(device, account, 1).getHighlightList();
		// The removed highlight comes first in the returned list and the kept one second, with its
		// rectangle text still there.
		assertEquals("h-dropped", highlights.get(0).getHighlightIdentifier());
		assertEquals(1, highlights.get(0).getRemove());
		assertEquals(0, highlights.get(1).getRemove());
		assertEquals("keeper", highlights.get(1).getAxeList().get(0).getText());

		FavoriteInfo third = bookmark(3), fifth = bookmark(5);
		assertEquals("0", ServiceApi.saveFavorites(device, account, 1, Arrays.asList(fifth, third)).getErrorCode());
		// A bookmark resent with delete set leaves the list entirely, unlike a removed highlight;
		// page 3 remains even though page 5 was sent first.
		fifth.setDelete(true);
		ServiceApi.saveFavorites(device, account, 1, Collections.singletonList(fifth));
		List<FavoriteInfo> bookmarks = ServiceApi.getFavorites(device, account, 1).getInfoList();
		assertEquals(1, bookmarks.size());
		assertEquals(3, bookmarks.get(0).getPageNumber());
	}

	/**
	 * One rectangle on page 1, from x 72 and 60 wide, with the text "keeper"; action type 1 adds
	 * it.
	 */
	private static HighlightAxeList highlight(String id) {
		HighlightInfo rect = new HighlightInfo();
		rect.setX(72);
		rect.setWidth(60);
		rect.setText("keeper");
		HighlightAxeList highlight = new HighlightAxeList();
		highlight.setHighlightIdentifier(id);
		highlight.setPageNumber(1);
		highlight.setActionType(1);
		highlight.setAxeList(Collections.singletonList(rect));
		return highlight;
	}

	private static FavoriteInfo bookmark(int page) {
		FavoriteInfo bookmark = new FavoriteInfo();
		bookmark.setPageNumber(page);
		bookmark.setDescription("page " + page);
		bookmark.setActionType(1);
		return bookmark;
	}
}
