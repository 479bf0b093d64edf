package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * opens the hot chat member search when the list's search box is tapped
 */
public class SearchBoxTouchListener implements View.OnTouchListener
{
  final HotChatMemberListActivity activity;

  public SearchBoxTouchListener(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
      this.activity.showSearchDialog();
    return true;
  }
}
