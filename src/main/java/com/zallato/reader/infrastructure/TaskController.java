/*
 * Static helpers that start background threads for a book: one deletes its files, and two download
 * it, one of them resumable. Each start method returns right after starting its thread and keeps
 * no reference to it. The class also holds a shared static state integer, initially -1, and a
 * recursive directory-emptying routine used for deletion.
 */
package com.zallato.reader.infrastructure;

import android.os.Handler;

import java.io.File;

public class TaskController {
	private final static long TICK_INTERVAL = 1000;
	static long lastUpdateTime = 0;
	// 当前状态，-1 为初始状态
	private static int currentState = -1;

	/**
	 * Returns the shared state to -1, the initial value.
	 */
	public static void reset() {
		setCurrentState(-1);
	}

	public static void startDelete(int bookId, final Handler handler, int mode) {
		Thread task = new Thread(new BookFileCleaner(mode, bookId));
		task.start();
	}

	public static void startResumableDownload(int bookId, final Handler handler, int threadcount, String accountId) {
		Thread task = new Thread(new ResumableBookDownloader(bookId, accountId, handler));
		task.start();
	}

	public static void startDownload(int bookId, final Handler handler, String accountId) {
		Thread task = new Thread(new BookDownloader(bookId, accountId, handler));
		task.start();
	}

	/**
	 * Empties the directory first because File.delete removes only empty directories; for a plain
	 * file clearDirectory does nothing and the file itself is deleted, and exceptions are printed
	 * rather than thrown.
	 */
	static void deleteFile(String filePath) {
		try {
			clearDirectory(filePath);
			String filename = filePath.toString();
			File myDelFile = new File(filename);
			myDelFile.delete();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For example, right after reset, isStateDifferent(-1) is false and any other value gives
	 * true.
	 */
	protected static boolean isStateDifferent(int state) {
		return (getCurrentState() != state);
	}

	public static int getCurrentState() {
		return currentState;
	}

	public static void setCurrentState(int currentState) {
		TaskController.currentState = currentState;
	}

	/**
	 * Deletes every file under dir and removes each subdirectory after emptying it, leaving dir
	 * itself in place; returns true only if at least one subdirectory was found, so a missing path
	 * or a files-only folder gives false.
	 */
	static boolean clearDirectory(String dir) {
		boolean isfolderdelete = false;
		File dirpath = new File(dir);
		if (dirpath.exists() && dirpath.isDirectory()) {
			String[] filelist = dirpath.list();
			for (int i = 0; i < filelist.length; i++) {
				// Avoids a doubled separator: "a/" and "b" give "a/b", as do "a" and "b".
				File tempFile = dir.endsWith(File.separator) ? new File(dir + filelist[i])
						: new File(dir + File.separator + filelist[i]);
				if (tempFile.isFile()) {
					tempFile.delete();
				}
				if (tempFile.isDirectory()) {

					clearDirectory(dir + "/" + filelist[i]);
					deleteFile(dir + "/" + filelist[i]);
					isfolderdelete = true;
				}

			}
		}
		return isfolderdelete;
	}
}
