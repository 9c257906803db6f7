/*
 * Searches a book's page texts for a keyword and returns results in batches of at most maxResults
 * match rows. Page files are listed in ReaderState.pageTexts. Each page's text and per-character
 * coordinates are read from the book directory into caches that hold at most ten pages. A match
 * row is {pageId, snippet, coordinate string}, and each batch can end with a one-element row: a
 * load-more message or a match-count summary. searchIndex, resumeOffset and matchCount persist
 * between calls, so a call with newSearch false continues where the last batch stopped.
 */
package com.zallato.reader.view.book.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.ReaderState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class BookSearcher
{
    // Maximum number of results to be added.
    private static int maxResults = 35;

    private int bookId;
    private Context context;
    /**
     * Values are page info strings whose text before the first underscore is the page id; entries
     * are visited by index, not by key.
     */
    private SparseArray<String> pageIdsByIndex;
    /**
     * Index into pageIdsByIndex where the next search call starts.
     */
    private int searchIndex = 0;
    /**
     * Number of matches on the resumed page that earlier batches already returned; they are
     * skipped on the next call.
     */
    private int resumeOffset = 0;
    /**
     * Checked before each page, so setting it from another thread stops the search at the next
     * page boundary.
     */
    public volatile boolean cancelled = false;

    private SparseArray<String> textCache;
    /**
     * One float[4] per character of the page text, keyed by page id.
     */
    private Map<Integer, List<float[]>> coordCache;
    private String[] coordLines;
    public List<float[]> coords;
    private int matchCount = 0;
    private List<String[]> results;
    public SearchTask searchTask;

    @SuppressLint("UseSparseArrays")
    public BookSearcher(Context context, int bookId)
    {
        this.bookId = bookId;
        pageIdsByIndex = ReaderState.getInstance().pageTexts;
        textCache = new SparseArray<String>();
        coordCache = new HashMap<Integer, List<float[]>>();
        this.context = context;
    }

    /**
     * Builds first.x,first.y,last.x,last.y,first[3],first[2] from the coordinates of the match's
     * first and last characters. It returns an empty string unless the page has exactly one
     * coordinate entry per character. For example, a match at index 4 with a 3-letter keyword uses
     * entries 4 and 6.
     */
    private String coordsFor(int page, String keyword, int result, String text)
    {
        String coordString = "";
        List<float[]> coordComp = coordCache.get(page);

        if (coordComp != null && coordComp.size() > 0 &&
                coordComp.size() == text.length())
        {
            float[] firstCoord = coordComp.get(result);
            float[] lastCoord;

            if ((keyword.length() + result) == coordComp.size())
                lastCoord = coordComp.get(coordComp.size() - 1);
            else
                lastCoord = coordComp.get(keyword.length() + result - 1);

            coordString = firstCoord[0] + "," + firstCoord[1] + "," +
                    lastCoord[0] + "," + lastCoord[1] + "," +
                    firstCoord[3] + "," + firstCoord[2];
        }

        return coordString;
    }

    /**
     * Joins the file's lines with no separator between them, so line breaks are dropped; a missing
     * file yields an empty string.
     */
    private String readFile(String filePath) throws IOException
    {
        File file = new File(filePath);
        String text = "";

        if (file.exists())
        {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line = "";
            StringBuilder sb = new StringBuilder();

            while (line != null)
            {
                line = reader.readLine();
                if (line == null)
                    break;
                sb.append(line);
            }

            reader.close();
            text = sb.toString();
        }

        return text;
    }

    /**
     * The mask has the keyword's length, so masking keeps every later character at its original
     * index and aligned with its coordinate entry.
     */
    private String asteriskMask(String str)
    {
        String mask = "";

        for (int i = 0; i < str.length(); i++)
            mask += "*";
        return mask;
    }

    /**
     * Runs one batch. newSearch true resets the paging state; false continues from the state left
     * by the previous call.
     */
    public List<String[]> search(String keyword, boolean newSearch)
            throws IOException
    {
        results = new ArrayList<String[]>();

        if (newSearch)
        {
            searchIndex = 0;
            matchCount = 0;
            resumeOffset = 0;
        }

        // result indexes pages, not matches.
        int result = searchIndex;

        for (; !cancelled && result < pageIdsByIndex.size(); result++)
        {
            int currentLength = results.size();

            // A full batch gets a load-more row and stops here, before this page is searched.
            if (currentLength == maxResults)
            {
                results.add(new String[] {context.getResources()
                        .getString(StringIds.search_load_more)});
                break;
            }

            int resultIndex = 0;
            int key = pageIdsByIndex.keyAt(result);
            String pageInfo = pageIdsByIndex.get(key);
            int pageId = Integer.valueOf(pageInfo.split("_")[0]);

            // On a cache miss the page is loaded; if either of its files is empty nothing is
            // cached, text stays null and the page adds no rows.
            if (textCache.get(key) == null)
                loadPage(pageInfo);

            if (pageId > 0 && pageId == key)
            {
                String text = textCache.get(key);
                String wholeText = text;

                // Each pass finds the first unmasked occurrence, then masks it, so occurrences are
                // visited left to right.
                while (text != null && text.contains(keyword) &&
                        (currentLength < maxResults))
                {
                    String[] searchMsg = new String[3];
                    int start = text.indexOf(keyword);
                    resultIndex++;

                    // resultIndex counts this page's matches from 1; with resumeOffset 3, the
                    // first three are masked without being added again.
                    if (resultIndex > resumeOffset)
                    {
                        String textContent;

                        // The snippet starts up to 5 characters before the match and is at most
                        // 100 long. For example, a start of 2 gives chars 0 to 99; a start of 50
                        // in a 300-char page gives 45 to 144; a start of 280 gives 275 to the end.
                        if (start < 5)
                        {
                            if (text.length() < 100)
                                textContent = text;
                            else
                                textContent = text.substring(0, 100);
                        }
                        else if (text.length() < 100 && text.length() > 5)
                            textContent = text.substring(start - 5,
                                    text.length());
                        else if (text.length() < 5)
                            textContent = text;
                        else if (start + 95 > text.length())
                            textContent = text.substring(start - 5,
                                    text.length());
                        else
                            textContent = text.substring(start - 5,
                                    start + 95);

                        searchMsg[0] = pageId+"";
                        searchMsg[1] = textContent;
                        // start comes from the masked text, but masking keeps lengths, so it is
                        // also the match's index in wholeText.
                        searchMsg[2] = coordsFor(pageId, keyword, start,
                                wholeText);
                        results.add(searchMsg);
                        currentLength++;
                        // matchCount spans all batches since the last new search and feeds the
                        // summary row.
                        matchCount++;
                    }

                    // Mask the match so the next pass finds the following one.
                    text = text.replaceFirst(Pattern.quote(keyword),
                            asteriskMask(keyword));
                }

                // After the last page, a load-more row is added if matches remain past the limit,
                // otherwise the match-count summary row.
                if (result == (pageIdsByIndex.size() - 1) &&
                        (currentLength <= maxResults))
                {
                    if (currentLength == maxResults && text != null &&
                            text.contains(keyword))
                        results.add(new String[] {context.getResources()
                                .getString(StringIds.search_load_more)});
                    else
                    {
                        String week = String.format(context.getResources()
                                .getString(StringIds.search_result), matchCount);
                        results.add(new String[] {week});
                    }
                }

                // If the batch filled while this page still has unmasked matches, the number
                // handled here is kept so the next call can resume inside this page. For example,
                // a page with 8 matches that fills the batch after 5 stores 5.
                if (currentLength == maxResults && text != null &&
                        text.contains(keyword))
                    resumeOffset = resultIndex;
                else
                    resumeOffset = 0;
            }
        }

        // The next call restarts at the last page processed when resumeOffset applies there,
        // otherwise at the first page not yet processed.
        searchIndex = resumeOffset > 0 ? result - 1 : result;
        return results;
    }

    /**
     * Reads the page's text and coordinate files, named by pageInfo, from the book's TextFile and
     * CoordFile folders. The coordinate file holds space-separated numbers taken four per
     * character. A token count that is not a multiple of four throws
     * ArrayIndexOutOfBoundsException, and a non-numeric token throws NumberFormatException.
     */
    public void loadPage(String pageInfo) throws IOException
    {
        if (!pageInfo.equals(""))
        {
            String[] splitInfo = pageInfo.split("_");
            int pageId = Integer.valueOf(splitInfo[0]);

            String coordPath = App.getBookDir() + this.bookId +
                    "/CoordFile/" + pageInfo;
            String textPath = App.getBookDir() + this.bookId +
                    "/TextFile/" + pageInfo;

            String coordFile = readFile(coordPath);
            String text = readFile(textPath);

            if (!coordFile.equals("") && !text.equals(""))
            {
                // Both caches are cleared together when ten pages are held, so a cached text
                // always has its coordinates cached too.
                if (textCache.size() == 10)
                {
                    textCache.clear();
                    coordCache.clear();
                }

                textCache.append(pageId, text);
                coordLines = coordFile.split(" ");
                // This public list is replaced on every load, so it holds the most recently loaded
                // page's coordinates.
                coords = new ArrayList<float[]>();

                int i = 0;
                while (i < coordLines.length)
                {
                    coords.add(new float[]
                    {
                            Float.valueOf(coordLines[i]),
                            Float.valueOf(coordLines[i + 1]),
                            Float.valueOf(coordLines[i + 2]),
                            Float.valueOf(coordLines[i + 3])
                    });
                    i += 4;
                }

                coordCache.put(pageId, coords);
            }
        }
    }
}
