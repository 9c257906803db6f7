/*
 * Draws download progress as a circle with a red pie wedge that grows clockwise from the top.
 * setMaxValue and setProgress together set the sweep angle, and onDraw paints it at a fixed size
 * taken from a dimension resource. The setters do not redraw; callers must invalidate.
 */
package com.zallato.reader.view.book.toc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zallato.reader.Dimens;

public class QPIndexDownloadProgressBar extends View {
  /**
   * The scale is fixed at 1 in both constructors, so the drawn size is always circleSize.
   */
  private float scale;
  /**
   * The diameter comes from a resource, not from the view's measured size.
   */
  private float circleSize;
  private float maxValue;
  private float sweepAngle;

  public QPIndexDownloadProgressBar(Context context) {
    super(context);
    this.scale = 1;
    this.circleSize = context.getResources().getDimension(
        Dimens.index_list_item_width_height);
  }

  public QPIndexDownloadProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.scale = 1;
    this.circleSize = context.getResources().getDimension(
        Dimens.index_list_item_width_height);
  }

  public float getSweepAngle() {
    return sweepAngle;
  }

  public void setProgress(float progress) {
    // The angle depends on the max at call time. With max 200, progress 50 gives a 90 degree sweep
    // and 200 gives a full circle.
    this.sweepAngle = (progress / this.maxValue * 360);
  }

  public float getMaxValue() {
    return maxValue;
  }

  public void setSweepAngle(float sweepAngle) {
    this.sweepAngle = sweepAngle;
  }

  public void setMaxValue(float maxValue) {
    this.maxValue = maxValue;
  }

  @Override
  @SuppressLint("DrawAllocation")
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Three layers are painted. A grey disc goes down first, then the red wedge starting at -90
    // degrees (12 o'clock). A white disc 5 px smaller in radius goes on top, so only a 5 px ring
    // of grey and red stays visible.
    Paint paint = new Paint();
    paint.setColor(Color.GRAY);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    canvas.drawCircle(this.circleSize * this.scale / 2.0F, this.circleSize
        * this.scale / 2.0F, this.circleSize * this.scale / 2.0F, paint);
  paint.setColor(Color.RED);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    canvas.drawArc(new RectF(0.0F, 0.0F, this.circleSize * this.scale,
        this.circleSize * this.scale), -90.0F, this.sweepAngle, true, paint);
  paint.setColor(Color.WHITE);
    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    canvas.drawCircle(this.circleSize * this.scale / 2.0F, this.circleSize
        * this.scale / 2.0F, (this.circleSize * this.scale / 2.0F - 5.0F),
        paint);
  } 

}
