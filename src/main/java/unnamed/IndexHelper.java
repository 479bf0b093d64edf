/*
 * Turns the activity's member list into one flat adapter in which each letter section gives a
 * header row followed by its members. rebuildSections works out the grouping, sorts each section's
 * members and fills sectionOffsets with the flat row of each header. getCount, getItem,
 * isSectionHeader and getView all derive their answers from those offsets through sectionOf. The
 * constructor and notifyDataSetChanged rebuild the sections, so the activity must change its
 * members list before it notifies. findPosition lets an index bar jump to a section's header row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.troop.activity.HotChatMemberListActivity;
import com.tencent.mobileqq.adapter.CharDividedFacePreloadBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The hot chat members in letter sections (A to Z, then "#"), each sorted by name; finds the row
 * of a section for the index bar.
 */
public class IndexHelper extends CharDividedFacePreloadBaseAdapter
{
  final HotChatMemberListActivity activity;
  /**
   * Maps each section title to its member list, in display order; only sections that have members
   * appear.
   */
  private LinkedHashMap sections = new LinkedHashMap();
  /**
   * Holds the flat row of each section's header; it runs parallel to sectionTitles and rises
   * strictly.
   */
  private int[] sectionOffsets = new int[0];
  private String[] sectionTitles = new String[0];

  public IndexHelper(HotChatMemberListActivity paramHotChatMemberListActivity)
  {
    super(paramHotChatMemberListActivity, paramHotChatMemberListActivity.app, paramHotChatMemberListActivity.memberListView, true);
    this.activity = paramHotChatMemberListActivity;
    rebuildSections();
  }

  private void rebuildSections()
  {
    // Members are first grouped into a temporary map so that the final map can be filled in a
    // fixed order, whatever order the members arrive in.
    LinkedHashMap localLinkedHashMap = new LinkedHashMap();
    for (int i = 0; i < this.activity.members.size(); i++)
    {
      MemberInfo localMemberInfo = (MemberInfo) this.activity.members.get(i);
      // The first character of sortKey picks the section; an empty key, or a character outside A
      // to Z after upper-casing, lands in "#".
      char c = localMemberInfo.sortKey.length() == 0 ? '#' : Character.toUpperCase(localMemberInfo.sortKey.charAt(0));
      String str = (c >= 'A' && c <= 'Z') ? String.valueOf(c) : "#";
      if (localLinkedHashMap.get(str) == null)
        localLinkedHashMap.put(str, new ArrayList());
      ((List) localLinkedHashMap.get(str)).add(localMemberInfo);
    }
    this.sections.clear();
    // LinkedHashMap keeps insertion order, so copying letter by letter yields A to Z with "#"
    // last.
    for (char c = 'A'; c <= 'Z'; c++)
      if (localLinkedHashMap.get(String.valueOf(c)) != null)
        this.sections.put(String.valueOf(c), localLinkedHashMap.get(String.valueOf(c)));
    if (localLinkedHashMap.get("#") != null)
      this.sections.put("#", localLinkedHashMap.get("#"));
    this.sectionTitles = (String[]) this.sections.keySet().toArray(new String[0]);
    this.sectionOffsets = new int[this.sectionTitles.length];
    int j = 0;
    for (int i = 0; i < this.sectionTitles.length; i++)
    {
      List localList = (List) this.sections.get(this.sectionTitles[i]);
      Collections.sort(localList, new Comparator()
      {
        public int compare(Object paramObject1, Object paramObject2)
        {
          return ((MemberInfo) paramObject1).sortName.compareToIgnoreCase(((MemberInfo) paramObject2).sortName);
        }
      });
      // Each section takes one header row plus its members. With 2 members under A and 3 under C,
      // the offsets are 0 and 3, and getCount gives 3 + 1 + 3 = 7.
      this.sectionOffsets[i] = j;
      j += 1 + localList.size();
    }
  }

  /** The section of a row: its header row has the same index in sectionOffsets. */
  private int sectionOf(int paramInt)
  {
    // Steps back from the last section to the first one whose header is at or before the row. With
    // offsets {0, 3}, row 4 gives 1 and row 2 gives 0. With no sections the result is -1.
    int i = this.sectionOffsets.length - 1;
    while (i > 0 && this.sectionOffsets[i] > paramInt)
      i--;
    return i;
  }

  @Override
  public int getCount()
  {
    if (this.sectionOffsets.length == 0)
      return 0;
    int i = this.sectionOffsets.length - 1;
    // The last header's row, plus that header, plus its members equals the total row count,
    // because the sections sit back to back.
    return this.sectionOffsets[i] + 1 + ((List) this.sections.get(this.sectionTitles[i])).size();
  }

  @Override
  public Object getItem(int paramInt)
  {
    int i = sectionOf(paramInt);
    // A header row has no member, so getItem returns null; getView and getFaceInfo treat null as
    // the header case.
    if (this.sectionOffsets[i] == paramInt)
      return null;
    // Subtracting the header's row and one more gives the index inside the section: row 4 under
    // offset 3 is member 0.
    return ((List) this.sections.get(this.sectionTitles[i])).get(paramInt - this.sectionOffsets[i] - 1);
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
    {
      // A new row caches its sub-views in a holder kept as the view's tag, so a recycled row skips
      // the lookups.
      paramView = this.activity.getLayoutInflater().inflate(0x7f0303dd, paramViewGroup, false);
      MemberViewHolder localMemberViewHolder = new MemberViewHolder(null);
      localMemberViewHolder.memberContainer = (RelativeLayout) paramView.findViewById(0x7f08075f);
      localMemberViewHolder.sectionHeader = (TextView) paramView.findViewById(0x7f08034b);
      localMemberViewHolder.faceView = (ImageView) paramView.findViewById(0x7f08034d);
      localMemberViewHolder.nameView = (TextView) paramView.findViewById(0x7f0802b1);
      localMemberViewHolder.adminIcon = (ImageView) paramView.findViewById(0x7f080f2a);
      paramView.setTag(localMemberViewHolder);
    }
    MemberViewHolder localMemberViewHolder = (MemberViewHolder) paramView.getTag();
    MemberInfo localMemberInfo = (MemberInfo) getItem(paramInt);
    if (localMemberInfo == null)
    {
      // Header and member rows share one layout. A header hides the member part, shows the title
      // and clears uin so the row carries no member id.
      localMemberViewHolder.memberContainer.setVisibility(View.GONE);
      localMemberViewHolder.sectionHeader.setVisibility(View.VISIBLE);
      localMemberViewHolder.sectionHeader.setText(this.sectionTitles[sectionOf(paramInt)]);
      localMemberViewHolder.uin = null;
    }
    else
    {
      localMemberViewHolder.memberContainer.setVisibility(View.VISIBLE);
      localMemberViewHolder.sectionHeader.setVisibility(View.GONE);
      localMemberViewHolder.faceView.setImageBitmap(getFaceBitmap(localMemberInfo.uin));
      localMemberViewHolder.nameView.setText(localMemberInfo.displayName);
      // The admin icon appears only when sortType is 1.
      localMemberViewHolder.adminIcon.setVisibility(localMemberInfo.sortType == 1 ? View.VISIBLE : View.GONE);
      localMemberViewHolder.uin = localMemberInfo.uin;
    }
    return paramView;
  }

  @Override
  protected Object getFaceInfo(int paramInt)
  {
    MemberInfo localMemberInfo = (MemberInfo) getItem(paramInt);
    FaceInfo localFaceInfo = new FaceInfo();
    // Header rows yield a FaceInfo with no uin.
    if (localMemberInfo != null)
      localFaceInfo.uin = localMemberInfo.uin;
    return localFaceInfo;
  }

  @Override
  public int getLayoutId()
  {
    return 0x7f0300df;
  }

  @Override
  public boolean isSectionHeader(int paramInt)
  {
    // The length check comes first because with no sections sectionOf returns -1, which cannot
    // index the array.
    return this.sectionOffsets.length > 0 && this.sectionOffsets[sectionOf(paramInt)] == paramInt;
  }

  @Override
  public void bindSectionHeader(View paramView, int paramInt)
  {
    ((TextView) paramView).setText(this.sectionTitles[sectionOf(paramInt)]);
  }

  /** The row of a section's header, or -1 when no member is in that section. */
  public int findPosition(String paramString)
  {
    // The match is a linear scan on the title, and the result is the header's flat row.
    for (int i = 0; i < this.sectionTitles.length; i++)
      if (this.sectionTitles[i].equals(paramString))
        return this.sectionOffsets[i];
    return -1;
  }

  @Override
  public void notifyDataSetChanged()
  {
    // The sections are rebuilt before the base class notifies, so the list's next reads already
    // see the new grouping.
    rebuildSections();
    super.notifyDataSetChanged();
  }

  /** The sections are no longer shown. */
  public void destroy()
  {
    this.sections.clear();
    // With empty arrays, getCount returns 0.
    this.sectionOffsets = new int[0];
    this.sectionTitles = new String[0];
  }
}
