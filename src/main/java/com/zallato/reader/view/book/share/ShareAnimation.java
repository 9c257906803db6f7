/*
 * Reads one animation description from a book Item's property tree and turns it into Android
 * animators for a ShareOverlay's view. parseAnimation reads the type, the id and the timing text,
 * then passes each keyPaths entry to the alpha, transform or position parser. Those parsers fill
 * key-time lists and value maps keyed by key time. start takes one of two routes. Position
 * animations go through computeKeyFrames and createAnimators to build a sequential AnimatorSet of
 * per-segment Bezier animators; other animations get a single ObjectAnimator over alpha, scale and
 * rotation. The static firstPoint, lastPoint and lastTransform are shared by all instances, and
 * each computeKeyFrames call overwrites them.
 */
package com.zallato.reader.view.book.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.NamedItem;
import com.zallato.reader.model.book.core.ValueItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareAnimation extends NamedItem {
	public ObjectAnimator animator;
	/**
	 * Property names looked up in the parsed item tree.
	 */
	private static String idKey = "id";
	private static String delayKey = "delay";
	private static String typeKey = "type";
	private static String valuesKey = "values";
	private static String keyPathsKey = "keyPaths";
	private static String durationKey = "duration";
	private static String autoReverseKey = "autoReverse";
	private static String repeatCountKey = "repeatCount";
	private static String repeatDurationKey = "repeatDuration";
	private static String transitionValueKey = "transitionValue";

	private static String scaleKey = "scale";
	private static String alphaKey = "alpha";
	private static String rotationKey = "rotation";
	private static String transformKey = "transform";
	private static String positionKey = "position";
	private static String playModeKey = "playMode";
	private static String keyTimesKey = "keyTimes";
	private static String timingFunctionsKey = "timingFunctions";
	private static String startPointKey = "startPoint";
	private static String pathKey = "path";
	private static String curveKey = "curve";

	/**
	 * Timing values stay as the parsed text and are read as seconds by start, so "1.5" becomes
	 * 1500 ms.
	 */
	public String duration = "1";
	public String autoReverse = "false";
	public String delay = "0";
	public String repeatCount = "0";
	public String repeatDuration = "1";
	/**
	 * The key-time lists hold Float values and the timing-function lists hold String names; the
	 * value maps are keyed by the Float key time.
	 */
	public List alphaKeyTimes;
	public List transformKeyTimes;
	public List positionKeyTimes;
	/**
	 * Maps each path segment's end key time to its List of Float curve numbers.
	 */
	public Map positionPaths;
	public List alphaTimingFunctions;
	public List transformTimingFunctions;
	public List positionTimingFunctions;
	public Map alphaValues;
	public Item transitionValue;
	public String type;
	public boolean isPosition =false;
	/**
	 * Filled by parsePath from the first two startPoint entries.
	 */
	public float[] startPoint = new float[2];
	/**
	 * Stays empty unless the parsed text is one of the four modes recognised in parseAnimation.
	 */
	public String playMode="";
	/**
	 * Instances are created only through parseAnimation.
	 */
	private ShareAnimation() {

	}
	/**
	 * Set by the non-position branch of start to the values the view ends on.
	 */
	public float endAlpha = 1;
	public float endScale = 1;
	public float endRotation = 0;
	public Map scaleValues;
	public Map rotationValues;
	public BezierAnimator keyFrameAnimators;
	public List keyFrames;
	/**
	 * Static, so the last computeKeyFrames call on any instance decides these values.
	 */
	public static float[] firstPoint = new float[2];
	public static float[] lastPoint = new float[2];
	public static float[] lastTransform = { 1f, 0f, 1f }; // opacity, rotation,
															// scale
	static ShareAnimation parseAnimation(Item itemNode) {
		ValueItem type = (ValueItem) itemNode.properties.findByKey(typeKey);

		ShareAnimation shareAnimation = new ShareAnimation();

		String s = type != null ? type.valueItem.getText() : null;
		ValueItem key = (ValueItem) itemNode.properties.findByKey(idKey);
		if(key != null)
			shareAnimation.key = key.valueItem.getText();
		if (s != null && key != null) {

			shareAnimation.type = s;
			shareAnimation.isPosition = false;
			ValueItem delay = (ValueItem) itemNode.properties.findByKey(delayKey);
			if (delay != null) {
				shareAnimation.delay = delay.valueItem.getText();

			}
			ValueItem duration = (ValueItem) itemNode.properties.findByKey(durationKey);
			if (duration != null) {
				shareAnimation.duration = duration.valueItem.getText();

			}
			
			
			ValueItem autoReverse = (ValueItem) itemNode.properties.findByKey(autoReverseKey);
			if (autoReverse != null) {
				shareAnimation.autoReverse = autoReverse.valueItem.getText();

			}
			
			
			ValueItem repeatCount = (ValueItem) itemNode.properties.findByKey(repeatCountKey);
			if (repeatCount != null) {
				shareAnimation.repeatCount = repeatCount.valueItem.getText();

			}
			
			
			ValueItem repeatDuration = (ValueItem) itemNode.properties.findByKey(repeatDurationKey);
			if (repeatDuration != null) {
				shareAnimation.repeatDuration = repeatDuration.valueItem.getText();
			}
			ValueItem transition = (ValueItem) itemNode.properties.findByKey(transitionValueKey);
			if (transition != null) {
				shareAnimation.transitionValue = transition.valueItem;

			}
			ValueItem playMode = (ValueItem) itemNode.properties.findByKey(playModeKey);
			if (playMode != null) {
				// Any other playMode text leaves playMode as the empty string.
				if(playMode.valueItem.getText().equals("auto")){
					shareAnimation.playMode="auto";
				}else if(playMode.valueItem.getText().equals("show")){
					shareAnimation.playMode="show";
				}else if(playMode.valueItem.getText().equals("close")){
					shareAnimation.playMode="close";
				}
				else if(playMode.valueItem.getText().equals("invoked")){
					shareAnimation.playMode="invoked";
				}
			}
			
			ValueItem keyPaths = (ValueItem) itemNode.properties.findByKey(keyPathsKey);

			if (keyPaths != null) {	
				// The keyPaths value must be a map. Each parser allocates fresh collections, so a
				// later entry of the same type replaces an earlier one.
				for (int i = 0; i < keyPaths.valueItem.getMap().size(); i++) {
					Item keyPath = (Item) keyPaths.valueItem.getMap().itemAt(i);
					parseKeyPath(keyPath, shareAnimation);
				}
			}
		} else {
			shareAnimation = null;
		}

		return shareAnimation;
	}

	/**
	 * Chooses the parser by the entry's "type" text; a missing or unknown type is ignored.
	 */
	private static void parseKeyPath(Item keyPath, ShareAnimation shareAnimation) {
		ValueItem s = (ValueItem) keyPath.properties.findByKey(typeKey);
		if (s != null) {
			String typeString = s.valueItem.getText();
			if (typeString.equals(alphaKey)) {
				
				parseAlpha(shareAnimation, keyPath);
				
			} else if (typeString.equals(transformKey)) {

				parseScaleRotate(shareAnimation, keyPath);
			} else if (typeString.equals(positionKey)) {
				

				parsePath(shareAnimation, keyPath);

			}
		}
	}

	/**
	 * Key times come from keyTimes, or default to [0, 1]. Values are stored only when their count
	 * equals the key-time count, mapping each key time to its alpha. For example, keyTimes [0,
	 * 0.5, 1] with values [0, 1, 0] gives {0→0, 0.5→1, 1→0}. A count mismatch leaves alphaValues
	 * empty, and start then falls back to alpha 1→1.
	 */
	private static void parseAlpha(ShareAnimation shareAnimation, Item keyPath) {
		int valueCount =0;
		
		shareAnimation.alphaKeyTimes = new ArrayList();
		shareAnimation.alphaTimingFunctions = new ArrayList();
		shareAnimation.alphaValues = new HashMap();
		
		ValueItem keyTimes = (ValueItem) keyPath.properties.findByKey(keyTimesKey);
		if (keyTimes != null) {
			valueCount = keyTimes.valueItem.getMap().size();
			for (int j = 0; j < keyTimes.valueItem.getMap().size(); j++) {
				Item key = (Item) keyTimes.valueItem.getMap().itemAt(j);
				shareAnimation.alphaKeyTimes.add(Float.valueOf(key.getText()));
			}
		} else {
			shareAnimation.alphaKeyTimes.add(0f);
			shareAnimation.alphaKeyTimes.add(1f);
			valueCount = 2;
		}

		ValueItem timingFunctions = (ValueItem) keyPath.properties.findByKey(timingFunctionsKey);
		if (timingFunctions != null) {
			
			// A timing function may be given as a list or as a single text.
			if(timingFunctions.valueItem.getMap() != null){
				for (int j = 0; j < timingFunctions.valueItem.getMap().size(); j++) {
					Item key = (Item) timingFunctions.valueItem.getMap().itemAt(j);
					shareAnimation.alphaTimingFunctions.add(key.getText());
				}
			}else {
				shareAnimation.alphaTimingFunctions.add(timingFunctions.valueItem.getText());
			}
		}

		/*
		 * Values
		 */

		ValueItem values = (ValueItem) keyPath.properties.findByKey(valuesKey);
		if (values != null) {
			if (shareAnimation.alphaKeyTimes != null && valueCount == values.valueItem.getMap().size()){
				for (int j = 0; j < values.valueItem.getMap().size(); j++) {
					Item key = (Item) values.valueItem.getMap().itemAt(j);
					shareAnimation.alphaValues.put(shareAnimation.alphaKeyTimes.get(j), Float.valueOf(key.getText()));

				}
			}
		}
	}

	/**
	 * Works like parseAlpha, except that each value is an item that may hold a scale and a
	 * rotation, stored in separate maps under the same key time. When there are fewer values than
	 * key times, nothing is stored.
	 */
	private static void parseScaleRotate(ShareAnimation shareAnimation, Item keyPath) {
		int valueCount =0;

		
		
		shareAnimation.transformKeyTimes = new ArrayList();
		shareAnimation.transformTimingFunctions = new ArrayList();
		shareAnimation.scaleValues = new HashMap();
		shareAnimation.rotationValues = new HashMap();
		
		ValueItem keyTimes = (ValueItem) keyPath.properties.findByKey(keyTimesKey);
		if (keyTimes != null) {
			valueCount = keyTimes.valueItem.getMap().size();
			for (int j = 0; j < keyTimes.valueItem.getMap().size(); j++) {
				Item key = (Item) keyTimes.valueItem.getMap().itemAt(j);
				shareAnimation.transformKeyTimes.add(Float.valueOf(key.getText()));
			}
		} else {
			shareAnimation.transformKeyTimes.add(0f);
			shareAnimation.transformKeyTimes.add(1f);
			valueCount = 2;
		}

		
		ValueItem timingFunctions = (ValueItem) keyPath.properties.findByKey(timingFunctionsKey);
		if (timingFunctions != null) {
			if (timingFunctions.valueItem.getMap() != null) {
				for (int j = 0; j < timingFunctions.valueItem.getMap().size(); j++) {
					Item key = (Item) timingFunctions.valueItem.getMap().itemAt(j);
					shareAnimation.transformTimingFunctions.add(key.getText());
				}
			} else {
				shareAnimation.transformTimingFunctions.add(timingFunctions.valueItem.getText());
			}
		}
		/*
		 * Values
		 */

		ValueItem values = (ValueItem) keyPath.properties.findByKey(valuesKey);
		
		// For example, with the default key times [0, 1] and three values, only the first and
		// third values are stored, at 0 and at 1.
		if (values != null) {
			if (shareAnimation.transformKeyTimes != null) {
				if (valueCount == values.valueItem.getMap().size()) {
					for (int j = 0; j < values.valueItem.getMap().size(); j++) {
						Item key = (Item) values.valueItem.getMap().itemAt(j);

						ValueItem scaleValue = (ValueItem) key.properties.findByKey(scaleKey);
						if (scaleValue != null) {
							shareAnimation.scaleValues.put(shareAnimation.transformKeyTimes.get(j), Float.valueOf(scaleValue.valueItem.getText()));
						}
						ValueItem rotationValue = (ValueItem) key.properties.findByKey(rotationKey);
						if (rotationValue != null) {
							shareAnimation.rotationValues.put(shareAnimation.transformKeyTimes.get(j), Float.valueOf(rotationValue.valueItem.getText()));

						}
					}
				} else if (valueCount < values.valueItem.getMap().size()) {
					// more values than key times: use only the first and the last value
					Item key = (Item) values.valueItem.getMap().itemAt(0);
					ValueItem scaleValue = (ValueItem) key.properties.findByKey(scaleKey);
					if (scaleValue != null) {
						shareAnimation.scaleValues.put(shareAnimation.transformKeyTimes.get(0), Float.valueOf(scaleValue.valueItem.getText()));
					}

					ValueItem rotationValue = (ValueItem) key.properties.findByKey(rotationKey);
					if (rotationValue != null) {
						shareAnimation.rotationValues.put(shareAnimation.transformKeyTimes.get(0), Float.valueOf(rotationValue.valueItem.getText()));
					}

					Item keyEnd = (Item) values.valueItem.getMap().itemAt(values.valueItem.getMap().size() - 1);
					ValueItem scaleValueEnd = (ValueItem) keyEnd.properties.findByKey(scaleKey);
					if (scaleValueEnd != null) {
						// The last value goes to the last key time.
						shareAnimation.scaleValues.put(shareAnimation.transformKeyTimes.get(shareAnimation.transformKeyTimes.size() - 1), Float.valueOf(scaleValueEnd.valueItem.getText()));
					}

					ValueItem rotationValueEnd = (ValueItem) keyEnd.properties.findByKey(rotationKey);
					if (rotationValueEnd != null) {
						shareAnimation.rotationValues.put(shareAnimation.transformKeyTimes.get(shareAnimation.transformKeyTimes.size() - 1), Float.valueOf(rotationValueEnd.valueItem.getText()));

					}

				}
			}
		}
	}

	/**
	 * Marks the animation as a position animation. Without keyTimes, valueCount becomes -1 and
	 * positionKeyTimes stays an empty list, which selects the evenly spread branch below.
	 */
	private static void parsePath(ShareAnimation shareAnimation, Item keyPath) {
		int valueCount = 0;
		shareAnimation.isPosition = true;
		shareAnimation.positionKeyTimes = new ArrayList();
		shareAnimation.positionTimingFunctions = new ArrayList();
		shareAnimation.positionPaths = new HashMap();
		ValueItem keyTimes = (ValueItem) keyPath.properties.findByKey(keyTimesKey);
		if(keyTimes != null){
			valueCount = keyTimes.valueItem.getMap().size();
			for (int j = 0; j < keyTimes.valueItem.getMap().size(); j++) {
				Item key = (Item) keyTimes.valueItem.getMap().itemAt(j);
				shareAnimation.positionKeyTimes.add(Float.valueOf(key.getText()));
			}
		}else {
			valueCount = -1;
		}

		ValueItem timingFunctions = (ValueItem) keyPath.properties.findByKey(timingFunctionsKey);
		if (timingFunctions != null) {
			if (timingFunctions.valueItem.getMap() != null) {
				for (int j = 0; j < timingFunctions.valueItem.getMap().size(); j++) {
					Item key = (Item) timingFunctions.valueItem.getMap().itemAt(j);
					shareAnimation.positionTimingFunctions.add(key.getText());
				}
			} else {
				shareAnimation.positionTimingFunctions.add(timingFunctions.valueItem.getText());
			}
		}

		/*
		 * Values
		 */

		ValueItem startPoint = (ValueItem) keyPath.properties.findByKey(startPointKey);
		if (startPoint != null) {
			// startPoint must list at least two numbers, x then y.
			Item key = (Item) startPoint.valueItem.getMap().itemAt(0);
			shareAnimation.startPoint[0] = Float.valueOf(key.getText());
			Item key2 = (Item) startPoint.valueItem.getMap().itemAt(1);
			shareAnimation.startPoint[1] = Float.valueOf(key2.getText());
		}
		ValueItem path = (ValueItem) keyPath.properties.findByKey(pathKey);
	
		if (path != null) {
			
			// There must be exactly one path segment fewer than key times, and segment j ends at
			// key time j+1. For example, keyTimes [0, 0.4, 1] with two segments stores curves
			// under 0.4 and 1. Any other count stores no paths unless the key-time list is empty.
			if (shareAnimation.positionKeyTimes != null && path.valueItem.getMap().size() == valueCount - 1) {
				for (int j = 0; j < path.valueItem.getMap().size(); j++) {
					Item key = (Item) path.valueItem.getMap().itemAt(j);
					ValueItem curves = (ValueItem) key.properties.findByKey(curveKey);
					List curveValues = new ArrayList();
					if (curves != null) {
						for (int k = 0; k < curves.valueItem.getMap().size(); k++) {
							Item keyCurve = (Item) curves.valueItem.getMap().itemAt(k);
							curveValues.add(Float.valueOf(keyCurve.getText()));
						}
						// A segment with no curve is skipped, so positionPaths can hold fewer
						// entries than there are segments.
						shareAnimation.positionPaths.put((Float) shareAnimation.positionKeyTimes.get(j + 1), curveValues);
					}

				}

			}else if (path != null && shareAnimation.positionKeyTimes != null && shareAnimation.positionKeyTimes.size() == 0) {
				// no key times given: spread the path segments evenly over the animation
				shareAnimation.positionKeyTimes = new ArrayList();
				// For example, 4 segments give an increment of 0.25 and key times [0, 0.25, 0.5,
				// 0.75, 1].
				float increments = 1 / (float) path.valueItem.getMap().size();
				float progress = 0;
				shareAnimation.positionKeyTimes.add(0f);
				
				for (int q = 0; q < path.valueItem.getMap().size(); q++) {
					Item key = (Item) path.valueItem.getMap().itemAt(q);
					ValueItem curves = (ValueItem) key.properties.findByKey(curveKey);
					List curveValues = new ArrayList();
					progress += increments;
					// Clamping keeps float rounding from pushing the last key time past 1.
					if(progress>1) progress =1;
					shareAnimation.positionKeyTimes.add( progress);
					if (curves != null) {
						for (int k = 0; k < curves.valueItem.getMap().size(); k++) {
							Item keyCurve = (Item) curves.valueItem.getMap().itemAt(k);
							curveValues.add(Float.valueOf(keyCurve.getText()));
						}
						shareAnimation.positionPaths.put(progress, curveValues);
					}
					
				}
		
			} 
				// When no timing functions were given, each path segment gets "linear".
				if (path != null && shareAnimation.positionTimingFunctions != null && shareAnimation.positionTimingFunctions.size() == 0) {
					for (int q = 0; q < path.valueItem.getMap().size(); q++) {
				
						shareAnimation.positionTimingFunctions.add("linear");
					}
				}
			
		}

	}
	/**
	 * Builds one KeyframeState per positionPaths entry, passing its index, the scale, the page
	 * size and the offset. This runs only when paths exist; otherwise keyFrames keeps its earlier
	 * value.
	 */
	static void computeKeyFrames(ShareAnimation shareAnimation,float scale,double[] pageMargin,float[] offset){
		

		if(shareAnimation != null && shareAnimation.positionPaths != null && shareAnimation.positionPaths.size()>0){
			shareAnimation.keyFrames = new ArrayList();
			for(int i =0; i<shareAnimation.positionPaths.size();i++){
				KeyframeState frame = new KeyframeState(shareAnimation,i,scale,pageMargin,offset);
				shareAnimation.keyFrames.add(frame);
			}
		
			// The first frame's anchor and the last frame's target are shifted by the offset; the
			// last frame's alpha, rotation and scaleX are recorded.
			firstPoint[0] = (float) ((KeyframeState)shareAnimation.keyFrames.get(0)).anchorX + offset[0];
			firstPoint[1] = (float) ((KeyframeState)shareAnimation.keyFrames.get(0)).anchorY + offset[1];
			lastPoint[0] = (float) ((KeyframeState)shareAnimation.keyFrames.get(shareAnimation.positionPaths.size()-1)).targetX + offset[0];
			lastPoint[1] = (float) ((KeyframeState)shareAnimation.keyFrames.get(shareAnimation.positionPaths.size()-1)).targetY + offset[1];
			lastTransform[0] = ((KeyframeState)shareAnimation.keyFrames.get(shareAnimation.positionPaths.size()-1)).toAlpha;
			lastTransform[1] = ((KeyframeState)shareAnimation.keyFrames.get(shareAnimation.positionPaths.size()-1)).toRotation;
			lastTransform[2] = ((KeyframeState)shareAnimation.keyFrames.get(shareAnimation.positionPaths.size()-1)).toScaleX;
		}


	}
	public boolean reversed =false;
	/**
	 * Collects the forward animator of each frame in order. With autoReverse, it then appends the
	 * reverse animators from the last frame back to the first, so the view retraces its path.
	 * Returns true whenever key frames exist, even if no animator was collected.
	 */
	private boolean createAnimators(ShareAnimation shareAnimation,ShareOverlay shareView,boolean autoReverse){
	
		
		if(shareAnimation.keyFrames != null  && shareAnimation.keyFrames.size()>0){
			animators = new ArrayList();
			for(int i =0; i <shareAnimation.keyFrames.size();i++){
				keyFrameAnimators = new BezierAnimator((KeyframeState)shareAnimation.keyFrames.get(i),shareView.view);
				if(keyFrameAnimators != null && keyFrameAnimators.forwardAnimator != null)
					animators.add(keyFrameAnimators.forwardAnimator);
			}
			
			if(autoReverse){
				for(int i = shareAnimation.keyFrames.size()-1; i >= 0; i--){
					keyFrameAnimators = new BezierAnimator((KeyframeState)shareAnimation.keyFrames.get(i),shareView.view);
					if(keyFrameAnimators != null && keyFrameAnimators.reverseAnimator != null)
						animators.add(keyFrameAnimators.reverseAnimator);
				}
				reversed=true;
			}else {
				reversed =false;
			}
			if(animators != null && animators.size()>0){
				// Any earlier set is cancelled before it is replaced, so two sets never drive the
				// view at once.
				if(animatorSet != null)
					animatorSet.cancel();
				animatorSet = new AnimatorSet();
				// A zero delay is rewritten to "0.05", which gives a 50 ms start delay. The field
				// itself changes, so later runs also see "0.05".
				if(shareAnimation.delay.equals("0"))
					shareAnimation.delay="0.05";
				animatorSet.setStartDelay((long) (Float.parseFloat(shareAnimation.delay) * 1000));
				

				// The segments run one after another in list order.
				animatorSet.playSequentially((ObjectAnimator[])animators.toArray(new ObjectAnimator[animators.size()]));
			
			}
			
			return true;
		}
		return false;
	}
	
	public List animators;
	public AnimatorSet animatorSet;
	public boolean running = false;
	/**
	 * Builds the animator or animator set for shareView's view and returns false when there is no
	 * view. It does not start anything; the result is left in animatorSet or animator.
	 */
	public boolean start(ShareOverlay shareView){
		if (shareView.view != null) {
			boolean autoReverse = Boolean.parseBoolean(this.autoReverse);
			
			if(this.isPosition){
				this.running = true;

				double[] margin = new double[2];
				// The model's width and height are passed to computeKeyFrames as the page margin.
				margin[0] = shareView.book.model.getWidth();
				margin[1]= shareView.book.model.getHeight();
				float scale = 1;
				float[] translate = new float[2];
				// When a scale transform exists, its left field gives the scale and its right and
				// bottom fields give the translation; otherwise the page layout's scale is used
				// with no translation.
				if(shareView.book.scaleTransform != null){
					scale = shareView.book.scaleTransform.left;
					translate[0] = shareView.book.scaleTransform.right;
					translate[1] = shareView.book.scaleTransform.bottom;
				}else {
					scale = shareView.pageLayout.scale;
				}
				
				computeKeyFrames(this,scale,margin,translate);
				return createAnimators(this,shareView,autoReverse);
				
			}else {
				this.running = false;
				List properties = new ArrayList();
				float alpha =  1;
				float alpha2 =  1;
	
				// Only the values at exactly key times 0 and 1 are used, and intermediate key
				// times are ignored. For example, {0→0, 0.5→1, 1→0.2} animates alpha from 0 to
				// 0.2. If either end is missing, the pair stays at its default.
				if(this.alphaValues != null &&this.alphaValues.containsKey(0f) && this.alphaValues.containsKey(1f) ){
					alpha = ((Float)this.alphaValues.get(0f)).floatValue();
					alpha2 = (Float)this.alphaValues.get(1f);
		
				}
				this.endAlpha = alpha2;
				properties.add(PropertyValuesHolder.ofFloat("alpha", alpha,alpha2));
				
				float scale =1;
				float scale2 =1;
				if(this.scaleValues != null && this.scaleValues.containsKey(0f) && this.scaleValues.containsKey(1f) ){
					scale = ((Float)this.scaleValues.get(0f)).floatValue();
					scale2 = (Float)this.scaleValues.get(1f);
			
				}
				this.endScale = scale2;
				properties.add(PropertyValuesHolder.ofFloat("scaleX", scale, scale2));
				properties.add(PropertyValuesHolder.ofFloat("scaleY", scale, scale2));
				
				float fromDegrees =0;
				float toDegrees =0;
				if(this.rotationValues != null && this.rotationValues.containsKey(0f) && this.rotationValues.containsKey(1f) ){
					fromDegrees = ((Float)this.rotationValues.get(0f)).floatValue();
					toDegrees = (Float)this.rotationValues.get(1f);
				
				}
		
				properties.add(PropertyValuesHolder.ofFloat("rotation", fromDegrees, toDegrees));
				this.endRotation = toDegrees;
		
				ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(shareView.view, (PropertyValuesHolder[])properties.toArray(new PropertyValuesHolder[properties.size()]));
				// With autoReverse, the count is doubled minus one and each run takes half the
				// duration, in REVERSE mode. So repeatCount "2" with duration "1" gives 4 runs of
				// 500 ms: forward, back, forward, back. Without it, a count of "0" becomes -1,
				// which ValueAnimator treats as INFINITE.
				int repeatCount = Integer.parseInt(this.repeatCount);
				anim.setStartDelay((long) (Float.parseFloat(this.delay) * 1000));
				anim.setInterpolator(new LinearInterpolator());
				if(autoReverse){
					anim.setRepeatCount((repeatCount*2)-1);
					anim.setRepeatMode(ValueAnimator.REVERSE);
					anim.setDuration((long) (Float.parseFloat(this.duration) * 1000)/2);
				}else {
					anim.setRepeatCount(repeatCount-1);
					anim.setRepeatMode(ValueAnimator.RESTART);
					anim.setDuration((long) (Float.parseFloat(this.duration) * 1000));
				}
			
				// The built animator is kept in animator for the caller.
				if(this.playMode != null){
					this.animator =anim;
					return true;
				}else {
					return false;
				}
			}
			
		}
		return false;
	}
	

}
