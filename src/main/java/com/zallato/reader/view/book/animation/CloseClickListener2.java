/*
 * Handles a click on the full-screen close button by posting message 6 to the owner's full-screen
 * handler, with obj set to whether the view was full screen at the click.
 */
package com.zallato.reader.view.book.animation;

import android.os.Message;
import android.view.View;

class CloseClickListener2 implements View.OnClickListener
{
	final FullScreenHandler handler;
	CloseClickListener2(FullScreenHandler handler) { this.handler = handler; }
	
	@Override
	public void onClick(View v) 
	{
		Message msg = handler.owner.fullScreenHandler.obtainMessage(6);
		if (handler.owner.fullScreen) 
		{
			msg.obj = true;
		}
		else
		{
			msg.obj = false;
		}
		handler.owner.fullScreenHandler.sendMessage(msg);
	}
}
