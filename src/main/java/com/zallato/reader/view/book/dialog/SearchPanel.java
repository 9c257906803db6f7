/*
 * Builds the search popup as two stacked children: a BubbleBackground that fills the whole view,
 * and an inflated search layout placed inside the bubble. Both children's positions derive from
 * scale. The search input, buttons, result container and loading bar from the inflated layout are
 * exposed as public fields for the activity and SearchTask to wire up.
 */
package com.zallato.reader.view.book.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;

public class SearchPanel extends ViewGroup
{
    private BubbleBackground resultView;
    private RelativeLayout panelLayout;
    private LayoutInflater inflater;

    public RelativeLayout loadingBarLayout;
    public Button webSearchButton;
    public Button wikiSearchButton;
    public EditText searchInput;
    public RelativeLayout resultListLayout;
    public Button deleteTextButton;

    /**
     * Shared with BubbleBackground, which reads it to compute its points.
     */
    float scale;

    public SearchPanel(Context context, int width, int height)
    {
        super(context);

        // width / 30 is integer division done before the float conversion, so a width of 605 gives
        // 20.0, not about 20.17.
        scale = width / 30;
        // scale must already be set here, because BubbleBackground computes its points in its
        // constructor.
        resultView = new BubbleBackground(this, context, width, height);
        inflater = LayoutInflater.from(context);

        panelLayout = (RelativeLayout) inflater.inflate(
                LayoutIds.search_result_view_pad, null);
        webSearchButton = (Button) panelLayout.findViewById(
                ViewIds.search_in_web_pad);
        wikiSearchButton = (Button) panelLayout.findViewById(
                ViewIds.search_in_wiki_pad);
        searchInput = (EditText) panelLayout.findViewById(
                ViewIds.search_txt_pad);
        resultListLayout = (RelativeLayout) panelLayout.findViewById(
                ViewIds.search_result_list_layout_pad);
        deleteTextButton = (Button) panelLayout.findViewById(
                ViewIds.delete_search_text_pad);
        loadingBarLayout = (RelativeLayout) panelLayout.findViewById(
                ViewIds.search_loading_bar_layout_pad);

        // The indices matter: index 0 is drawn first, behind the panel, and onLayout picks each
        // child's rectangle by index.
        addView(resultView, 0);
        addView(panelLayout, 1);
    }

    @Override
    protected void onLayout(boolean arg0, int left, int top, int right,
                            int bottom)
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (i == 0)
            {
                // Each child is measured to exactly the rectangle it is laid out in, so it matches
                // its bounds.
                child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
                child.layout(0, 0, right - left, bottom - top);
            }
            else if (i == 1)
            {
                // The panel occupies x 7 to 293 and y 24 to 605 in scale units, inside the
                // bubble's 0 to 300 by 15 to 615; at scale 2 that is (14, 48, 586, 1210).
                int newLeft = (int) (7.0f * scale);
                int newTop = (int) (24.0f * scale);

                int newRight = (int) (293.0f * scale);
                int newBottom = (int) (605.0f * scale);

                // The panel is measured for the rect that it is laid out in.
                child.measure(MeasureSpec.makeMeasureSpec(newRight - newLeft, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(newBottom - newTop, MeasureSpec.EXACTLY));
                child.layout(newLeft, newTop, newRight, newBottom);
            }
        }
    }
}
