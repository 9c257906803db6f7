/*
 * Displays one PDF page as a RelativeLayout made of layers: a full-page image, a sharper patch
 * image, a busy bar, a highlight container and a highlight host view. bindPage must run first to
 * set the page model. startRender then sizes and allocates the base bitmap and starts a
 * PageRenderTask, which calls back into ensureCore, drawPage and getLinks; subclasses supply the
 * last two. renderPatch and clearPatch manage a second tile bitmap and task for the on-screen
 * area. reset cancels both tasks, frees both bitmaps and removes every child view.
 */
package com.zallato.reader.view.book;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zallato.reader.app.PdfUnlocker;
import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.model.book.core.Resource;
import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.view.book.animation.PageContainer2;
import com.zallato.reader.view.book.common.ToggleButtonLayout;

public abstract class PageView extends RelativeLayout {
	private String docKey;
	protected int pageIndex;
	Resource pageModel;
	public MuPDFCore core;
	public int pageNumber;
	protected final Context context;
	public ViewGroup container;
	public Point screenSize;
	int bitmapHeight;
	/**
	 * Width in pixels of the base bitmap. startRender lowers it to the screen width when that is
	 * smaller, and nothing here raises it again.
	 */
	int bitmapWidth = 800;
	ImageView fullImage;
	PageListener controller;
	private View hostView;
	Bitmap bitmap;
	private Bitmap tileBitmap;
	Point patchSize;
	Rect patchRect;
	ImageView patchImage;
	public PointF pageSize;
	Point fitSize;
	public float fitScale;
	public ProgressBar busyBar;
	public PageContainer2 highlightView;
	final Handler uiHandler = new Handler();
	@SuppressWarnings("rawtypes")
	private RenderTask renderTask;
	@SuppressWarnings("rawtypes")
	private RenderTask patchTask;
	boolean shown;
	RectF[] hitRects;
	LinkInfo[] linkInfos;
	/**
	 * Set by reset and cleared by startRender. While it is true, PageRenderTask.onRendered skips
	 * all its work, so a late result cannot touch a released page.
	 */
	boolean recycled;
	boolean dirty;
	private boolean tilesSupported = false;

	public PageView(Context context, ViewGroup container) {
		super(context);

		this.pageNumber = 0;
		this.context = context;

		this.container = container;
		// screenSize is filled only here, from ReaderState offsetX and offsetY, and only for a
		// non-null container. startRender, renderPatch and onMeasure all read it.
		if (container != null) {
			this.screenSize = new Point(
					(int) ReaderState.getInstance().offsetX,
					(int) ReaderState.getInstance().offsetY);
		}
		setBackgroundColor(Color.WHITE);
		tilesSupported = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB);
	}

	private MuPDFCore openCore(String path) {
		System.out.println("Trying to open " + path);
		MuPDFCore core = null;
		try {
			core = new MuPDFCore(path);
		} catch (Exception e) {
			System.out.println(e);
			return null;
		}
		return core;
	}

	/**
	 * Reuses the shared core in ReaderState when its fileName equals this page's file name. Otherwise it
	 * opens basePath/folder/fileName, unlocks it and stores it as the shared core for every page.
	 */
	final MuPDFCore ensureCore() {
		docKey = this.pageModel.getReference().info.getFileName();
		String storageFolder = this.pageModel.getReference().info.getFolder();
		if (ReaderState.getInstance().muPdfCore == null) {
			core = openCore(StoragePaths.getBasePath() + "/" + storageFolder
					+ "/" + docKey);
			if (core == null) {
				return null;
			}
			PdfUnlocker.unlockWithStoredPassword(core);
			core.fileName = docKey;
			ReaderState.getInstance().muPdfCore = core;
			Log.d("test", "create core " + docKey);
		} else if (!ReaderState.getInstance().muPdfCore.fileName.equals(docKey)) {
			if (ReaderState.getInstance().muPdfCore != null) {
				ReaderState.getInstance().muPdfCore.destroy();
			}
			core = openCore(StoragePaths.getBasePath() + "/" + storageFolder
					+ "/" + docKey);
			if (core == null) {
				ReaderState.getInstance().muPdfCore = null;
				return null;
			}
			PdfUnlocker.unlockWithStoredPassword(core);
			core.fileName = docKey;
			ReaderState.getInstance().muPdfCore = core;
			Log.d("test", "create core " + docKey);
		} else {
			core = ReaderState.getInstance().muPdfCore;
		}
		return core;
	}

	protected abstract void drawPage(Bitmap bitmap, int width,
			int height, int pageX, int pageY, int pageWidth, int pageHeight);

	public void startRender(PointF pageSize, GestureDetector detector,
			ToggleButtonLayout callback) {
		// Cancel pending render task

		if (renderTask != null) {
			renderTask.cancel(true);
			renderTask = null;
		}

		recycled = false;

		if (fullImage == null) {
			fullImage = new PageImageView(context);
			fullImage.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(fullImage);
		}
		if (patchImage == null) {
			patchImage = new PageImageView(context);
			patchImage.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(patchImage);
		}

		this.pageSize = pageSize;
		// the initial bitmap width is screen width when the screen resolution is less than 800.
		if (screenSize.x < bitmapWidth){
			bitmapWidth = screenSize.x;
		}
		
		// The height keeps the page's aspect ratio: a 600x800 page at width 720 gives
		// round(720*800/600) = 960.
		bitmapHeight = Math.round((bitmapWidth * (pageSize.y / pageSize.x)));
		// Portrait, and landscape when ORIENTATION is 0, fit the whole page on screen; the other
		// cases fit only the width. For a 720x1280 screen and a 600x800 page, min(1.2, 1.6) gives
		// 1.2, so fitSize is 720x960.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (QPPDFReaderActivity.ORIENTATION == 0) {
				fitScale = Math.min(screenSize.x / this.pageSize.x,
						screenSize.y / this.pageSize.y);
			} else {
				fitScale = screenSize.x / this.pageSize.x;
			}
		} else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			fitScale = Math.min(screenSize.x / this.pageSize.x,
					screenSize.y / this.pageSize.y);
		} else {
			fitScale = screenSize.x / this.pageSize.x;
		}
		fitSize = new Point((int) Math.ceil(pageSize.x * fitScale),
				(int) Math.ceil(pageSize.y * fitScale));

		// With tile support (Honeycomb and up), a new bitmap is allocated on every render. Without
		// it, the existing bitmap is reused.
		if (tilesSupported) {
			fullImage.setImageBitmap(null);
			bitmap = null;
		}

		// reset recycles and nulls the bitmap, so a render after reset allocates a new one even
		// without tile support.
		if (bitmap == null) {
			bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
					Bitmap.Config.ARGB_8888);
		}

		renderTask = new PageRenderTask(this, detector, callback);
		renderTask.renderPage();

		hostView = new PageHighlightView(this, this.context);
		addView(hostView);

		requestLayout();
	}

	/**
	 * pageIndex is the value of the first link item parsed as an integer; a non-numeric value
	 * throws NumberFormatException. ensureCore later reads the docKey and pageModel set here.
	 */
	public void bindPage(Resource page) {
		TextItem textItem = (TextItem) page.getReference()
				.links.items.get(0);
		this.pageIndex = Integer.parseInt(textItem.getValue().toString());
		this.pageNumber = page.getNumber();
		this.docKey = page.getReference().info.getFileName();
		this.pageModel = page;
	}

	public void setController(PageListener listener) {
		this.controller = listener;
	}

	protected abstract LinkInfo[] getLinks();

	public void reset() {
		if (renderTask != null) {
			renderTask.cancel(true);
			renderTask = null;
		}
		if (patchTask != null) {
			patchTask.cancel(true);
			patchTask = null;
		}
		// Set before the bitmaps are freed, so a PageRenderTask that finishes later skips
		// onRendered's work.
		recycled = true;

		// fitSize falls back to screenSize, so onMeasure still has a size after reset on a page
		// that never rendered.
		if (fitSize == null) {
			fitSize = screenSize;
		}
		if (highlightView != null) {
			highlightView.recycle();
		}
		if (fullImage != null) {
			fullImage.setImageBitmap(null);
		}
		if (patchImage != null) {
			patchImage.setImageBitmap(null);
		}
		if (busyBar != null) {
			removeView(busyBar);
			busyBar = null;
		}
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		if (tileBitmap != null && !tileBitmap.isRecycled()) {
			tileBitmap.recycle();
			tileBitmap = null;
		}
		// controller must already have been set through setController, since it is called here
		// without a null check.
		this.controller.onPageHidden();
		removeAllViews();
		if (ReaderState.getInstance().readerListener != null) {
			ReaderState.getInstance().readerListener
					.releasePage(this.pageNumber);
		}
	}

	/**
	 * Only the change from hidden to shown resumes the highlight container; repeated calls do
	 * nothing.
	 */
	public void show() {
		if (!shown) {
			shown = true;
			if (highlightView != null) {
				highlightView.resumeAll();
			}
		}
	}

	public void refresh() {
		if (highlightView != null) {
			highlightView.setScale(fitScale);
			highlightView.refreshAll();
			invalidate();
		}
	}

	public void hide() {
		shown = false;
		if (highlightView != null) {
			highlightView.resetAll();
		}
	}

	public void renderPatch() {
		Rect patchArea = new Rect(getLeft(), getTop(), getRight(), getBottom());

		// Only render a sharper patch when the view is larger than the base
		// bitmap.
		if ((patchArea.width() > this.bitmapWidth + 5)
				|| (patchArea.height() > this.bitmapHeight + 5)) {

			Log.d("zallato", "create a new high qulity pdf image");
			Point patchViewSize = new Point(patchArea.width(),
					patchArea.height());
			Rect patchBounds = new Rect(0, 0, this.screenSize.x,
					this.screenSize.y);
			// The patch covers only the part of the view that is on screen; a view lying entirely
			// off screen gets no patch.
			if (!patchBounds.intersect(patchArea)) {
				return;
			}
			// Shifts the bounds into view-local coordinates. A view at (-200,-100,1240,1820) on a
			// 720x1280 screen intersects to (0,0,720,1280), which becomes (200,100,920,1380).
			patchBounds.offset(-patchArea.left, -patchArea.top);
			// The work restarts only when the bounds or view size differ from the stored patchRect
			// and patchSize. equals with a null argument is false, so a cleared patch always
			// renders again.
			if (!patchBounds.equals(this.patchRect)
					|| !patchViewSize.equals(this.patchSize)) {
				if (patchTask != null) {
					patchTask.cancel(true);
					patchTask = null;
				}
				if (tileBitmap != null && !tileBitmap.isRecycled()) {
					tileBitmap.recycle();
					tileBitmap = null;
				}

				tileBitmap = Bitmap.createBitmap(patchBounds.width(),
						patchBounds.height(), Bitmap.Config.ARGB_8888);

				patchTask = new HighQualityRenderTask(this);

				RenderedPage params = new RenderedPage(tileBitmap,
						patchViewSize, patchBounds);
				patchTask.renderPage(params);
			}
		}
	}

	/**
	 * Nulling patchSize and patchRect makes onLayout skip the patch and makes the next renderPatch
	 * start from scratch.
	 */
	public void clearPatch() {
		if (patchTask != null) {
			patchTask.cancel(true);
			patchTask = null;
		}
		this.patchSize = null;
		this.patchRect = null;
		if (patchImage != null) {
			patchImage.setImageBitmap(null);
		}
		if (tileBitmap != null && !tileBitmap.isRecycled()) {
			tileBitmap.recycle();
			tileBitmap = null;
		}
	}

	public boolean isOpaque() {
		return true;
	}

	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		int width = right - left;
		int height = bottom - top;

		if (fullImage != null) {
			fullImage.layout(0, 0, width, height);
		}

		if (hostView != null) {
			hostView.layout(0, 0, width, height);
		}

		// A stored patch fits only the size it was made for. After a resize it is dropped and the
		// patch image cleared, rather than laid out at a stale size.
		if (patchSize != null) {
			if ((patchSize.x != width) || (patchSize.y != height)) {
				patchSize = null;
				patchRect = null;
				if (patchImage != null) {
					patchImage.setImageBitmap(null);
				}
			} else {
				patchImage.layout(patchRect.left, patchRect.top, patchRect.right,
						patchRect.bottom);
			}
		}
		if (busyBar != null) {
			int w = busyBar.getMeasuredWidth();
			int h = busyBar.getMeasuredHeight();
			busyBar.layout((width - w) / 2, (height - h) / 2, (width + w) / 2,
					(height + h) / 2);
		}
		if (this.highlightView != null) {
			this.highlightView.layout(0, 0, width, height);
			this.highlightView.setSize(width, height);
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// Only an UNSPECIFIED spec falls back to fitSize; EXACTLY and AT_MOST keep the parent's
		// size. fitSize must already be set by startRender or reset before measuring.
		switch (MeasureSpec.getMode(widthMeasureSpec)) {
		case MeasureSpec.UNSPECIFIED:
			width = fitSize.x;
			break;
		}
		switch (MeasureSpec.getMode(heightMeasureSpec)) {
		case MeasureSpec.UNSPECIFIED:
			height = fitSize.y;
			break;
		}
		setMeasuredDimension(width, height);
		if (busyBar != null) {
			// OR-ing AT_MOST with the size builds the same spec as makeMeasureSpec, because the
			// mode sits in the top bits. On a 720x1280 screen, this caps the bar at 360.
			int mSize = Math.min(screenSize.x, screenSize.y) / 2;
			busyBar.measure(MeasureSpec.AT_MOST | mSize, MeasureSpec.AT_MOST
					| mSize);
		}
		if (highlightView != null) {
			// The highlight container is always measured to exactly screenSize, whatever size the
			// page itself takes.
			highlightView
					.measure(MeasureSpec.makeMeasureSpec(screenSize.x,
							MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(screenSize.y,
									MeasureSpec.EXACTLY));
		}
	}
}
