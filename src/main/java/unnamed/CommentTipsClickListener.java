package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.ablum.view.FeedDetailCommentTips;

/**
 * click listener for the comment tip of a Feed detail
 */
public class CommentTipsClickListener implements View.OnClickListener
{
	/** actual tips*/
  final FeedDetailCommentTips tips;

  public CommentTipsClickListener(FeedDetailCommentTips tips)
  {
    this.tips = tips;
  }

  @Override
  public void onClick(View view)
  {
    // Only modes 2 and 5 react: mode 2 sends message 2, mode 5 sends -10000. Any other mode
    // ignores the click.
    if (tips.mode != 2)
    {
      if (tips.mode == 5)
        tips.handler.sendEmptyMessage(-10000);
    }
    else
      tips.handler.sendEmptyMessage(2);
  }
}
