// Stand-in for the host's expandable list: groups with children shown while the group is expanded,
// laid out as one flat list (after any header views); a tap on a group expands or collapses it.
package com.tencent.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandableListView extends ListView {
  public static final int PACKED_POSITION_TYPE_GROUP = 0;
  public static final int PACKED_POSITION_TYPE_CHILD = 1;
  public static final int PACKED_POSITION_TYPE_NULL = 2;
  public static final long PACKED_POSITION_VALUE_NULL = 0x00000000FFFFFFFFL;
  private ExpandableListAdapter expandableAdapter;
  private final Set<Integer> expandedGroups = new HashSet<Integer>();
  private final List<Long> flatPositions = new ArrayList<Long>();
  private final FlatAdapter flatAdapter = new FlatAdapter();
  private Drawable groupIndicator;

  public ExpandableListView(Context context) {
    super(context);
  }

  public ExpandableListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandableListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public static long getPackedPositionForChild(int groupPosition, int childPosition) {
    return (((long) PACKED_POSITION_TYPE_CHILD) << 63) | ((groupPosition & 0x7FFFFFFFL) << 32)
        | (childPosition & 0xFFFFFFFFL);
  }

  public static long getPackedPositionForGroup(int groupPosition) {
    return (groupPosition & 0x7FFFFFFFL) << 32;
  }

  public static int getPackedPositionType(long packedPosition) {
    if (packedPosition == PACKED_POSITION_VALUE_NULL) {
      return PACKED_POSITION_TYPE_NULL;
    }
    return (packedPosition & 0x8000000000000000L) == 0x8000000000000000L ? PACKED_POSITION_TYPE_CHILD
        : PACKED_POSITION_TYPE_GROUP;
  }

  public static int getPackedPositionGroup(long packedPosition) {
    if (packedPosition == PACKED_POSITION_VALUE_NULL) {
      return -1;
    }
    return (int) ((packedPosition & 0x7FFFFFFF00000000L) >> 32);
  }

  public static int getPackedPositionChild(long packedPosition) {
    if (getPackedPositionType(packedPosition) != PACKED_POSITION_TYPE_CHILD) {
      return -1;
    }
    return (int) (packedPosition & 0xFFFFFFFFL);
  }

  public void setAdapter(ExpandableListAdapter adapter) {
    expandableAdapter = adapter;
    expandedGroups.clear();
    adapter.registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        rebuild();
      }

      @Override
      public void onInvalidated() {
        rebuild();
      }
    });
    rebuild();
    super.setAdapter(flatAdapter);
  }

  /**
   * The indicator is set as the background of each group view in this stub, unlike Android's
   * ExpandableListView, which draws it beside each group row and switches its state with whether
   * the group is expanded or has no children.
   */
  public void setGroupIndicator(Drawable indicator) {
    groupIndicator = indicator;
    flatAdapter.notifyDataSetChanged();
  }

  public boolean expandGroup(int groupPosition) {
    if (expandableAdapter == null || groupPosition < 0 || groupPosition >= expandableAdapter.getGroupCount()
        || !expandedGroups.add(groupPosition)) {
      return false;
    }
    expandableAdapter.onGroupExpanded(groupPosition);
    rebuild();
    return true;
  }

  public boolean expandGroupAnimated(int groupPosition, boolean animate) {
    return expandGroup(groupPosition);
  }

  public boolean collapseGroup(int groupPosition) {
    if (!expandedGroups.remove(groupPosition)) {
      return false;
    }
    expandableAdapter.onGroupCollapsed(groupPosition);
    rebuild();
    return true;
  }

  public boolean isGroupExpanded(int groupPosition) {
    return expandedGroups.contains(groupPosition);
  }

  public void setSelectedGroup(int groupPosition) {
    int flat = flatPositions.indexOf(getPackedPositionForGroup(groupPosition));
    if (flat >= 0) {
      setSelection(flat + getHeaderViewsCount());
    }
  }

  /** The packed group/child position of a flat list position (header and footer views give the null value). */
  public long getExpandableListPosition(int flatListPosition) {
    int index = flatListPosition - getHeaderViewsCount();
    if (index < 0 || index >= flatPositions.size()) {
      return PACKED_POSITION_VALUE_NULL;
    }
    return flatPositions.get(index);
  }

  /**
   * Group taps here always toggle the group, and child rows go on to the list's plain item click
   * listener with their flat position. Android's ExpandableListView lets an OnGroupClickListener
   * claim a group tap first, and reports child taps only to an OnChildClickListener, never to the
   * item click listener.
   */
  @Override
  public boolean performItemClick(View view, int position, long id) {
    long packed = getExpandableListPosition(position);
    if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP) {
      int group = getPackedPositionGroup(packed);
      if (isGroupExpanded(group)) {
        collapseGroup(group);
      } else {
        expandGroup(group);
      }
      return true;
    }
    return super.performItemClick(view, position, id);
  }

  private void rebuild() {
    flatPositions.clear();
    int groups = expandableAdapter == null ? 0 : expandableAdapter.getGroupCount();
    expandedGroups.removeIf(g -> g >= groups);
    for (int g = 0; g < groups; g++) {
      flatPositions.add(getPackedPositionForGroup(g));
      if (expandedGroups.contains(g)) {
        int children = expandableAdapter.getChildrenCount(g);
        for (int c = 0; c < children; c++) {
          flatPositions.add(getPackedPositionForChild(g, c));
        }
      }
    }
    flatAdapter.notifyDataSetChanged();
  }

  private class FlatAdapter extends BaseAdapter {
    public int getCount() {
      return flatPositions.size();
    }

    public Object getItem(int position) {
      long packed = flatPositions.get(position);
      int group = getPackedPositionGroup(packed);
      return getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
          ? expandableAdapter.getChild(group, getPackedPositionChild(packed)) : expandableAdapter.getGroup(group);
    }

    public long getItemId(int position) {
      return flatPositions.get(position);
    }

    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      return getPackedPositionType(flatPositions.get(position));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      long packed = flatPositions.get(position);
      int group = getPackedPositionGroup(packed);
      if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD) {
        int child = getPackedPositionChild(packed);
        boolean last = child == expandableAdapter.getChildrenCount(group) - 1;
        return expandableAdapter.getChildView(group, child, last, convertView, parent);
      }
      View view = expandableAdapter.getGroupView(group, isGroupExpanded(group), convertView, parent);
      if (groupIndicator != null) {
        view.setBackground(groupIndicator);
      }
      return view;
    }
  }
}
