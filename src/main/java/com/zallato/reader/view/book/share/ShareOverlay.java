/*
 * Drives one overlay view and the animation rules attached to it. show builds the view from
 * createView, which returns null in this class, optionally wraps it with a close button, inserts
 * it into container and posts an AutoHideTask after the show delay. That task plays the show rule
 * or else the auto rules through playRule, which starts a ShareAnimation's animators and records
 * its end transform. hide and close tear the view down, and close tries the close rule first.
 * Child overlays are kept per trigger string so a parent can attach, show, hide or reset them, and
 * MessageBroker messages reach show, close and playAnimation through handleEvent.
 */
package com.zallato.reader.view.book.share;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import com.zallato.reader.app.NetworkHelper;
import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.ResourceIds;
import com.zallato.reader.view.book.ReaderView;
import com.zallato.reader.view.book.animation.BookAnimationView;
import com.zallato.reader.view.book.animation.PageContainer2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ShareOverlay {

	public PageContainer2 pageLayout;
	public ViewGroup container;
	public BookWidget book;
	public View view;
	public PageNavigator stateController;
	/**
	 * Static, so every constructor overwrites it; dialogs, buttons, handlers and broker calls all
	 * use the context of the most recently constructed overlay.
	 */
	public static Context appContext;
	/**
	 * The last rule that playRule started; cancelAnimation looks only at this rule's single
	 * animator.
	 */
	public ShareAnimation currentRule;
	/**
	 * startAlpha, startScale and startRotation hold the end transform of the last rule played:
	 * animateRestore animates from them back to identity, and animateFade animates from identity
	 * to them.
	 */
	public float startAlpha = 1.0f;
	public float startScale = 1.0f;
	public float startRotation = 0.0f;
	/**
	 * After a position rule, startPosition and endPosition point to ShareAnimation's static
	 * arrays, assigned rather than copied.
	 */
	public float[] startPosition = new float[2];
	public float[] endPosition = new float[2];
	/**
	 * Read by animateIn as alpha at 0, rotation at 1 and scale at 2, so this default leaves the
	 * view unchanged.
	 */
	public float[] keyframeValues = new float[]{1.0f, 0.0f, 1.0f};
	/**
	 * The playMode of the rule that last started, and "" after show, reset or a failed rule.
	 * playTrigger and playCloseRule branch on this value.
	 */
	public String triggerName = "";
	int pendingIndex = 0;
	/**
	 * Set by each play method before it searches, so it records the trigger requested last even
	 * when no rule plays.
	 */
	public String lastTrigger = "";
	public String animationMode = "";
	/**
	 * Maps a trigger string, often a page index such as "3", to a LinkedList of child overlays; it
	 * is created lazily by registerSibling and dropped by destroy.
	 */
	public HashMap siblingsByTrigger;
	public boolean keyframed = false;
	public String lastAction = "";
	public boolean invokeAllowed = false;
	public boolean hasSiblings = false;
	/**
	 * The delay in seconds read from the first show rule; scheduleShowRules multiplies it by 1000,
	 * so 1.5 posts the task after 1500 ms.
	 */
	public float delaySeconds = 0.0f;
	/**
	 * When true, show wraps the created view in an OverlayLayout with a close button; handleEvent
	 * sets it from selfClosing only for passive models.
	 */
	public boolean wrapWithCloseButton = false;
	/**
	 * -1 means no slot is remembered; detachView sets it and show uses it once.
	 */
	private int insertPosition = -1;
	private boolean unusedFlag = false;
	/**
	 * When true, registerSibling and every sibling dispatch method return without doing anything.
	 */
	public boolean suppressed = false;
	View.OnClickListener clickListener = new OverlayClickListener(this);
	Button closeButton;
	/**
	 * Set to true by playRule once a rule starts; reshow and reset only rebuild the view while it
	 * is set.
	 */
	public boolean animating;
	/**
	 * Set to true when expandIn's animator starts and cleared when collapseOut's starts; each
	 * method runs only from the opposite state.
	 */
	boolean animatedIn = false;
	/**
	 * Created by create or scheduleShowRules only when book.hasAutoPlay is set, so each user
	 * checks it for null.
	 */
	public AutoPlayController shareTransition;

	static List pendingList = null;

	/**
	 * These four names are compared with ShareAnimation.playMode to pick which rules play.
	 */
	private static String autoTrigger = "auto";
	static String showTrigger = "show";
	public static String closeTrigger = "close";
	static String invokedTrigger = "invoked";

	/**
	 * The pending AutoHideTask and the handler it was posted to; scheduleShowRules, reset and
	 * destroy remove it before anything else runs.
	 */
	private Runnable showTask;
	private Handler handler;

	public ShareOverlay(BookWidget book, Context context) {
		// Each new overlay replaces the shared static context.
		ShareOverlay.appContext = context;
		this.book = book;
		this.animating = false;
		stateController = new PageNavigator(book, this);
	}


	/**
	 * Builds the dialog with the shared appContext, so a constructor must have run first. The
	 * message depends on connectivity, and the button in either case just cancels the dialog.
	 */
	public static void showNetworkDialog() {
		NetworkHelper networkHelper = NetworkHelper.getInstance();
		boolean isNetworkConnected = networkHelper.isNetworkConnected(appContext);
		android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(appContext);
		if (isNetworkConnected) {
			dialogBuilder.setMessage(ResourceIds.getStringId(appContext, "useless_url_msg"));
			dialogBuilder.setNeutralButton(ResourceIds.getStringId(appContext, "ok"), new UselessUrlDialogListener());
		} else {
			dialogBuilder.setMessage(ResourceIds.getStringId(appContext, "no_network_msg_online_video"));
			dialogBuilder.setNeutralButton(ResourceIds.getStringId(appContext, "ok"), new NoNetworkDialogListener());
		}

		dialogBuilder.create().show();
	}

	/**
	 * Takes the delay of the first rule whose playMode is "show". With no such rule, delaySeconds
	 * keeps its previous value instead of dropping to 0.
	 */
	private void readShowDelay() {
		if (this.book.animations == null || this.book.animations.size() == 0)
			return;

		for (int i = 0; i < this.book.animations.size(); i++) {
			ShareAnimation anim = (ShareAnimation) this.book.animations.itemAt(i);
			if (anim.playMode.equals(showTrigger)) {
				this.delaySeconds = Float.valueOf(anim.delay);
				break;
			}
		}

	}

	/**
	 * Does the same teardown as hide(false), but first cancels a running rule animator; unlike
	 * destroy, it keeps event registrations and siblings.
	 */
	public void release() {
		if (animating)
			cancelAnimation();

		removeAnimatedView(true);
		onDetach();
		detachView();
		view = null;
	}

	/**
	 * A zero-duration animator jumps the view from the end keyframe back to the start position,
	 * with scale and rotation at identity. Alpha is not touched.
	 */
	public void snapToStart() {
		List holderList = new ArrayList();
		holderList.add(PropertyValuesHolder.ofFloat("x", this.endPosition[0], this.startPosition[0]));
		holderList.add(PropertyValuesHolder.ofFloat("y", this.endPosition[1], this.startPosition[1]));
		holderList.add(PropertyValuesHolder.ofFloat("scaleX", this.startScale, 1.0f));
		holderList.add(PropertyValuesHolder.ofFloat("scaleY", this.startScale, 1.0f));
		holderList.add(PropertyValuesHolder.ofFloat("rotation", this.startRotation, 0.0f));
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.view, (PropertyValuesHolder[]) holderList.toArray(new PropertyValuesHolder[holderList.size()]));
		objectAnimator.setDuration(0L);
		objectAnimator.start();
	}

	public void animateIn() {
		List holderList = new ArrayList();
		// A view tagged with a BookAnimationView moves to the absolute end point; any other view
		// moves to the end minus the start. With start (10,20) and end (50,60), that is x 10→40
		// and y 20→40.
		if (view == null || !(view.getTag() instanceof BookAnimationView)) {
			holderList.add(PropertyValuesHolder.ofFloat("x", startPosition[0], endPosition[0] - startPosition[0]));
			holderList.add(PropertyValuesHolder.ofFloat("y", startPosition[1], endPosition[1] - startPosition[1]));
		} else {
			holderList.add(PropertyValuesHolder.ofFloat("x", startPosition[0], endPosition[0]));
			holderList.add(PropertyValuesHolder.ofFloat("y", startPosition[1], endPosition[1]));
		}
		// Scale, rotation and alpha jump from identity to the last keyframe; a zero duration
		// applies them on start.
		holderList.add(PropertyValuesHolder.ofFloat("scaleX", 1.0f, keyframeValues[2]));
		holderList.add(PropertyValuesHolder.ofFloat("scaleY", 1.0f, keyframeValues[2]));
		holderList.add(PropertyValuesHolder.ofFloat("rotation", 0.0f, keyframeValues[1]));
		holderList.add(PropertyValuesHolder.ofFloat("alpha", 1.0f, keyframeValues[0]));
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.view, (PropertyValuesHolder[]) holderList.toArray(new PropertyValuesHolder[holderList.size()]));
		objectAnimator.setDuration(0L);
		objectAnimator.start();
	}

	public void animateRestore() {
		// Returns early when the view is already at identity, so no animator is built.
		if (this.startAlpha == 1.0f && this.startRotation == 0.0f && this.startScale == 1.0f)
			return;

		// The rule's animator is stopped first so it no longer drives the view while the identity
		// values are set.
		if (animating)
			cancelAnimation();

		List holderList = new ArrayList();
		holderList.add(PropertyValuesHolder.ofFloat("alpha", this.startAlpha, 1.0f));
		holderList.add(PropertyValuesHolder.ofFloat("scaleX", this.startScale, 1.0f));
		holderList.add(PropertyValuesHolder.ofFloat("scaleY", this.startScale, 1.0f));
		holderList.add(PropertyValuesHolder.ofFloat("rotation", this.startRotation, 0.0f));
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.view, (PropertyValuesHolder[]) holderList.toArray(new PropertyValuesHolder[holderList.size()]));
		objectAnimator.setDuration(0L);
		objectAnimator.start();
	}

	public void animateFade() {
		// Goes the opposite way to animateRestore: after a rule that ended at alpha 0.5 and scale
		// 2, this sets alpha 0.5 and scale 2 again.
		if (this.startAlpha == 1.0f && this.startRotation == 0.0f && this.startScale == 1.0f)
			return;

		if (animating)
			cancelAnimation();

		List holderList = new ArrayList();
		holderList.add(PropertyValuesHolder.ofFloat("alpha", 1.0f, this.startAlpha));
		holderList.add(PropertyValuesHolder.ofFloat("scaleX", 1.0f, this.startScale));
		holderList.add(PropertyValuesHolder.ofFloat("scaleY", 1.0f, this.startScale));
		holderList.add(PropertyValuesHolder.ofFloat("rotation", 0.0f, this.startRotation));
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.view, (PropertyValuesHolder[]) holderList.toArray(new PropertyValuesHolder[holderList.size()]));
		objectAnimator.setDuration(0L);
		objectAnimator.start();
	}

	// Moves the view into the page controller and zooms it from its box on the page to full size.
	public void expandIn() {
		// Skipped once ShowAnimationListener has set animatedIn, so a repeated call during or
		// after the expansion does nothing.
		if(!animatedIn) {
			// detachView records the view's slot in its old parent before the view moves into the
			// page controller.
			detachView();
			pageLayout.pageController.addView(view);
			// The page controller's close button collapses the view again.
			pageLayout.pageController.configure(this, true);
			AnimatorSet animatorSet = new AnimatorSet();
			// The start scale is the larger of two ratios: the widget's on-screen width over
			// ReaderState offsetX, and its on-screen height over offsetY. Width 200 at scale 1.5
			// over offsetX 1000 gives 0.3, and height 100 at 1.5 over offsetY 800 gives 0.1875, so
			// the animation starts at 0.3.
			float scaleX = Math.max((float)(book.model.getWidth() * pageLayout.scale / ReaderState.getInstance().offsetX), (float)(book.model.getHeight() * pageLayout.scale / ReaderState.getInstance().offsetY));

			// The widget's centre in screen terms, minus half of offsetX or offsetY, is where the
			// controller starts before easing to 0. With left 100, width 200, scale 1.5, pageLeft
			// 20 and offsetX 1000: (100+100)×1.5+20−500 = −180.
			float translationX = (float)((book.model.getLeft() + book.model.getWidth() * 0.5) * pageLayout.scale + ReaderView.pageLeft - ReaderState.getInstance().offsetX * 0.5f);
			float translationY =  (float)((book.model.getTop() + book.model.getHeight() * 0.5) * pageLayout.scale + ReaderView.pageTop - ReaderState.getInstance().offsetY * 0.5f);
			animatorSet.play(ObjectAnimator.ofFloat(pageLayout.pageController, "scaleX", scaleX, 1.0f))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "scaleY", scaleX, 1.0f))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "alpha", 1.0f, 1.0f))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "translationX", translationX, 0.0f))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "translationY", translationY, 0.0f));
			animatorSet.setDuration(500L);
			animatorSet.setInterpolator(new DecelerateInterpolator());
			animatorSet.addListener(new ShowAnimationListener(this));
			animatorSet.start();
		}
	}

	// Reverse of expandIn: shrinks the page controller back onto the view's box on the page.
	public void collapseOut() {
		// Uses the same formulas as expandIn, so the controller ends exactly where expansion
		// began. HideAnimationListener then returns the view to container.
		if(animatedIn) {
			float scaleX =  Math.max((float)(book.model.getWidth() * pageLayout.scale / ReaderState.getInstance().offsetX), (float)(book.model.getHeight() * pageLayout.scale / ReaderState.getInstance().offsetY));
			float transX =(float)( (book.model.getLeft() + book.model.getWidth() * 0.5) * pageLayout.scale + ReaderView.pageLeft - ReaderState.getInstance().offsetX * 0.5f);
			float transY = (float)((book.model.getTop() + book.model.getHeight() * 0.5) * pageLayout.scale + ReaderView.pageTop - ReaderState.getInstance().offsetY * 0.5f);

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(ObjectAnimator.ofFloat(pageLayout.pageController, "scaleX", 1.0f, scaleX))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "scaleY", 1.0f, scaleX))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "alpha", 1.0f, 1.0f))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "translationX", 0.0f, transX))
			.with(ObjectAnimator.ofFloat(pageLayout.pageController, "translationY", 0.0f, transY));
			animatorSet.setDuration(500L);
			animatorSet.setInterpolator(new DecelerateInterpolator());
			animatorSet.addListener(new HideAnimationListener(this));
			animatorSet.start();
		}
	}

	/**
	 * A null result makes create and the unwrapped path of show attach nothing.
	 */
	public View createView() {
		return null;
	}

	/**
	 * Returns null in this class; getViewBundle wraps whatever it returns with null bounds.
	 */
	public View createViewAt(Integer index) {
		return null;
	}

	public ViewLocation getViewBundle(int index) {
		return ViewLocation.of(createViewAt(Integer.valueOf(index)), null);
	}

	/**
	 * Attaches the siblings registered under the index's string form, so index 3 uses key "3".
	 */
	public void addViewAt(int index, ViewLocation bundle) {
		attachAll(String.valueOf(index), bundle);
	}

	public void attachLayout(PageContainer2 layout) {
		// expandIn and collapseOut dereference pageLayout, so this must run before either of them;
		// it also registers one broker subscription per subscriber action.
		this.pageLayout = layout;
		registerEvents();
	}

	public void registerSibling(ShareOverlay sibling, String trigger) {
		if(this.suppressed)
			return;

		if(siblingsByTrigger == null) {
			siblingsByTrigger = new HashMap();
		}

		// Siblings stay in registration order within a trigger, and no duplicate check is made, so
		// an overlay registered twice is attached and shown twice.
		LinkedList siblings = (LinkedList) siblingsByTrigger.get(trigger);
		if(siblings == null) {
			siblings = new LinkedList();
			siblings.add(sibling);
			siblingsByTrigger.put(trigger, siblings);
		} else if(((ShareOverlay)siblings.getLast()).book.model.getZIndex() > sibling.book.model.getZIndex()){
			siblings.addLast(sibling);
		} else {
			siblings.add(sibling);
		}

		if(siblingsByTrigger.size() > 0)
			hasSiblings = true;
		else
			hasSiblings = false;
	}

	public void handleEvent(Message2 message, ActionElement action) {
		// A null action passes the first test, because "".equals(null) is false, and is then
		// stopped by the null check. Unknown action names are ignored.
		if(!"".equals(action.action) && action.action != null) {
			if(action.action.equals("show")) {
				if(book.model.isPassive()) {
					wrapWithCloseButton = action.selfClosing;
				}

				// show only runs when no view exists, while close and playAnimation only run when
				// one does.
				if(view == null) {
					show();
				}
			} else
			if(action.action.equals("close")) {
				if(view != null) {
					close();
				}
			} else
			if(action.action.equals("playAnimation")) {
				if(view != null) {
					playTrigger(action.animation);
				}
			}
		}
	}

	void onEvent(Object sender, Message2 message) {
		// Every subscriber action whose message name matches is handled, so two matching actions
		// both run.
		for(int i = 0; i < book.subscriber.size(); i++) {
			ActionElement action = (ActionElement) book.subscriber.itemAt(i);
			if(action.message.equals(message.action)) {
				handleEvent(message, action);
			}
		}
	}

	public void playTrigger(String trigger) {
		if(book.animations == null || book.animations.size() == 0)
			return;

		lastTrigger = invokedTrigger;
		// Invoked rules play only when no rule has run yet, after a show or auto rule, or after an
		// invoked rule with invokeAllowed set. Once a close rule has started, triggerName stays
		// "close" and this does nothing.
		if(triggerName.equals("") || triggerName.equals(showTrigger) || triggerName.equals(autoTrigger) || (triggerName.equals(invokedTrigger) && invokeAllowed)) {
			for(int i = 0; i < book.animations.size(); i++) {
				ShareAnimation anim = (ShareAnimation) book.animations.itemAt(i);
				if(anim.playMode.equals(invokedTrigger)) {
					// A null trigger plays the first invoked rule only. A key plays every invoked
					// rule with that key, and since each playRule cancels the previous animator,
					// the last match becomes currentRule.
					if(trigger == null) {
						playRule(anim);
						break;
					} else
					if(anim.key != null && trigger.equals(anim.key)) {
						playRule(anim);
					}
				}
			}
		}
	}

	void dispatchEvent(String trigger, View sourceView) {
		for(int i = 0; i < book.publisher.size(); i++) {
			ConditionMessage conditionMsg = (ConditionMessage) book.publisher.itemAt(i);
			if(conditionMsg.condition.equals(trigger)) {
				Message2 message = conditionMsg.message;
				// Writes this overlay's view into the configured Message2's own properties map, so
				// the entry stays on that object for later sends.
				message.properties.put("senderView", view);
				MessageBroker.getInstance(appContext).send(message, this);
			}
		}
	}

	public void attachAll(String trigger, ViewLocation bundle) {
		if(suppressed || siblingsByTrigger == null)
			return;

		LinkedList siblings = (LinkedList) siblingsByTrigger.get(trigger);
		if(siblings == null) return;

		View view = bundle.view;
		FloatRect rect = bundle.bounds;
		// The bundle's view is cast to ViewGroup and becomes each sibling's container. refresh
		// then rebuilds only siblings that have a view and are animating.
		for(Object item: siblings) {
			((ShareOverlay)item).container = (ViewGroup) view;
			((ShareOverlay)item).book.scaleTransform = rect;
			((ShareOverlay)item).refresh();
		}
	}

	public void attachAllAnimated(String trigger, ViewLocation bundle, boolean animated) {
		if(suppressed || siblingsByTrigger == null)
			return;

		LinkedList siblings = (LinkedList) siblingsByTrigger.get(trigger);
		if(siblings == null) return;

		View view = bundle.view;
		FloatRect rect = bundle.bounds;
		Iterator iterator = siblings.iterator();
		while(iterator.hasNext()) {
			ShareOverlay item = (ShareOverlay)iterator.next();
			item.container = (ViewGroup) view;
			item.book.scaleTransform = rect;
			// Popups only receive their container and transform; they wait for a show message
			// instead of being shown here.
			if (!item.isPopup())
				item.show(animated);
		}
	}

	public void onStateChanged(boolean stateChanged) {
	}

	public boolean playRule(ShareAnimation rule) {
		this.cancelAnimation();
		// When start fails, the recorded transform goes back to identity and triggerName is
		// cleared, so animateRestore and animateFade do nothing.
		if(rule.start(this)) {
			// For a show rule, the single animator starts at once and the animator set after 100
			// ms.
			if(rule.playMode.equals(showTrigger)){
				if(rule.animator != null)
					rule.animator.setStartDelay(0L);
				if(rule.animatorSet != null)
					rule.animatorSet.setStartDelay(100L);
			}

			// The transform is recorded before the animator null checks, so a rule that returns
			// false below still leaves its end values here, while animating and currentRule stay
			// unchanged.
			this.startAlpha = rule.endAlpha;
			this.startScale = rule.endScale;
			this.startRotation = rule.endRotation;
			this.invokeAllowed = false;
			if(rule.isPosition) {
				this.animationMode = "keyframe";
				if(rule.animatorSet == null) return false;

				rule.animatorSet.addListener(new PageAnimationListener(this, rule, this));
				rule.animatorSet.start();
				// These are references to ShareAnimation's static arrays, so later reads see
				// whatever those arrays hold at that time.
				this.startPosition = ShareAnimation.firstPoint;
				this.endPosition = ShareAnimation.lastPoint;
				this.keyframeValues = ShareAnimation.lastTransform;
				this.keyframed = rule.reversed;
			} else {
				this.animationMode = "";
				if(rule.animator == null) return false;

				rule.animator.addListener(new PageAnimationListener(this, rule, this));
				rule.animator.start();
			}

			this.animating = true;
			this.currentRule = rule;
			this.triggerName = rule.playMode;
			return true;
		} else {
			this.startAlpha = 1.0f;
			this.startScale = 1.0f;
			this.startRotation = 0.0f;
			this.triggerName = "";
			return false;
		}
	}

	public ViewLocation getCurrentBundle(int index) {
		// Returns this overlay's current view with null bounds, whatever index is passed.
		return ViewLocation.of(view, null);
	}

	public void onDetach() {
	}

	public void attachAtIndex(int index, ViewLocation bundle) {
		String trigger = String.valueOf(index);
		// Attaches siblings without scheduling their show rules.
		attachAllAnimated(trigger, bundle, false);
	}

	public void hideSiblings(String trigger) {
		if(suppressed || siblingsByTrigger == null)
			return;

		LinkedList siblings = (LinkedList) siblingsByTrigger.get(trigger);
		if(siblings == null) return;

		Iterator iterator = siblings.iterator();
		while(iterator.hasNext()) {
			ShareOverlay sibling = (ShareOverlay)iterator.next();
			// Every sibling is hidden at once, popups included, without a close rule.
			sibling.hide(false);
		}
	}

	public void onVisibilityChanged(boolean stateShow) {
	}

	public void onCreated() {
	}

	public void showSiblings(String trigger) {
		if(suppressed || siblingsByTrigger == null)
			return;

		LinkedList siblings = (LinkedList) siblingsByTrigger.get(trigger);
		if(siblings == null) return;

		Iterator iterator = siblings.iterator();
		while(iterator.hasNext()) {
			ShareOverlay sibling = (ShareOverlay)iterator.next();
			if (!sibling.isPopup())
				sibling.scheduleShowRules();
		}
	}

	public void show(boolean animated) {
		if(wrapWithCloseButton) {
			// In this branch view is always non-null, so a wrapped overlay is always inserted into
			// container.
			view = new OverlayLayout(this, appContext);
			View overlay = createView();
			((OverlayLayout) view).addView(overlay);
			closeButton = new Button(appContext);
			closeButton.setBackgroundResource(ResourceIds.getDrawableId(appContext, "x"));
			closeButton.setOnClickListener(clickListener);
			((OverlayLayout) view).addView(closeButton);
		} else {
			view = createView();
		}

		if(view != null) {
			view.setTag(this);
			setStateIndex(book.defaultState);
			// hasShowRule also loads delaySeconds. With a show rule, the view stays GONE until
			// playShowRule makes it visible.
			if(hasShowRule()) {
				view.setVisibility(View.GONE);
			}

			// The remembered slot is used once and then cleared. If the container has shrunk, for
			// example a slot of 3 with only 2 children, the view is appended instead.
			if(insertPosition != -1) {
				if(insertPosition > container.getChildCount() - 1) {
					// container must already be set, for example by attachAll or
					// attachAllAnimated.
					container.addView(view);
				} else {
					container.addView(view, insertPosition);
				}
				insertPosition = -1;
			} else {
				container.addView(view);
			}

			container.invalidate();
			triggerName = "";
			invokeAllowed = false;
			if(animated)
				scheduleShowRules();
		}
	}

	public boolean goToState(int index) {
		return this.stateController.goToPage(Integer.valueOf(index));
	}

	public void destroy() {
		// Removing the pending show task first stops an AutoHideTask from running on a torn-down
		// overlay.
		if(handler != null && showTask != null)
			handler.removeCallbacks(showTask);

		hide(false);
		unregisterEvents();
		if(siblingsByTrigger != null) {
			// After this, every sibling method returns early until registerSibling builds a new
			// map.
			siblingsByTrigger.clear();
			siblingsByTrigger = null;
		}
	}

	public void setStateIndex(int index) {
		stateController.showPage(index);
	}

	public void hideSiblingsByTrigger(String trigger) {
		if(suppressed || siblingsByTrigger == null)
			return;

		LinkedList siblings = (LinkedList) siblingsByTrigger.get(trigger);
		if(siblings == null) return;

		Iterator iterator = siblings.iterator();
		while(iterator.hasNext()) {
			ShareOverlay sibling = (ShareOverlay)iterator.next();
			// Popups are hidden; other siblings stay attached and are reset.
			if(sibling.isPopup()) {
				sibling.hide(false);
			} else {
				sibling.reset();
			}
		}
	}

	public void hide(boolean animated) {
		if(view != null) {
			if(animated) {
				// When the close rule starts, or is already running, the view is kept and this
				// method removes nothing.
				if(!playCloseRule()) {
					removeAnimatedView(true);
					onDetach();
					detachView();
					view = null;
				}
			} else {
				// The order matters: the page ends while the view exists, onDetach sees it still
				// attached, detachView records its slot for the next show, and clearing view lets
				// that show build a fresh one.
				removeAnimatedView(true);
				onDetach();
				detachView();
				view = null;
			}
		}
	}

	/**
	 * A hook that is empty here; refresh calls it after reshow.
	 */
	public void onAttached(){}

	public void removeAnimatedView(boolean stateChanged) {
		if(view != null) {
			// Ends the navigator's current page, notifies onStateChanged, stops auto-play and
			// cancels animations; it does nothing when there is no view.
			stateController.endPage(stateController.index);
			onStateChanged(stateChanged);
			if((book.hasAutoPlay) && (shareTransition != null)) {
				shareTransition.stopAutoPlay();
			}
			clearAnimation();
		}
	}

	public void setCloseButtonVisible(boolean isVisible) {
		// Does nothing for an unwrapped overlay, since only a wrapped show creates the button.
		if(closeButton == null) return;

		if(isVisible) {
			closeButton.setVisibility(View.VISIBLE);
		} else {
			closeButton.setVisibility(View.GONE);
		}
	}

	public void hideSiblingsAt(int index) {
		hideSiblings(String.valueOf(index));
	}

	/**
	 * A hook called by ShowAnimationListener as the expansion starts.
	 */
	public void onShowStart() {
	}

	/**
	 * A hook called by HideAnimationListener after the view is back in container.
	 */
	public void onHideEnd() {
	}

	public void showSiblingsAt(int index) {
		showSiblings(String.valueOf(index));
	}

	public void close() {
		hide(true);
	}

	public void hideAt(int index) {
		hideSiblingsByTrigger(String.valueOf(index));
	}

	public boolean isPopup() {
		// Passive models count as popups: sibling show and attach skip them, and
		// hideSiblingsByTrigger hides them instead of resetting them.
		return book.model.isPassive();
	}

	void registerEvents() {
		for(int i = 0; i < book.subscriber.size(); i ++) {
			ActionElement action = (ActionElement) book.subscriber.itemAt(i);
			MessageBroker.getInstance(appContext).register(this, action.message, this);
		}
	}

	void unregisterEvents() {
		MessageBroker.getInstance(appContext).unregister(this);
	}

	public void show() {
		show(true);
	}

	/**
	 * Unlike show, this adds nothing to a container, starts at state 0 rather than defaultState,
	 * and starts auto-play immediately.
	 */
	public void create() {
		view = createView();
		if(view != null) {
			view.setTag(this);
			setStateIndex(0);
			// The page begins at once, since no AutoHideTask runs on this path.
			stateController.beginPage(0);
			if(book.hasAutoPlay) {
				shareTransition = new AutoPlayController(book, this, stateController);
				shareTransition.scheduleAutoPlay();
			}

			onCreated();
		}
	}

	// Removes the view from its parent, remembering its index so show can re-insert it there.
	public void detachView() {
		// When the view has no parent, insertPosition keeps its earlier value.
		if(view == null || view.getParent() == null)
			return;

		int i = 0;
		ViewGroup viewGroup = (ViewGroup) view.getParent();
		int childCount = viewGroup.getChildCount();
		while(i < childCount) {
			if(view == viewGroup.getChildAt(i)) {
				insertPosition = i;
				break;
			}

			i ++;
		}

		Log.d("test1", book.model.key + "  removed in position=" +  insertPosition);
		viewGroup.removeView(view);
	}

	public void refresh() {
		if(view != null) {
			reshow();
			onAttached();
		}
	}

	public void reshow() {
		// Rebuilds only while a rule has run: hide(false) records the slot, and show(true)
		// re-inserts a fresh view there and reschedules the show rules.
		if(animating) {
			hide(false);
			show(true);
		}
	}

	/**
	 * At most one show task is pending; a new call replaces the previous one. Handler() binds
	 * to the calling thread's Looper, so call this from a thread that has one.
	 */
	public void scheduleShowRules() {
		if(view == null) return;

		if(book.hasAutoPlay) {
			// A new auto-play controller is built on every call while auto-play is enabled.
			shareTransition = new AutoPlayController(book, this, stateController);
		}

		if(handler != null && showTask != null)
			handler.removeCallbacks(showTask);

		handler = new Handler();
		showTask = new AutoHideTask(this);
		readShowDelay();
		// The cast truncates, so a delay of 0.0015 s posts after 1 ms.
		handler.postDelayed(showTask, (long) (delaySeconds * 1000));
	}

	public boolean hasShowRule() {
		if(book.animations == null || book.animations.size() == 0)
			return false;

		for(int i = 0; i < book.animations.size(); i++) {
			ShareAnimation anim = (ShareAnimation) book.animations.itemAt(i);
			if(anim.playMode.equals(showTrigger)) {
				// Sets delaySeconds as a side effect, from the first show rule found.
				delaySeconds = Float.valueOf(anim.delay);
				return true;
			}
		}

		return false;
	}

	public boolean playShowRule() {
		if(book.animations == null || book.animations.size() == 0)
			return false;

		lastTrigger = showTrigger;
		for(int i = 0; i < book.animations.size(); i ++) {
			ShareAnimation anim = (ShareAnimation) book.animations.itemAt(i);
			// Only the first show rule counts, and the view that show hid is made visible before
			// it plays. A false result makes AutoHideTask fall back to the auto rules.
			if(anim.playMode.equals(showTrigger)) {
				if(view != null) {
					view.setVisibility(View.VISIBLE);
					return playRule(anim);
				}

				return false;
			}
		}

		return false;
	}

	public boolean playCloseRule() {
		if(book.animations == null || book.animations.size() == 0)
			return false;

		lastTrigger = closeTrigger;
		// Returns true without restarting while a close rule is current, so a second close does
		// not tear the view down mid-animation.
		if(triggerName.equals(closeTrigger))
			 return true;

		for(int i = 0; i < book.animations.size(); i ++) {
			ShareAnimation anim = (ShareAnimation) book.animations.itemAt(i);
			if(anim.playMode.equals(closeTrigger))
				return playRule(anim);
		}

		return false;
	}

	public void playAutoRule() {
		if(book.animations == null || book.animations.size() == 0)
			return;

		lastTrigger = autoTrigger;
		for(int i = 0; i < book.animations.size(); i ++) {
			ShareAnimation anim = (ShareAnimation) book.animations.itemAt(i);
			// Every auto rule plays in list order; each one cancels the previous animator, so the
			// last becomes currentRule.
			if(anim.playMode.equals(autoTrigger)) {
				playRule(anim);
			}
		}
	}

	public void clearAnimation() {
		if(view != null) {
			// Clears any view Animation and then cancels the current rule's single animator.
			view.clearAnimation();
			cancelAnimation();
		}
	}

	public void cancelAnimation() {
		// Only a started single animator is cancelled; a position rule's animator set is not
		// touched, and animating is not cleared.
		if(view != null && currentRule != null &&
				currentRule.animator != null && currentRule.animator.isStarted()) {
			currentRule.animator.cancel();
		}
	}

	/**
	 * Clears trigger state and any pending show task. An animating overlay is rebuilt without
	 * scheduling show rules; otherwise the state controller returns to defaultState.
	 */
	public void reset() {
		invokeAllowed = false;
		triggerName = "";
		animationMode = "";
		if(handler != null && showTask != null)
			handler.removeCallbacks(showTask);

		if(animating) {
			hide(false);
			// show(false) skips scheduleShowRules, so a view with a show rule stays GONE until
			// showSiblings or scheduleShowRules runs again.
			show(false);
		} else {
			removeAnimatedView(false);
			if(view != null) {
				// Detaches the navigator's current page before returning to the default state.
				stateController.detachPage(stateController.index);
				stateController.showPage(book.defaultState);
			}
		}
	}

	public void pauseAnimation() {
		// pauseAnimation and resumeAnimation act only when auto-play is enabled and a controller
		// exists.
		if((book.hasAutoPlay) && (shareTransition != null)) {
			shareTransition.pause();
		}
	}

	public void resumeAnimation() {
		if((book.hasAutoPlay) && (shareTransition != null)) {
			shareTransition.startRunning();
		}
	}
}
