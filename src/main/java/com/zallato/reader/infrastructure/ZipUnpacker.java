/*
 * Unpacks a book's archive into a directory, on a background thread when started through
 * unzipAsync, and reports through an optional Handler. Before extraction it sends code 16 with the
 * entry count, then code 19 with a running total after each entry. Any entry whose name ends in
 * .webzip is unpacked recursively into a sibling folder of that name, and its count is added. A
 * top-level .zip run whose path ends in the book id sends code 8 when done. Each archive file is
 * deleted after its entries are written, and failures send -4 for I/O errors or -5 for anything
 * else.
 */
package com.zallato.reader.infrastructure;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class ZipUnpacker {
	private static final int BUFFER_SIZE = 1024;
	
	/**
     * Unzip asynchronously.
     * @param bookId book id.
     * @param handler message handler.
     */
	public static void unzipAsync(final int bookId, final Handler handler) {
		// The thread is not kept, so callers learn of progress and completion only through the
		// handler messages.
		UnzipTask task = new UnzipTask(bookId, handler);
		new Thread(task).start();
	}
	
	/**
	 * Unzip zip file of one book.
	 * @param bookId book id.
	 * @param parentPath parent directory.
	 * @param ext file extension.
	 * @param handler message handler, may be null.
	 * @param firstZipLen entry count already unpacked, added to the reported progress.
	 * @return uncompressed file count.
	 */
    static long unzip(int bookId, String parentPath, String ext, Handler handler, long firstZipLen)	{
		long fileCount = 0;
		String strZipPath = parentPath + ext;
		ZipFile zf = null;
		File bookHomeDir = new File(parentPath);
		if(!bookHomeDir.exists()) {
			bookHomeDir.mkdir();
		}
		
		try {
			File zipFile = new File(strZipPath);
			if (handler != null) {
				// The JDK ZipFile is opened only to count entries. Its size() is the number of
				// entries, not bytes, so zipSize holds a count that matches the per-entry totals
				// sent later.
				java.util.zip.ZipFile javaZipFile = new java.util.zip.ZipFile(strZipPath);
				long zipLen = javaZipFile.size();
				javaZipFile.close();
				
				Bundle bundle = new Bundle();
				bundle.putLong("zipSize", zipLen);

				// Code 16 carries the book id as obj to announce the start; the handler reads the
				// total from the bundle.
				Message message = handler.obtainMessage(16, Integer.valueOf(bookId));
				message.setData(bundle);
				handler.sendMessage(message);
			}
			
			// Ant's ZipFile does the actual extraction.
			zf = new ZipFile(strZipPath);
			Enumeration<?> entries = zf.getEntries();
			while(entries.hasMoreElements()) {
				byte[] buffer = new byte[BUFFER_SIZE];
				ZipEntry entry = (ZipEntry) entries.nextElement();
				
				String strEntryName = entry.getName();
				// Backslash separators become slashes so names written on Windows still create
				// subfolders, e.g. a\b.html becomes a/b.html.
				strEntryName = strEntryName.replaceAll("\\\\", "/");

				String strSaveFileName = strEntryName;
				
				File file = new File(bookHomeDir, strSaveFileName);

				// skip entries that would resolve outside the target directory
				if (!file.getCanonicalPath().startsWith(bookHomeDir.getCanonicalPath() + File.separator)) {
					continue;
				}

				// Directory entries write nothing; folders come into being through the parent
				// mkdirs of the files inside them.
				if (!entry.isDirectory()) {
					// 检查file的上级目录是否存在
	                File parent = file.getParentFile();
	                if (parent != null && (!parent.exists())) {
	                    parent.mkdirs();
	                }
					
	                InputStream in = zf.getInputStream(entry);
					try {
						FileOutputStream out = new FileOutputStream(file);
						try {
							int c;
							// The loop stops when read returns -1 at end of stream.
							while ((c = in.read(buffer)) > 0) {
								out.write(buffer, 0, c);
							}
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
				}
				// Directory entries count too, so the total is entries processed, not files
				// written; entries skipped by the path check are not counted.
				fileCount++;

				if (handler != null) {
					// 将已解压数量作为数据，通过Message传送到Handler
					Bundle bundle = new Bundle();
					// Sent as a String, while zipSize above is a long. The total adds firstZipLen
					// so a nested archive continues the outer count.
					bundle.putString("upZipSize", String.valueOf(fileCount + firstZipLen));
					 
					//将Bundle通过消息传递到Handler
					Message message = handler.obtainMessage(19, Integer.valueOf(bookId));
					message.setData(bundle);
					handler.sendMessage(message);
				}

				// unzip webzip
				if (strEntryName.endsWith(".webzip")) {
					String tmpZipName = strEntryName.substring(0, strEntryName.length() - ".webzip".length());
					String webHome = parentPath + "/" + tmpZipName;
					// The nested call reads parentPath/name.webzip, the file just written, and
					// extracts into parentPath/name, starting its progress at this archive's
					// count. Example: the third entry is a.webzip holding 2 entries, so progress
					// goes 4 and 5, the call returns 2, and fileCount becomes 5.
					fileCount += unzip(bookId, webHome, ".webzip", handler, fileCount);
				}
			}
			
			// notify completion, then delete zip file.
			if (".zip".equals(ext) && parentPath.endsWith("" + bookId) && handler != null) {
				handler.sendMessage(handler.obtainMessage(8, Integer.valueOf(bookId)));
			}
			// Also removes each .webzip after its contents are out; reached only when no exception
			// was thrown.
			zipFile.delete();
		} catch (IOException e) {
			e.printStackTrace();
			if (handler != null ) {
				handler.sendMessage(handler.obtainMessage(-4, Integer.valueOf(bookId)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null ) {
				handler.sendMessage(handler.obtainMessage(-5, Integer.valueOf(bookId)));
			}
		} finally {
			// Closed on every path, including errors.
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return fileCount;
	}
}
