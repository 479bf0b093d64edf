package unnamed;

import android.os.Message;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;
import com.tencent.mobileqq.util.DisplayUtil;

/**
 * Runs on its own thread and sends a scroll step about every 16 ms until idle is set. The
 * handler does the scrolling on its looper.
 */
public class AutoScroller
  implements Runnable
{
  static final int SCROLL_DOWN = 1;
  static final int SCROLL_UP = 2;
  private int direction;
  private DraggableGridView gridView;
  public boolean idle = true;
  
  public AutoScroller(DraggableGridView paramDraggableGridView)
  {
    this.gridView = paramDraggableGridView;
  }
  
  @Override
  public void run()
  {
    while (!this.idle)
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
      DraggableGridView.getHandler(this.gridView).sendMessage(localMessage);
      try
      {
        Thread.sleep(16L);
      }
      catch (InterruptedException localInterruptedException) {}
    }
  }
  
  public void startScroll(int paramInt)
  {
    this.direction = paramInt;
    // A thread starts only while idle, so repeated calls just change the direction.
    if (this.idle)
    {
      this.idle = false;
      new Thread(this).start();
    }
  }
}
