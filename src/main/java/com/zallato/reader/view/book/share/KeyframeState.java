/*
 * Computes one keyframe segment in overlay coordinates. computeFrame reads the segment's start and
 * end key times at this.index and derives a duration in milliseconds. It maps the anchor, from,
 * control and target points through scale and offset, then copies any alpha, scale and rotation
 * the animation supplies. The constructor sets index before calling computeFrame, which depends on
 * it.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.NamedItem;

import java.util.List;

/**
 * Holds positioning, scale, alpha and rotation values of one keyframe
 * segment of an Overlay animation.
 */
public class KeyframeState extends NamedItem {

	public float startTime;
	public float endTime;

	public int index = 0;

	public double targetX;
	public double targetY;
	public double fromX;
	public double fromY;
	public double controlX;
	public double controlY;
	public double anchorX;
	public double anchorY;

	public float fromScaleX = 1f;
	public float toScaleX = 1f;
	public float fromScaleY = 1f;
	public float toScaleY = 1f;
	public float fromAlpha = 1f;
	public float toAlpha = 1f;
	public float fromRotation = 0f;
	public float toRotation = 0f;
	
	public String interpolatorName = "normal";
	public long duration = 3000L;

	public ShareAnimation source;

	public KeyframeState() {
		super();
	}

	public KeyframeState(ShareAnimation info, int i, float scale,
			double[] bounds, float[] position) {
		super();
		this.source = info;
		this.index = i;
		this.computeFrame(info, scale, bounds, position);
	}

	// return position values scaled and moved into the overlay bounds
	public KeyframeState computeFrame(ShareAnimation info, float scale,
			double[] viewBounds, float[] positionBounds) {
		// half of the view size
		double halfWidth = viewBounds[0] / 2;
		double halfHeight = viewBounds[1] / 2;
		double x = 0;
		double y = 0;

		// Needs at least index + 2 key times; these two times also key the path, alpha, scale and
		// rotation lookups below.
		endTime = (Float) info.positionKeyTimes.get(index + 1);
		startTime = (Float) info.positionKeyTimes.get(index);
		// The timing function is chosen per segment. The duration that follows is the segment's
		// share of the total seconds, in milliseconds: a duration of "2" with times 0.25 and 0.5
		// gives 2000 * 0.5 - 2000 * 0.25 = 500.
		interpolatorName = (String) info.positionTimingFunctions.get(index);

		
		// longValue = (long) (T * 1000 * (KT1 - KT2))
		duration = (long) (Float.parseFloat(info.duration) * 1000
				* endTime - Float.parseFloat(info.duration) * 1000
				* startTime);
		
		// The first segment anchors at the animation's start point; later segments anchor at
		// entries 4 and 5 of the path stored for startTime, which is the previous segment's
		// target.
		if (index == 0) {
			// for the first anchor use start
			anchorX = (info.startPoint[0] - halfWidth) * scale + positionBounds[0];
			anchorY = (info.startPoint[1] - halfHeight) * scale + positionBounds[1];
		} else {
			anchorX = ((Float) ((List) info.positionPaths.get(startTime)).get(4) - halfWidth) * scale
					+ positionBounds[0];
			anchorY = ((Float) ((List) info.positionPaths.get(startTime)).get(5) - halfHeight) * scale
					+ positionBounds[1];
		}

		// The path for endTime holds six values: the from point at 0 and 1, the control point at 2
		// and 3, and the target at 4 and 5.
		x = (Float) ((List) info.positionPaths.get(endTime)).get(0);
		y = (Float) ((List) info.positionPaths.get(endTime)).get(1);

		// Each point is moved so the view centre becomes the origin, then scaled and offset: width
		// 200, x 150, scale 2 and offset 10 give (150 - 100) * 2 + 10 = 110.
		fromX = (x - halfWidth) * scale + positionBounds[0];
		fromY = (y - halfHeight) * scale + positionBounds[1];

		x = (Float) ((List) info.positionPaths.get(endTime)).get(2);
		y = (Float) ((List) info.positionPaths.get(endTime)).get(3);

		controlX = (x - halfWidth) * scale + positionBounds[0];
		controlY = (y - halfHeight) * scale + positionBounds[1];

		x = (Float) ((List) info.positionPaths.get(endTime)).get(4);
		y = (Float) ((List) info.positionPaths.get(endTime)).get(5);

		targetX = (x - halfWidth) * scale + positionBounds[0];
		targetY = (y - halfHeight) * scale + positionBounds[1];
		
		// These values are overwritten only when both key times are present; otherwise the
		// defaults of 1, 1 and 0 remain, giving no change across the segment.
		if (info.alphaValues != null && info.alphaValues.containsKey(endTime) && info.alphaValues.containsKey(startTime)) {
			fromAlpha = (Float) info.alphaValues.get(startTime);
			toAlpha = (Float) info.alphaValues.get(endTime);
		}
		
		if (info.scaleValues != null && info.scaleValues.containsKey(endTime) && info.scaleValues.containsKey(startTime)) {
			// A single scale value drives both axes.
			fromScaleX = (Float) info.scaleValues.get(startTime);
			toScaleX = (Float) info.scaleValues.get(endTime);
			fromScaleY = (Float) info.scaleValues.get(startTime);
			toScaleY = (Float) info.scaleValues.get(endTime);
		}
		
		if (info.rotationValues != null && info.rotationValues.containsKey(endTime) && info.rotationValues.containsKey(startTime)) {
			fromRotation = (Float) info.rotationValues.get(startTime);
			toRotation = (Float) info.rotationValues.get(endTime);
		}
		

		return this;

	}

}
