package unnamed;

import android.view.View;
import android.widget.GridView;

import com.tencent.mobileqq.troop.widget.draggridviewlayout.DraggableGridView;

/**
 * One page of the drag grid: its placeholder view above its grid. enabled marks a page whose cells
 * are sliding, so the end of the slide resets only those.
 */
public class GridPage
{
  final DraggableGridView host;
  public GridView gridView;
  public View view;
  public boolean enabled;
  
  private GridPage(DraggableGridView paramDraggableGridView)
  {
    this.host = paramDraggableGridView;
  }
  
  public GridPage(DraggableGridView paramDraggableGridView, Object paramObject)
  {
    this(paramDraggableGridView);
  }
}
