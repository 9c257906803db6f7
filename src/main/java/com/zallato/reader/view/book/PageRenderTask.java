/*
 * Renders one PageView's base bitmap in a background step and then publishes it. onPreExecute
 * clears the old image, adds a busy bar that is shown on a later handler turn, and adds a fresh
 * PageContainer2 highlight layer. doInBackground calls renderInBackground, which opens the shared
 * core and draws the whole page into page.bitmap, and onPostExecute hands the resulting links to
 * onRendered. onRendered shrinks and shows the bitmap, removes the busy bar, reloads highlights
 * and notifies the controller and the reader listener. It does nothing once PageView.reset has
 * marked the page recycled.
 */
package com.zallato.reader.view.book;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ProgressBar;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.ResourceIds;
import com.zallato.reader.view.book.animation.PageContainer2;
import com.zallato.reader.view.book.common.ToggleButtonLayout;

@SuppressWarnings("rawtypes")
class PageRenderTask extends RenderTask {
	final PageView page;
	private final GestureDetector detector;
	private final ToggleButtonLayout callback;

	PageRenderTask(PageView page,
			GestureDetector detector, ToggleButtonLayout callback) {
		super();
		this.page = page;
		this.detector = detector;
		this.callback = callback;
	}

	protected void onRendered(LinkInfo[] links) {
		if (!page.recycled) {
			if ((page.bitmap != null) && (!page.bitmap.isRecycled())) {
				// Copying to RGB_565 halves the memory, at 2 bytes per pixel instead of 4 for
				// ARGB_8888. If the copy returns null, the original bitmap is kept and shown.
				Bitmap targetBitmap = page.bitmap.copy(Bitmap.Config.RGB_565, false);
				if (targetBitmap != null) {
					if (!page.bitmap.isRecycled()) {
						page.bitmap.recycle();
						page.bitmap = null;
					}
					page.bitmap = targetBitmap;
				}
				page.fullImage.setImageBitmap(this.page.bitmap);
			}
			if (page.bitmap != null) {
				// Bytes are divided by 1024 twice to give megabytes, so a 720x960 RGB_565 page
				// logs about 1.32M.
				Log.d("test",
						"page size = " + page.bitmap.getByteCount() / 1024.0f
								/ 1024.0f + "M");
			}
			page.removeView(this.page.busyBar);
			page.busyBar = null;

			this.page.linkInfos = links;
			page.highlightView.reload();
			if (page.shown) {
				page.highlightView.resumeAll();
			}
			this.page.controller.onPageShown();
			// didLoadPage receives page.pageNumber, the same key that PageView.reset later passes
			// to releasePage, so both callbacks address the same HighlightPage.
			if (ReaderState.getInstance().readerListener != null) {
				ReaderState.getInstance().readerListener.didLoadPage(this.page,
						page.pageNumber);
			}
			page.invalidate();
		}
	}

	protected LinkInfo[] renderInBackground(Void[] params) {
		page.ensureCore();
		// The draw always covers the full bitmap from (0,0) at bitmapWidth x bitmapHeight. Locking
		// on the bitmap object keeps it from overlapping other code that synchronizes on the same
		// bitmap.
		synchronized (this.page.bitmap) {
			page.drawPage(page.bitmap, page.bitmapWidth, page.bitmapHeight,
					0, 0, page.bitmapWidth, page.bitmapHeight);
		}
		return this.page.getLinks();
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return renderInBackground(null);
	}

	@Override
	protected void onPostExecute(Object object) {
		onRendered((LinkInfo[]) object);
	}

	protected void onPreExecute() {

		page.fullImage.setImageBitmap(null);
		if (page.busyBar == null) {
			page.busyBar = new ProgressBar(this.page.context);
			page.busyBar.setIndeterminate(true);
			page.busyBar.setBackgroundResource(ResourceIds.getDrawableId(
					this.page.context, "busy"));
			page.addView(this.page.busyBar);
			page.busyBar.setVisibility(View.INVISIBLE);
			page.uiHandler.postDelayed(new ProgressShowRunnable(this), 0L);
		}

		this.page.highlightView = new PageContainer2(this.page.context,
				this.detector, (ReaderView) this.page.container, this.callback);
		this.page.highlightView.setScale(this.page.fitScale);
		this.page.addView(this.page.highlightView);
		this.page.highlightView.setBook(this.page.pageModel);
	}
}
