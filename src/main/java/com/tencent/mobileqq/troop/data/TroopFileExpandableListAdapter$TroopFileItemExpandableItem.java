package com.tencent.mobileqq.troop.data;

import android.view.View;

/**
 * Item view holder that also records its row; the adapter overwrites both positions each time the
 * view is recycled.
 */
public class TroopFileExpandableListAdapter$TroopFileItemExpandableItem extends TroopFileItem {
    public int groupPosition = 0;
    public int childPosition = 0;
    final TroopFileExpandableListAdapter adapter;

    public TroopFileExpandableListAdapter$TroopFileItemExpandableItem(TroopFileExpandableListAdapter adapter, View view,
                                       TroopFileItem.DeleteListener deleteListener, TroopFileItem.ActionListener actionListener,
                                       TroopFileItem.ClickListener clickListener,
                                       TroopFileItem.UploaderNameClickListener uploaderNameClickListener, int groupPosition,
                                       int childPosition) {
        super(view, deleteListener, actionListener, clickListener, uploaderNameClickListener);
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}
