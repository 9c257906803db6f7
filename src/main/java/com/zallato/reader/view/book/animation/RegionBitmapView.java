/*
 * Draws one page image for a book overlay through a Matrix, either as a whole bitmap or as a
 * region decoded for the area in view. The three-argument constructor sets up a
 * BitmapRegionDecoder for decodeRegion. The four-argument constructor computes the fitted page
 * size and, when async, creates a single-thread executor that runs PlainLoadTask and FitLoadTask.
 * applyFit, zoomAt, applyScaleFactor and rebind rebuild the matrix and offsets from the image's
 * pixel size, the book model size and the page scale. That scale is taken from
 * scaleTransform.left, or else from pageLayout.scale.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.view.book.common.BitmapLoader;
import com.zallato.reader.view.book.share.ShareOverlay;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RegionBitmapView extends View {
    public ShareOverlay host;
    /**
     * Pixel size of the page image file, set by readPageSize; every draw scale divides by it.
     */
    public float imageWidth;
    public float imageHeight;
    /**
     * Zoom relative to the fitted page size, returned by getScale. The layouts that keep the
     * aspect ratio set both values to the smaller one.
     */
    private float scaledWidth;
    private float scaledHeight;
    /**
     * Book model size in unscaled units; multiplied by the page scale, it gives the on-screen
     * size.
     */
    public float viewWidth;
    public float viewHeight;
    private Bitmap bitmap;
    private Paint paint;
    private Matrix matrix;
    /**
     * Page scale at the last zoomAt or rebind. Those two methods divide the new scale by it to
     * carry the offsets and the decode position over to the new scale.
     */
    private float scale;
    private float offsetX;
    private float offsetY;
    /**
     * Page origin size times scale, divided by the image's pixel size; decodeRegion uses it to
     * turn page coordinates into image pixels.
     */
    private float baseScaleX;
    private float baseScaleY;
    public boolean fitToScreen;
    /**
     * True only after the three-argument constructor. In that case applyFit and applyScaleFactor
     * scale each axis on its own instead of keeping the aspect ratio.
     */
    private boolean fitWhole = false;
    public PageContentInfo page;
    private BitmapRegionDecoder regionDecoder;
    private Rect regionRect;
    /**
     * Position of the last decoded region. Starting at -1 makes the first decodeRegion call
     * decode, unless that call also asks for (-1, -1).
     */
    private float touchX = -1;
    private float touchY = -1;
    /**
     * Edges the image reached when zoomAt last clamped the offsets, read through atLeftEdge and
     * atRightEdge.
     */
    private boolean hitLeft = false;
    private boolean hitRight = false;
    private boolean hitTop = false;
    private boolean hitBottom = false;
    /**
     * Page origin size fitted into the view while keeping its aspect ratio; set only by the
     * four-argument constructor.
     */
    private float fitPageWidth;
    private float fitPageHeight;
    /**
     * Exists only when the four-argument constructor gets async true; otherwise the async load
     * methods run on the caller's thread.
     */
    private ExecutorService executor;

    public RegionBitmapView(Context context, ShareOverlay host, PageContentInfo page) {
        super(context);
        this.host = host;
        paint = new Paint();
        paint.setAntiAlias(true);
        fitWhole = true;
        viewWidth = (float) this.host.book.model.getWidth();
        viewHeight = (float) this.host.book.model.getHeight();
        if (this.host.book.scaleTransform != null) {
            scale = this.host.book.scaleTransform.left;
        } else {
            scale = this.host.pageLayout.scale;
        }
        offsetY = 0;
        offsetX = 0;
        this.page = page;
        readPageSize(page);
        // With a page origin 1024 wide, an image 2048 px wide and a scale of 2, baseScaleX is 1024
        // * 2 / 2048 = 1.
        baseScaleX = page.originX * scale / imageWidth;
        baseScaleY = page.originY * scale / imageHeight;
        InputStream in = null;
        if (page != null) {
            in = BitmapLoader.openStream(page.content);
        }
        scaledWidth = scale;
        scaledHeight = scaledWidth;
        // If creating the decoder fails, regionDecoder stays null and decodeRegion does nothing.
        try {
            regionDecoder = BitmapRegionDecoder.newInstance(in, false);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        regionRect = new Rect();
        invalidate();
    }

    public RegionBitmapView(Context context, ShareOverlay host, PageContentInfo page, boolean async) {
        super(context);
        this.host = host;
        paint = new Paint();
        paint.setAntiAlias(true);
        viewWidth = (float) this.host.book.model.getWidth();
        viewHeight = (float) this.host.book.model.getHeight();
        if (this.host.book.scaleTransform != null) {
            scale = this.host.book.scaleTransform.left;
        } else {
            scale = this.host.pageLayout.scale;
        }
        this.page = page;
        // A view of 768x1024 and a page of 1536x1536 give ratios of 0.5 and 0.667, so the fitted
        // page is 768x768.
        float scaleRatio = Math.min(viewWidth / page.originX, viewHeight / page.originY);
        fitPageWidth = page.originX * scaleRatio;
        fitPageHeight = page.originY * scaleRatio;
        readPageSize(page);
        // Lays out before any bitmap exists, so onDraw paints white until a load method sets one.
        applyFit(false, scale);
        if (async) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    private void applyFit(boolean fit, float currentScale) {
        fitToScreen = fit;
        if (page == null) {
            return;
        }
        float scaledW;
        float scaledH;
        // Fit mode takes the target width and height from ReaderState's offsetX and offsetY
        // instead of from the view size.
        if (!fit) {
            scaledW = viewWidth * currentScale;
            scaledH = viewHeight * currentScale;
        } else {
            scaledW = ReaderState.getInstance().offsetX;
            scaledH = ReaderState.getInstance().offsetY;
        }
        float drawScaleX = scaledW / imageWidth;
        float drawScaleY = scaledH / imageHeight;
        this.scaledWidth = scaledW / fitPageWidth;
        this.scaledHeight = scaledH / fitPageHeight;
        matrix = new Matrix();
        offsetY = 0;
        offsetX = 0;
        // A 1000x800 target over a 500x500 image gives draw scales of 2 and 1.6. The smaller
        // value, 1.6, is used on both axes, and offsetX becomes (1000 - 800) / 2 = 100.
        if (!fitWhole) {
            float fitFactor = Math.min(this.scaledWidth, this.scaledHeight);
            scaledHeight = fitFactor;
            scaledWidth = fitFactor;
            // keep the aspect ratio and center the image along the shorter axis
            if (drawScaleX <= drawScaleY) {
                drawScaleY = drawScaleX;
                offsetY = (scaledH - drawScaleY * imageHeight) / 2;
            } else {
                drawScaleX = drawScaleY;
                offsetX = (scaledW - drawScaleX * imageWidth) / 2;
            }
            matrix.setScale(drawScaleY, drawScaleY);
            matrix.postTranslate(offsetX, offsetY);
        } else {
            matrix.setScale(drawScaleX, drawScaleY);
        }
        // postInvalidate works from any thread, and this point is reached from loadPage and
        // loadFitPage on the executor thread.
        postInvalidate();
    }

    private void readPageSize(PageContentInfo page) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Reads only the header, so no pixels are allocated; the path is the resources path plus
        // page.content.
        opts.inJustDecodeBounds = true;
        String resPath = StoragePaths.getResourcesPath();
        BitmapFactory.decodeFile(resPath + page.content, opts);
        imageHeight = opts.outHeight;
        imageWidth = opts.outWidth;
    }

    final void loadPage(PageContentInfo page) {
        // Set before the null check, so a later rebind keeps this mode even when no page was
        // given.
        fitToScreen = false;
        if (page == null) {
            return;
        }
        setPage(page);
        float scale = host.book.scaleTransform != null ? host.book.scaleTransform.left : this.host.pageLayout.scale;
        applyFit(false, scale);
    }

    final void loadFitPage(PageContentInfo page) {
        fitToScreen = true;
        if (page == null) {
            return;
        }
        setPage(page);
        float scale = host.book.scaleTransform != null ? host.book.scaleTransform.left : this.host.pageLayout.scale;
        applyFit(true, scale);
    }

    public void reloadBitmap() {
        if (page != null) {
            readPageSize(page);
            // Loads the full bitmap rather than the view-fitted one that setPage uses; zoomAt
            // calls this when no bitmap is held.
            bitmap = BitmapLoader.loadBitmap(page.content);
        }
    }

    public void decodeRegion(float newX, float newY) {
        if (regionDecoder != null && (regionDecoder == null || !regionDecoder.isRecycled())) {
            Log.d("test", "lastTopY=" + touchY + "   topY=" + newY);
            // A repeated call with the same position skips the decode.
            if (touchX != newX || touchY != newY) {
                float currentScale;
                if (host.book.scaleTransform != null) {
                    currentScale = host.book.scaleTransform.left;
                } else {
                    currentScale = host.pageLayout.scale;
                }
                // Dividing the screen offsets by the page scale gives page coordinates, and the
                // visible area is then view-sized from that corner.
                float topY = newY / currentScale;
                float leftX = newX / currentScale;

                // visible area in page coordinates, clamped to the page size
                float contentRectBottomY = topY + viewHeight;
                float contentRectRightX = leftX + viewWidth;
                if (contentRectRightX > page.originX) {
                    contentRectRightX = page.originX;
                }
                if (contentRectBottomY > page.originY) {
                    contentRectBottomY = page.originY;
                }
                matrix = new Matrix();
                matrix.setScale(baseScaleX, baseScaleY);
                matrix.postTranslate(newX, newY);
                // Page coordinates become image pixels by dividing by baseScale and multiplying by
                // the page scale: with baseScaleX 1 and scale 2, leftX 100 gives pixel 200.
                regionRect.set((int) (leftX / baseScaleX * currentScale), (int) (topY / baseScaleY * currentScale),
                        (int) (contentRectRightX / baseScaleX * currentScale), (int) (contentRectBottomY / baseScaleY * currentScale));
                BitmapFactory.Options option = new BitmapFactory.Options();
                bitmap = regionDecoder.decodeRegion(regionRect, option);
                invalidate();
                touchX=newX;
                touchY=newY;
            }
        }
    }

    public void zoomAt(float zoom, float focusX, float focusY, boolean pan) {
        hitLeft = false;
        hitRight = false;
        hitTop = false;
        hitBottom = false;
        // Makes sure there is a bitmap to draw, loading the full image when none is held.
        if (bitmap == null) {
            reloadBitmap();
        }
        float currentScale;
        if (host.book.scaleTransform != null) {
            currentScale = host.book.scaleTransform.left;
        } else {
            currentScale = host.pageLayout.scale;
        }
        // The target size is the scaled view times zoom. fitFactor, the smaller of the two draw
        // scales, keeps the aspect ratio.
        float zoomedW = viewWidth * currentScale * zoom;
        float zoomedH = viewHeight * currentScale * zoom;
        float drawScaleX = zoomedW / imageWidth;
        float drawScaleY = zoomedH / imageHeight;
        scaledWidth = zoomedW / fitPageWidth;
        scaledHeight = zoomedH / fitPageHeight;
        matrix = new Matrix();
        float fitFactor = Math.min(drawScaleX, drawScaleY);
        // Carries the old offsets over to a changed page scale: an offset of 100 at scale 1
        // becomes 150 at scale 1.5.
        offsetX = offsetX * currentScale / scale;
        offsetY = offsetY * currentScale / scale;
        // Without pan the image is centered; with pan, focusX and focusY are added as a shift.
        if (!pan) {
            offsetY = 0;
            offsetX = 0;
            offsetX = (viewWidth * currentScale - imageWidth * fitFactor) / 2;
            offsetY = (viewHeight * currentScale - imageHeight * fitFactor) / 2;
        } else {
            offsetX += focusX;
            offsetY += focusY;
        }
        // clamp the offsets so the image never leaves the view, recording which edges are reached
        if ((viewWidth * currentScale - imageWidth * fitFactor) / 2 >= 0) {
            offsetX = (viewWidth * currentScale - imageWidth * fitFactor) / 2;
            hitLeft = true;
            hitRight = true;
        } else {
            // With a view 800 wide and an image 1200 wide, the offset must stay between -400 and
            // 0, so 50 becomes 0 (left edge) and -450 becomes -400 (right edge).
            if (offsetX > 0) {
                offsetX = 0;
                hitLeft = true;
            }
            if (offsetX <= -Math.abs(viewWidth * currentScale - imageWidth * fitFactor)) {
                offsetX = -Math.abs(viewWidth * currentScale - imageWidth * fitFactor);
                hitRight = true;
            }
        }
        if ((viewHeight * currentScale - imageHeight * fitFactor) / 2 >= 0) {
            offsetY = (viewHeight * currentScale - imageHeight * fitFactor) / 2;
            hitTop = true;
            hitBottom = true;
        } else {
            if (offsetY > 0) {
                offsetY = 0;
                hitTop = true;
            }
            if (offsetY <= -Math.abs(viewHeight * currentScale - imageHeight
                    * fitFactor)) {
                offsetY = -Math.abs(viewHeight * currentScale - imageHeight
                        * fitFactor);
                hitBottom = true;
            }
        }
        scaledHeight = Math.min(this.scaledWidth, this.scaledHeight);
        scaledWidth = scaledHeight;
        matrix.setScale(fitFactor, fitFactor);
        matrix.postTranslate(offsetX, offsetY);
        scale = currentScale;
        invalidate();
    }

    /**
     * Only stores the size; it takes effect at the next call that rebuilds the matrix.
     */
    public void setViewSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
    }

    public void applyScaleFactor(PointF scaleInfo) {
        if (page == null) {
            return;
        }
        // Same layout as applyFit, but with the target size taken from scaleInfo; fitToScreen and
        // the stored scale are left unchanged.
        float newScaledW = viewWidth * scaleInfo.x;
        float newScaledH = viewHeight * scaleInfo.y;

        float drawScaleX = newScaledW / imageWidth;
        float drawScaleY = newScaledH / imageHeight;
        this.scaledWidth = newScaledW / fitPageWidth;
        this.scaledHeight = newScaledH / fitPageHeight;
        matrix = new Matrix();
        offsetY = 0;
        offsetX = 0;
        if (!fitWhole) {
            float fitFactor = Math.min(this.scaledWidth, this.scaledHeight);
            scaledHeight = fitFactor;
            scaledWidth = fitFactor;
            if (drawScaleX <= drawScaleY) {
                drawScaleY = drawScaleX;
                offsetY = (newScaledH - drawScaleY * imageHeight) / 2;
            } else {
                drawScaleX = drawScaleY;
                offsetX = (newScaledW - drawScaleX * imageWidth) / 2;
            }
            matrix.setScale(drawScaleY, drawScaleY);
            matrix.postTranslate(offsetX, offsetY);
        } else {
            matrix.setScale(drawScaleX, drawScaleY);
        }
        invalidate();
        Log.d("test", "super image scale x , y are " + scaleInfo.x + " --- " + scaleInfo.y);
    }

    public void setPage(PageContentInfo page) {
        this.page = page;
        readPageSize(this.page);
        // Decodes a bitmap fitted to this view. readPageSize runs first, so the later layout uses
        // this page's pixel size.
        bitmap = BitmapLoader.loadBitmapFitted(this.page.content, this);
    }

    public void rebind(ShareOverlay host, boolean resetToInitPos) {
        this.host = host;
        float currentScale;
        if (host.book.scaleTransform != null) {
            currentScale = host.book.scaleTransform.left;
        } else {
            currentScale = host.pageLayout.scale;
        }
        // Resets to the page's base scale and moves the last decode position by the scale ratio:
        // touchX 300 at scale 1 becomes 450 at scale 1.5.
        if (resetToInitPos) {
            scaledHeight = currentScale;
            scaledWidth = currentScale;
            offsetY = 0;
            offsetX = 0;
            baseScaleX = page.originX * currentScale / imageWidth;
            baseScaleY = page.originY * currentScale / imageHeight;
            matrix = new Matrix();
            matrix.setScale(baseScaleX, baseScaleY);
            float ratio = currentScale / scale;
            touchX = ratio * touchX;
            touchY = ratio * touchY;
            matrix.postTranslate(touchX, touchY);
        } else {
            // Otherwise repeats the fit or plain layout that was last chosen.
            applyFit(this.fitToScreen, currentScale);
        }
        scale = currentScale;
        invalidate();
    }

    public void loadPageAsync(PageContentInfo page) {
        // After release the executor is shut down, so the call does nothing and does not fall back
        // to loading here.
        if (executor != null) {
            if (!executor.isShutdown()) {
                executor.submit(new PlainLoadTask(this, page));
            }
            return;
        }
        loadPage(page);
    }

    /**
     * Reflects the last zoomAt; both edges count as reached when the image is narrower than the
     * view.
     */
    public boolean atLeftEdge() {
        return hitLeft;
    }

    public void loadFitPageAsync(PageContentInfo page) {
        if (executor != null) {
            if (!executor.isShutdown()) {
                executor.submit(new FitLoadTask(this, page));
            }
            return;
        }
        loadFitPage(page);
    }

    public boolean atRightEdge() {
        return hitRight;
    }

    public PageContentInfo getPage() {
        return page;
    }

    public PointF getOffset() {
        return new PointF(offsetX, offsetY);
    }

    public PointF getScale() {
        return new PointF(scaledWidth, scaledHeight);
    }

    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (regionDecoder != null && !regionDecoder.isRecycled()) {
            regionDecoder.recycle();
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws with the matrix of the last layout; after release, or before any load, it fills
        // the view with white.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, paint);
        } else {
            canvas.drawColor(Color.WHITE);
        }
    }
}
