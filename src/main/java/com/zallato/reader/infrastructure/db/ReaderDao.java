/*
 * Stores a reader's library in SQLite and converts rows to and from the model objects: books,
 * per-book display metadata, reading progress, page favorites, and text highlights with their
 * rectangles. A caller must call open() first. It obtains the writable database on the first of
 * any nested calls and counts each call. The query and update methods then use the shared db
 * field, and each open() is balanced by close(); the last close() closes the helper. Highlights
 * move through a sync cycle held in ActionType and IsUploaded: saves mark a row created or edited
 * and not uploaded, markHighlightDeleted marks it deleted, getUnuploadedHighlights collects rows
 * with a nonzero ActionType that are not uploaded, markHighlightsUploaded resets ActionType to 0,
 * and deleteDeletedHighlights purges rows still marked deleted along with their rects. Rect rows
 * in QPHighlightRects are tied to highlights only through HighlightID, and fillHighlight reads
 * them back whenever a highlight is loaded.
 */
package com.zallato.reader.infrastructure.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.BookMetadata;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.HighlightInfo;
import com.zallato.reader.model.library.core.ReadingProgress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderDao {
	
	public static final String DB_NAME = "zallato.db";

	public static final int DB_VERSION = 1;

	public static final int ACTION_CREATED = 1;

	public static final int ACTION_DELETED = 2;

	public static final int ACTION_EDITED = 3;
	
	public static final int STATE_PENDING = 1;

	public static final int STATE_DOWNLOADING = 2;

	public static final int STATE_DOWNLOADED  = 3;
	
	/**
	 * Holds null until the first open() and is shared by every query method, so calling any of
	 * them before open() fails.
	 */
	private SQLiteDatabase db;
	
	private DatabaseHelper dbHelper;

	/**
	 * Counts open() calls not yet matched by close(). Only the transitions from 0 to 1 and from 1
	 * to 0 touch the database.
	 */
	private int count;
	
	public ReaderDao(Context context) {
		this.dbHelper = new DatabaseHelper(context, DB_NAME, null, DB_VERSION);
		this.count = 0;
	}

	/**
	 * Copies one row at the cursor's current position into book. It remaps stored download states:
	 * 1, 2 and 3 all become 3 (the value of STATE_DOWNLOADED) and get their size from the zip on
	 * disk, 5 becomes 9, and any other value is copied unchanged. The DownloadedSize column itself
	 * is never read here.
	 */
	private void fillBook(Book book, Cursor c) {
		book.setBookServerId(c.getInt(c.getColumnIndex("BookServerID")));
		book.setBookType(c.getInt(c.getColumnIndex("BookType")));
		book.setBookName(c.getString(c.getColumnIndex("BookName")));
		book.setBookAuthor(c.getString(c.getColumnIndex("BookAuthor")));
		book.setBookDes(c.getString(c.getColumnIndex("BookDes")));
		book.setBookThumbanil(c.getString(c.getColumnIndex("BookThumbnail")));
		book.setBookOrientation(c.getString(c.getColumnIndex("BookOrientation")));
		book.setLastReadPageNumber(c.getInt(c.getColumnIndex("LastReadPageNumber")));
		book.setCreateTime(c.getString(c.getColumnIndex("CreateTime")));
		book.setExpiredTime(c.getString(c.getColumnIndex("ExpiredTime")));
		book.setLastReadTime(c.getString(c.getColumnIndex("LastReadTime")));
		// Each branch reads DownloadState again from the same row, so the chain behaves as a
		// switch on one value. For example, a stored 2 takes this branch and the book reports 3
		// plus the current zip length.
		if (c.getInt(c.getColumnIndex("DownloadState")) == 2) {
			book.setDownloadState(3);
			book.setDownloadedSize(computeDownloadedSize(book));
		} else if (c.getInt(c.getColumnIndex("DownloadState")) == 5) {
			book.setDownloadState(9);
		}else if(c.getInt(c.getColumnIndex("DownloadState")) == 3){
			book.setDownloadedSize(computeDownloadedSize(book));
			book.setDownloadState(3);
		}else if(c.getInt(c.getColumnIndex("DownloadState")) == 1){
			book.setDownloadState(3);
			book.setDownloadedSize(computeDownloadedSize(book));
		}else {
			book.setDownloadState(c.getInt(c
					.getColumnIndex("DownloadState")));
		}
		// TotalSize is copied as stored whatever the state. insertBook writes "0" there when the
		// book has none.
		book.setTotalSize(c.getString(c.getColumnIndex("TotalSize")));
	}
	
	 /**
	  * Fills hl from the highlight row at c's position, then runs a second query on the shared db
	  * for that highlight's rects. For this reason, c must stay open and positioned until the
	  * method returns.
	  */
	 private void fillHighlight(HighlightAxeList hl,Cursor c) {
		 hl.setHighlightIdentifier(c.getString(c.getColumnIndex("HighlightID")));
		 hl.setBookID(c.getInt(c.getColumnIndex("BookServerID")));
		 hl.setColor(c.getString(c.getColumnIndex("Color")));
		 hl.setContentText(c.getString(c.getColumnIndex("ContentText")));
		 hl.setModifyDate(c.getString(c.getColumnIndex("ModifyTime")));
		 // Remove is 1 only for ACTION_DELETED. Created, edited and uploaded rows (ActionType 0)
		 // all get 0.
		 int actionType = c.getInt(c.getColumnIndex("ActionType"));
		 if (actionType == ACTION_DELETED) {
			 hl.setRemove(1);
		 }else {
			 hl.setRemove(0);
		 }
		 hl.setActionType(actionType);
		 hl.setNote(c.getString(c.getColumnIndex("Note")));
		 hl.setPageNumber(c.getInt(c.getColumnIndex("PageNumber")));
		 
		 Cursor rc  = db.query("QPHighlightRects", null, "HighlightID = ?", 
				 new String[] { c.getString(c.getColumnIndex("HighlightID")) }, 
				 null, null, null);
		 
		 // When no rect rows match, setAxeList is never called, so the list keeps whatever
		 // HighlightAxeList starts with.
		 if (rc.getCount() > 0) {
			 List<HighlightInfo> rects  = new ArrayList<HighlightInfo>();
			 rc.moveToFirst();
			 int i = 0;
			 while(!rc.isAfterLast()) {
				 
				 i++;
				 
				 HighlightInfo hr = new HighlightInfo();
				 float xOfOrigin = rc.getFloat(rc.getColumnIndex("OriginX"));
				 float yOfOrigin = rc.getFloat(rc.getColumnIndex("OriginY"));
				 float width = rc.getFloat(rc.getColumnIndex("SizeWidth"));
				 float height = rc.getFloat(rc.getColumnIndex("SizeHeight"));
				 hr.setX(xOfOrigin);
				 hr.setY(yOfOrigin);
				 hr.setWidth(width);
				 hr.setHeight(height);
				 // only the first rect carries the highlight's text
				 if (i==1) {
					 hr.setText(c.getString(c.getColumnIndex("ContentText")));
				 }
				
				 rects.add(hr);
				 rc.moveToNext();
			 }
			 
			 hl.setAxeList(rects);
		 }
		 rc.close();
	}
	 
	/**
	 * Builds the path as the book directory followed by "<id>.zip", for example id 42 gives
	 * "42.zip". It returns that file's byte length as a string.
	 */
	private String computeDownloadedSize(Book book) {
		String path = App.getBookDir() + book.getBookServerId() + ".zip";
		File f = new File(path);
		// When the file is absent, the book's current value is returned. From fillBook that is
		// whatever a new Book holds, because the stored DownloadedSize is never read there.
		String downloadedSize = book.getDownloadedSize();
		if (f.exists()) {
			long length = f.length();
			downloadedSize = String.valueOf(length);
		}
		return downloadedSize;
	}
	
	@SuppressLint("SimpleDateFormat")
	public long insertBook(Book book) {
		
		// Only one row per BookServerID is written. An existing row is left untouched rather than
		// updated.
		Cursor c = db.query("QPBooks", null, "BookServerID = ?", new String[] { book.getBookServerId() + "" },
				null, null, null);
		
		long result;
		
		if (c.getCount() == 0) {
			// A null total size is stored as "0", and DownloadedSize always starts at "0" whatever
			// the book holds.
			String totalSize = book.getTotalSize() == null ? "0":book.getTotalSize();
			
			ContentValues cv = new ContentValues();
			cv.put("BookServerID", book.getBookServerId());
			cv.put("BookType", book.getBookType());
			cv.put("BookName", book.getBookName());
			cv.put("BookAuthor", book.getBookAuthor());
			cv.put("BookDes", book.getBookDes());
			cv.put("DownloadState", book.getDownloadState());
			cv.put("TotalSize", totalSize); 
			cv.put("DownloadedSize", "0");
			// Timestamps in this fixed-width, most-significant-first form sort as strings in time
			// order. The LastReadTime orderings rely on this.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			cv.put("CreateTime", df.format(new Date()));
			cv.put("LastReadTime", df.format(new Date()));
			result = db.insert("QPBooks", null, cv);
		} else {
			// Returns -1 for an existing book, the same value SQLiteDatabase.insert returns on
			// failure, so callers cannot tell the two apart.
			result = -1;
		}
		
		c.close();
		
		return result;
		
	}
	
	public long insertBookMetadata(BookMetadata metadata) {
		Cursor c = db.query("QPBookMetadata", null, "BookServerID = ?", 
				new String[] { metadata.getBookServerId() + "" }, null, null, null);
		
		long result;
		
		// Like insertBook, this writes only when no metadata row exists for the book and returns
		// -1 otherwise.
		if (c.getCount() == 0) {
			ContentValues cv = new ContentValues();
			cv.put("BookServerID", metadata.getBookServerId());
			cv.put("BookMark", metadata.getBookmarkEnable());
			cv.put("FlipDataSource", metadata.getPageTurningEffect());
			cv.put("FlipType", metadata.getAnimation());
			cv.put("HightlightNote", metadata.getHighlightEnable());
			cv.put("Orientation", metadata.getOrientation());
			cv.put("ProgressBar", metadata.getReadingProgressBarEnable());
			cv.put("Search", metadata.getTextSearchEnable());
			cv.put("Sharing", metadata.getShare());
			cv.put("Toc", metadata.getToc());
			cv.put("Mindex", metadata.getMindex());
			result = db.insert("QPBookMetadata", null, cv);
		} else {
			result = -1;
		}
		
		c.close();
		
		return result;
	}
	/**
	 * 
	 * @param favoriteInfo  book mark
	 */
	public long saveFavorite(FavoriteInfo favoriteInfo, int bookId, int UserId) {
		
		// A favorite is identified by book, user and page together, so there is at most one row
		// per page per user and a second save for the same page updates that row.
		Cursor c = db.query("QPFavorites", null, "BookServerID = ? and UserID = ? and PageNumber = ?", 
				new String[] { bookId +"",UserId+"",favoriteInfo.getPageNumber()+"" }, null, null, null);
		String addTime;
		long result;
		// The update path keeps CreateTime and IsServerDelete as they are and sets IsUpload from
		// the caller's object.
		if (c.getCount() != 0) {
			ContentValues cv = new ContentValues();
			cv.put("ModifyTime", favoriteInfo.getSaveTime());
			cv.put("Description", favoriteInfo.getDescription());
			cv.put("ActionType", favoriteInfo.getActionType());
			cv.put("IsUpload", favoriteInfo.isUpload());
			
			result = db.update("QPFavorites", cv, "BookServerID = ? and UserId = ? and PageNumber = ?", 
					new String[] { bookId+"",UserId+"",favoriteInfo.getPageNumber()+"" });
		}
		else {
			ContentValues cv = new ContentValues();
			cv.put("BookServerID", bookId);
			cv.put("UserID", UserId);
			cv.put("PageNumber", favoriteInfo.getPageNumber());
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			cv.put("CreateTime", df.format(new Date()));
			// Records the creation time. It is written back into favoriteInfo after the insert,
			// while the ModifyTime column keeps the save time the caller passed in.
			addTime = df.format(new Date());
			cv.put("ModifyTime", favoriteInfo.getSaveTime());
			cv.put("ActionType", favoriteInfo.getActionType());
			cv.put("Description", favoriteInfo.getDescription());
			cv.put("IsUpload", false);
			cv.put("IsServerDelete", favoriteInfo.isDelete());
			result = db.insert("QPFavorites", null, cv);
			
			favoriteInfo.setSaveTime(addTime);
		}
		
		c.close();
		return result;
	}
	
	/**
	 * Creates or replaces a highlight by its identifier alone, with no user or book check. It
	 * returns the last insert's row id, which is the last rect's id when rects were written.
	 */
	public long saveHighlight(HighlightAxeList hl) {
		
		Cursor c = db.query("QPHighlights", null, "HighlightID = ?", 
				new String[] { hl.getHighlightIdentifier() }, null, null, null);
		
		long result = 0;
		boolean inserted = false;
		if (c.getCount() == 0) {
			ContentValues cv = new ContentValues();
			cv.put("HighlightID", hl.getHighlightIdentifier());
			cv.put("BookServerID", hl.getBookID());
			cv.put("PageNumber", hl.getPageNumber());
			cv.put("ContentText", hl.getContentText());
			cv.put("Color", hl.getColor());
			cv.put("Note", hl.getNote());
			cv.put("CreateTime", hl.getModifyDate());
			cv.put("ModifyTime", hl.getModifyDate());
			cv.put("ActionType", ACTION_CREATED);
			cv.put("UserID", hl.getAccountID());
			cv.put("IsUploaded", false);
			
			result = db.insert("QPHighlights", null, cv);
			
			inserted = true;
		} else {
			// Replacing the row means CreateTime is overwritten with the modify date. Rect rows
			// from the earlier save are not deleted and are still what fillHighlight reads back
			// for this identifier.
			db.delete("QPHighlights", "HighlightID = ?", new String[] {hl.getHighlightIdentifier()} );
			ContentValues cv = new ContentValues();
			cv.put("HighlightID", hl.getHighlightIdentifier());
			cv.put("BookServerID", hl.getBookID());
			cv.put("PageNumber", hl.getPageNumber());
			cv.put("ContentText", hl.getContentText());
			cv.put("Color", hl.getColor());
			cv.put("Note", hl.getNote());
			cv.put("CreateTime", hl.getModifyDate());
			cv.put("ModifyTime", hl.getModifyDate());
			cv.put("ActionType", ACTION_EDITED);
			cv.put("UserID", hl.getAccountID());
			cv.put("IsUploaded", false);
			result = db.insert("QPHighlights", null, cv);
			
			inserted = false;
		}
		
		c.close();
		
		// rects are stored only for a newly created highlight
		if (inserted) {
			List<HighlightInfo> rcs = hl.getAxeList();
			if (rcs != null && rcs.size() > 0) {
				for (int i = 0; i < rcs.size(); i++) {
					HighlightInfo rc = rcs.get(i);
					
					ContentValues contentValues = new ContentValues();
					contentValues.put("HighlightID", hl.getHighlightIdentifier());
					contentValues.put("OriginX", rc.getX());
					contentValues.put("OriginY", rc.getY());
					contentValues.put("SizeWidth", rc.getWidth());
					contentValues.put("SizeHeight", rc.getHeight());
					
					result = db.insert("QPHighlightRects", null, contentValues);
					
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Scopes the lookup to book and user as well as the identifier. The highlight's text comes
	 * from the first rect instead of ContentText.
	 */
	public long saveHighlightForUser(HighlightAxeList hl,int bookId, int UserId) {
		
		Cursor c = db.query("QPHighlights", null, "HighlightID = ? and BookServerID = ? and UserID = ?", 
				new String[] { hl.getHighlightIdentifier(),bookId+"",UserId+"" }, null, null, null);
		
		long result = 0;
		
		if (c.getCount() == 0) {
			ContentValues cv = new ContentValues();
			cv.put("HighlightID", hl.getHighlightIdentifier());
			cv.put("BookServerID", bookId);
			cv.put("PageNumber", hl.getPageNumber());
			// On this path rect rows are inserted before the highlight row itself, and their
			// insert results are not checked.
			if (hl.getAxeList() != null ) {
				if (hl.getAxeList().get(0) != null) {
					cv.put("ContentText", hl.getAxeList().get(0).getText());
					for (int i = 0; i < hl.getAxeList().size(); i++) {
						HighlightInfo rc = hl.getAxeList().get(i);
						
						ContentValues contentValues = new ContentValues();
						contentValues.put("HighlightID", hl.getHighlightIdentifier());
						contentValues.put("OriginX", rc.getX());
						contentValues.put("OriginY", rc.getY());
						contentValues.put("SizeWidth", rc.getWidth());
						contentValues.put("SizeHeight", rc.getHeight());
						
						db.insert("QPHighlightRects", null, contentValues);
					}
				}
			}
			
			
			cv.put("Color", hl.getColor());
			cv.put("Note", hl.getNote());
			cv.put("CreateTime", hl.getModifyDate());
			cv.put("ModifyTime", hl.getModifyDate());
			cv.put("ActionType", ACTION_CREATED);
			cv.put("UserID", UserId);
			cv.put("IsUploaded", false);
			
			result = db.insert("QPHighlights", null, cv);
			
		} else {
			// An existing highlight keeps its CreateTime, its rects and its PageNumber. Only text,
			// color, note, modify time and sync flags change.
			ContentValues cv = new ContentValues();
			if (hl.getAxeList() != null ) {
				if (hl.getAxeList().get(0) != null) {
					cv.put("ContentText", hl.getAxeList().get(0).getText());
				}
			}
			
			cv.put("Color", hl.getColor());
			cv.put("Note", hl.getNote());
			cv.put("ModifyTime", hl.getModifyDate());
			cv.put("ActionType", ACTION_EDITED);
			cv.put("IsUploaded", false);
			
			result = db.update("QPHighlights", cv, "HighlightID = ? and BookServerID = ? and UserID = ?", 
					new String[] { hl.getHighlightIdentifier(),bookId+"",UserId+"" });
		}
		
		c.close();
		
		return result;
	}
	
	/**
	 * Only creates the progress row for a product and account pair, returning -1 if one exists.
	 * updateReadingProgress changes an existing row.
	 */
	public long insertReadingProgress(ReadingProgress readingProgress) {
		Cursor c = db.query("QPBookState", null, "BookServerID = ? and UserID = ?", 
				new String[] { readingProgress.getProductId() + "" ,readingProgress.getAccountId()+""}, 
				null, null, null);
		
		long result;
		if (c.getCount() == 0) {
			ContentValues cv = new ContentValues();
			cv.put("BookServerID", readingProgress.getProductId());
			cv.put("UserID", readingProgress.getAccountId());
			cv.put("PageNumber", readingProgress.getPageNumber());
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			cv.put("CreateTime", df.format(new Date()));
			cv.put("ModifyTime", df.format(new Date()));
			result = db.insert("QPBookState", null, cv);
		} else {
			result = -1;
		}
		c.close();
		return result;
	}
	
	/**
	 * A soft delete: the row and its rects stay so the deletion can be uploaded. Every read that
	 * filters ActionType <> 2 stops returning the row.
	 */
	public long markHighlightDeleted(String highlightId) {
		
		ContentValues cv = new ContentValues();
		cv.put("ActionType", ACTION_DELETED);
		cv.put("IsUploaded", false);
		String whereClause = "HighlightID = ?";
		String[] whereArgs = new String[] { highlightId };
		
		long result = db.update("QPHighlights", cv, whereClause, whereArgs);
		
		return result;
		
	}

	/**
	 * Only the first of nested open() calls fetches the database. Later calls just raise the
	 * count, so every call needs a matching close().
	 */
	public synchronized ReaderDao open() {
		
		if (this.count == 0) {
			this.db = this.dbHelper.getWritableDatabase();
		}
		
		this.count++;
		
		return this;
	}

	/**
	 * Unlike fillBook, this returns DownloadState exactly as stored and reads DownloadedSize from
	 * the row instead of from the file. It returns null when no row exists.
	 */
	public Book getBook(int bookServerId) {
		Book book = null;
		
		Cursor c = db.query("QPBooks", null, "BookServerID = ?", new String[] { bookServerId + "" }, null, null,
				null);
		
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			book = new Book();
			book.setBookServerId(c.getInt(c
					.getColumnIndex("BookServerID")));
			book.setBookType(c.getInt(c.getColumnIndex("BookType")));
			book.setBookName(c.getString(c.getColumnIndex("BookName")));
			book.setBookAuthor(c.getString(c.getColumnIndex("BookAuthor")));
			book.setBookDes(c.getString(c.getColumnIndex("BookDes")));
			book.setBookThumbanil(c.getString(c.getColumnIndex("BookThumbnail")));
			book.setBookOrientation(c.getString(c
					.getColumnIndex("BookOrientation")));
			book.setLastReadPageNumber(c.getInt(c
					.getColumnIndex("LastReadPageNumber")));
			book.setCreateTime(c.getString(c.getColumnIndex("CreateTime")));
			book.setExpiredTime(c.getString(c.getColumnIndex("ExpiredTime")));
			book.setLastReadTime(c.getString(c.getColumnIndex("LastReadTime")));
			book.setDownloadState(c.getInt(c
					.getColumnIndex("DownloadState")));
			book.setTotalSize(c.getString(c.getColumnIndex("TotalSize")));
			book.setDownloadedSize(c.getString(c
					.getColumnIndex("DownloadedSize")));
			
			c.close();
		} else {
			c.close();
		}
		
		return book;
	}

	/**
	 * @param offset  the Position to start return
	 */
	public List<Book> getRecentBooks(int offset, int size) {
		
		// Paging values are joined into the SQL text. For example, offset 20 and size 10 return
		// the 21st to 30th books counted from the most recently read.
		String query = "select * from QPBooks order by LastReadTime collate NOCASE desc limit " + size + " offset " + offset;
		Cursor c = db.rawQuery(query, null);
		
		List<Book> books = new ArrayList<Book>();
		
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			while(!c.isAfterLast()) {
				
				Book book = new Book();
				fillBook(book, c);
				
				books.add(book);
				
				c.moveToNext();
				
			}
			
		}
		
		c.close();
		
		return books;
				
	}

	/**
	 * Returns null instead of an empty list when the page has no visible highlights, so callers
	 * must check for null.
	 */
	public List<HighlightAxeList> getHighlights(int bookServerId,int pageNumber, int accountId) {

		Cursor c = db.query("QPHighlights", null, "BookServerID = ? and PageNumber=? and UserId=? and ActionType <>" + ACTION_DELETED, new String[] { bookServerId + "" ,pageNumber+"",accountId+""}, null, null, null);
		List<HighlightAxeList> highlights = new ArrayList<HighlightAxeList>();
		
		if (c.getCount() > 0) {
			
			c.moveToFirst();
			
			while(!c.isAfterLast()) {		
				
				HighlightAxeList hl = new HighlightAxeList();
				fillHighlight(hl, c);
				
				highlights.add(hl);
				
				c.moveToNext();
				
			}
			
			c.close();
			return highlights;
		}
		
		c.close();
		
		return null;
	}

	/**
	 * For each highlight that still exists, sets ActionType to 0 and IsUploaded to true, which
	 * takes it out of getUnuploadedHighlights. Identifiers with no row are skipped.
	 */
	public void markHighlightsUploaded(List<HighlightAxeList> hls) {
		if (hls != null && hls.size() > 0) {
			for (int i = 0; i < hls.size(); i++) {
				HighlightAxeList hl = hls.get(i);
				
				Cursor c = db.query("QPHighlights", null, "HighlightID=?", new String[] { hl.getHighlightIdentifier() }, null, null, null);
				
				if (c.getCount() > 0) {
					ContentValues cv = new ContentValues();
					cv.put("ActionType", 0);
					cv.put("IsUploaded", true);
					db.update("QPHighlights", cv, "HighlightID = ?", new String[] { hl.getHighlightIdentifier() });
				}
				c.close();
			}
		}
	}
	
	/**
	 * A hard delete of the row for that book, user and page. No deletion state is kept for upload.
	 */
	public long deleteFavorite(FavoriteInfo favoriteInfo, int bookId, int userId) {
		long result = db.delete("QPFavorites", "BookServerID = ? and UserId = ? and PageNumber = ?",
				new String[] { bookId+"", userId+"",favoriteInfo.getPageNumber()+"" });
		return result;
	}
	
	/**
	 * Removes the highlight and its rects. The count returned covers only QPHighlights rows.
	 */
	public long deleteHighlight(String highlightId) {
		
		long result = db.delete("QPHighlights", "HighlightID = ?", new String[] { highlightId });
		db.delete("QPHighlightRects", "HighlightID = ?", new String[] { highlightId });
		return result;
	}

	/**
	 * Returns null when the book has no metadata row. Each flag column is true only when it reads
	 * back as the string "1".
	 */
	public BookMetadata getBookMetadata(int bookId) {

		Cursor c = db.query("QPBookMetadata", null, "BookServerID = ?", new String[] { bookId + "" }, null, null,
				null);
		
		BookMetadata metadata = null;
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			metadata = new BookMetadata();
			metadata.setBookServerId(bookId);
			if (c.getString(c.getColumnIndex("BookMark"))
					.equals("1"))
				metadata.setBookmarkEnable(true);
			else
				metadata.setBookmarkEnable(false);
			
			metadata.setPageTurningEffect(c.getString(c
					.getColumnIndex("FlipDataSource")));
			if (c.getString(c.getColumnIndex("HightlightNote"))
					.equals("1"))
				metadata.setHighlightEnable(true);
			else
				metadata.setHighlightEnable(false);
			
			metadata.setOrientation(c.getString(c
					.getColumnIndex("Orientation")));
			if (c.getString(c.getColumnIndex("ProgressBar"))
					.equals("1"))
				metadata.setReadingProgressBarEnable(true);
			else
				metadata.setReadingProgressBarEnable(false);
			
			if (c.getString(c.getColumnIndex("Search"))
					.equals("1"))
				metadata.setTextSearchEnable(true);
			else
				metadata.setTextSearchEnable(false);
			
			metadata.setShare(c.getString(c.getColumnIndex("Sharing")));
			metadata.setToc(c.getString(c.getColumnIndex("Toc")));
			
			metadata.setMindex(c.getString(c.getColumnIndex("Mindex")));
			
			c.close();
		}  else {
			c.close();
		}
		
		return metadata;
	}

	/**
	 * Only the product and account ids are read from the argument. A new object is built from the
	 * row, or null is returned when none exists.
	 */
	public ReadingProgress getReadingProgress(ReadingProgress readingProgress) {
		
		Cursor c = db.query("QPBookState", null, "BookServerID = ? and UserID = ?", 
				new String[] { readingProgress.getProductId() + "", readingProgress.getAccountId()+"" },
				null, null, null);
			
		ReadingProgress result = null; 
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			result = new ReadingProgress();
			
			result.setProductId(c.getInt(c.getColumnIndex("BookServerID")));
			result.setAccountId(c.getInt(c.getColumnIndex("UserID")));
			result.setPageNumber(c.getInt(c.getColumnIndex("PageNumber")));
			result.setUpdateTime(c.getString(
					c.getColumnIndex("ModifyTime")));
			result.setCreateTime(c.getString(c.getColumnIndex("CreateTime")));
			
			c.close();
		} else {
			c.close();
		}
		
		return result;
	}

	/**
	 * Returns visible highlights for the whole book, sorted by page and then by creation time.
	 * Like getHighlights, it returns null when there are none.
	 */
	public List<HighlightAxeList> getHighlightsOrdered(int bookId, int accountId) {
		
		Cursor c = db.query("QPHighlights", null, "BookServerID = ? and UserId=? and ActionType <>" + ACTION_DELETED, new String[] { bookId+"",accountId+"" }, null, null, "PageNumber,CreateTime asc");
		List<HighlightAxeList> highlights = new ArrayList<HighlightAxeList>();
		
		if (c.getCount() > 0) {
			
			c.moveToFirst();
			
			while(!c.isAfterLast()) {
				
				HighlightAxeList hl = new HighlightAxeList();
				 fillHighlight(hl, c);
				
				highlights.add(hl);
				
				c.moveToNext();
				
			}
			
			c.close();
			return highlights;
		}
		
		c.close();
		
		return null;
	}

	/**
	 * Only the close() that brings the count back to zero closes the helper. An unbalanced extra
	 * close would take the count below zero, and the helper would then never close again.
	 */
	public synchronized void close() {
		
		this.count --;
		
		if (this.count == 0) {
			this.dbHelper.close();
		}
		
	}

	/**
	 * Stamping the current time moves the book to the front of getRecentBooks and getAllBooks,
	 * which sort by LastReadTime descending.
	 */
	public long touchBook(int bookId) {
		
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		ContentValues cv = new ContentValues();
		cv.put("LastReadTime", df.format(new Date()));
		
		long result = db.update("QPBooks", cv, "BookServerID = ?", new String[] { bookId+""});
		
		return result;
	}

	/**
	 * Updates only an existing row. It returns 0 when insertReadingProgress has not yet created
	 * one for this product and account.
	 */
	public long updateReadingProgress(ReadingProgress readingProgress) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		ContentValues cv = new ContentValues();
		cv.put("ModifyTime", df.format(new Date()));
		cv.put("PageNumber", readingProgress.getPageNumber());
		
		long result = db.update("QPBookState", cv, "BookServerID = ? and UserId = ?", new String[] { readingProgress.getProductId()+"",readingProgress.getAccountId()+"" });
		return result;
	}

	/**
	 * Same ordering and row mapping as getRecentBooks, but without paging.
	 */
	public List<Book> getAllBooks() {
		Cursor c = db.query("QPBooks", null, null, null, null, null,
				"LastReadTime collate NOCASE desc" );
	
		List<Book> books = new ArrayList<Book>();
		
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			while(!c.isAfterLast()) {
				
				Book book = new Book();
				fillBook(book, c);
				
				books.add(book);
				
				c.moveToNext();
				
			}
			
		}
		
		c.close();
		
		return books;
	}
	
	public List<HighlightAxeList> getUnuploadedHighlights(int bookID, int userID) {
		
		// Selects rows created, edited or marked deleted that are not yet uploaded. IsUploaded is
		// compared to "0" because SQLite stores a false boolean as 0.
		Cursor c = db.query("QPHighlights", null, "BookServerID = ? and UserId=? and ActionType <>0 and IsUploaded=?", 
				new String[] { bookID+"",userID+"","0" }, null, null, "PageNumber,CreateTime asc");
		List<HighlightAxeList> highlights = new ArrayList<HighlightAxeList>();
		
		if (c.getCount() > 0) {
			
			c.moveToFirst();
			
			while(!c.isAfterLast()) {
				
				HighlightAxeList hl = new HighlightAxeList();
				fillHighlight(hl, c);
				
				highlights.add(hl);
				
				c.moveToNext();
				
			}
			
			c.close();
			return highlights;
		}
		
		c.close();
		
		return null;
	}

	/**
	 * Removes the metadata and book rows. Highlights, favorites and progress rows for the book are
	 * left in place, and the count returned is for QPBooks only.
	 */
	public long deleteBook(int bookId) {
		
		db.delete("QPBookMetadata", "BookServerID = ?", new String[] { bookId+"" });
		
		long result = db.delete("QPBooks", "BookServerID = ?", new String[] { bookId+"" });
		
		return result;
	}

	
	/**
	 * Unlike the other highlight reads, this includes rows marked deleted. It keys each highlight
	 * by identifier, so a repeated identifier keeps the last row read, and it returns null when
	 * the book has none for that user.
	 */
	public Map<String, HighlightAxeList> getHighlightMap(int bookId, int userID) {
		Cursor c = db.query("QPHighlights", null, "BookServerID = ? and UserId=?", 
				new String[] { bookId+"",userID+""}, null, null, "PageNumber,CreateTime asc");
		Map<String, HighlightAxeList> highlights = new HashMap<String, HighlightAxeList>();
		
		if (c.getCount() > 0) {
			
			c.moveToFirst();
			
			while(!c.isAfterLast()) {
				
				HighlightAxeList hl = new HighlightAxeList();
				fillHighlight(hl, c);
				
				highlights.put(hl.getHighlightIdentifier(), hl);
				
				c.moveToNext();
				
			}
			
			c.close();
			return highlights;
		}
		
		c.close();
		
		return null;
	}

	public long updateTotalSize(int bookId, int totalSize) {
		ContentValues cv = new ContentValues();
		cv.put("TotalSize", totalSize);
		
		long result = db.update("QPBooks", cv, "BookServerID = ?", new String[] { bookId+"" });
		
		return result;
	}
	
	public long updateDownloadedSize(int bookId, int downloadedSize) {
		ContentValues cv = new ContentValues();
		cv.put("DownloadedSize", downloadedSize);
		
		long result = db.update("QPBooks", cv, "BookServerID = ?", new String[] { bookId+"" });
		
		return result;
	}

	/**
	 * Writes the raw value. fillBook later remaps stored values 1, 2, 3 and 5 when reading the
	 * list.
	 */
	public long updateDownloadState(int bookId, int reserved) {
		ContentValues cv = new ContentValues();
		cv.put("DownloadState", reserved);
		
		long result = db.update("QPBooks", cv, "BookServerID = ?", new String[] { bookId+"" });
		
		return result;
	}

	public long updateLastReadPage(int bookId, int page) {
		ContentValues cv = new ContentValues();
		cv.put("LastReadPageNumber", page);
		
		long result = db.update("QPBooks", cv, "BookServerID = ?", new String[] { bookId+"" });
		
		return result;
	}

	/**
	 * First removes the rects of every highlight marked deleted for this user and book, then the
	 * highlight rows themselves. It returns the count of highlight rows removed.
	 */
	public long deleteDeletedHighlights(int bookID, int userID) {
		Cursor c = db.query("QPHighlights", null, "ActionType = 2 and UserID=? and BookServerID=?", 
				new String[] { userID+"", bookID+"" }, null, null, null);
		if (c.getCount() > 0) {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				String highlightID = c.getString(c.getColumnIndex("HighlightID"));
				db.delete("QPHighlightRects", "HighlightID = ?", 
						new String[] { highlightID+"" });
				
				c.moveToNext();
			}
		}
		
		c.close();
		
		long result = db.delete("QPHighlights", "ActionType = 2 and UserID=? and BookServerID=?", 
				new String[] { userID+"", bookID+"" });
		
		db.query("QPHighlights", null, "UserID=? and BookServerID=?", 
				new String[] { userID+"", bookID+"" }, null, null, null).close();
		
		return result;
	}
	/**
	 * Purges favorites for this book and user that were saved with IsServerDelete set.
	 */
	public long deleteServerDeletedFavorites(int bookId, int userId) {
		long result = db.delete("QPFavorites", "BookServerID = ? and UserId = ? and IsServerDelete = 1", 
				new String[] { bookId+"", userId+"" });
		return result;
		
	}

	/**
	 * Keyed by page number, which saveFavorite keeps unique per book and user. An IsServerDelete
	 * value other than 0 or 1 leaves the favorite's delete flag as it was constructed.
	 */
	public SparseArray<FavoriteInfo> getFavorites(int bookServerId,
			int userId) {
		Cursor c = db.query("QPFavorites", null, "BookServerID = ? and UserID = ?", 
				new String[] { bookServerId+"" ,userId+""}, null, null, null);
		SparseArray<FavoriteInfo> favoriteInfos = new SparseArray<FavoriteInfo>();
		
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			while (!c.isAfterLast()) {
				FavoriteInfo favoriteInfo = new FavoriteInfo();
				
				favoriteInfo.setPageNumber(c.getInt(c.getColumnIndex("PageNumber")));
				favoriteInfo.setDescription(c.getString(c.getColumnIndex("Description")));
				favoriteInfo.setSaveTime(c.getString(c.getColumnIndex("ModifyTime")));
				
				int isServerDelete = c.getInt(c.getColumnIndex("IsServerDelete"));
				if (isServerDelete ==1) {
					favoriteInfo.setDelete(true);
				}
				else if (isServerDelete ==0) {
					favoriteInfo.setDelete(false);
				}
				
				favoriteInfos.append(
						favoriteInfo.getPageNumber(), favoriteInfo);
				
				c.moveToNext();
			}
		}
		
		c.close();
		
		return favoriteInfos;
	}

	public List<FavoriteInfo> getFavoriteList(int bookServerId,
			int userId) {
		// The ordering is part of the selection string instead of the orderBy argument, so pages
		// come back ascending. Favorites whose ActionType is 2 are skipped.
		Cursor c = db.query(
				"QPFavorites",
				null,
				"BookServerID = ? and UserID = ? and ActionType <> ? order by  PageNumber asc",
				new String[] { bookServerId + "", userId + "", "2" }, null,
				null, null);
		List<FavoriteInfo> favoriteInfos =new ArrayList<FavoriteInfo>();
		
		if (c.getCount() > 0) {
			c.moveToFirst();
			
			while (!c.isAfterLast()) {
				FavoriteInfo favoriteInfo = new FavoriteInfo();
				
				favoriteInfo.setPageNumber(c.getInt(c.getColumnIndex("PageNumber")));
				favoriteInfo.setDescription(c.getString(c.getColumnIndex("Description")));
				favoriteInfo.setSaveTime(c.getString(c.getColumnIndex("ModifyTime")));
				
				int isServerDelete = c.getInt(c.getColumnIndex("IsServerDelete"));
				if (isServerDelete ==1) {
					favoriteInfo.setDelete(true);
				}
				else if (isServerDelete ==0) {
					favoriteInfo.setDelete(false);
				}
				
				favoriteInfos.add(favoriteInfo);
				c.moveToNext();
			}
		}
		
		c.close();
		
		return favoriteInfos;
	}
	
	
}
