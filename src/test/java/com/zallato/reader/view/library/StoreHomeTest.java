/*
 * Opens the store on its home tab against the stub server and follows the home sections into book
 * details, book lists and the category list. All pages live in one QPStackView: home is child 0,
 * each tap pushes a page on top, and a back button pops it. For that reason the tests check both
 * the current view and the child count. home() runs first in each test because it sets the stack
 * field that the other helpers read, and every load from the server is awaited.
 */
package com.zallato.reader.view.library;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.view.library.StoreScreens.click;
import static com.zallato.reader.view.library.StoreScreens.clickRow;
import static com.zallato.reader.view.library.StoreScreens.scrollToEnd;
import static com.zallato.reader.view.library.StoreScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.library.common.QPStackView;
import com.zallato.reader.widget.ImageBoardView;
import com.zallato.reader.widget.StoreBoardView;
import com.zallato.reader.widget.StoreSection1View;
import com.zallato.reader.widget.StoreSection4View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The store's home tab: its sections from the stub server and where their elements lead. */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreHomeTest {

	/**
	 * The home tab's page stack, set by home() and read by shownDetail and shownList.
	 */
	private QPStackView stack;

	/**
	 * Starts the store on tab1 and waits until the home view has built its sections from the
	 * server's answer.
	 */
	private StoreHomeView home() throws Exception {
		StoreScreens.start("tab1");
		StoreHomeTabView tab = StoreScreens.page(ViewIds.store_home_fragment);
		stack = tab.stackView;
		StoreHomeView home = (StoreHomeView) stack.getChildAt(0);
		await(() -> home.sectionContainer.getChildCount() > 0);
		return home;
	}

	private BookDetailView shownDetail() throws Exception {
		// The detail is pushed at once but gets its product later, so the await keeps text checks
		// from reading an unfilled page.
		BookDetailView detail = (BookDetailView) stack.getCurrentView();
		await(() -> detail.product != null);
		return detail;
	}

	private BookListView shownList(int rows) throws Exception {
		// Waits for the list on top to hold exactly this many products, the size of the page
		// loaded so far.
		BookListView list = (BookListView) stack.getCurrentView();
		await(() -> list.products.size() == rows);
		return list;
	}

	@Test
	public void sectionsFromTheServerAndABookTappedOpensItsDetailAboveHome() throws Exception {
		StoreHomeView home = home();
		ViewGroup sections = home.sectionContainer;
		// st1 banner, st2 board, cut line, st3 image row, cut line, st4 pages (the last has none)
		assertEquals(6, sections.getChildCount());
		assertTrue(sections.getChildAt(0) instanceof StoreSection1View);
		assertTrue(sections.getChildAt(1) instanceof StoreBoardView);
		assertTrue(sections.getChildAt(3) instanceof ImageBoardView);
		assertTrue(sections.getChildAt(5) instanceof StoreSection4View);
		// The board view holds one cell per book; its first cell is Harbour Monthly.
		ViewGroup board = (ViewGroup) sections.getChildAt(1).findViewById(ViewIds.store_home_st2_layout);
		assertEquals("New", text(sections.getChildAt(1), ViewIds.store_board_title_text));

		board.getChildAt(0).performClick();
		BookDetailView detail = shownDetail();
		assertEquals("Harbour Monthly", text(detail, ViewIds.book_details_name_content));
		// The stub server's price is shown on the detail's action button.
		assertEquals("¥6.00", text(detail, ViewIds.book_details_opertion_btn));

		// Back pops the detail, leaving home alone on the stack.
		click(detail, ViewIds.book_details_back_btn);
		assertSame(home, stack.getCurrentView());
		assertEquals(1, stack.getChildCount());

		// the next book opens on top again, not on the detail left behind
		board.getChildAt(1).performClick();
		assertEquals("The Lighthouse Keeper", text(shownDetail(), ViewIds.book_details_name_content));
	}

	@Test
	public void groupAndCategoryElementsOpenTheirBookLists() throws Exception {
		StoreHomeView home = home();
		// Child 3 is the image row; its first cell opens a group and its second a category.
		ViewGroup row = (ViewGroup) home.sectionContainer.getChildAt(3).findViewById(ViewIds.store_home_st3_layout);

		row.getChildAt(0).performClick();
		// The group's list holds two books, the first being Harbour Monthly.
		BookListView group = shownList(2);
		assertEquals("Staff picks", text(group, ViewIds.store_book_list_title_text));
		assertEquals("Harbour Monthly", group.products.get(0).getTitle());

		click(group, ViewIds.store_book_list_back_btn);
		assertSame(home, stack.getCurrentView());
		row.getChildAt(1).performClick();
		BookListView category = shownList(1);
		assertEquals("Magazines", text(category, ViewIds.store_book_list_title_text));

		// A row tap in the category's list pushes that book's detail above the list.
		clickRow((ListView) category.findViewById(ViewIds.store_book_list_listview), 0);
		assertEquals("Harbour Monthly", text(shownDetail(), ViewIds.book_details_name_content));
	}

	@Test
	public void aCategoryPickedFromTheListPagesTwentyBooksAtATime() throws Exception {
		StoreHomeView home = home();
		click(home, ViewIds.store_home_category_btn);
		CategoryListView categories = (CategoryListView) stack.getCurrentView();
		// The stub server returns three categories here, and the third is Tide Tables.
		await(() -> categories.categories.size() == 3);

		clickRow(categories.listView, 2);
		// The first page holds 20 books, the last of them Tide Table 20.
		BookListView list = shownList(20);
		assertEquals("Tide Tables", text(list, ViewIds.store_book_list_title_text));
		assertEquals("Tide Table 20", list.products.get(19).getTitle());

		// Scrolling to the last row starts loading the next page; the progress bar shows while it
		// loads and hides once the 21st book is in.
		scrollToEnd((ListView) list.findViewById(ViewIds.store_book_list_listview));
		assertEquals(View.VISIBLE, list.progressBar.getVisibility());
		shownList(21);
		assertEquals("Tide Table 21", list.products.get(20).getTitle());
		assertEquals(View.GONE, list.progressBar.getVisibility());

		// Back pops the list, leaving the category list above home.
		click(list, ViewIds.store_book_list_back_btn);
		assertSame(categories, stack.getCurrentView());
		assertEquals(2, stack.getChildCount());
	}
}
