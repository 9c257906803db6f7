/*
 * Drives QPReaderActivity through ReaderSession on the sample book to check highlights, notes and
 * in-book search end to end. Each test opens a new session before it runs and closes it after. A
 * selection is given as a page and start and end points in page units, which the book's CoordFile
 * maps to characters. Results are read from three places: the highlights that ModelManager keeps
 * for book 1, page 2 and the session's account; the labelled rectangles in the page's highlight
 * container; and the stub server through ServiceApi after the activity finishes. Search tests type
 * a query, fire the search editor action and wait until the result list has rows.
 */
package com.zallato.reader.view.book;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.HighlightInfo;
import com.zallato.reader.view.book.dialog.SearchPanel;
import com.zallato.reader.view.book.dialog.SearchResultList;
import com.zallato.reader.view.book.highlight.HighlightMenu;
import com.zallato.reader.view.book.highlight.HighlightRect;
import com.zallato.reader.view.book.highlight.TaggedImageView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Highlights, notes and search in QPReaderActivity on the sample book, whose page 2 reads "The
 * keeper climbed the stairs / and lit the great lamp." (CoordFile: 10 units a character, boxes 9
 * wide and 18 high, lines 48 apart from y 78).
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HighlightSearchTest {
	/**
	 * Created anew before each test; it carries the activity, the app and the signed-in account
	 * that the helpers use.
	 */
	ReaderSession reader;

	@Before
	public void start() throws Exception {
		reader = new ReaderSession();
	}

	@After
	public void close() {
		reader.close();
	}

	/**
	 * ModelManager may give null for a page without highlights, and an empty list lets callers use
	 * size() and loop without a null check.
	 */
	List<HighlightAxeList> stored() {
		List<HighlightAxeList> stored = ModelManager.getInstance().getHighlightsByPage(1, 2, reader.account);
		return stored != null ? stored : new ArrayList<HighlightAxeList>();
	}

	/**
	 * Linear search by highlight identifier; gives null when no stored highlight has that key.
	 */
	HighlightAxeList stored(String key) {
		for (HighlightAxeList highlight : stored()) {
			if (highlight.getHighlightIdentifier().equals(key)) {
				return highlight;
			}
		}
		return null;
	}

	/**
	 * The same lookup against the server's highlight list for book 1, which shows only what has
	 * been synced so far, so callers poll it inside await.
	 */
	HighlightAxeList onServer(String key) throws Exception {
		for (HighlightAxeList highlight : ServiceApi.getHighlights(ServiceConfig.getDeviceId(), reader.account, 1)
				.getHighlightList()) {
			if (highlight.getHighlightIdentifier().equals(key)) {
				return highlight;
			}
		}
		return null;
	}

	@Test
	public void aHighlightGetsAColourIsCopiedAndNotedIsKeptAndSyncedUntilDeletedAfterAWarning() throws Exception {
		reader.open(2);
		// A horizontal drag on the line at y 126 (78 plus 48) makes exactly one stored highlight,
		// and its identifier is the label of the rectangle drawn in page 2's container.
		reader.select(2, 110, 130, 160, 130);
		assertEquals(1, stored().size());
		String key = stored().get(0).getHighlightIdentifier();
		assertEquals("keeper", stored().get(0).getContentText());
		assertEquals(Arrays.asList(key), ReaderSession.labels(reader.highlight(2).container));

		// Opens the colour choices and picks blue, stored as the "r,g,b" string 0,120,255 checked
		// below.
		reader.click(2, ViewIds.hl_button_colors);
		reader.click(2, ViewIds.hl_button_blue_phone);
		// The highlight is tapped again before each further toolbar button, which brings its
		// toolbar back.
		reader.tap(2, 110, 130);
		reader.click(2, ViewIds.hl_button_copy);
		assertEquals("keeper", ((ClipboardManager) reader.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText());
		reader.tap(2, 110, 130);
		reader.click(2, ViewIds.hl_button_note);
		// The note editor sits in HighlightMenu's static popup window, so its views are found
		// through that window rather than the page.
		View editor = HighlightMenu.popupWindow.getContentView();
		((EditText) editor.findViewById(ViewIds.hl_note_view_text)).setText("Lit every night");
		ReaderSession.press(editor.findViewById(ViewIds.hl_note_done_btn));
		assertEquals("0,120,255", stored(key).getColor());
		assertEquals("Lit every night", stored(key).getNote());
		// a second highlight, from "ship" to "toward" on the next line, has no note of its own,
		// neither when it is made nor when it is tapped after the noted one
		reader.select(2, 220, 226, 190, 274);
		String ship = stored().get(0).getHighlightIdentifier().equals(key) ? stored().get(1).getHighlightIdentifier()
				: stored().get(0).getHighlightIdentifier();
		assertEquals("ship turned toward", stored(ship).getContentText());
		assertNull(stored(ship).getNote());
		// Tapping the noted highlight and then the new one must not carry the note over to the
		// second.
		reader.tap(2, 110, 130);
		reader.tap(2, 225, 230);
		assertNull(stored(ship).getNote());
		assertEquals("Lit every night", stored(key).getNote());

		// Finishing the activity sends the highlights to the server, so await polls until both
		// have arrived with the note on the first only.
		reader.activity.finish();
		await(() -> {
			try {
				return onServer(key) != null && "Lit every night".equals(onServer(key).getNote()) && onServer(ship) != null;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertNull(onServer(ship).getNote());
		// Reopening rebuilds page 2 from stored highlights: both rectangles come back, and only
		// the noted one gets a TaggedImageView note icon whose tag is its identifier.
		reader.open(2);
		await(() -> reader.activity.highlights != null);
		assertEquals(new HashSet<String>(Arrays.asList(key, ship)), new HashSet<String>(ReaderSession.labels(reader.highlight(2).container)));
		List<String> noteIcons = new ArrayList<String>();
		for (int i = 0; i < reader.highlight(2).container.getChildCount(); i++) {
			if (reader.highlight(2).container.getChildAt(i) instanceof TaggedImageView) {
				noteIcons.add(((TaggedImageView) reader.highlight(2).container.getChildAt(i)).tag);
			}
		}
		assertEquals(Arrays.asList(key), noteIcons);

		reader.tap(2, 110, 130);
		// Delete on the noted highlight first shows a warning, and both highlights stay stored
		// until its positive button is clicked and the main looper has run.
		reader.click(2, ViewIds.hl_button_cancle);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(reader.app.getString(com.zallato.reader.StringIds.hl_warning_msg),
				shadowOf(warning).getMessage().toString());
		assertEquals(2, stored().size());
		warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(new HashSet<String>(Arrays.asList(ship)), new HashSet<String>(ReaderSession.labels(reader.highlight(2).container)));
		assertEquals(1, stored().size());
		assertEquals(ship, stored().get(0).getHighlightIdentifier());
		reader.activity.finish();
		// After the next sync the server keeps the deleted highlight with remove set to 1 instead
		// of dropping it.
		await(() -> {
			try {
				return onServer(key).getRemove() == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void aSelectionRunsOnAcrossALineEndAndOverlappingHighlightsAreDeletedOneByOne() throws Exception {
		reader.open(2);
		// from "stairs" at the end of the second line to "lamp" on the third
		reader.select(2, 285, 130, 265, 180);
		HighlightAxeList lines = stored().get(0);
		assertEquals("stairs and lit the great lamp", lines.getContentText());
		HighlightInfo first = lines.getAxeList().get(0), second = lines.getAxeList().get(1);
		assertEquals(Arrays.asList(282f, 126f, 351f), Arrays.asList(first.getX(), first.getY(), first.getX() + first.getWidth()));
		assertEquals(Arrays.asList(72f, 174f, 271f), Arrays.asList(second.getX(), second.getY(), second.getX() + second.getWidth()));

		// Two overlapping highlights on one line, the second starting further left to take in
		// "The"; together with the two-line highlight there are three, and the newest is last in
		// the stored list.
		reader.select(2, 110, 130, 160, 130);
		reader.select(2, 75, 130, 160, 130);
		assertEquals(3, stored().size());
		assertEquals("The keeper", stored().get(2).getContentText());
		// Here the tapped highlight is deleted without a warning to confirm; in the first test the
		// highlight with a note needed one.
		reader.tap(2, 110, 130);
		reader.click(2, ViewIds.hl_button_cancle);
		// the tapped one goes, the two others stay with their rectangles
		List<HighlightAxeList> left = stored();
		assertEquals(2, left.size());
		assertEquals(new HashSet<String>(Arrays.asList(left.get(0).getHighlightIdentifier(), left.get(1)
				.getHighlightIdentifier())), new HashSet<String>(ReaderSession.labels(reader.highlight(2).container)));
	}

	@Test
	public void aTapOnTheSecondLineOfATwoLineHighlightSelectsIt() throws Exception {
		reader.open(2);
		reader.select(2, 285, 130, 265, 180);
		// a tap below the text closes the toolbar
		reader.tap(2, 160, 400);
		assertNull(reader.highlight(2).container.findViewById(ViewIds.hl_button_copy));
		// on "great", in the highlight's second line
		reader.tap(2, 215, 185);
		assertNotNull("the toolbar shows", reader.highlight(2).container.findViewById(ViewIds.hl_button_copy));
		reader.click(2, ViewIds.hl_button_copy);
		assertEquals("stairs and lit the great lamp",
				((ClipboardManager) reader.app.getSystemService(Context.CLIPBOARD_SERVICE)).getText());
	}

	@Test
	public void aSearchWithNoHitThenAWordOnTwoPagesWhoseSecondHitIsMarkedOnItsPage() throws Exception {
		QPReaderActivity activity = reader.open(1);
		// The tap inside the page shows the bars that hold the search button.
		reader.tap(1, 160, 200);
		ReaderSession.press(activity.searchButton);
		EditText input = activity.searchInput;
		input.setText("whale");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Search results arrive after the editor action, so the test waits for rows; a query with
		// no hits still gives one row, the match count.
		await(() -> activity.searchResultPanel.results.size() > 0);
		assertEquals("0 matches", activity.searchResultPanel.results.get(0)[0]);
		assertEquals(1, activity.searchResultPanel.results.size());

		input.setText("keeper");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> activity.searchResultPanel.results.size() > 0);
		// Each row is a string array: the first cell is the page number, or the match count in the
		// last row, and the second holds the text around the hit.
		List<String[]> rows = activity.searchResultPanel.results;
		assertEquals(3, rows.size());
		assertEquals("1", rows.get(0)[0]);
		assertEquals("2", rows.get(1)[0]);
		assertTrue(rows.get(1)[1].contains("keeper climbed"));
		assertEquals("2 matches", rows.get(2)[0]);

		// Pressing the page-2 row closes the popup and turns to that page, where a rectangle
		// labelled searchViewId marks the word.
		ReaderSession.press(activity.searchResultPanel.getChildAt(1));
		assertFalse(activity.searchPopup.isShowing());
		await(() -> ReaderFacade.getCurrentPage() == 2 && reader.highlight(2).container != null
				&& ReaderSession.labels(reader.highlight(2).container).contains("searchViewId"));

		// a jump to "great" on the same page leaves only its mark, on the third line
		ReaderSession.press(activity.searchButton);
		input = activity.searchInput;
		input.setText("great");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> activity.searchResultPanel.results.size() > 0 && activity.searchResultPanel.results.get(0)[1].contains("great"));
		ReaderSession.press(activity.searchResultPanel.getChildAt(0));
		List<HighlightRect> marks = new ArrayList<HighlightRect>();
		for (int i = 0; i < reader.highlight(2).container.getChildCount(); i++) {
			View child = reader.highlight(2).container.getChildAt(i);
			if (child instanceof HighlightRect && "searchViewId".equals(((HighlightRect) child).label)) {
				marks.add((HighlightRect) child);
			}
		}
		assertEquals(1, marks.size());
		// The mark's top is in screen pixels; dividing by the page scale gives page units, and 174
		// is the third line.
		assertEquals(174f, marks.get(0).top / ReaderFacade.getPageScale(), 0.01f);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void onAPadTheSearchPanelFitsItsBubbleAndListsTheHits() throws Exception {
		QPReaderActivity activity = reader.open(1);
		reader.tap(1, 160, 200);
		ReaderSession.press(activity.searchButton);
		SearchPanel panel = activity.searchBar;
		// the query row spans the panel, the field up to the Clear button at its right end
		View row = (View) panel.searchInput.getParent();
		// The query row is as wide as its parent, the Clear button ends at the row's right
		// padding, and the field ends where the button starts, so they neither overlap nor leave a
		// gap.
		assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
		assertEquals(row.getWidth() - row.getPaddingRight(), panel.deleteTextButton.getRight());
		assertEquals(panel.deleteTextButton.getLeft(), panel.searchInput.getRight());

		panel.searchInput.setText("keeper");
		panel.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> activity.searchResultPanel.results.size() > 0);
		// The same query gives the same three rows as on a phone, with the count in the third.
		assertEquals("2 matches", activity.searchResultPanel.results.get(2)[0]);
	}

	@Test
	public void aWordWithMoreHitsThanOneBatchOffersMoreResultsAndANewSearchStartsOnPageOne() throws Exception {
		// page 2 of the downloaded book reads "keeper" 40 times, four a line; page 1 has it once
		StringBuilder text = new StringBuilder(), coords = new StringBuilder();
		// Overwrites page 2's text and coordinate files in the downloaded book: ten lines of four
		// "keeper" each, and every character, spaces included, gets a box at x 72 plus 10 per
		// character and y 78 plus 48 per line, 9 wide and 18 high.
		for (int line = 0; line < 10; line++) {
			String words = "keeper keeper keeper keeper ";
			text.append(words).append('\n');
			for (int i = 0; i < words.length(); i++) {
				coords.append(72 + 10 * i).append(' ').append(78 + 48 * line).append(" 9 18 ");
			}
		}
		Files.write(Paths.get(App.getBookDir() + "1/TextFile/2_p2"), text.toString().getBytes());
		Files.write(Paths.get(App.getBookDir() + "1/CoordFile/2_p2"), coords.toString().getBytes());
		QPReaderActivity activity = reader.open(1);
		reader.tap(1, 160, 200);
		ReaderSession.press(activity.searchButton);
		EditText input = activity.searchInput;
		input.setText("keeper");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> activity.searchResultPanel.results.size() > 0);
		SearchResultList first = activity.searchResultPanel;
		// The first batch has 36 rows: 35 hits (page 1's hit and 34 of page 2's 40) and a "More
		// results" row in place of the count.
		assertEquals(36, first.results.size());
		assertEquals("More results", first.results.get(35)[0]);

		// a new search after that first batch starts again from the hit on page 1
		input.setText("keep");
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> activity.searchResultPanel != first && activity.searchResultPanel.results.size() > 0);
		SearchResultList list = activity.searchResultPanel;
		assertEquals("1", list.results.get(0)[0]);
		assertEquals("More results", list.results.get(35)[0]);
		// the last row, scrolled to and tapped, brings the six hits left on page 2 and the count
		list.setSelection(35);
		shadowOf(Looper.getMainLooper()).idle();
		ReaderSession.press(list.getChildAt(list.getChildCount() - 1));
		// The next batch goes into the same list: its 6 remaining page-2 hits bring the hits to
		// 41, the count row replaces "More results", and the list ends at 42 rows.
		await(() -> list.results.size() > 35);
		assertEquals(42, list.results.size());
		assertEquals("2", list.results.get(40)[0]);
		assertEquals("41 matches", list.results.get(41)[0]);
	}
}
