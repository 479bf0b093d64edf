/*
 * Builds and fills the slide-out menu buttons for admin rows. The adapter passes each row's data
 * as a two-element Object array: slot 0 is an Integer array of menu indexes, and slot 1 is a
 * String array holding the admin's uin and name. updateMenuItems maps those indexes onto the row's
 * menu slots. createMenuView then styles one slot's text view from the parent's per-menu tables
 * and tags it with the String array, so the adapter's click handler can tell which admin was
 * chosen.
 */
package unnamed;

import android.view.View;

import com.tencent.widget.SimpleTextView;
import com.tencent.widget.SlideMenuItem;
import com.tencent.widget.TextSlideMenuBuilder;

class ItemMenuBuilder extends TextSlideMenuBuilder
{
  final TroopAdminAdapter adapter;

  ItemMenuBuilder(TroopAdminAdapter paramTroopAdminAdapter, int paramInt1, int paramInt2, int[] paramArrayOfInt, int paramInt3, int[] paramArrayOfInt1, int[] paramArrayOfInt2, int[] paramArrayOfInt3)
  {
    super(paramInt1, paramInt2, paramArrayOfInt, paramInt3, paramArrayOfInt1, paramArrayOfInt2, paramArrayOfInt3);
    this.adapter = paramTroopAdminAdapter;
  }

  /**
   * Returns null unless the data is an Object array and the slot has non-negative menu and width
   * indexes and already holds a SimpleTextView. A slot cleared to -1 therefore gets no view.
   */
  public View createMenuView(int paramInt, Object paramObject, SlideMenuItem paramSlideMenuItem, View.OnClickListener paramOnClickListener)
  {
    SimpleTextView localView = null;
    if ((paramObject instanceof Object[]))
    {
      Object[] arrayOfObject = (Object[])paramObject;
      // The tag is null when the data does not have exactly two elements or its second element is
      // not a String array; the adapter's onClick then ignores the button.
      String[] arrayOfString = (arrayOfObject.length == 2) && (arrayOfObject[1] instanceof String[]) ? (String[])arrayOfObject[1] : null;
      if ((paramSlideMenuItem != null) && (paramSlideMenuItem.widthIndex >= 0) && (paramSlideMenuItem.menuIndex >= 0))
      {
        if ((paramSlideMenuItem.view instanceof SimpleTextView))
          localView = (SimpleTextView)paramSlideMenuItem.view;
        if (localView != null)
        {
          int textId = menuTexts[paramSlideMenuItem.menuIndex];
          int backgroundId = menuBackgrounds[paramSlideMenuItem.menuIndex];
          int itemId = menuIds[paramSlideMenuItem.menuIndex];
          localView.setVisibility(View.VISIBLE);
          localView.setText(localView.getContext().getResources().getString(textId));
          localView.setBackgroundResource(backgroundId);
          localView.setId(itemId);
          localView.setTag(arrayOfString);
          localView.setContentDescription(localView.getResources().getString(textId));
          localView.setOnClickListener(paramOnClickListener);
          // The width is read from the width table by widthIndex, so index 1 selects the second
          // configured pixel width.
          paramSlideMenuItem.width = menuWidths[paramSlideMenuItem.widthIndex];
          paramSlideMenuItem.height = menuHeight;
        }
      }
    }
    return localView;
  }

  /**
   * Slots are rewritten only when the index array's length equals the slot count; on any mismatch,
   * or on other data shapes, the slots keep their previous indexes.
   */
  public void updateMenuItems(int paramInt, Object paramObject, SlideMenuItem[] paramArrayOfSlideMenuItem)
  {
    // i starts at 1 because slot 0 is assigned on its own before the remaining slots.
    int i = 1;
    if ((paramObject instanceof Object[]))
    {
      Object[] arrayOfObject = (Object[])paramObject;
      if (arrayOfObject.length == 2)
      {
        Object localObject = arrayOfObject[0];
        if ((localObject instanceof Integer[]))
        {
          Integer[] arrayOfInteger = (Integer[])localObject;
          if ((paramArrayOfSlideMenuItem != null) && (paramArrayOfSlideMenuItem.length > 0) && (paramArrayOfSlideMenuItem.length == arrayOfInteger.length))
          {
            // A single item uses the second width; unused slots are cleared
            if (0 < paramArrayOfSlideMenuItem.length)
            {
              paramArrayOfSlideMenuItem[0].menuIndex = arrayOfInteger[0];
              // With the adapter's one-entry array {0} and one slot, slot 0 gets menu 0 and width
              // index 1, and because i stays 1 the later steps do nothing.
              paramArrayOfSlideMenuItem[0].widthIndex = paramArrayOfSlideMenuItem.length == 1 ? 1 : 0;
            }
            else
            {
              i = 0;
            }
            if (i < paramArrayOfSlideMenuItem.length)
            {
              paramArrayOfSlideMenuItem[i].menuIndex = arrayOfInteger[i];
              paramArrayOfSlideMenuItem[i].widthIndex = 0;
              i++;
            }
            for (; i < paramArrayOfSlideMenuItem.length; i++)
            {
              paramArrayOfSlideMenuItem[i].menuIndex = -1;
              paramArrayOfSlideMenuItem[i].widthIndex = -1;
            }
          }
        }
      }
    }
  }
}
