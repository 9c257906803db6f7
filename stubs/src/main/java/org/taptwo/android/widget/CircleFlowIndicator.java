/*
 * Replacement for org.taptwo's CircleFlowIndicator (no registry serves it): one circle per item
 * of a ViewFlow, the current one drawn active. Its look comes from the CircleFlowIndicator
 * attributes; with fadeOut set it fades away that many ms after the last page change.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zallato.reader.StyleableIds;

public class CircleFlowIndicator extends View {
	/** The value of the activeType and inactiveType attributes that fills a circle. */
	private static final int FILL = 1;

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float activeRadius;
	/** Distance between the centres of two circles. */
	private final float separation;
	private final boolean centered;
	private final int fadeOut;
	private final Runnable fadeTask = new FadeTask();

	private int count;
	private int page;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray styled = context.obtainStyledAttributes(attrs, StyleableIds.CircleFlowIndicator);
		float density = getResources().getDisplayMetrics().density;
		radius = styled.getDimension(StyleableIds.CircleFlowIndicator_radius, 4 * density);
		activeRadius = styled.getDimension(StyleableIds.CircleFlowIndicator_activeRadius, radius);
		separation = styled.getDimension(StyleableIds.CircleFlowIndicator_circleSeparation,
				2 * Math.max(radius, activeRadius) + radius);
		centered = styled.getBoolean(StyleableIds.CircleFlowIndicator_centered, false);
		fadeOut = styled.getInt(StyleableIds.CircleFlowIndicator_fadeOut, 0);
		setUp(activePaint, styled.getColor(StyleableIds.CircleFlowIndicator_activeColor, 0xFFFFFFFF),
				styled.getInt(StyleableIds.CircleFlowIndicator_activeType, FILL));
		setUp(inactivePaint, styled.getColor(StyleableIds.CircleFlowIndicator_inactiveColor, 0x88FFFFFF),
				styled.getInt(StyleableIds.CircleFlowIndicator_inactiveType, 0));
		styled.recycle();
	}

	private static void setUp(Paint paint, int color, int type) {
		paint.setColor(color);
		paint.setStyle(type == FILL ? Paint.Style.FILL : Paint.Style.STROKE);
	}

	/**
	 * Called by the ViewFlow when it shows another page.
	 */
	void onSwitched(int page, int count) {
		boolean resize = count != this.count;
		this.page = page;
		this.count = count;
		if (resize) {
			requestLayout();
		}
		invalidate();
		if (fadeOut > 0) {
			removeCallbacks(fadeTask);
			animate().cancel();
			setAlpha(1f);
			postDelayed(fadeTask, fadeOut);
		}
	}

	private float outerRadius() {
		return Math.max(radius, activeRadius);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float width = count == 0 ? 0 : (count - 1) * separation + 2 * outerRadius();
		setMeasuredDimension(
				resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize((int) Math.ceil(2 * outerRadius()) + getPaddingTop() + getPaddingBottom(),
						heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft() + outerRadius();
		if (centered) {
			left = (getWidth() - (count - 1) * separation) / 2;
		}
		float y = getPaddingTop() + outerRadius();
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * separation, y, radius, inactivePaint);
		}
		if (count > 0) {
			canvas.drawCircle(left + page * separation, y, activeRadius, activePaint);
		}
	}

	private class FadeTask implements Runnable {
		@Override
		public void run() {
			animate().alpha(0f);
		}
	}
}
