/*
 * Lays out a MediaPage's video surface and cover image, sizing the surface from the player's video
 * dimensions.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.ImageView;

// Fits the video surface into the bounds while keeping the video's aspect ratio
class MediaLayout extends ViewGroup {
    final MediaPage page;

    public MediaLayout(MediaPage parent, Context context) {
        super(context);
        page = parent;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = r - l;
        int height = b - t;

        // Without a player no child is laid out, since the video size comes from the player.
        if (page.mediaPlayer == null )
            return;

        // Children follow MediaPage.createView's order, with the surface at 0 and the cover at 1;
        // the cover fills the bounds.
        ImageView coverView = (ImageView) getChildAt(1);
        coverView.layout(0, 0, width, height);

        SurfaceView videoView = (SurfaceView) getChildAt(0);
        if (videoView != null) {

            float videoWidth = page.mediaPlayer.getVideoWidth();
            float videoHeight = page.mediaPlayer.getVideoHeight();

            float widthRatio = width / videoWidth;
            float heightRatio = height / videoHeight;

            float left = 0;
            float top = 0;
            float scaleW = 0;
            float scaleH = 0;

            // The smaller ratio wins and the other axis is centred: bounds of 1000 by 500 with a
            // 640 by 480 video give ratios 1.56 and 1.04, so the surface is about 667 by 500 with
            // its left edge at 166.
            if (widthRatio < heightRatio) {

                scaleW = videoWidth * widthRatio;
                scaleH = videoHeight * widthRatio;
                top = (height - scaleH) * 0.5f;

            } else {

                scaleW = videoWidth * heightRatio;
                scaleH = videoHeight * heightRatio;
                left = (width - scaleW) * 0.5f;

            }

            videoView.layout((int) left, (int) top, (int) (left + scaleW), (int) (top + scaleH));
        }

    }

}
