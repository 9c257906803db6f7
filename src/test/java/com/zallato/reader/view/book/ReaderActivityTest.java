package com.zallato.reader.view.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ModelManagerTest;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.ReadingProgress;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * QPReaderActivity started as the library starts it, on the stub server's two-page sample book:
 * the asked page, page turns and the reading progress, the remote page offered, bookmarks.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReaderActivityTest {
	final String device = ServiceConfig.getDeviceId();
	ReaderSession reader;

	@Before
	public void start() throws Exception {
		reader = new ReaderSession();
	}

	@After
	public void close() {
		reader.close();
	}

	static void await(Callable<Boolean> done) throws InterruptedException {
		ModelManagerTest.await(() -> {
			try {
				return done.call();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	int localPage() {
		ReadingProgress key = new ReadingProgress();
		key.setAccountId(reader.account);
		key.setProductId(1);
		return ModelManager.getInstance().loadReadingProgress(key).getPageNumber();
	}

	int serverPage() throws Exception {
		List<ReadingProgress> saved = ServiceApi.getReadingProgress(device, reader.account, 1).getReadingProgressList();
		return saved.isEmpty() ? 0 : saved.get(0).getPageNumber();
	}

	List<FavoriteInfo> serverBookmarks() throws Exception {
		return ServiceApi.getFavorites(device, reader.account, 1).getInfoList();
	}

	@Test
	public void opensAtTheAskedPageAndASwipeTurnsItSavingTheProgressHereAndOnTheServerOnExit() throws Exception {
		QPReaderActivity activity = reader.open(2);
		assertEquals(2, ReaderFacade.getCurrentPage());
		reader.swipe(40, 290);
		await(() -> ReaderFacade.getCurrentPage() == 1 && localPage() == 1);
		assertEquals(0, serverPage());
		activity.finish();
		await(() -> serverPage() == 1);
	}

	@Test
	public void anAskedPageOutOfRangeOpensPageOneWhichIsSaved() throws Exception {
		reader.open(9);
		assertEquals(1, ReaderFacade.getCurrentPage());
		await(() -> localPage() == 1);
	}

	@Test
	public void aPageSavedOnTheServerIsOfferedAndTheJumpTurnsToIt() throws Exception {
		ServiceApi.submitReadingProgress(device, reader.account, 1, 2);
		reader.open(1);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(reader.app.getString(StringIds.popup_page_jump, 2), shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ReaderFacade.getCurrentPage() == 2);
	}

	@Test
	public void aBookmarkTogglesIsKeptOnTheServerAndIsCheckedAgainOnReopening() throws Exception {
		QPReaderActivity activity = reader.open(2);
		assertFalse(activity.bookmarkButton.isChecked());
		activity.bookmarkButton.performClick();
		assertNotNull(ModelManager.getInstance().getBookmarks(1, reader.account).get(2));
		activity.finish();
		await(() -> serverBookmarks().size() == 1 && serverBookmarks().get(0).getPageNumber() == 2);

		QPReaderActivity reopened = reader.open(2);
		await(() -> reopened.bookmarkButton.isChecked());
		reopened.bookmarkButton.performClick();
		assertNull(ModelManager.getInstance().getBookmarks(1, reader.account).get(2));
		reopened.finish();
		await(() -> serverBookmarks().isEmpty());
	}
}
