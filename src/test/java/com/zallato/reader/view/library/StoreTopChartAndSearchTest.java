/*
 * Exercises the store's other tabs against the stub server, with each test starting the store
 * through StoreScreens on the tab it needs. The top chart and search both load 20 results first
 * and more when scrolled to the end. A row tap opens a detail page that back pops, and the chart
 * can be narrowed by a category picked from a list pushed on the same stack. Other tests check a
 * category picked before the previous one's answer arrives, a recycled row bound to a shelf book
 * stored while unzipping, and where back from the personal centre tab leads.
 */
package com.zallato.reader.view.library;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.view.library.StoreScreens.click;
import static com.zallato.reader.view.library.StoreScreens.clickRow;
import static com.zallato.reader.view.library.StoreScreens.scrollToEnd;
import static com.zallato.reader.view.library.StoreScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TabHost;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.db.ReaderDao;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.view.library.common.QPStackView;
import com.zallato.reader.view.library.fragment.StoreSearchFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.util.ReflectionHelpers;

/** The store's tabs: top chart, search, the personal centre; back leaves for the shelf. */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreTopChartAndSearchTest {

	@Test
	public void topChartListsTheWholeStoreAndFiltersByACategory() throws Exception {
		StoreScreens.start("tab2");
		StoreTopChartTabView tab = StoreScreens.page(ViewIds.store_top_fragment);
		QPStackView stack = tab.stackView;
		BookListView chart = tab.bookListView;
		await(() -> chart.products.size() == 20);
		// The server reports 23 books for the whole store while only the first 20 are loaded.
		assertEquals(23, chart.totalCount);
		assertEquals("Top chart", text(chart, ViewIds.store_book_list_title_text));

		click(chart, ViewIds.store_book_list_category_btn);
		CategoryListView categories = (CategoryListView) stack.getCurrentView();
		// The list begins with "All" ahead of the store's categories, four entries in all.
		await(() -> categories.categories.size() == 4);
		assertEquals("All", categories.categories.get(0).getName());
		// Picking a category reloads the chart in place instead of pushing a new list, so the
		// chart stays on top as the only child and shows the one Magazines book.
		clickRow(categories.listView, 2);
		assertSame(chart, stack.getCurrentView());
		assertEquals(1, stack.getChildCount());
		await(() -> chart.products.size() == 1);
		assertEquals("Magazines", text(chart, ViewIds.store_book_list_title_text));

		clickRow((ListView) chart.findViewById(ViewIds.store_book_list_listview), 0);
		BookDetailView detail = (BookDetailView) stack.getCurrentView();
		await(() -> detail.product != null);
		assertEquals("Harbour Monthly", text(detail, ViewIds.book_details_name_content));
		click(detail, ViewIds.book_details_back_btn);
		assertSame(chart, stack.getCurrentView());
		assertEquals(1, stack.getChildCount());

		StoreScreens.store.destroy();
		// Destroying the store releases the chart's adapter.
		assertNull(chart.adapter);
	}

	@Test
	public void aCategoryPickedWhileAnotherStillLoadsListsOnlyItsOwnBooks() throws Exception {
		StoreScreens.start("tab2");
		StoreTopChartTabView tab = StoreScreens.page(ViewIds.store_top_fragment);
		BookListView chart = tab.bookListView;
		await(() -> chart.products.size() == 20);
		click(chart, ViewIds.store_book_list_category_btn);
		CategoryListView categories = (CategoryListView) tab.stackView.getCurrentView();
		await(() -> categories.categories.size() == 4);

		// "All" is picked, then "Magazines" before the whole store's list has come
		chart.reload(categories.categories.get(0).getCategoryID(), "All");
		chart.reload(categories.categories.get(2).getCategoryID(), "Magazines");
		// Waits for the first answer to land, then sleeps a second of wall time so a late reply to
		// the "All" request can also arrive, and idles to deliver it; the list must still hold
		// only the Magazines book.
		await(() -> chart.products.size() > 0);
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, chart.products.size());
		assertEquals("Harbour Monthly", chart.products.get(0).getProductName());
	}

	@Test
	public void aRowScrolledOntoABookWaitingToUnzipShowsNoPrice() throws Exception {
		// the shelf holds the chart's 20th book, stored while unzipping: it reads back as 9
		Book book = new Book();
		// Id 20 is the chart's 20th row, and the row is written before start so the model reads
		// it.
		book.setBookServerId(20);
		book.setBookName("Tide Table 18");
		book.setDownloadState(5);
		new ReaderDao(RuntimeEnvironment.getApplication()).open().insertBook(book);
		StoreScreens.start("tab2");
		BookListView chart = ((StoreTopChartTabView) StoreScreens.page(ViewIds.store_top_fragment)).bookListView;
		await(() -> chart.products.size() == 20);
		ListView list = (ListView) chart.findViewById(ViewIds.store_book_list_listview);
		// Runs pending layout so the list has row views to read.
		shadowOf(Looper.getMainLooper()).idle();
		// The first row is a book not on the shelf, so its price text is not empty.
		assertNotEquals("", text(list.getChildAt(0), ViewIds.store_book_price));

		// a finger's scroll: rows leaving the top are bound again for the rows coming in
		while (list.getLastVisiblePosition() < 19) {
			// Half-height steps move rows off the top and back in at new positions, so row 19 is
			// drawn by a recycled view whose price must be cleared for this book.
			list.scrollListBy(list.getHeight() / 2);
		}
		// getChildAt counts from the first visible row, so position 19 is child 19 minus that
		// position.
		View row = list.getChildAt(19 - list.getFirstVisiblePosition());
		assertEquals("Tide Table 18", text(row, ViewIds.store_book_name_content));
		assertEquals("", text(row, ViewIds.store_book_price));
	}

	/**
	 * Sets the text and sends the search editor action, as the keyboard's search key does.
	 */
	private static void search(StoreSearchView view, String keyword) {
		view.searchInput.setText(keyword);
		view.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	@Test
	public void searchPagesItsResultsOpensOneAndSaysWhenThereAreNone() throws Exception {
		StoreScreens.start("tab3");
		StoreSearchFragment tab = StoreScreens.page(ViewIds.store_search_fragment);
		// The search fragment's stack is read by reflection.
		QPStackView stack = ReflectionHelpers.getField(tab, "stackView");
		StoreSearchView view = (StoreSearchView) stack.getChildAt(0);
		ListView results = (ListView) view.findViewById(ViewIds.store_search_listview);

		search(view, "tide table");
		await(() -> view.products.size() == 20);
		assertEquals(View.VISIBLE, results.getVisibility());
		// Scrolling to the end loads the next page, bringing the results from 20 to 21.
		scrollToEnd(results);
		await(() -> view.products.size() == 21);

		// A new keyword replaces the results with the one match.
		search(view, "harbour");
		await(() -> view.products.size() == 1);
		clickRow(results, 0);
		BookDetailView detail = (BookDetailView) stack.getCurrentView();
		await(() -> detail.product != null);
		assertEquals("Harbour Monthly", text(detail, ViewIds.book_details_name_content));
		click(detail, ViewIds.book_details_back_btn);
		assertSame(view, stack.getCurrentView());
		assertEquals(1, stack.getChildCount());

		// A search with no matches shows the no-result layout naming the keyword and hides the
		// list.
		search(view, "unicorns");
		await(() -> view.noResultLayout.getVisibility() == View.VISIBLE);
		assertTrue(text(view, ViewIds.store_search_no_result_text).contains("unicorns"));
		assertEquals(View.GONE, results.getVisibility());
	}

	@Test
	public void thePersonalCentreTabOffersTheShelfAndBackOpensTheShelf() throws Exception {
		StoreActivity activity = StoreScreens.start("tab1");
		((TabHost) activity.findViewById(ViewIds.store_tabhost)).setCurrentTabByTag("tab4");
		// In the store the personal centre offers the shelf button and hides its store button.
		assertEquals(View.VISIBLE, activity.findViewById(ViewIds.user_center_shelf_btn).getVisibility());
		assertEquals(View.GONE, activity.findViewById(ViewIds.user_center_store_btn).getVisibility());

		// Back from the store starts LibraryActivity.
		activity.onBackPressed();
		assertEquals(LibraryActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
