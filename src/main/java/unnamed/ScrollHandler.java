package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;

/**
 * Handles scroll steps sent by AutoScroller. Each message carries the step in arg1, and it runs
 * on the main looper.
 */
public class ScrollHandler
  extends Handler
{
  final DraggableGridView gridView;
  
  public ScrollHandler(DraggableGridView paramDraggableGridView)
  {
    super(Looper.getMainLooper());
    this.gridView = paramDraggableGridView;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    DraggableGridView.getScrollView(this.gridView).smoothScrollBy(0, paramMessage.arg1);
  }
}
