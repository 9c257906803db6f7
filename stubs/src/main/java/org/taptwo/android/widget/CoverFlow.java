/*
 * Replacement for the CoverFlow view that the store's 3D banner names (no registry serves it): a
 * Gallery whose items turn away from the viewer the further they stand from its centre.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class CoverFlow extends Gallery {
	/** The turn of an item one item width or more off the centre, in degrees. */
	private static final float MAX_ANGLE = 50;

	private final Camera camera = new Camera();

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation transformation) {
		int width = child.getWidth();
		int height = child.getHeight();
		if (width == 0) {
			return false;
		}
		float centre = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float offset = (centre - (child.getLeft() + width / 2f)) / width;
		float angle = MAX_ANGLE * Math.max(-1, Math.min(1, offset));
		transformation.clear();
		transformation.setTransformationType(Transformation.TYPE_MATRIX);
		Matrix matrix = transformation.getMatrix();
		camera.save();
		camera.rotateY(angle);
		camera.getMatrix(matrix);
		camera.restore();
		// turn about the item's own centre
		matrix.preTranslate(-width / 2f, -height / 2f);
		matrix.postTranslate(width / 2f, height / 2f);
		return true;
	}
}
