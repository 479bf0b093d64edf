package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

/**
 * shows the hot chat members once they are loaded (message 1), or the failure (message 2)
 */
public class MainHandler extends Handler
{
  final HotChatMemberListActivity activity;

  public MainHandler(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1:
      this.activity.members.clear();
      this.activity.members.addAll((List) paramMessage.obj);
      // The sectioned adapter is created once; later loads only regroup it.
      if (this.activity.indexHelper == null)
      {
        this.activity.indexHelper = new IndexHelper(this.activity);
        this.activity.memberListView.setAdapter(this.activity.indexHelper);
      }
      else
      {
        this.activity.indexHelper.notifyDataSetChanged();
      }
      this.activity.indexView.setVisibility(View.VISIBLE);
      break;
    case 2:
      QQToast.makeText(this.activity, this.activity.getString(2131496386), 0).showWithOffset(this.activity.topView.getHeight());
      break;
    }
  }
}
