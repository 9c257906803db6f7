/*
 * Reads the video item's preview frame and duration with MediaMetadataRetriever, stores them on
 * the control bar, then sends what 0 to its updateHandler. Any failure is logged, and the message
 * is then not sent.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;

import com.zallato.reader.app.Logger;

class ThumbnailLoader implements Runnable
{
    final QPVideoControlBar controlBar;
    
    ThumbnailLoader(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void run()
    {
        try
        {
            String s = controlBar.item.url;
            
            if(controlBar.item.url != null && controlBar.item.url.contains("m3u8")) 
            {
                // Every "m3u8" in the URL becomes "mp4", so .../clip.m3u8 is read as .../clip.mp4;
                // the item's own url stays unchanged.
                s = s.replace("m3u8", "mp4");
            }

            MediaMetadataRetriever mediametadataretriever = new MediaMetadataRetriever();
            try
            {
            mediametadataretriever.setDataSource(s);

            // With a cover image no frame is taken, but the duration is still read.
            if(!controlBar.hasCoverImage)
            {
                if(controlBar.item.useThumbnailUtils)
                {
                    controlBar.thumbnail = ThumbnailUtils.createVideoThumbnail(s, 1);
                }
                else
                {
                    controlBar.thumbnail = mediametadataretriever.getFrameAtTime(0L, 2);
                }
            }

            s = mediametadataretriever.extractMetadata(9);

            // With no duration value, duration keeps what it had; a non-numeric value throws into
            // the catch and the message is skipped.
            if(s != null)
            {
                controlBar.duration = Long.parseLong(s);
            }

            }
            finally
            {
                // release runs even when reading fails, before the exception reaches the outer
                // catch.
                mediametadataretriever.release();
            }
            controlBar.updateHandler.sendEmptyMessage(0);
        }
        catch(Exception exception)
        {
            Logger.debug("test", (new StringBuilder("invilid URL ")).append(controlBar.item.url).toString());
        }
    }
}
