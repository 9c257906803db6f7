/*
 * Creates and upgrades the reader's local SQLite schema through SQLiteOpenHelper's callbacks.
 * onCreate builds six tables: downloaded books, per-book display metadata, highlights and their
 * rectangles, reading position and favorites. Rows across tables are tied by BookServerID, and
 * highlight rectangles by HighlightID, with no foreign key constraints declared. A version
 * increase drops every table and rebuilds it, so all stored data is lost on upgrade.
 */
package com.zallato.reader.infrastructure.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class DatabaseHelper extends SQLiteOpenHelper {
	public DatabaseHelper(final Context context, final String name,
			final SQLiteDatabase.CursorFactory cursorFactory,
			final int version) {
		super(context, name, cursorFactory, version);
	}

	// create tables.
	@Override
	public void onCreate(final SQLiteDatabase db) {
		String sql;
		// BookID is the local row key. BookServerID, the id the other tables use, is neither
		// unique nor indexed here. Sizes and times are stored as text.
		sql = "CREATE TABLE IF NOT EXISTS QPBooks (" +
			"BookID INTEGER PRIMARY KEY AUTOINCREMENT," +
			"BookServerID INT," +
			"BookType INT," +
			"BookName VARCHAR," +
			"BookAuthor VARCHAR," +
			"BookDes TEXT," +
			"BookThumbnail VARCHAR," +
			"BookOrientation VARCHAR DEFAULT 'portrait'," +
			"LastReadPageNumber INT," +
			"CreateTime VARCHAR," +
			"ExpiredTime VARCHAR," +
			"LastReadTime VARCHAR," +
			"DownloadState INT," +
			"TotalSize VARCHAR," +
			"DownloadedSize VARCHAR)";
		db.execSQL(sql);
		
		// One row per server book, keyed by BookServerID.
		sql = "CREATE TABLE IF NOT EXISTS QPBookMetadata (" +
			"BookServerID INTEGER PRIMARY KEY," +
			"Orientation VARCHAR," +
			"FlipType INT," +
			"FlipDataSource TEXT," +
			"HightlightNote BOOLEAN," +
			"Search BOOLEAN," +
			"ProgressBar BOOLEAN," +
			"BookMark BOOLEAN," +
			"Sharing VARCHAR," +
			"Toc VARCHAR," +
			"Mindex VARCHAR)";
		db.execSQL(sql);

		sql = "CREATE TABLE IF NOT EXISTS QPHighlights (" +
			"HighlightID VARCHAR PRIMARY KEY," +
			"BookServerID INTEGER," +
			"PageNumber INTEGER," +
			"UserID INTEGER," +
			"ContentText TEXT," +
			"Color VARCHAR," +
			"Note TEXT," +
			"CreateTime VARCHAR," +
			"ModifyTime VARCHAR," +
			"ActionType INTEGER," +
			"IsUploaded BOOLEAN," +
			"Bak1 TEXT," +
			"Bak2 TEXT)";
		db.execSQL(sql);

		// No key: a highlight may have several rectangles, each a row sharing its HighlightID.
		sql = "CREATE TABLE IF NOT EXISTS QPHighlightRects (" +
			"HighlightID VARCHAR," +
			"OriginX FLOAT," +
			"OriginY FLOAT," +
			"SizeWidth FLOAT," +
			"SizeHeight FLOAT)";
		db.execSQL(sql);

		// The composite key keeps one saved page per book and user.
		sql = "CREATE TABLE IF NOT EXISTS QPBookState (" +
			"BookServerID INTEGER NOT NULL," +
			"UserID INTEGER NOT NULL," +
			"PageNumber INTEGER NOT NULL," +
			"CreateTime VARCHAR," +
			"ModifyTime VARCHAR," +
			"PRIMARY KEY (BookServerID,UserID))";
		db.execSQL(sql);

		// IndexID is the only key, so several favorites per book and user may exist.
		sql = "CREATE TABLE IF NOT EXISTS QPFavorites (" +
			"IndexID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
			"BookServerID INTEGER NOT NULL," +
			"UserID INTEGER NOT NULL," +
			"PageNumber INTEGER," +
			"CreateTime VARCHAR," +
			"ModifyTime VARCHAR," +
			"Description VARCHAR," +
			"ActionType INTEGER NOT NULL," +
			"IsUpload BOOL NOT NULL," +
			"IsServerDelete BOOL NOT NULL)";
		db.execSQL(sql);

		Log.i("QPDBHelper", "Database create complete!");
	}

	// Drop and recreate tables.
	@Override
	public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion){
		// The drops run before onCreate so the IF NOT EXISTS statements build fresh tables rather
		// than keeping the old table shapes.
		db.execSQL("DROP TABLE IF EXISTS QPBooks");
		db.execSQL("DROP TABLE IF EXISTS QPBookMetadata");
		db.execSQL("DROP TABLE IF EXISTS QPHighlights");
		db.execSQL("DROP TABLE IF EXISTS QPHighlightRects");
		db.execSQL("DROP TABLE IF EXISTS QPBookState");
		db.execSQL("DROP TABLE IF EXISTS QPFavorites");
		onCreate(db);
		Log.i("DBHelper", "Database is upgraded!");
	}
}
