/*
 * Supplies rows for SearchResultList from the rows BookSearcher produces. Three-element rows show
 * a formatted page label and the snippet prefixed with an ellipsis, with the owner's keyword
 * colored red. One-element rows show a centered message: either the load-more text or the
 * match-count summary. Recycled row views keep their two TextViews in a ViewHolder tag.
 */
package com.zallato.reader.view.book.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallato.reader.Dimens;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;

import java.util.ArrayList;
import java.util.List;

class SearchResultAdapter extends BaseAdapter
{
    final SearchResultList owner;
    /**
     * setItems stores the caller's list itself, so the adapter and SearchResultList share one
     * results list.
     */
    private List<String[]> items = new ArrayList<String[]>();
    Context context;

    public SearchResultAdapter(SearchResultList owner, Context context)
    {
        super();
        this.owner = owner;
        this.context = context;
    }

    public List<String[]> getItems()
    {
        return items;
    }

    public void setItems(List<String[]> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View cv, ViewGroup parent)
    {
        if (items != null && items.size() > 0)
        {
            String[] result = items.get(position);
            ViewHolder vh;

            // A new row is inflated once and tagged with its holder; recycled rows reuse that
            // holder.
            if (cv == null)
            {
                cv = LayoutInflater.from(context).inflate(
                        LayoutIds.search_result_list_item, null);
                vh = new ViewHolder(this);
                vh.pageNumView = (TextView) cv
                        .findViewById(ViewIds.search_page_num);
                vh.contentView = (TextView) cv
                        .findViewById(ViewIds.search_result_content);
                cv.setTag(vh);
            }
            else
                vh = (ViewHolder) cv.getTag();

            if (result.length == 3)
            {
                String pageNum = String.format(context.getResources()
                        .getString(StringIds.search_page), result[0]);
                vh.pageNumView.setText(pageNum);
                // The ellipsis prefix makes indexOf return at least 3 when the keyword is present;
                // -1 when it is absent sends the row to the other branch.
                String boldTxt = "..." + result[1];
                SpannableString boldString = new SpannableString(boldTxt);
                int offset = boldTxt.indexOf(owner.keyword);

                if (offset > 0)
                {
                    // The span end is clipped to the string length. For example, a 20-char string
                    // with offset 15 and an 8-char keyword is colored from 15 to 20.
                    if (boldString.length() <= owner.keyword.length() + offset)
                        boldString.setSpan(
                                new ForegroundColorSpan(Color.RED), offset,
                                        boldString.length(),
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        boldString.setSpan(
                                new ForegroundColorSpan(Color.RED), offset,
                                offset + owner.keyword.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.contentView.setText(boldString);
                }
                else
                {
                    // Without a positive offset, the first keyword-length characters are colored,
                    // clipped to the string length.
                    if (boldString.length() <= owner.keyword.length())
                        boldString.setSpan(
                                new ForegroundColorSpan(Color.RED), 0,
                                boldString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    else
                        boldString.setSpan(
                                new ForegroundColorSpan(Color.RED), 0,
                                owner.keyword.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    vh.contentView.setText(boldString);
                }

                // Padding and gravity are set on every bind, because a recycled view may still
                // carry the centered, unpadded style of a message row.
                int padLeftRight = (int) owner.context.getResources()
                        .getDimension(Dimens.search_page_num_left_right);
                int padTop = (int) owner.context.getResources()
                        .getDimension(Dimens.search_page_num_top);
                vh.pageNumView.setPadding(padLeftRight, 0, 0, 0);
                vh.contentView.setPadding(padLeftRight, padTop, padLeftRight, 0);
                vh.pageNumView.setGravity(Gravity.LEFT);
                vh.contentView.setGravity(Gravity.LEFT);
            }
            else
            {
                // The load-more row clears the page label; the summary row shows the
                // search_down_msg heading, centered.
                if (result[0].equals(owner.context.getResources().getString(
                        StringIds.search_load_more)))
                {
                    vh.pageNumView.setText(null);
                }
                else
                {
                    vh.pageNumView.setText(context.getResources()
                            .getString(StringIds.search_down_msg));
                    vh.pageNumView.setPadding(0, 0, 0, 0);
                    vh.pageNumView.setGravity(Gravity.CENTER);
                }

                // Both kinds of message row show their single string in the content view, centered
                // and without padding.
                vh.contentView.setText(result[0]);
                vh.contentView.setPadding(0, 0, 0, 0);
                vh.contentView.setGravity(Gravity.CENTER);
            }
        }

        return cv;
    }
}
