package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;

/**
 * Handles scroll steps sent by AutoScrollRunnable. Each message carries the step in arg1, and it
 * runs on the given looper.
 */
public class AutoScrollHandler
  extends Handler
{
  final DraggableGridView gridView;
  
  public AutoScrollHandler(DraggableGridView paramDraggableGridView, Looper paramLooper)
  {
    super(paramLooper);
    this.gridView = paramDraggableGridView;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    DraggableGridView.setScrollDistance(this.gridView, paramMessage.arg1);
    DraggableGridView.getListView(this.gridView).smoothScrollBy(DraggableGridView.getScrollDistance(this.gridView), 0);
    // Repeats the drag at the last touch point, because scrolling moves content under a finger
    // that may not have moved.
    DraggableGridView.dragTo(this.gridView, (int)DraggableGridView.getTouchX(this.gridView), (int)DraggableGridView.getTouchY(this.gridView));
  }
}
