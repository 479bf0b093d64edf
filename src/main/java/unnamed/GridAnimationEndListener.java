package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.GridView;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;

import java.util.List;

/**
 * After the floating image has slid back onto its slot, removes the image and shows every cell
 * again.
 */
public class GridAnimationEndListener
  implements Animation.AnimationListener
{
  final DraggableGridView gridView;
  
  private GridAnimationEndListener(DraggableGridView paramDraggableGridView)
  {
    this.gridView = paramDraggableGridView;
  }
  
  // The second argument is not used.
  public GridAnimationEndListener(DraggableGridView paramDraggableGridView, Object paramObject)
  {
    this(paramDraggableGridView);
  }
  
  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    this.gridView.removeDragImage();
    List localList = DraggableGridView.getGroups(this.gridView);
    int i = 0;
    while (i < localList.size())
    {
      GridView localGridView = ((GridPage)localList.get(i)).gridView;
      int j = 0;
      while (j < localGridView.getChildCount())
      {
        // Each cell loses its pressed state and becomes visible, including the cell hidden when
        // the drag began. Cells still sliding keep their animation.
        View localView = localGridView.getChildAt(j);
        localView.setPressed(false);
        localView.setVisibility(View.VISIBLE);
        j += 1;
      }
      i += 1;
    }
  }
  
  @Override
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  @Override
  public void onAnimationStart(Animation paramAnimation) {}
}
