/*
 * Plain holder for one TextView; its public constructor ignores its HolderMarker argument.
 */
package unnamed;

import android.widget.TextView;

public class TextHolder
{
  public TextView textView;

  private TextHolder()
  {
  }

  public TextHolder(HolderMarker paramHolderMarker)
  {
    this();
  }
}
