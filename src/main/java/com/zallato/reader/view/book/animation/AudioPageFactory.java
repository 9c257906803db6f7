/*
 * ViewFactory that builds an AudioPage from a widget and context. createElement only delegates to
 * createAudioPage, so a caller holding the ViewFactory type gets an audio page as a ShareOverlay.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * 音频播放器工厂
 * 
 */
public class AudioPageFactory implements ViewFactory
{
    /**
     * 创建音频元素
     * 
     * @param widget 音频元素属性
     * @param context 上下文环境
     * @return 音频元素对象
     */
    public AudioPage createAudioPage(BookWidget widget, Context context)
    {
        return new AudioPage(widget, context);
    }

    @Override
    public ShareOverlay createElement(BookWidget widget, Context context)
    {
        return createAudioPage(widget, context);
    }
}
