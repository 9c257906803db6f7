/*
 * Holds one overlay's display and behaviour settings, read once from the Overlay model in the
 * constructor. The constructor creates the five handle collections before any loader runs, because
 * loadStates, loadPublishRules, loadSubscribeRules, loadAutoPlay and loadAnimations add parsed
 * items to them. Each loader starts from a default and overwrites it only when the model supplies
 * a value. Text is parsed with Float, Integer or Boolean conversions, so malformed numeric text
 * throws during construction. layoutView later places a view from the model's rectangle, using
 * either a uniform scale or the scaleTransform rectangle.
 */
package com.zallato.reader.view.book.share;

import android.graphics.PointF;
import android.view.View;

import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.model.book.core.WrapperItem;
import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.view.book.animation.PageContainer;

import java.util.Arrays;
import java.util.List;

public class BookWidget {
	/**
	 * loadPosition takes a name's index in this array as an index into TouchRegion.values(), so
	 * the two orders must stay aligned.
	 */
	static String[] positionNames = { "outOfPage", "insideOverlay", "topOfContentRoot", "topOfOverlayRoot", "insideContentRoot", "insideOverlayRoot" };
	/**
	 * Built lazily by indexOfPosition on its first call.
	 */
	static List positionNameList = null;
	public float opacity;
	public boolean visible;
	public String touchDownImage;
	public boolean touchEnabled;
	public TouchRegion anchorPosition;
	public float autoPlayDuration;
	public int repeatCount;
	public String backgroundColor;
	public NodeHandle animations;
	public float autoPlayDelay;
	public boolean skipEnabled;
	public boolean zoomEnabled;
	public ListHandle subscriber;
	public int defaultState;
	public String parentKey;
	public ViewHandle publisher;
	public FloatRect scaleTransform;
	public boolean swipeEnabled;
	public boolean circularEnabled;
	public boolean hasAutoPlay;
	public boolean inertiaEnabled;
	public boolean panEnabled;
	public boolean fullScreenEnabled;
	public String parentStateId;
	public ElementHandle states;
	public ActionHandle pauseActions;
	public Overlay model;

	public BookWidget(Overlay m) {
		visible = true;
		touchEnabled = false;
		defaultState = 0;
		model = m;

		publisher = ViewHandle.wrap(this);
		subscriber = ListHandle.wrap(this);
		states = ElementHandle.wrap(this);
		pauseActions = ActionHandle.wrap(this);
		animations = NodeHandle.wrap(this);

		fullScreenEnabled = model.isFullScreenModeEnabled();

		loadInertia();
		loadCircular();
		loadPosition();
		loadDefaultState();
		loadPublishRules();
		loadSubscribeRules();
		loadStates();
		loadVisible();

		// onReset is an empty method here; it runs after states and visibility are loaded but
		// before the transition, auto-play and appearance settings.
		onReset();

		loadSwipe();
		loadAutoPlay();
		loadAnimations();
		applyColor();
		loadOpacity();
		loadLabels();
		loadPan();
		loadZoom();
		loadTouchEnabled();
		loadTouchDownImage();
	}

	/**
	 * Only an "auto" value turns on hasAutoPlay; every key inside it is optional, and missing
	 * duration and delay leave those fields at 0.
	 */
	private void loadAutoPlay() {
		hasAutoPlay = false;

		WrapperItem autoPlayItem = model.getValue("auto");

		if (autoPlayItem != null) {
			hasAutoPlay = true;

			ValueItem pauseActionsItem = (ValueItem) autoPlayItem.findByKey("pause");

			if ((pauseActionsItem != null) && (pauseActionsItem.valueItem.getMap() != null)) {
				for (int i = 0; i < pauseActionsItem.valueItem.getMap().size(); ++i) {
					// Entries that ContinueElement.parse turns into null are skipped, so
					// pauseActions may hold fewer items than the model map.
					ContinueElement pauseAction = ContinueElement.parse((Item) pauseActionsItem.valueItem.getMap().itemAt(i));

					if (pauseAction != null) {
						pauseActions.addItem(pauseAction);
					}
				}

			}

			ValueItem autoPlayDurationItem = (ValueItem) autoPlayItem.findByKey("duration");

			if ((autoPlayDurationItem != null) && (autoPlayDurationItem.valueItem.getText() != null)) {
				autoPlayDuration = Float.valueOf(autoPlayDurationItem.valueItem.getText()).floatValue();
			}

			ValueItem autoPlayDelayItem = (ValueItem) autoPlayItem.findByKey("delay");

			if ((autoPlayDelayItem != null) && (autoPlayDelayItem.valueItem.getText() != null)) {
				autoPlayDelay = Float.valueOf(autoPlayDelayItem.valueItem.getText()).floatValue();
			}

			ValueItem repeatCountItem = (ValueItem) autoPlayItem.findByKey("repeatCount");

			if ((repeatCountItem != null) && (repeatCountItem.valueItem.getText() != null))
				repeatCount = Integer.valueOf(repeatCountItem.valueItem.getText()).intValue();
			else {
				repeatCount = 1;
			}

			ValueItem skipEnabledItem = (ValueItem) autoPlayItem.findByKey("skipEnabled");

			if ((skipEnabledItem != null) && (skipEnabledItem.valueItem.getText() != null)) {
				skipEnabled = Boolean.valueOf(skipEnabledItem.valueItem.getText()).booleanValue();
			}

			hasAutoPlay = true;
		}
	}

	private void loadInertia() {
		inertiaEnabled = false;

		WrapperItem transitionItem = model.getValue("transition");

		if (transitionItem != null) {
			ValueItem inertiaEnabledItem = (ValueItem) transitionItem.findByKey("inertiaEnabled");

			if ((inertiaEnabledItem != null) && (inertiaEnabledItem.valueItem.getText() != null))
				inertiaEnabled = Boolean.valueOf(inertiaEnabledItem.valueItem.getText()).booleanValue();
		}
	}

	private void loadPan() {
		panEnabled = false;

		WrapperItem transitionItem = model.getValue("transition");

		if (transitionItem != null) {
			ValueItem panEnabledItem = (ValueItem) transitionItem.findByKey("panEnabled");

			if ((panEnabledItem != null) && (panEnabledItem.valueItem.getText() != null))
				panEnabled = Boolean.valueOf(panEnabledItem.valueItem.getText()).booleanValue();
		}
	}

	private void loadZoom() {
		zoomEnabled = false;

		WrapperItem transitionItem = model.getValue("transition");

		if (transitionItem != null) {
			ValueItem zoomEnabledItem = (ValueItem) transitionItem.findByKey("zoomEnabled");

			if ((zoomEnabledItem != null) && (zoomEnabledItem.valueItem.getText() != null))
				zoomEnabled = Boolean.valueOf(zoomEnabledItem.valueItem.getText()).booleanValue();
		}
	}

	private void loadSwipe() {
		swipeEnabled = false;

		WrapperItem transitionItem = model.getValue("transition");

		if (transitionItem != null) {
			ValueItem swipeEnabledItem = (ValueItem) transitionItem.findByKey("swipeEnabled");

			if ((swipeEnabledItem != null) && (swipeEnabledItem.valueItem.getText() != null))
				swipeEnabled = Boolean.valueOf(swipeEnabledItem.valueItem.getText()).booleanValue();
		}
	}

	private void loadCircular() {
		circularEnabled = false;

		WrapperItem transitionItem = model.getValue("transition");

		if (transitionItem != null) {
			ValueItem circularEnabledItem = (ValueItem) transitionItem.findByKey("circularEnabled");

			if ((circularEnabledItem != null) && (circularEnabledItem.valueItem.getText() != null))
				circularEnabled = Boolean.valueOf(circularEnabledItem.valueItem.getText()).booleanValue();
		}
	}

	private void loadStates() {
		if (model.getMap("states") == null)
			return;

		// getMap is called again on each pass; states that parse to null are dropped.
		for (int i = 0; i < model.getMap("states").size(); ++i) {
			IdentifiedElement state = IdentifiedElement.parse((Item) model.getMap("states").itemAt(i));

			if (state != null)
				states.addItem(state);
		}
	}

	private void loadAnimations() {
		if (model.getMap("animations") == null) {
			return;
		}

		for (int i = 0; i < model.getMap("animations").size(); ++i) {
			ShareAnimation anim = ShareAnimation.parseAnimation((Item) model.getMap("animations").itemAt(i));

			if (anim != null)
				animations.addItem(anim);
		}
	}

	private void loadPosition() {
		String positionStr = model.getString("position");

		// This default is kept when position is absent or is not one of positionNames.
		anchorPosition = TouchRegion.INSIDE_OVERLAY_ROOT;

		if (positionStr != null) {
			int positionIndex = indexOfPosition(positionStr);

			if (positionIndex >= 0)
				anchorPosition = TouchRegion.values()[positionIndex];
		}
	}

	private void loadDefaultState() {
		// Text that is not an integer throws NumberFormatException; without the key, the state
		// stays 0 from the constructor.
		if (model.getString("defaultState") != null)
			defaultState = Integer.valueOf(model.getString("defaultState")).intValue();
	}

	private void loadPublishRules() {
		if (model.getMap("publishRules") == null)
			return;

		for (int i = 0; i < model.getMap("publishRules").size(); ++i) {
			ConditionMessage rule = ConditionMessage.parse((Item) model.getMap("publishRules").itemAt(i));

			if (rule != null)
				publisher.addItem(rule);
		}
	}

	private void loadSubscribeRules() {
		if (model.getMap("subscribeRules") == null)
			return;

		for (int i = 0; i < model.getMap("subscribeRules").size(); ++i) {
			ActionElement rule = ActionElement.parse((Item) model.getMap("subscribeRules").itemAt(i));

			if (rule != null)
				subscriber.addItem(rule);
		}
	}

	private void loadVisible() {
		// Boolean.valueOf yields true only for the text "true" in any letter case; any other text
		// sets visible to false.
		if (model.getHasreversibleAction() != null)
			visible = Boolean.valueOf(model.getHasreversibleAction()).booleanValue();
	}

	private void loadTouchEnabled() {
		// Uses the same parsing as visible: any text except "true" in any letter case disables
		// touch, and a null value keeps the false default.
		if (model.getHasResumableAction() != null)
			touchEnabled = Boolean.parseBoolean(model.getHasResumableAction());
	}

	private void loadTouchDownImage() {
		ValueItem touchDownPressItem = (ValueItem) model.properties.findByKey("touchDownImage");

		// Only a value that carries a reference sets touchDownImage, to that reference's info
		// path.
		if ((touchDownPressItem != null) && (touchDownPressItem.valueItem.getReference() != null)) {
			touchDownImage = touchDownPressItem.valueItem.getReference().info.getPath();
		}
	}

	void onReset() {
	}

	public double scaleBy(double value, float scale) {
		double result = value * scale;

		return result;
	}

	public int indexOfPosition(String positionString) {
		if (positionNameList == null)
			positionNameList = Arrays.asList(positionNames);

		// Returns -1 for names not in positionNames, which loadPosition treats as a reason to keep
		// the default.
		int index = positionNameList.indexOf(positionString);

		return index;
	}

	public boolean isEnabled() {
		return true;
	}

	public void layoutView(View view, float scale) {
		double left;
		double top;
		// scaleTransform packs a transform into a rectangle: left and top are the x and y scale
		// factors, right and bottom the x and y offsets; scales 2, offset 10, model left 5 and
		// width 20 give edges 20 and 60.
		if (scaleTransform != null) {
			left = scaleTransform.right + model.getLeft() * scaleTransform.left;
			top = scaleTransform.bottom + model.getTop() * scaleTransform.top;

			view.layout((int) left, (int) top, (int) (left + model.getWidth() * scaleTransform.left), (int) (top + model.getHeight() * scaleTransform.top));

			// PageContainer views also receive the two scale factors as a point.
			if ((view instanceof PageContainer))
				((PageContainer) view).setScale(new PointF(scaleTransform.left, scaleTransform.top));
		} else {
			// Without a transform, every edge scales from the origin: left 5 and width 20 at scale
			// 1.5 give 7.5 to 37.5, which the int casts cut to 7 and 37.
			left = model.getLeft() * scale;
			top = model.getTop() * scale;

			view.layout((int) left, (int) top, (int) (left + model.getWidth() * scale), (int) (top + model.getHeight() * scale));
		}
	}

	public void applyColor() {
		String colorStr = model.getBackgroundColor();

		// Inserting ff after '#' turns #336699 into the opaque ARGB form #ff336699; String.replace
		// changes every '#' in the text, not only the first.
		if ((colorStr != null) && (!colorStr.isEmpty()))
			backgroundColor = colorStr.replace("#", "#ff");
	}

	public void loadOpacity() {
		String opacityStr = model.getBackgroundOpacity();

		if ((opacityStr != null) && (!opacityStr.isEmpty())) {
			// Malformed text throws NumberFormatException; without text, opacity keeps its
			// previous value, which is 0 on construction.
			opacity = Float.parseFloat(opacityStr);
		}
	}

	public void loadLabels() {
		// parentKey and parentStateId only change for non-empty text.
		String labelCandidate = model.getSuperOverlay();

		if ((labelCandidate != null) && (!labelCandidate.isEmpty())) {
			parentKey = labelCandidate;
		}

		String captionCandidate = model.getSuperOverlayStateId();

		if ((captionCandidate != null) && (!captionCandidate.isEmpty()))
			parentStateId = captionCandidate;
	}

	String getId() {
		return model.key;
	}

	public String getParentKey() {
		// Returns the model value as is, so it can be null or empty, unlike the parentKey field.
		return model.getSuperOverlay();
	}

	public String getParentStateId() {
		// Null and empty values both come back as an empty string, so callers need no null check.
		String caption = model.getSuperOverlayStateId();

		if ((caption == null) || (caption.isEmpty())) {
			caption = "";
		}

		return caption;
	}
}
