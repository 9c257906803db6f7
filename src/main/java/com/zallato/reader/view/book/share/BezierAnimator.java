/*
 * Builds a pair of ObjectAnimators that move a target along a cubic Bezier path while tweening
 * alpha, scale and rotation between a KeyframeState's from and to values. applyConfig runs the
 * steps in order: it samples the curve into bezierX, bezierY and bezierT, turns the samples into X
 * and Y keyframes, wraps them with the other properties into PropertyValuesHolders, and creates an
 * animator with the state's duration and interpolator. When useKeyframes is set, as the
 * constructor does, the same pipeline runs backwards to build reverseAnimator, which plays the
 * path from end to start with every from/to pair swapped. Each keyframe builder reads the arrays
 * the sampler left, and each animator reads the holder list built just before it.
 */
package com.zallato.reader.view.book.share;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zallato.reader.model.book.core.NamedItem;

import java.util.ArrayList;
import java.util.List;

public class BezierAnimator extends NamedItem {
	public ObjectAnimator forwardAnimator;
	public ObjectAnimator reverseAnimator;
	public List forwardHolders;
	public List reverseHolders;
	public boolean useKeyframes;

	private float[] bezierX;
	private float[] bezierY;
	private float[] bezierT;
	private List forwardKeysX;
	private List forwardKeysY;
	private List reverseKeysX;
	private List reverseKeysY;
	public Object target;
	public KeyframeState state;

	public BezierAnimator(KeyframeState state, Object target) {
		useKeyframes = true;

		this.state = state;
		this.target = target;

		applyConfig(state);
	}

	private void buildReverseKeyframes() {
		reverseKeysX = new ArrayList();
		reverseKeysY = new ArrayList();

		// Keyframes need one fraction per point; if an array is missing or the lengths differ,
		// both lists stay empty and the holder builder then adds no X or Y holder.
		if (bezierT == null || bezierX == null || bezierY == null || bezierT.length != bezierY.length || bezierT.length != bezierX.length)
			return;

		int count = 0;

		// Walks the sampled path backwards while keeping the fractions ascending.
		for (int i = bezierT.length - 1; i >= 0; --i) {
			float bx = bezierX[i];
			float by = bezierY[i];
			// With 21 samples, reverse keyframe 0 pairs fraction bezierT[0] = 0 with the path's
			// end point, and keyframe 20 pairs the last fraction with the start point.
			float ttt = bezierT[count];

			Keyframe kx = Keyframe.ofFloat(ttt, bx);
			Keyframe ky = Keyframe.ofFloat(ttt, by);

			reverseKeysX.add(kx);
			reverseKeysY.add(ky);
			count++;
		}
	}

	private void buildForwardKeyframes() {
		forwardKeysX = new ArrayList();
		forwardKeysY = new ArrayList();

		if (bezierT == null || bezierX == null || bezierY == null || bezierT.length != bezierY.length || bezierT.length != bezierX.length)
			return;

		for (int i = 0; i < bezierT.length; ++i) {
			float bx = bezierX[i];
			float by = bezierY[i];
			float ttt = bezierT[i];
			Keyframe kx = Keyframe.ofFloat(ttt, bx);
			Keyframe ky = Keyframe.ofFloat(ttt, by);

			forwardKeysX.add(kx);
			forwardKeysY.add(ky);
		}
	}

	// Samples the cubic Bezier path at 21 evenly spaced points.
	private void sampleBezier(KeyframeState config) {
		bezierX = new float[21];
		bezierY = new float[21];
		bezierT = new float[21];

		float t = 0.0F;

		for (int i = 0; i <= 20; ++i) {
			// Cubic Bernstein form with anchor as the start point, from and control as the two
			// control points, and target as the end: t = 0 yields (anchorX, anchorY) and t near 1
			// yields about (targetX, targetY).
			bezierX[i] = (float) (Math.pow(1.0F - t, 3.0D) * config.anchorX + 3.0F * t * Math.pow(1.0F - t, 2.0D) * config.fromX
					+ 3.0F * (1.0F - t) * Math.pow(t, 2.0D) * config.controlX + config.targetX * Math.pow(t, 3.0D));
			bezierY[i] = (float) (Math.pow(1.0F - t, 3.0D) * config.anchorY + 3.0F * t * Math.pow(1.0F - t, 2.0D) * config.fromY
					+ 3.0F * (1.0F - t) * Math.pow(t, 2.0D) * config.controlY + config.targetY * Math.pow(t, 3.0D));
			bezierT[i] = t;

			// t grows by repeated float addition, so the value stored at i = 20 is close to 1 but
			// may carry rounding error.
			t += 0.05F;
		}
	}

	// The reverse animation mirrors the easing, so accelerate and decelerate are swapped.
	private void createReverseAnimator(KeyframeState config) {
		reverseAnimator = ObjectAnimator.ofPropertyValuesHolder(target, (PropertyValuesHolder[]) reverseHolders.toArray(new PropertyValuesHolder[reverseHolders.size()]));
		reverseAnimator.setDuration(config.duration);

		// Names other than the three listed leave ObjectAnimator's default interpolator in place;
		// a null interpolatorName throws NullPointerException at the first equals call.
		if (config.interpolatorName.equals("accelerate")) {
			reverseAnimator.setInterpolator(new DecelerateInterpolator());
		} else if (config.interpolatorName.equals("decelerate")) {
			reverseAnimator.setInterpolator(new AccelerateInterpolator());
		} else if (config.interpolatorName.equals("linear"))
			reverseAnimator.setInterpolator(new LinearInterpolator());
	}

	private void createForwardAnimator(KeyframeState config) {
		forwardAnimator = ObjectAnimator.ofPropertyValuesHolder(target, (PropertyValuesHolder[]) forwardHolders.toArray(new PropertyValuesHolder[forwardHolders.size()]));
		forwardAnimator.setDuration(config.duration);

		// Here the names map straight through, so "accelerate" gives an AccelerateInterpolator on
		// the forward run and a DecelerateInterpolator on the reverse run.
		if (config.interpolatorName.equals("accelerate")) {
			forwardAnimator.setInterpolator(new AccelerateInterpolator());
		} else if (config.interpolatorName.equals("decelerate")) {
			forwardAnimator.setInterpolator(new DecelerateInterpolator());
		} else if (config.interpolatorName.equals("linear"))
			forwardAnimator.setInterpolator(new LinearInterpolator());
	}

	private void buildReverseHolders(KeyframeState config) {
		reverseHolders = new ArrayList();

		PropertyValuesHolder xPropertyHolder;

		if ((this.reverseKeysX != null) && (this.reverseKeysX.size() > 0)) {
			// Property names resolve to setters on target by name, such as setX and setAlpha on a
			// View.
			xPropertyHolder = PropertyValuesHolder.ofKeyframe("X", (Keyframe[]) reverseKeysX.toArray(new Keyframe[reverseKeysX.size()]));
			reverseHolders.add(xPropertyHolder);
		}

		if ((this.reverseKeysY != null) && (this.reverseKeysY.size() > 0)) {
			PropertyValuesHolder yPropertyHolder = PropertyValuesHolder.ofKeyframe("Y", (Keyframe[]) reverseKeysY.toArray(new Keyframe[reverseKeysY.size()]));
			reverseHolders.add(yPropertyHolder);
		}

		// Each pair runs from the to value back to the from value, so the reverse animation ends
		// where the forward one began.
		PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", new float[] { config.toAlpha, config.fromAlpha });
		reverseHolders.add(alphaPropertyHolder);

		PropertyValuesHolder scaleXPropertyHolder = PropertyValuesHolder.ofFloat("scaleX", new float[] { config.toScaleX, config.fromScaleX });
		reverseHolders.add(scaleXPropertyHolder);

		PropertyValuesHolder scaleYPropertyHolder = PropertyValuesHolder.ofFloat("scaleY", new float[] { config.toScaleY, config.fromScaleY });
		reverseHolders.add(scaleYPropertyHolder);

		PropertyValuesHolder rotationPropertyHolder = PropertyValuesHolder.ofFloat("rotation", new float[] { config.toRotation, config.fromRotation });
		reverseHolders.add(rotationPropertyHolder);
	}

	private void buildForwardHolders(KeyframeState config) {
		forwardHolders = new ArrayList();

		PropertyValuesHolder alphaPropertyHolder;

		if ((this.forwardKeysX != null) && (this.forwardKeysX.size() > 0)) {
			// This variable holds the X and Y keyframe holders before it is reused for alpha.
			alphaPropertyHolder = PropertyValuesHolder.ofKeyframe("X", (Keyframe[]) forwardKeysX.toArray(new Keyframe[forwardKeysX.size()]));
			forwardHolders.add(alphaPropertyHolder);
		}

		if ((this.forwardKeysY != null) && (this.forwardKeysY.size() > 0)) {
			alphaPropertyHolder = PropertyValuesHolder.ofKeyframe("Y", (Keyframe[]) forwardKeysY.toArray(new Keyframe[forwardKeysY.size()]));
			forwardHolders.add(alphaPropertyHolder);
		}

		// Alpha, scale and rotation holders are added regardless of keyframes, so the list holds
		// at least four holders.
		alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", new float[] { config.fromAlpha, config.toAlpha });
		forwardHolders.add(alphaPropertyHolder);

		PropertyValuesHolder scaleXPropertyHolder = PropertyValuesHolder.ofFloat("scaleX", new float[] { config.fromScaleX, config.toScaleX });
		forwardHolders.add(scaleXPropertyHolder);

		PropertyValuesHolder scaleYPropertyHolder = PropertyValuesHolder.ofFloat("scaleY", new float[] { config.fromScaleY, config.toScaleY });
		forwardHolders.add(scaleYPropertyHolder);

		PropertyValuesHolder rotationPropertyHolder = PropertyValuesHolder.ofFloat("rotation", new float[] { config.fromRotation, config.toRotation });
		forwardHolders.add(rotationPropertyHolder);
	}

	public void applyConfig(KeyframeState config) {
		// A null state leaves both animators and all keyframe and holder lists unset.
		if (config == null)
			return;

		sampleBezier(config);

		buildForwardKeyframes();

		buildForwardHolders(config);

		if ((forwardHolders != null) && (forwardHolders.size() > 0)) {
			createForwardAnimator(config);
		}

		if (useKeyframes) {
			buildReverseKeyframes();
			buildReverseHolders(config);
			if ((reverseHolders != null) && (reverseHolders.size() > 0))
				createReverseAnimator(config);
		}
	}
}
