/*
 * Transition kinds, in the index order of TransitionSettings.directions.
 */
package com.zallato.reader.view.book.animation;

public enum TransitionAnimation {

	ANIMATION_PUSH,
	ANIMATION_FLIP,
	ANIMATION_FADE,

}
