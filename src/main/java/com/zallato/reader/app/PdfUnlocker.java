/*
 * Authenticates a MuPDF document with the password stored on the reader activity; a null or empty
 * stored password counts as success without any attempt.
 */
package com.zallato.reader.app;

import com.zallato.reader.view.book.MuPDFCore;
import com.zallato.reader.view.book.QPPDFReaderActivity;

public class PdfUnlocker {

	public static boolean unlockWithStoredPassword(MuPDFCore core) {
		if (QPPDFReaderActivity.PASSWORD_FOR_PDF != null && !"".equals(QPPDFReaderActivity.PASSWORD_FOR_PDF)) {
			return core.authenticatePassword(QPPDFReaderActivity.PASSWORD_FOR_PDF);
		}
		return true;
	}
}
