/*
 * Replacement for org.taptwo's ViewFlow (no registry serves it): a horizontal pager over an
 * Adapter's views that follows swipes, can advance itself on a timer and shows the page on a
 * CircleFlowIndicator. Only the members the store widgets call.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.zallato.reader.StyleableIds;

import java.util.ArrayList;
import java.util.List;

public class ViewFlow extends AdapterView<Adapter> {
	private static final int SNAP_DURATION_MS = 400;

	/** Pages kept built on each side of the current one. */
	private final int sideBuffer;
	private final int touchSlop;
	private final int snapVelocity;
	private final Scroller scroller;
	private final DataSetObserver dataObserver = new DataObserver();
	private final Runnable flowTask = new FlowTask();
	private final Runnable scrollTask = new ScrollTask();

	private Adapter adapter;
	/** The views shown, by adapter position; each is laid out (position - current) widths off. */
	private SparseArray<View> shown = new SparseArray<View>();
	private int current;
	/** The number of distinct items (an endless adapter repeats them); 0 = the adapter's count. */
	private int itemCount;
	private CircleFlowIndicator indicator;
	private long flowInterval;

	private VelocityTracker velocityTracker;
	private float downX;
	private float downY;
	private float lastX;
	private boolean dragging;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styled = context.obtainStyledAttributes(attrs, StyleableIds.ViewFlow);
		sideBuffer = Math.max(1, styled.getInt(StyleableIds.ViewFlow_sidebuffer, 1));
		styled.recycle();
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		snapVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
		scroller = new Scroller(context);
	}

	/**
	 * Sets the indicator that shows the page.
	 */
	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		showPage();
	}

	/**
	 * Sets the number of distinct items: the indicator shows position % count.
	 */
	public void setmSideBuffer(int count) {
		itemCount = count;
		showPage();
	}

	/**
	 * Sets the adapter and shows the given position first.
	 */
	public void setAdapter(Adapter adapter, int position) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		removeAllViewsInLayout();
		shown.clear();
		setSelection(position);
	}

	/**
	 * Sets the time between two pages of the auto-flow.
	 */
	public void setTimeSpan(long intervalMs) {
		flowInterval = intervalMs;
	}

	/**
	 * Starts (or restarts) the auto-flow: the next page every interval.
	 */
	public void startAutoFlowTimer() {
		removeCallbacks(flowTask);
		if (flowInterval > 0) {
			postDelayed(flowTask, flowInterval);
		}
	}

	/**
	 * Stops the auto-flow.
	 */
	public void stopAutoFlowTimer() {
		removeCallbacks(flowTask);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, 0);
	}

	@Override
	public View getSelectedView() {
		return shown.get(current);
	}

	@Override
	public void setSelection(int position) {
		scroller.forceFinished(true);
		scrollTo(0, 0);
		current = position;
		fill(false);
		requestLayout();
		showPage();
	}

	private int count() {
		return adapter == null ? 0 : adapter.getCount();
	}

	/**
	 * Builds the views of the pages around the current one and drops the others, handing those to
	 * the adapter again; with rebind every view is built anew.
	 */
	private void fill(boolean rebind) {
		int count = count();
		current = Math.max(0, Math.min(current, count - 1));
		int first = Math.max(0, current - sideBuffer);
		int last = Math.min(count - 1, current + sideBuffer);
		SparseArray<View> kept = new SparseArray<View>();
		List<View> spare = new ArrayList<View>();
		for (int i = 0; i < shown.size(); i++) {
			int position = shown.keyAt(i);
			if (!rebind && position >= first && position <= last) {
				kept.put(position, shown.valueAt(i));
			} else {
				spare.add(shown.valueAt(i));
				removeViewInLayout(shown.valueAt(i));
			}
		}
		for (int position = first; position <= last; position++) {
			if (kept.get(position) == null) {
				View convertView = spare.isEmpty() ? null : spare.remove(spare.size() - 1);
				View child = adapter.getView(position, convertView, this);
				ViewGroup.LayoutParams params = child.getLayoutParams();
				if (params == null) {
					params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(child, -1, params, true);
				kept.put(position, child);
			}
		}
		shown = kept;
	}

	private void showPage() {
		int count = itemCount > 0 ? itemCount : count();
		if (indicator != null && count > 0) {
			indicator.onSwitched(current % count, count);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < shown.size(); i++) {
			View child = shown.valueAt(i);
			child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
			height = Math.max(height, child.getMeasuredHeight());
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		layoutChildren();
	}

	private void layoutChildren() {
		int width = getWidth();
		for (int i = 0; i < shown.size(); i++) {
			View child = shown.valueAt(i);
			if (child.isLayoutRequested()) {
				child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
			}
			int childLeft = (shown.keyAt(i) - current) * width;
			child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
		}
	}

	/**
	 * Makes the page current at once, then scrolls the view there from where it stands.
	 */
	private void snapTo(int page) {
		int count = count();
		if (count == 0) {
			return;
		}
		page = Math.max(0, Math.min(page, count - 1));
		if (page != current) {
			int moved = page - current;
			current = page;
			scrollTo(getScrollX() - moved * getWidth(), 0);
			fill(false);
			layoutChildren();
			showPage();
		}
		scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, SNAP_DURATION_MS);
		removeCallbacks(scrollTask);
		postOnAnimation(scrollTask);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = event.getX();
			downY = event.getY();
			// a touch during a snap takes the page over at once
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(event.getX() - downX);
			if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
				dragging = true;
				lastX = event.getX();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (count() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downX = lastX = event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = true;
			int width = getWidth();
			int scrollX = getScrollX() + (int) (lastX - event.getX());
			lastX = event.getX();
			scrollTo(Math.max(-current * width, Math.min(scrollX, (count() - 1 - current) * width)), 0);
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getXVelocity();
			float pages = getWidth() == 0 ? 0 : (float) getScrollX() / getWidth();
			if (velocity > snapVelocity) {
				snapTo(current + (int) Math.floor(pages));
			} else if (velocity < -snapVelocity) {
				snapTo(current + (int) Math.ceil(pages));
			} else {
				snapTo(current + Math.round(pages));
			}
			endDrag();
			break;
		case MotionEvent.ACTION_CANCEL:
			snapTo(current);
			endDrag();
			break;
		}
		return true;
	}

	private void endDrag() {
		dragging = false;
		velocityTracker.recycle();
		velocityTracker = null;
	}

	private class DataObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			fill(true);
			requestLayout();
			showPage();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	}

	private class ScrollTask implements Runnable {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), 0);
				postOnAnimation(this);
			}
		}
	}

	private class FlowTask implements Runnable {
		@Override
		public void run() {
			if (!dragging) {
				snapTo(current + 1);
			}
			postDelayed(this, flowInterval);
		}
	}
}
