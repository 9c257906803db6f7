/*
 * Runs one BookSearcher batch off the main thread and shows it. execute takes {keyword, "true" or
 * "false"}. onPreExecute shows the loading bar, doInBackground runs the search, and onPostExecute
 * hides the bar. A new search then installs the result list in its container; a continuation
 * appends to the list already shown. An IOException is printed, and that batch shows as empty.
 */
package com.zallato.reader.view.book.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.zallato.reader.view.book.QPReaderActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SearchTask extends AsyncTask
{
    private Context context;
    private BookSearcher searcher;

    private RelativeLayout loadingLayout;
    private RelativeLayout resultContainer;
    private SearchResultList resultList;

    private String query;
    private boolean newSearch;

    public SearchTask(Context context, RelativeLayout loadingLayout,
                      BookSearcher searcher, RelativeLayout resultContainer,
                      SearchResultList resultList)
    {
        this.context = context;
        this.loadingLayout = loadingLayout;
        this.searcher = searcher;
        this.resultContainer = resultContainer;
        this.resultList = resultList;
    }

    protected List<String[]> search(String... params)
    {
        query = (String) params[0];
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other value
        // continues the previous search.
        newSearch = Boolean.parseBoolean(params[1]);

        List<String[]> results = new ArrayList<String[]>();

        try
        {
            results = searcher.search(query, newSearch);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }

        return results;
    }

    /**
     * Only the searcher's flag is set, so the search stops at its next page boundary and
     * onPostExecute still runs with the rows found so far.
     */
    public void cancel()
    {
        searcher.cancelled = true;
    }

    protected void showResults(List<String[]> results)
    {
        loadingLayout.setVisibility(View.GONE);
        resultList.requestFocus();

        ((QPReaderActivity) context).searchMatches = results;

        // A new search adds its rows to the list, clears the container of earlier result views
        // through the activity, and then attaches the list.
        if (newSearch)
        {
            resultList.appendResults(results);
            ((QPReaderActivity) context).removeSearchResults(resultContainer);
            resultContainer.addView(resultList);
            resultContainer.requestLayout();
        }
        else
        {
            // A continuation appends straight to the shared results list, so lastResults keeps the
            // previous batch.
            resultList.results.addAll(results);
            resultList.adapter.setItems(resultList.results);
            resultList.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // The cast succeeds because callers pass a String[] to execute, and varargs passes that
        // array through unchanged.
        return search((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResults((List<String[]>) result);
    }

    @Override
    protected void onPreExecute()
    {
        loadingLayout.setVisibility(View.VISIBLE);
        resultList.clearFocus();
        super.onPreExecute();
    }
}
