/*
 * Handles touches on an ImageLinkView. A tap opens the link, while down events and drags past the
 * touch slop are forwarded to the parent ViewGroup's onTouchEvent. The listener reads and writes
 * gesture fields on the view and consumes every event.
 */
package com.zallato.reader.view.book.animation;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.view.book.common.BitmapLoader;

class LinkTouchListener implements View.OnTouchListener {
    final ImageLinkView ilv;

    LinkTouchListener(ImageLinkView ilv) {
        this.ilv = ilv;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are switched to raw screen values before they are tracked and forwarded.
        event.setLocation(event.getRawX(), event.getRawY());
        // The down event always reaches the parent so it can start tracking.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A non-empty touch-down image replaces the shown bitmap while the finger is down.
            if (ilv.link.touchDownImage != null && !ilv.link.touchDownImage.equals("")) {
                ilv.bitmap = BitmapLoader.loadBitmapScaled(ilv.link.touchDownImage, ilv.link.model.getWidth() * ilv.pageLayout.scale, ilv.link.model.getHeight() * ilv.pageLayout.scale);
                if (!(ilv.bitmap == null || ilv.view == null)) {
                    ilv.imageView.setImageBitmap(ilv.bitmap);
                }
            }
            ((ViewGroup) ilv.view.getParent()).onTouchEvent(event);
            ilv.moveY = 0;
            ilv.moveX = 0;
            ilv.downX = event.getX();
            ilv.downY = event.getY();
            ilv.moved = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float currentX = event.getX();
            float currentY = event.getY();
            // Distances add up across events and are reset only on a down event, so once the slop
            // is passed every later move is forwarded. With a slop of 8, three moves of 3 px cross
            // it on the third move.
            ilv.moveX += Math.abs(currentX - ilv.downX);
            ilv.moveY += Math.abs(currentY - ilv.downY);
            // hand the gesture to the parent once it moved beyond the touch slop
            if (ilv.moveX > ilv.touchSlop || ilv.moveY > ilv.touchSlop) {
                ((ViewGroup) ilv.view.getParent()).onTouchEvent(event);
                ilv.moved = true;
            }
            ilv.downX = currentX;
            ilv.downY = currentY;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (ilv.moved) {
                ((ViewGroup) ilv.view.getParent()).onTouchEvent(event);
            } else {
                // A tap restores the state-0 image before opening the link.
                ilv.createViewAt(Integer.valueOf(0));
                ilv.openLink();
            }
            ilv.moved = false;
        }
        // Returning true keeps the later events of the gesture coming to this listener.
        return true;
    }
}
