/*
 * Opens a book's detail page in the store and checks what its operation button does for a free
 * book, a priced book and no network, and how the preview images behave on a pad layout. detail
 * starts the store on tab1, waits for the home board to fill, clicks a board item and waits for
 * the detail's product to load. Dialogs are read and answered through the latest AlertDialog. The
 * paid flags are switched on only inside a try whose finally switches them off again.
 */
package com.zallato.reader.view.library;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.view.library.StoreScreens.click;
import static com.zallato.reader.view.library.StoreScreens.clickRow;
import static com.zallato.reader.view.library.StoreScreens.text;
import static com.zallato.reader.view.library.StoreScreens.toastSays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.util.UserPreferences;
import com.zallato.reader.view.book.QPReaderActivity;
import com.zallato.reader.view.library.common.CircleView;
import com.zallato.reader.view.library.common.QPStackView;
import com.zallato.reader.view.library.fragment.StoreSearchFragment;
import com.zallato.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** A book's detail page, opened from the home tab's "New" board: download, purchase, previews. */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BookDetailTest {

	/**
	 * Set by detail and by the pad test's own start; it supplies strings, system services and
	 * started intents.
	 */
	private StoreActivity activity;

	/** Board item 0 is Harbour Monthly (priced), item 1 The Lighthouse Keeper (free). */
	private BookDetailView detail(int item) throws Exception {
		// Each call starts a new store activity, so a test that calls it twice works on the second
		// one.
		activity = StoreScreens.start("tab1");
		StoreHomeTabView tab = StoreScreens.page(ViewIds.store_home_fragment);
		StoreHomeView home = (StoreHomeView) tab.stackView.getChildAt(0);
		// The board is clicked only once the home has built its sections.
		await(() -> home.sectionContainer.getChildCount() > 0);
		((ViewGroup) home.findViewById(ViewIds.store_home_st2_layout)).getChildAt(item).performClick();
		// The click pushes the detail onto the tab's stack, which makes it the current view.
		BookDetailView detail = (BookDetailView) tab.stackView.getCurrentView();
		await(() -> detail.product != null);
		return detail;
	}

	/**
	 * button is one of DialogInterface's BUTTON_ constants; idling runs whatever the click posted.
	 */
	private static void answer(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogMessage() {
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void aFreeBookDownloadsToTheShelfAfterTheMobileDataWarningAndThenOpens() throws Exception {
		BookDetailView detail = detail(1);
		assertEquals("Free", text(detail, ViewIds.book_details_opertion_btn));

		// the device is on mobile data
		click(detail, ViewIds.book_details_opertion_btn);
		assertEquals(activity.getString(StringIds.warning_msg), dialogMessage());
		// Accepting the warning starts the download, which adds book 1 to the model.
		answer(DialogInterface.BUTTON_POSITIVE);
		Book book = ModelManager.getInstance().getBook(1);
		assertEquals("The Lighthouse Keeper", book.getBookName());
		// Waits for download state 6; by then the book is the first entry of the library list and
		// the button reads Open.
		await(() -> book.getDownloadState() == 6);
		assertEquals(book, ModelManager.getInstance().getLibraryData().getBookList().get(0));
		assertEquals("Open", text(detail, ViewIds.book_details_opertion_btn));

		click(detail, ViewIds.book_details_opertion_btn);
		// The started intent is read rather than launched, and it must target the reader with
		// bookId 1.
		Intent reader = shadowOf(activity).getNextStartedActivity();
		assertEquals(QPReaderActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals(1, reader.getIntExtra("bookId", 0));
	}

	@Test
	public void aPricedBookAsksForAnAccountAndStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
		BookDetailView detail = detail(0);
		// While signed out, the tap only raises the download_price toast.
		click(detail, ViewIds.book_details_opertion_btn);
		await(() -> toastSays(StringIds.download_price));

		StubSession.signIn();
		// loadUser reads the signed-in user from preferences into the running app before the next
		// tap.
		UserPreferences.loadUser(RuntimeEnvironment.getApplication());
		click(detail, ViewIds.book_details_opertion_btn);
		await(() -> toastSays(StringIds.check_alipay_info_failed));
		assertEquals("¥6.00", text(detail, ViewIds.book_details_opertion_btn));
		// An unconfirmed payment leaves the price on the button and book 2 out of the model.
		assertNull(ModelManager.getInstance().getBook(2));

		// Both paid flags are set together and cleared in finally, so a failed check leaves
		// neither set for later tests.
		try {
			StubServer.setPaid(true);
			com.alipay.android.app.a.f.setPaid(true);
			click(detail, ViewIds.book_details_opertion_btn);
			await(() -> toastSays(StringIds.check_alipay_info_success));
			// Once the payment is confirmed, the button offers Download.
			assertEquals("Download", text(detail, ViewIds.book_details_opertion_btn));
		} finally {
			StubServer.setPaid(false);
			com.alipay.android.app.a.f.setPaid(false);
		}
	}

	@Test
	public void withoutNetworkNothingDownloadsAndAStaleSignInIsRefusedByTheServer() throws Exception {
		BookDetailView detail = detail(1);
		ConnectivityManager connectivity =
				(ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the tap shows no_network_msg and stores nothing.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		click(detail, ViewIds.book_details_opertion_btn);
		assertEquals(activity.getString(StringIds.no_network_msg), dialogMessage());
		assertNull(ModelManager.getInstance().getBook(1));

		// signed in with a token the server no longer knows: it answers 3028 for the merchant ids
		detail = detail(0);
		StubSession.signIn();
		UserPreferences.loadUser(RuntimeEnvironment.getApplication());
		// The token is written after loadUser, so only code that reads the "user" preferences from
		// here on sees "stale"; commit writes it at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
				.putString("token", "stale").commit();
		click(detail, ViewIds.book_details_opertion_btn);
		await(() -> toastSays(StringIds.get_alipay_info_failed));
	}

	/** On pads the home's cover flow scrolls itself; the detail is opened from a search here. */
	@Test
	@Config(qualifiers = "xlarge-land")
	public void previewsShowInlineOnPadsAndPageFullScreen() throws Exception {
		// The xlarge-land qualifier selects the pad layout; the search tab is used, and its stack
		// is a private field read by reflection.
		activity = StoreScreens.start("tab3");
		StoreSearchFragment tab = StoreScreens.page(ViewIds.store_search_fragment);
		QPStackView stack = ReflectionHelpers.getField(tab, "stackView");
		StoreSearchView search = (StoreSearchView) stack.getChildAt(0);
		search.searchInput.setText("lighthouse");
		// Sending IME_ACTION_SEARCH runs the search as the keyboard's search key would.
		search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> search.products.size() == 1);
		clickRow((AbsListView) search.findViewById(ViewIds.store_search_gridview), 0);
		BookDetailView detail = (BookDetailView) stack.getCurrentView();
		await(() -> detail.product != null);
		ViewGroup previews = (ViewGroup) detail.findViewById(ViewIds.preview_layout);
		assertEquals(2, previews.getChildCount());
		// The second preview is clicked only once it has a click listener.
		await(() -> previews.getChildAt(1).hasOnClickListeners());

		previews.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The preview screen is built from the intent the click started; it holds both images and
		// opens at the tapped one, index 1.
		PreviewImageActivity pager = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
		ViewPager pages = (ViewPager) pager.findViewById(ViewIds.preview);
		CircleView indicator = (CircleView) pager.findViewById(ViewIds.indicator);
		assertEquals(2, pages.getAdapter().getCount());
		assertEquals(1, pages.getCurrentItem());

		// Moving to page 0 marks the indicator's child 0 as selected and child 1 as not.
		pages.setCurrentItem(0);
		assertEquals(true, ReflectionHelpers.getField(indicator.getChildAt(0), "selected"));
		assertEquals(false, ReflectionHelpers.getField(indicator.getChildAt(1), "selected"));
	}
}
