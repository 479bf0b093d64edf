/*
 * Re-runs the member filter of HotChatMemberListActivity after each edit of its search field. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

/**
 * searches the hot chat members as the keyword changes
 */
public class SearchTextWatcher implements TextWatcher
{
  final HotChatMemberListActivity activity;

  private SearchTextWatcher(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  public SearchTextWatcher(HotChatMemberListActivity paramHotChatMemberListActivity, TitleClickListener paramTitleClickListener)
  {
    // The TitleClickListener argument is not stored; this constructor only forwards the activity.
    this(paramHotChatMemberListActivity);
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // Reads the activity's own search field instead of the Editable passed in, and trims it, so "
    // ab " filters by "ab".
    this.activity.filterMembers(this.activity.searchEditText.getText().toString().trim());
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
