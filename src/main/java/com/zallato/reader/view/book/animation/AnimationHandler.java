/*
 * Each message with code 0 moves the page one deferred step in its configured direction at its
 * current speed, the same step one ticker run takes.
 */
package com.zallato.reader.view.book.animation;

import android.os.Handler;
import android.os.Message;

class AnimationHandler extends Handler
{
    final AnimationPage page;

    AnimationHandler(AnimationPage page2)
    {
        this.page = page2;
    }

    @Override
    public void handleMessage(Message message)
    {
        if (message.what == 0)
        {
            page.advance(page.leftward, page.rightward, page.upward, page.downward, page.speed, page.speed, true);
        }
    }
}
