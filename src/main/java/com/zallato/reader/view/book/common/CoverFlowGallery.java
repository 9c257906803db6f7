/*
 * Shows book pages as a cover-flow Gallery. setItems wraps each PageContentInfo in a half-size
 * PageContainer and installs a GalleryAdapter over them, and getChildStaticTransformation tilts
 * and recedes each child by its distance from centerX. onTouchEvent filters input: it passes drags
 * to the Gallery only past the touch slop, hands drags at the first or last page to the parent
 * view, and turns taps and flings into one-step DPAD moves. centerX is set only in onSizeChanged,
 * so transforms before the first size change use 0.
 */
package com.zallato.reader.view.book.common;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.zallato.reader.view.book.animation.PageContainer;
import com.zallato.reader.view.book.animation.PageContentInfo;
import com.zallato.reader.view.book.share.ShareOverlay;

import java.util.ArrayList;

public class CoverFlowGallery extends Gallery {

	private Camera camera = new Camera();
	private Context context;
	/**
	 * Largest Y rotation in degrees, and also the limit for the extra Z depth in applyTransform.
	 */
	private int maxAngle = 60;
	private int depthOffset = 0;
	ShareOverlay host;

	protected ArrayList items;

	private float touchSlop;
	/**
	 * itemCount lets onTouchEvent spot the last page; itemWidth and itemHeight hold the scaled
	 * item size set in setItems.
	 */
	private int centerX, itemCount, itemWidth, itemHeight;
	private boolean isDragging = false;
	/**
	 * Set by a multi-pointer touch and cleared on ACTION_UP; while it is set, moves are consumed
	 * without scrolling.
	 */
	private boolean blockTouch = false;
	/**
	 * Becomes true once a drag pushes past the first or last page, and the rest of that gesture
	 * then goes to the parent.
	 */
	private boolean edgeReached = false;

	private float lastX, lastY;
	private float totalDx, totalDy;
	private MotionEvent lastTouchEvent;

	public CoverFlowGallery(Context context, ShareOverlay host) {
		super(context);
		this.context = context;
		this.host = host;
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Without this, the Gallery would not call getChildStaticTransformation when drawing
		// children.
		setStaticTransformationsEnabled(true);
	}

	private int computeCenter() {
		return ((getWidth() - getPaddingLeft() - getPaddingRight()) / 2)
				+ getPaddingLeft();
	}

	private static int getViewCenter(View view) {
		return view.getLeft() + (view.getWidth() / 2);
	}

	private void applyTransform(View child, Transformation transformation,
			int offset) {
		camera.save();
		final Matrix matrix = transformation.getMatrix();

		final int height = child.getLayoutParams().height;
		final int width = child.getLayoutParams().width;
		final int absOffset = Math.abs(offset);
		camera.translate(0.0f, 0.0f, -100.0f);

		// Items further from the centre are pushed further back along the Z
		// axis.
		if (absOffset <= maxAngle) {
			// Example: with depthOffset 0 and an angle of 45, the net Z shift is -100 + 45 = -55,
			// so a tilted item sits closer than the flat centre item at -100.
			final float marginZTranslate = (float) (depthOffset + absOffset * 1.0);
			camera.translate(0.0f, 0.0f, marginZTranslate);
		}

		// Rotate about the Y axis
		camera.rotateY(offset);
		camera.getMatrix(matrix);
		// Shifting by half the layout size before the rotation and back after it makes the child
		// pivot at its centre rather than its top-left corner. The size comes from the layout
		// params that setItems sets.
		matrix.preTranslate(-(width / 2), -(height / 2));
		matrix.postTranslate(width / 2, height / 2);
		camera.restore();
	}

	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
		if (e2.getX() > e1.getX()) {
			return true;
		} else {
			return false;
		}
	}

	public PageContainer getItem(int position) {
		return (PageContainer) items.get(position);
	}

	public void setItems(ArrayList pageData, Handler asyncHandler) {

		itemCount = pageData.size();
		items = new ArrayList();

		for (int i = 0; i < itemCount; i++) {

			PageContainer container = new PageContainer(context, host,
					(PageContentInfo) pageData.get(i), false);
			container.setPassTouchToParent(false);

			// Both axes default to pageLayout.scale; when a scaleTransform is present, its left
			// and top give separate X and Y factors.
			float scrScaleX = host.pageLayout.scale;
			float scrScaleY = host.pageLayout.scale;
			if (host.book.scaleTransform != null) {
				scrScaleX = host.book.scaleTransform.left;
				scrScaleY = host.book.scaleTransform.top;
			}

			// Example: a model of 800 by 1200 at scale 1.5 gives items of 600 by 900, while
			// setSize below gets the unscaled half, 400 by 600. The values do not depend on i, so
			// each pass writes the same size.
			itemWidth = (int) (host.book.model.getWidth() * scrScaleX * .5);
			itemHeight = (int) (host.book.model.getHeight() * scrScaleY * .5);

			container.setSize((int) (host.book.model.getWidth() * 0.50),
					(int) (host.book.model.getHeight() * 0.50));

			container.setLayoutParams(new LayoutParams(itemWidth, itemHeight));

			items.add(container);
		}

		// GalleryAdapter reads items, so the adapter is created only after the list is full.
		setAdapter(new GalleryAdapter(this));
	}

	@Override
	protected boolean getChildStaticTransformation(View child,
			Transformation transformation) {
		final int childCenter = getViewCenter(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		transformation.clear();
		transformation.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == centerX) {
			applyTransform(child, transformation, rotationAngle);
		} else {

			// The angle is the child's distance from centre, measured in child widths, times
			// maxAngle. With centerX 400, childCenter 250 and width 200, it is 150 / 200 * 60 = 45
			// degrees; at a distance of two widths, 120 is clamped to 60.
			rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxAngle);

			if (Math.abs(rotationAngle) > maxAngle) {
				rotationAngle = (rotationAngle < 0) ? -maxAngle : maxAngle;
			}
			applyTransform(child, transformation, rotationAngle);
		}

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// A rightward swipe maps to DPAD_LEFT and steps back one item, and any other swipe steps
		// forward, so a fling moves one item instead of scrolling by velocity.
		int keyHandler = KeyEvent.KEYCODE_DPAD_RIGHT;

		if (isSwipeRight(e1, e2)) {
			keyHandler = KeyEvent.KEYCODE_DPAD_LEFT;
		}
		onKeyDown(keyHandler, null);
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Computed before super, so that the child transforms use the centre for the new width.
		centerX = computeCenter();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Only single-pointer events drive the gallery; any other pointer count falls through to
		// the blockTouch branch.
		if (event.getPointerCount() == 1) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				isDragging = false;
				edgeReached = false;

				host.pauseAnimation();

				this.lastX = event.getX();
				this.lastY = event.getY();
				// The event is moved to raw screen coordinates, then sent first to the parent and
				// then to the Gallery.
				this.lastTouchEvent = event;
				this.lastTouchEvent.setLocation(event.getRawX(),
						event.getRawY());
				totalDx = 0f;
				totalDy = 0f;

				((ViewGroup) getParent()).onTouchEvent(this.lastTouchEvent);

				return super.onTouchEvent(this.lastTouchEvent);
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

				if (blockTouch == true) {
					return true;
				}
				// The copy from obtain() is moved to raw coordinates, so the caller's event stays
				// unchanged.
				this.lastTouchEvent = MotionEvent.obtain(event);
				this.lastTouchEvent.setLocation(event.getRawX(),
						event.getRawY());
				// Moving right by more than 1 pixel on the first item, or left on the last item,
				// sets edgeReached, and it stays set until UP or the next DOWN.
				if ((event.getX() - lastX > 1 && getSelectedItemPosition() == 0)
						|| (event.getX() - lastX < -1 && getSelectedItemPosition() == (itemCount - 1))) {
					edgeReached = true;
				}
				totalDx += Math.abs(event.getX() - lastX);
				totalDy += Math.abs(event.getY() - lastY);
				// Movement adds up over both axes: with a slop of 16, steps of 5, 6 and 7 pixels
				// reach 18, so dragging starts on the third move.
				if (totalDx > touchSlop || totalDy > touchSlop) {
					isDragging = true;
				}
				lastX = event.getX();
				lastY = event.getY();

				if (edgeReached) {
					// at the first or last item the parent handles the drag
					((ViewGroup) getParent()).onTouchEvent(this.lastTouchEvent);
				} else if (isDragging && host.book.swipeEnabled) {
					try {
						return super.onTouchEvent(this.lastTouchEvent);
					} catch (java.lang.IllegalArgumentException iae) {
						// ignored
					}
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// Resumed on every UP, blocked gestures included, to match the pause on DOWN.
				host.resumeAnimation();

				if (blockTouch == true) {
					edgeReached = false;
					blockTouch = false;
					return false;
				}

				this.lastTouchEvent = MotionEvent.obtain(event);
				this.lastTouchEvent.setLocation(event.getRawX(),
						event.getRawY());
				if (edgeReached) {
					((ViewGroup) getParent()).onTouchEvent(this.lastTouchEvent);
				} else if (!isDragging) {
					// onSingleTapUp
					if (host.book.panEnabled) {
						// With pan enabled, a tap advances one item, the same step as a leftward
						// fling.
						onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
					}
				} else {
					try {
						return super.onTouchEvent(this.lastTouchEvent);
					} catch (java.lang.IllegalArgumentException iae) {
						// ignored
					}
				}

				// blockTouch is cleared only on UP, so the next gesture starts unblocked.
				edgeReached = false;
				blockTouch = false;
			}
		} else {
			// When full screen is enabled and triggerName equals the empty string or invokeAllowed
			// is set, a second pointer blocks the gallery until UP.
			if (host.book.fullScreenEnabled
					&& (host.triggerName.equals("") || (!host.triggerName
							.equals("") && host.invokeAllowed))) {
				blockTouch = true;
			}
		}
		return false;
	}
}
