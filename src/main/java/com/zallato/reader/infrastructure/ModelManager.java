package com.zallato.reader.infrastructure;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.zallato.reader.ReaderConfig;
import com.zallato.reader.infrastructure.db.ReaderDao;
import com.zallato.reader.model.LibraryData;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.ReadingProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * The local library: the shelf's books kept in the database, the single download queue, unzip and
 * delete, and the reading progress, highlights and bookmarks stored on the device.
 * <p>
 * Download states: 1 waiting, 2 downloading, 3 paused, 5 unzipping, 9 waiting to unzip, 10 zip
 * damaged, 6 ready. The downloader and unzip threads report to a main-looper handler, so observers
 * are always told on the main thread.
 */
public class ModelManager {

	private static ModelManager instance;

	private final ReaderDao dao;

	/**
	 * The live list: the shelf adapter holds this same list and indexes it by grid position.
	 */
	private final List<Book> bookList;

	private final LibraryData libraryData = new LibraryData();

	private final List<LibraryObserver> observers = new ArrayList<LibraryObserver>();

	/**
	 * The account id sent with each book download.
	 */
	private String accountId;

	/**
	 * Server id of the book being downloaded, -1 when the queue is idle. Error messages carry no
	 * book id, so they apply to this one.
	 */
	private int currentBookId = -1;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onTaskMessage(msg);
		}
	};

	private ModelManager() {
		dao = new ReaderDao(App.getInstance()).open();
		bookList = dao.getRecentBooks(0, getPageSize());
		libraryData.setBookList(bookList);
	}

	public static synchronized ModelManager getInstance() {
		if (instance == null) {
			instance = new ModelManager();
		}
		return instance;
	}

	public void register(LibraryObserver observer) {
		observers.add(observer);
	}

	public void unregister(LibraryObserver observer) {
		observers.remove(observer);
	}

	public LibraryData getLibraryData() {
		return libraryData;
	}

	public int getPageSize() {
		return ReaderConfig.pageSize;
	}

	/**
	 * Appends the next page of books from the database, starting after the first offset books.
	 */
	public void loadMoreBooks(int offset) {
		bookList.addAll(dao.getRecentBooks(offset, getPageSize()));
		notifyBookListChanged();
	}

	/**
	 * The shelf's book with this server id, else the stored one; null when the book is not local.
	 */
	public Book getBook(int bookServerId) {
		Book book = findBook(bookServerId);
		return book != null ? book : dao.getBook(bookServerId);
	}

	/**
	 * Takes the account id of the signed-in user (null when logged out).
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * Puts the book at the front of the shelf, waiting for download, and starts the queue when no
	 * other book is downloading.
	 */
	public void addBook(Book book) {
		if (book.getDownloadState() == 0) {
			book.setDownloadState(1);
		}
		if (dao.insertBook(book) != -1) {
			bookList.add(0, book);
		}
		notifyBookListChanged();
		startNextDownload();
		notifyBookUpdated();
	}

	/**
	 * Starts or continues the book's download after the bytes already on disk. Another book
	 * downloading at that time stops and waits again.
	 */
	public void resumeDownload(int bookId) {
		Book book = findBook(bookId);
		if (book == null) {
			return;
		}
		setState(book, 2);
		currentBookId = bookId;
		TaskController.startResumableDownload(bookId, handler, 1, accountId);
		notifyBookUpdated();
	}

	public void cancelDownload(int bookId) {
		if (bookId == currentBookId) {
			TaskController.reset();
			currentBookId = -1;
		}
		Book book = findBook(bookId);
		if (book != null) {
			setState(book, 3);
		}
		notifyBookUpdated();
	}

	/**
	 * Stops the running download and pauses every waiting one.
	 */
	public void pauseAllDownloads() {
		TaskController.reset();
		currentBookId = -1;
		for (Book book : bookList) {
			if (book.getDownloadState() == 1 || book.getDownloadState() == 2) {
				setState(book, 3);
			}
		}
		notifyBookUpdated();
	}

	public boolean hasDownloadingBook() {
		for (Book book : bookList) {
			if (book.getDownloadState() == 1 || book.getDownloadState() == 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unzips a downloaded book that waits for a tap (state 9).
	 */
	public void unzipWaitingBook(int bookId) {
		Book book = findBook(bookId);
		if (book != null) {
			setState(book, 5);
			ZipUnpacker.unzipAsync(bookId, handler);
		}
		notifyBookUpdated();
	}

	/**
	 * Removes the book from the shelf and the database and deletes its zip and unpacked files.
	 */
	public void deleteBook(Book book) {
		int bookId = book.getBookServerId();
		if (bookId == currentBookId) {
			TaskController.reset();
			currentBookId = -1;
		}
		// Mode 0 deletes the zip, mode 6 the unpacked directory.
		TaskController.startDelete(bookId, handler, 0);
		TaskController.startDelete(bookId, handler, 6);
		dao.deleteBook(bookId);
		Book listed = findBook(bookId);
		if (listed != null) {
			bookList.remove(listed);
		}
		notifyBookListChanged();
		startNextDownload();
	}

	public void moveBookToFront(int bookId) {
		dao.touchBook(bookId);
		Book book = findBook(bookId);
		if (book != null) {
			bookList.remove(book);
			bookList.add(0, book);
		}
		notifyBookListChanged();
	}

	public ReadingProgress loadReadingProgress(ReadingProgress key) {
		return dao.getReadingProgress(key);
	}

	/**
	 * Stores the position, replacing the one stored for this book and account.
	 */
	public void saveReadingProgress(ReadingProgress progress) {
		if (dao.insertReadingProgress(progress) == -1) {
			dao.updateReadingProgress(progress);
		}
		dao.updateLastReadPage(progress.getProductId(), progress.getPageNumber());
	}

	/**
	 * Called when the reader opens: stores the opening position only when none is stored yet, so
	 * the saved position is loaded next.
	 */
	public void updateReadingProgress(ReadingProgress progress) {
		dao.insertReadingProgress(progress);
	}

	public List<HighlightAxeList> getHighlights(int bookId, int accountId) {
		return dao.getHighlightsOrdered(bookId, accountId);
	}

	/**
	 * The highlights still to upload, deletions included.
	 */
	public List<HighlightAxeList> getUnuploadedHighlights(int bookId, int accountId) {
		return dao.getUnuploadedHighlights(bookId, accountId);
	}

	public List<HighlightAxeList> getHighlightsByPage(int bookId, int page, int accountId) {
		return dao.getHighlights(bookId, page, accountId);
	}

	public void saveHighlight(HighlightAxeList highlight) {
		dao.saveHighlight(highlight);
	}

	/**
	 * Marks the uploaded highlights as synced.
	 */
	public void markHighlightsUploaded(List<HighlightAxeList> highlights) {
		dao.markHighlightsUploaded(highlights);
	}

	/**
	 * Purges the highlights deleted here once the server has them.
	 */
	public void purgeDeletedHighlights(int bookId, int accountId) {
		dao.deleteDeletedHighlights(bookId, accountId);
	}

	/**
	 * Merges the server's highlights: those it removed go, the others are stored.
	 */
	public void syncHighlights(List<HighlightAxeList> highlights, int bookId, int accountId) {
		for (HighlightAxeList highlight : highlights) {
			if (highlight.getRemove() == 1) {
				dao.deleteHighlight(highlight.getHighlightIdentifier());
			} else {
				dao.saveHighlightForUser(highlight, bookId, accountId);
			}
		}
	}

	/**
	 * Marks the highlight deleted, so the deletion is uploaded at the next sync.
	 */
	public void deleteHighlight(String highlightId) {
		dao.markHighlightDeleted(highlightId);
	}

	/**
	 * Deletes a highlight that has a note, after the warning.
	 */
	public void deleteNotedHighlight(String highlightId) {
		dao.markHighlightDeleted(highlightId);
	}

	public SparseArray<FavoriteInfo> getBookmarks(int bookId, int accountId) {
		return dao.getFavorites(bookId, accountId);
	}

	public List<FavoriteInfo> getFavorites(int bookId, int accountId) {
		return dao.getFavoriteList(bookId, accountId);
	}

	public void syncBookmarks(List<FavoriteInfo> bookmarks, int bookId, int accountId) {
		if (bookmarks == null) {
			return;
		}
		for (FavoriteInfo bookmark : bookmarks) {
			if (bookmark.isDelete()) {
				dao.deleteFavorite(bookmark, bookId, accountId);
			} else {
				dao.saveFavorite(bookmark, bookId, accountId);
			}
		}
	}

	/**
	 * Deletes the local bookmarks of the book and account once the server holds them.
	 */
	public void deleteBookmarks(int bookId, int accountId) {
		SparseArray<FavoriteInfo> bookmarks = dao.getFavorites(bookId, accountId);
		for (int i = 0; i < bookmarks.size(); i++) {
			dao.deleteFavorite(bookmarks.valueAt(i), bookId, accountId);
		}
	}

	/**
	 * Messages from the downloader (6 progress, 18 stopped for another book, 7 done, -3 and -1
	 * failed) and from the unzip task (16 entry count, 19 entries done, 8 done, -4 and -5 damaged).
	 * A failed download is paused and the queue moves on.
	 */
	private void onTaskMessage(Message msg) {
		if (msg.what == -3 || msg.what == -1) {
			Book book = findBook(currentBookId);
			currentBookId = -1;
			if (book != null) {
				setState(book, 3);
			}
			notifyBookUpdated();
			startNextDownload();
			return;
		}
		int bookId = msg.obj != null ? (Integer) msg.obj : msg.getData().getInt("bookId");
		Book book = findBook(bookId);
		if (book == null) {
			return;
		}
		switch (msg.what) {
		case 6:
			long size = msg.getData().getLong("downloadedSize");
			book.setDownloadedSize(String.valueOf(size));
			dao.updateDownloadedSize(bookId, (int) size);
			notifyDownloadProgress();
			break;
		case 18:
			setState(book, 1);
			notifyBookUpdated();
			break;
		case 7:
			if (currentBookId == bookId) {
				currentBookId = -1;
			}
			setState(book, 5);
			ZipUnpacker.unzipAsync(bookId, handler);
			notifyBookUpdated();
			startNextDownload();
			break;
		case 16:
			book.setZipSize(String.valueOf(msg.getData().getLong("zipSize")));
			break;
		case 19:
			book.setHasZipSize(msg.getData().getString("upZipSize"));
			notifyDownloadProgress();
			break;
		case 8:
			setState(book, 6);
			notifyBookUpdated();
			break;
		case -4:
		case -5:
			setState(book, 10);
			notifyBookUpdated();
			notifyDownloadError();
			break;
		default:
			break;
		}
	}

	/**
	 * Starts the longest-waiting book (state 1) when nothing is downloading.
	 */
	private void startNextDownload() {
		if (currentBookId != -1) {
			return;
		}
		for (int i = bookList.size() - 1; i >= 0; i--) {
			if (bookList.get(i).getDownloadState() == 1) {
				resumeDownload(bookList.get(i).getBookServerId());
				return;
			}
		}
	}

	private Book findBook(int bookServerId) {
		for (Book book : bookList) {
			if (book.getBookServerId() == bookServerId) {
				return book;
			}
		}
		return null;
	}

	private void setState(Book book, int state) {
		book.setDownloadState(state);
		dao.updateDownloadState(book.getBookServerId(), state);
	}

	// Observers may unregister while they are told, so each call walks a copy.
	private void notifyBookListChanged() {
		for (LibraryObserver observer : new ArrayList<LibraryObserver>(observers)) {
			observer.onBookListChanged();
		}
	}

	private void notifyBookUpdated() {
		for (LibraryObserver observer : new ArrayList<LibraryObserver>(observers)) {
			observer.onBookUpdated();
		}
	}

	private void notifyDownloadProgress() {
		for (LibraryObserver observer : new ArrayList<LibraryObserver>(observers)) {
			observer.onDownloadProgress();
		}
	}

	private void notifyDownloadError() {
		for (LibraryObserver observer : new ArrayList<LibraryObserver>(observers)) {
			observer.onDownloadError();
		}
	}
}
