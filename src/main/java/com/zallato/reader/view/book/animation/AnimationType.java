package com.zallato.reader.view.book.animation;

/**
 * 转场效果分为4种
 * 		推动
 * 		翻转
 * 		淡入淡出
 * 		封面流
 * 
 */
public enum AnimationType 
{
    /**
     * Order must stay in step with TransitionWidget.animationNames, which maps names to these
     * ordinals.
     */
    ANIMATION_PUSH, 
    ANIMATION_FLIP, 
    ANIMATION_FADE, 
    ANIMATION_COVER_FLOW

}
