package com.zallato.reader.view.book;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.FileInputStream;

/**
 * Stand-in for the native PDF renderer, which is not rebuilt. It checks that the book's PDF file can
 * be opened (a missing file throws, as the callers expect) and draws the asked patch of each page
 * plainly: a white page with its number in the middle. Pages have no links; every password is
 * accepted.
 */
public class MuPDFCore {
	/** The file name this core was opened for; PageView compares it to reuse the core. */
	public String fileName;

	public MuPDFCore(String path) throws Exception {
		new FileInputStream(path).close();
	}

	public boolean authenticatePassword(String password) {
		return true;
	}

	/**
	 * Draws page pageIndex scaled to sizeX x sizeY; the patch at (patchX, patchY) lands at the
	 * bitmap's origin.
	 */
	public void renderPage(int pageIndex, Bitmap bitmap, int sizeX, int sizeY, int patchX, int patchY, int patchW, int patchH) {
		bitmap.eraseColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.GRAY);
		paint.setTextSize(sizeY / 10f);
		paint.setTextAlign(Paint.Align.CENTER);
		new Canvas(bitmap).drawText(String.valueOf(pageIndex + 1), sizeX / 2f - patchX, sizeY / 2f - patchY, paint);
	}

	public LinkInfo[] getPageLinks(int pageIndex) {
		return new LinkInfo[0];
	}

	public void destroy() {
	}
}
