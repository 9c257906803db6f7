/*
 * Shows accumulated search results in a list and acts on taps. Each batch from SearchTask is
 * appended to results, which the adapter shares. Tapping a match row sends the activity to that
 * page with its coordinate string, then closes the search UI. Tapping the load-more row removes it
 * and runs the activity's search controller again with the same keyword and "false", so
 * BookSearcher continues its paging.
 */
package com.zallato.reader.view.book.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zallato.reader.StringIds;
import com.zallato.reader.view.book.QPReaderActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchResultList extends ListView
        implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
    // This value is the same as in BookSearcher class.
    private static int maxResults = 35;
    public SearchResultAdapter adapter;
    Context context;
    /**
     * Holds every batch since this list was created; the adapter reads this same list.
     */
    public List<String[]> results = new ArrayList<String[]>();
    /**
     * Holds only the most recent batch passed to appendResults.
     */
    private List<String[]> lastResults;
    String keyword;

    public SearchResultList(Context context, String keyword)
    {
        super(context);

        this.context = context;
        adapter = new SearchResultAdapter(this, context);
        setAdapter(adapter);
        this.keyword = keyword;
        setOnItemClickListener(this);
        setFocusable(true);
        setOnScrollListener(this);
    }

    public List<String[]> getLastResults()
    {
        return this.lastResults;
    }

    public void appendResults(List<String[]> cur)
    {
        this.lastResults = cur;
        results.addAll(cur);
        adapter.setItems(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int index, long row)
    {
        // The list has no header rows and the adapter shares this list, so the tapped position
        // indexes results directly.
        String[] result = results.get(index);
        if (result.length == 3)
        {
            ((QPReaderActivity) context).gotoPage(Integer.valueOf(result[0]),
                    result[2]);
            // Large screens remove the inline search views; other screens dismiss the search
            // popup.
            if (((QPReaderActivity) context).largeScreen)
            {
                ((QPReaderActivity) context).removeSearchBarViews();
            }
            else
                ((QPReaderActivity) context).searchPopup.dismiss();
        }
        else if ((result.length == 1) && result[0].equals(context.getResources()
                .getString(StringIds.search_load_more)))
        {
            // search adds load-more only as the final row of a batch, so removing the last element
            // drops it before the next batch is appended.
            results.remove(results.size() - 1);
            adapter.notifyDataSetChanged();
            ((QPReaderActivity) context).attachSearchController();
            ((QPReaderActivity) context).searchController.execute(
                    new String[] {keyword, "false"});
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {}

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i)
    {
        absListView.getLastVisiblePosition();
        absListView.getCount();
    }
}
