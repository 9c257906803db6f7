/*
 * AsyncTask that renders one patch of a page in the background and shows it on the page's patch
 * image. doInBackground draws into the patch bitmap through the PageView. onPostExecute then runs
 * on the main thread: it records the patch size and bounds on the view, swaps the bitmap for an
 * RGB_565 copy, lays out the patch image at the patch bounds and invalidates the page.
 */
package com.zallato.reader.view.book;

import android.graphics.Bitmap;
import android.util.Log;

class HighQualityRenderTask extends RenderTask {
    final PageView pageView;

    HighQualityRenderTask(PageView pageView) {
        this.pageView = pageView;
    }

    protected RenderedPage renderPage(RenderedPage... patch) {
        this.pageView.ensureCore();
        // Locks the bitmap so other code that synchronizes on it waits while the page draws into
        // it.
        synchronized (patch[0].bitmap) {
            this.pageView.drawPage(patch[0].bitmap, patch[0].size.x, patch[0].size.y, patch[0].bounds.left,
                patch[0].bounds.top, patch[0].bounds.width(), patch[0].bounds.height());
        }
        return patch[0];
    }

    protected void showPage(RenderedPage patch) {
        this.pageView.patchSize = patch.size;
        this.pageView.patchRect = patch.bounds;
        // A recycled or missing bitmap is not copied or set on the image.
        if (patch.bitmap != null && !patch.bitmap.isRecycled()) {
            // RGB_565 stores 2 bytes per pixel and no alpha channel.
            Bitmap bitmapCopy = patch.bitmap.copy(Bitmap.Config.RGB_565, false);
            if (bitmapCopy != null && !patch.bitmap.isRecycled()) {
                patch.bitmap.recycle();
                patch.bitmap = null;
            }
            // When the copy succeeded the original bitmap is recycled, so only the copy may be used from here on.
            if (bitmapCopy != null) {
                patch.bitmap = bitmapCopy;
            }
            this.pageView.patchImage.setImageBitmap(patch.bitmap);
        }
        Log.d("test", "page HQ size = " + (patch.bitmap.getByteCount() / 1024.0f) / 1024.0f + "M");
        // Places the patch image at the patch bounds inside the page view, e.g. bounds (0, 0, 800,
        // 1200) cover that region of the page.
        this.pageView.patchImage.layout(this.pageView.patchRect.left, this.pageView.patchRect.top,
            this.pageView.patchRect.right, this.pageView.patchRect.bottom);
        this.pageView.invalidate();
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... patch) {
        return renderPage((RenderedPage) patch[0]);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        showPage((RenderedPage) result);
    }
}
