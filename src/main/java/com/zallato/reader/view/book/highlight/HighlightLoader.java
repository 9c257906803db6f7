/*
 * Builds per-character coordinate entries for one book page. The page number is mapped to a file
 * name through ReaderState's pageTexts, and that name is read from the book's CoordFile and
 * TextFile folders. Each group of four space-separated coordinate tokens is paired with the next
 * text character. The result is null when the page has no name or either file is missing or empty.
 */
package com.zallato.reader.view.book.highlight;

import android.util.SparseArray;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.ReaderState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HighlightLoader {
	
	/**
	 * pageTexts keys are one-based page numbers, as page is; "" when absent.
	 */
	private static String lookupName(int page) {
		SparseArray<String> pageTexts = ReaderState.getInstance().pageTexts;
		if (pageTexts != null && pageTexts.size() > 0) {
			for (int i=0;i < pageTexts.size();i++) {
				if (pageTexts.keyAt(i)==page){					
					return pageTexts.valueAt(i);
				}
			}			
		}
		return "";
		
	}	
	
	private static String readFile(String path) throws IOException {

		File file = new File(path);

		String line = "";
		StringBuilder text = new StringBuilder();

		// A missing file gives an empty string, and lines are joined with no separator, so line
		// breaks are lost.
		if (file.exists()) {
			BufferedReader br = new BufferedReader(new FileReader(file));

			while (line != null) {
				line = br.readLine();
				if (line == null) {
					break;
				}
				text.append(line);
			}
			br.close();
		}		
		return text.toString();
	}
	
	public static List<String[]> loadWordCoords(String bookId, int pageNumber) throws IOException {
		List<String[]> highlights = null;
		String fileName = lookupName(pageNumber);
		if (!fileName.equals("")) {

			String coordText = readFile(App.getBookDir() + bookId+"/CoordFile/"+fileName);
			String text = readFile(App.getBookDir() + bookId+"/TextFile/"+fileName);

			if (!coordText.equals("") && !text.equals("")) {

				// split("") yields one-character strings, each matched below to one four-token
				// coordinate group.
				String[] wordsArray = text.split("");

				String[] xyArray = coordText.split(" ");
				highlights = new ArrayList<String[]>();

				int stringIndex = 0;
				if (wordsArray.length-(xyArray.length/4)==1) { // one text element more than coordinate groups:
					stringIndex = 1;                           // skip the leading one
				}

				for (int i = 0; i < xyArray.length; i = i + 4) {

					// Needs a full group of four tokens and a character left over. For example, 10
					// tokens give entries only from indices 0 and 4, and nothing is added once the
					// characters run out.
					if (i < (xyArray.length - 3) && stringIndex < wordsArray.length) {
						String entry[] = new String[5];
						entry[0] = xyArray[i];
						entry[1] = xyArray[i + 1];
						entry[2] = xyArray[i + 2];
						entry[3] = xyArray[i + 3];
						entry[4] = wordsArray[stringIndex];
						highlights.add(entry);
						stringIndex++;
					}
				}
			}
		}
		return highlights;
	}
}
