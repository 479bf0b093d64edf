package unnamed;

import android.os.Message;

import com.tencent.bapp.tesla.draggablegridview.DraggableGridView;
import com.tencent.mobileqq.util.DisplayUtil;

/**
 * Runs on its own thread and sends a scroll step about every 16 ms until stopped is set. The
 * handler does the scrolling on its looper.
 */
public class AutoScrollRunnable
  implements Runnable
{
  static final int SCROLL_LEFT = 1;
  static final int SCROLL_RIGHT = 2;
  private int direction;
  private DraggableGridView gridView;
  public boolean stopped = true;
  
  public AutoScrollRunnable(DraggableGridView paramDraggableGridView)
  {
    this.gridView = paramDraggableGridView;
  }
  
  @Override
  public void run()
  {
    while (!this.stopped)
    {
      int i = 0;
      // Direction 1 gives +10 dp per step, 2 gives -10 dp, and any other value gives 0.
      if (this.direction == 1) {
        i = DisplayUtil.dip2px(this.gridView.getContext(), 10.0F);
      } else if (this.direction == 2) {
        i = -DisplayUtil.dip2px(this.gridView.getContext(), 10.0F);
      }
      Message localMessage = new Message();
      localMessage.arg1 = i;
      DraggableGridView.getScrollHandler(this.gridView).sendMessage(localMessage);
      try
      {
        Thread.sleep(16L);
      }
      catch (InterruptedException localInterruptedException) {}
    }
  }
  
  public void startScroll(int paramInt)
  {
    // A change of direction resets the stored scroll distance.
    if (paramInt != this.direction) {
      DraggableGridView.setScrollDistance(this.gridView, 0);
    }
    this.direction = paramInt;
    // A thread starts only while stopped, so repeated calls just change the direction.
    if (this.stopped)
    {
      this.stopped = false;
      new Thread(this).start();
    }
  }
}
