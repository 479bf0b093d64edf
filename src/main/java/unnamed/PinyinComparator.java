/*
 * Compares two members by pinyinName, ignoring case, to order the hot chat search results.
 */
package unnamed;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;

import java.util.Comparator;

/**
 * orders hot chat search results by the pinyin of the shown name
 */
public class PinyinComparator implements Comparator
{
  final HotChatMemberListActivity activity;

  private PinyinComparator(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    this.activity = paramHotChatMemberListActivity;
  }

  /**
   * The second argument goes unused; this constructor only delegates to the private one.
   */
  public PinyinComparator(HotChatMemberListActivity paramHotChatMemberListActivity, TitleClickListener paramTitleClickListener)
  {
    this(paramHotChatMemberListActivity);
  }

  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    // An empty pinyinName sorts before any non-empty one, and equal names compare as 0.
    return ((MemberInfo) paramObject1).pinyinName.compareToIgnoreCase(((MemberInfo) paramObject2).pinyinName);
  }
}
