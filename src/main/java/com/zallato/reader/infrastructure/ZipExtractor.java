/*
 * Unpacks the zip at zipPath into targetDir, which is created by the constructor itself. Entry
 * names are appended directly to targetDir, so it should end with a separator, e.g. "/x/out/" plus
 * "a/b.txt". Each entry is first checked by canonical path and rejected if it falls outside
 * targetDir. Any exception ends extraction and is only logged, leaving already-written files in
 * place.
 */
package com.zallato.reader.infrastructure;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压缩工具类
 * 
 */
public class ZipExtractor {
	private String targetDir;
	private String zipPath;

	/**
	 * @param zipPath
	 *            压缩包的路径
	 * @param targetDir
	 *            目标目录，会直接与条目名拼接
	 */
	public ZipExtractor(String zipPath, String targetDir) {
		this.zipPath = zipPath;
		this.targetDir = targetDir;
		createDirectory("");
	}

	/**
	 * Appends dir to targetDir as-is; an empty dir creates targetDir itself.
	 */
	private void createDirectory(String dir) {
		File f = new File(targetDir + dir);
		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}

	/**
	 * Canonicalizes both the target and the entry path, accepting the target itself or anything
	 * below it; an entry like "../x" resolves outside and throws.
	 */
	private File resolveEntry(String name) throws IOException {
		String base = new File(targetDir).getCanonicalPath();
		File f = new File(targetDir + name);
		String path = f.getCanonicalPath();
		// The trailing separator keeps a sibling such as "/x/out2" from matching the base
		// "/x/out".
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!path.equals(base) && !path.startsWith(prefix)) {
			throw new IOException("Entry is outside of the target directory: " + name);
		}
		return f;
	}

	/**
	 * 解压缩
	 */
	public void extract() {
		ZipInputStream zin = null;
		FileOutputStream out = null;
		try {
			FileInputStream fin = new FileInputStream(zipPath);
			zin = new ZipInputStream(fin);
			ZipEntry e = null;
			while ((e = zin.getNextEntry()) != null) {
				Log.v("Decompress", "Unzipping " + e.getName());
				File entryFile = resolveEntry(e.getName());
				if (e.isDirectory()) {
					createDirectory(e.getName());
				} else {
					File parent = entryFile.getParentFile();
					// Parent folders are created here because an archive need not list directory
					// entries before the files inside them.
					if (parent != null && !parent.isDirectory()) {
						parent.mkdirs();
					}
					out = new FileOutputStream(entryFile);
					// Copies one byte at a time until read returns -1 at the end of the current
					// entry.
					int c = zin.read();
					while (c != -1) {
						out.write(c);
						c = zin.read();
					}
					zin.closeEntry();
					out.close();
					// Cleared so the finally block does not close an already-closed stream.
					out = null;
				}
			}
			zin.close();
			zin = null;
		} catch (Exception e) {
			// Reached on the first failure of any kind, such as a rejected entry path; entries
			// after it are not extracted.
			Log.e("Decompress", "unzip", e);
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException ignored) {
			}
			try {
				if (zin != null) {
					zin.close();
				}
			} catch (IOException ignored) {
			}
		}
	}

}
