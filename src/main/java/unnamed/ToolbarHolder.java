/*
 * Plain holder for a button, an icon and two text views; the public constructor ignores its
 * HolderMarker argument and only delegates to the private one.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ToolbarHolder
{
  public ImageButton button;
  public ImageView icon;
  public TextView labelText;
  public TextView subtitleText;

  private ToolbarHolder()
  {
  }

  public ToolbarHolder(HolderMarker paramHolderMarker)
  {
    this();
  }
}
