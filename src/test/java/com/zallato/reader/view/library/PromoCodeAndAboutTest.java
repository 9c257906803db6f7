/*
 * Walks from the library's personal centre tab into the promo code and about screens through the
 * Screens helpers, against the stub server. Before each test startApp resets storage, the stored
 * user and the model, and after it closeApp destroys the library the helper opened. The promo test
 * checks the input rule, the list of unlocked books and the error on a second use of the same
 * code. It then checks that going to the cloud shelf finishes the result screen and brings the
 * library back on tab2 showing the unlocked title. The about test checks that the web view loads
 * the bundled about.html.
 */
package com.zallato.reader.view.library;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.view.library.Screens.fromUserCenter;
import static com.zallato.reader.view.library.Screens.next;
import static com.zallato.reader.view.library.Screens.tap;
import static com.zallato.reader.view.library.Screens.toastAfterTap;
import static com.zallato.reader.view.library.Screens.type;
import static com.zallato.reader.view.library.Screens.userCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.library.core.Product;

import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PromoCodeAndAboutTest {

	private Application app;

	@Before
	public void start() throws Exception {
		Screens.startApp();
		// Read after startApp, which has already reached the application through UserPreferences.
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void close() {
		Screens.closeApp();
	}

	@Test
	public void promoCodeUnlocksItsBookOnceAndTheCloudShelfShowsIt() throws Exception {
		StubSession.signIn();
		ActivityController<LibraryActivity> library = userCenter();
		PromoCodeSubmitActivity submit = fromUserCenter(library, ViewIds.user_center_promo_code_layout,
				PromoCodeSubmitActivity.class);
		// A four-letter code gets the input error toast, read back from the toast's last view.
		type(submit, ViewIds.promo_code_input, "HARB");
		assertEquals(app.getString(StringIds.promo_code_input_error),
				toastAfterTap(submit, ViewIds.promo_code_submit_btn));

		// The six-letter code is accepted, and submit starts PromoCodeSubmittedActivity, which
		// lists the one unlocked book.
		type(submit, ViewIds.promo_code_input, "HARBOR");
		tap(submit, ViewIds.promo_code_submit_btn);
		PromoCodeSubmittedActivity submitted = next(submit, PromoCodeSubmittedActivity.class);
		ListView list = (ListView) submitted.findViewById(ViewIds.promo_code_book_list);
		assertEquals(1, list.getCount());
		// The row is built from the adapter directly, since the list in a test has no laid-out
		// children to read.
		TextView name = (TextView) list.getAdapter().getView(0, null, list)
				.findViewById(ViewIds.promo_code_book_name);
		assertEquals(app.getString(StringIds.promo_code_book_name, "Harbour Monthly"), name.getText().toString());

		// The same code is sent again from the submit screen still open behind; error2 arrives
		// from the service thread, so it is awaited.
		tap(submit, ViewIds.promo_code_submit_btn);
		await(() -> submit.errorMessage.getText().toString()
				.equals(app.getString(StringIds.promo_code_error2)));

		// The go-to-cloud button finishes the result screen and starts an activity carrying
		// userCenter set to true.
		tap(submitted, ViewIds.promo_code_goto_unlocal_btn);
		assertTrue(submitted.isFinishing());
		assertTrue(shadowOf(submitted).getNextStartedActivity().getBooleanExtra("userCenter", false));
		// After the library, paused by fromUserCenter, is resumed, it moves to tab2 and its cloud
		// shelf fills with the one unlocked title; both are awaited.
		library.resume();
		TabHost tabs = (TabHost) library.get().findViewById(ViewIds.library_tabhost);
		await(() -> "tab2".equals(tabs.getCurrentTabTag()));
		GridView cloud = (GridView) library.get().findViewById(ViewIds.unlocal_shelf_gridview);
		await(() -> cloud.getAdapter().getCount() == 1);
		assertEquals("Harbour Monthly", ((Product) cloud.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void aboutPageLoadsItsAsset() throws Exception {
		AboutActivity about = fromUserCenter(userCenter(), ViewIds.user_center_about_layout, AboutActivity.class);
		WebView page = (WebView) about.findViewById(ViewIds.about_webview);
		// The page comes from the app's assets, and the test also opens the same asset to check
		// its text.
		assertEquals("file:///android_asset/about.html", shadowOf(page).getLastLoadedUrl());
		InputStream asset = app.getAssets().open("about.html");
		assertTrue(new String(asset.readAllBytes(), "UTF-8").contains("Zallato Reader"));
		asset.close();
	}
}
