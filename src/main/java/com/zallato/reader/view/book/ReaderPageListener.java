/*
 * Connects reader page events to the activity's highlight and navigation state. Each loaded page
 * gets a HighlightPage, kept in highlightPages under its page number, reused on later loads and
 * cleared on release or rotation. Turning a page syncs the slider, the labels and the saved
 * progress, and the selections on neighbouring pages are cancelled before a turn. documentParsed
 * is where the slider listener gets installed.
 */
package com.zallato.reader.view.book;

import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.ViewGroup;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.ReaderGestureListener;
import com.zallato.reader.util.UserPreferences;
import com.zallato.reader.view.book.highlight.HighlightPage;

import java.io.File;

class ReaderPageListener implements QPPDFReaderListener {
	final QPReaderActivity readerActivity;

	ReaderPageListener(QPReaderActivity activity) {
		this.readerActivity = activity;
	}

	@Override
	public void didLoadPage(final ViewGroup pageView, final int pageIndex) {
		// The array is created lazily, which is why releasePage and the turn and rotation
		// callbacks check it for null.
		if (this.readerActivity.highlightPages == null)
			this.readerActivity.highlightPages = new SparseArray();
		if (this.readerActivity.highlightPages.get(pageIndex) == null) {
			HighlightPage highlightPage = new HighlightPage(
					this.readerActivity, QPReaderActivity.bookId, pageIndex);
			this.readerActivity.highlightPages.append(pageIndex,
					highlightPage);
		}
		HighlightPage highlightPage = (HighlightPage) this.readerActivity.highlightPages
				.get(pageIndex);

		highlightPage.attach(pageView);
		highlightPage
				.loadHighlightsForPage(pageIndex, QPReaderActivity.accountId);

		if ((this.readerActivity.searchText != null)
				&& (!this.readerActivity.searchText
						.equals(""))) {
			highlightPage
					.showSearchResult(this.readerActivity.searchText);
		}

		// Every load builds a new detector and touch listener bound to this page's HighlightPage,
		// replacing any earlier touch listener on the view.
		ReaderGestureListener gestureListener = new ReaderGestureListener(
				this.readerActivity, highlightPage);
		final GestureDetector detector = new GestureDetector(
				this.readerActivity, gestureListener);
		pageView.setOnTouchListener(new PageTouchListener(this, detector,
				gestureListener, highlightPage));
	}

	@Override
	public void didTurnPage(int pageNumber) {
		// The slider is zero-based: at page 10 of 120, it is set to progress 9 with a maximum of
		// 119.
		int pageIndex = ReaderFacade.getCurrentPage() - 1;
		this.readerActivity.updatePageLabels(pageIndex);
		this.readerActivity.pageSlider
				.setMax(ReaderFacade.getTotalPages() - 1);
		this.readerActivity.pageSlider.setProgress(pageIndex);

		this.readerActivity.readingProgress.setPageNumber(pageNumber);
		this.readerActivity.readerHandler.sendEmptyMessage(13);
		this.readerActivity.saveReadingProgress(true);
	}

	@Override
	public void documentParsed() {
		this.readerActivity.loadReadingProgress(true);

		this.readerActivity.pageSlider
				.setOnSeekBarChangeListener(new ProgressSeekListener(this));

		// The panel's lists load once the document is parsed; the outline button opens it.
		QPReaderActivity.tocView.reloadOutlines();
	}

	@Override
	public String localPathForOnlineMedia(int pageNumber, String aid,
			String mediaType) {
		// Builds bookDir + bookId/Resources/aid_page, with .mp4 for video and .mp3 for any other
		// type; aid a7 on page 3 as video ends in Resources/a7_3.mp4. mediaType must be non-null.
		String localPath = App.getBookDir() + QPReaderActivity.bookId
				+ File.separator + "Resources" + File.separator + aid + "_"
				+ pageNumber;
		if (mediaType.equals("video"))
			localPath = localPath + ".mp4";
		else {
			localPath = localPath + ".mp3";
		}
		return localPath;
	}

	@Override
	public boolean onlineMediaDidDownload(String localPath) {
		return UserPreferences.fileExists(localPath);
	}

	@Override
	public void releasePage(int pageIndex) {
		// Clearing keeps the HighlightPage in the array, so a later didLoadPage for the same
		// number reuses it.
		if (this.readerActivity.highlightPages != null) {
			HighlightPage highlightPage = (HighlightPage) this.readerActivity.highlightPages
					.get(pageIndex);
			if (highlightPage != null)
				highlightPage.clearAll();
		}
	}

	@Override
	public void willAnimateRotatePageView(int pageIndex, ViewGroup pageView) {
		// Runs only when App.isPad(). The page's highlights are cleared, reattached to the new
		// view without the menu, then reloaded.
		if (App.isPad() && this.readerActivity.highlightPages != null) {
			HighlightPage highlightPage = (HighlightPage) this.readerActivity.highlightPages
					.get(pageIndex);
			if (highlightPage != null) {
				highlightPage.clearAll();
				highlightPage.attachWithoutMenu(pageView);
				highlightPage
						.loadHighlightsForPage(pageIndex, QPReaderActivity.accountId);
			}
		}
	}

	@Override
	public void willTurnPage(int pageIndex) {
		if (this.readerActivity.highlightPages != null)
			if (pageIndex == 1) {
				HighlightPage highlightPage = (HighlightPage) this.readerActivity.highlightPages
						.get(pageIndex + 1);
				if (highlightPage != null)
					highlightPage.cancelSelection();
			} else if (pageIndex == ReaderFacade.getTotalPages()) {
				HighlightPage highlightPage = (HighlightPage) this.readerActivity.highlightPages
						.get(pageIndex - 1);
				if (highlightPage != null)
					highlightPage.cancelSelection();
			} else {
				HighlightPage highlightPage = (HighlightPage) this.readerActivity.highlightPages
						.get(pageIndex + 1);
				if (highlightPage != null)
					highlightPage.cancelSelection();

				HighlightPage previousPage = (HighlightPage) this.readerActivity.highlightPages
						.get(pageIndex - 1);
				if (previousPage != null)
					previousPage.cancelSelection();
			}
	}
}
