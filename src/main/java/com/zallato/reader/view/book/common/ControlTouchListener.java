/*
 * Turns touches on the video view into one of three things: a tap that starts playback, a drag
 * handed to the parent of rootView, or a two-finger pinch fed to the scale detector. Travel and
 * last-position state live on the control bar. multiTouch marks a gesture that has had a second
 * finger, so its single-finger remainder is ignored until the finger lifts.
 */
package com.zallato.reader.view.book.common;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ControlTouchListener implements android.view.View.OnTouchListener
{
    final QPVideoControlBar controlBar;
    boolean multiTouch;
    
    ControlTouchListener(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
        multiTouch = false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        int pointerCount = motionevent.getPointerCount();
        
        if(pointerCount == 1)
        {
            // Down resets the travel totals. lastX and lastY hold the last pointer X and Y
            // here.
            if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            {  
                controlBar.travelY = controlBar.travelX = 0.0F;
                controlBar.lastX = motionevent.getX();
                controlBar.lastY = motionevent.getY();
                controlBar.touchMoved = false;
                ((ViewGroup)controlBar.rootView.getParent()).onTouchEvent(motionevent);
            }
            else
            if(motionevent.getAction() == MotionEvent.ACTION_MOVE)
            {
                if(!multiTouch)
                {
                    float x = motionevent.getX();
                    float y = motionevent.getY();
                    // Travel is summed per axis across moves, so back-and-forth motion counts too:
                    // moves of 10 px then 8 px give 18 px, which passes a 16 px slop on the second
                    // move.
                    controlBar.travelX = controlBar.travelX + Math.abs(x - controlBar.lastX);
                    controlBar.travelY = controlBar.travelY + Math.abs(y - controlBar.lastY);

                    // From the move that passes the slop onward, every move goes to the parent and
                    // marks the gesture as a drag.
                    if(controlBar.travelX > controlBar.touchSlop || controlBar.travelY > controlBar.touchSlop)
                    {
                        ((ViewGroup)controlBar.rootView.getParent()).onTouchEvent(motionevent);
                        controlBar.touchMoved = true;
                    }

                    controlBar.lastX = x;
                    controlBar.lastY = y;
                }
            }
            else
            if(motionevent.getAction() == MotionEvent.ACTION_UP)
            {
                if(!multiTouch)
                {
                    // A drag's up goes to the parent so it can finish the gesture; a tap starts
                    // playback only when the item shows no slider.
                    if(controlBar.touchMoved)
                    {
                        if(controlBar.rootView.getParent() != null)
                        {
                            ((ViewGroup)controlBar.rootView.getParent()).onTouchEvent(motionevent);
                        }                       
                    }
                    else
                    if(!controlBar.item.sliderDisplayed)
                    {
                        controlBar.startPlayback();
                    }
                }

                // Every single-pointer up clears the pinch flag, so the next gesture starts fresh.
                multiTouch = false;
            }
        }
        else
        if(pointerCount == 2)
        {
            multiTouch = true;

            // Pinches are handled in full screen or with controls shown, under the same
            // triggerName/invokeAllowed rule as the click listener.
            if((controlBar.isFullScreen || controlBar.item.sliderDisplayed) && ((!controlBar.pageContext.triggerName.equals("") && controlBar.pageContext.invokeAllowed) || controlBar.pageContext.triggerName.equals("")))
            {
                return controlBar.scaleDetector.onTouchEvent(motionevent);
            }
        }

        // Returning false leaves every event except handled pinches to the view's own handling.
        return false;
    }
}
