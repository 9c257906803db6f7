/*
 * Applies the preview when what 0 arrives: without a cover image the first-frame view shows the
 * bar's thumbnail, otherwise it gets a black background, and the time label is reset to zero.
 */
package com.zallato.reader.view.book.common;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

class PreviewHandler extends Handler
{
    final QPVideoControlBar controlBar;
    
    PreviewHandler(QPVideoControlBar qpvideocontrolbar)
    {
        super();
        controlBar = qpvideocontrolbar;
    }
    
    @Override
    public void handleMessage(Message message)
    {
        if(message.what == 0)
        {
            if(!controlBar.hasCoverImage)
            {
                controlBar.firstFrameImage.setImageBitmap(controlBar.thumbnail);
            }
            else
            {
                controlBar.firstFrameImage.setBackgroundColor(Color.BLACK);
            }
            
            controlBar.progressText.setText(controlBar.formatTime(0));
            // The label's layout size is pinned to its current laid-out width and height, so later
            // time strings of other widths do not change its size.
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)controlBar.progressText.getLayoutParams();
            layoutparams.width = controlBar.progressText.getWidth();
            layoutparams.height = controlBar.progressText.getHeight();
            controlBar.progressText.setLayoutParams(layoutparams);           
        }
    }
}
