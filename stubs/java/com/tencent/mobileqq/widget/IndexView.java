// Stand-in for the host's letter index bar: draws its entries top to bottom and tells the listener
// which entry the finger is on.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndexView extends View {
  public interface OnIndexChangedListener {
    void onIndexChanged(String index);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private String[] entries = new String[0];
  private OnIndexChangedListener listener;
  private int current = -1;

  public IndexView(Context context) {
    this(context, null);
  }

  public IndexView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setColor(0xff777777);
  }

  public void setIndex(String[] index) {
    entries = index;
    invalidate();
  }

  public void setOnIndexChangedListener(OnIndexChangedListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (entries.length == 0) {
      return;
    }
    float step = (float) getHeight() / entries.length;
    paint.setTextSize(Math.min(step * 0.8f, getWidth() * 0.8f));
    for (int i = 0; i < entries.length; i++) {
      canvas.drawText(entries[i], getWidth() / 2f, step * (i + 1) - step * 0.2f, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (entries.length == 0 || getHeight() == 0) {
      return false;
    }
    int action = event.getAction();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      current = -1;
      return true;
    }
    int index = (int) (event.getY() * entries.length / getHeight());
    index = Math.max(0, Math.min(entries.length - 1, index));
    if (index != current) {
      current = index;
      if (listener != null) {
        listener.onIndexChanged(entries[index]);
      }
    }
    return true;
  }
}
