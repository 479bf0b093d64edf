/*
 * Hides the soft keyboard of the touched view's window on every touch event on the search results,
 * whatever the event's action.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * hides the keyboard when the search results are touched
 */
public class ListTouchListener implements View.OnTouchListener
{
  final HotChatMemberListActivity activity;
  final InputMethodManager inputMethod;

  public ListTouchListener(HotChatMemberListActivity paramHotChatMemberListActivity, InputMethodManager paramInputMethodManager)
  {
    this.activity = paramHotChatMemberListActivity;
    this.inputMethod = paramInputMethodManager;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.inputMethod.hideSoftInputFromWindow(paramView.getWindowToken(), 0);
    // Returning false leaves the event unconsumed, so the list still receives the touch for
    // scrolling and item clicks.
    return false;
  }
}
