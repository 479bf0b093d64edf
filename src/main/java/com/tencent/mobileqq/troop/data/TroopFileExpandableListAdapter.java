/*
 * Backs the troop file browser's expandable list: files from the troop file manager are bucketed
 * into TroopFileGroup objects by the active grouping policy (by day, file type or uploader), and
 * each group becomes a header with its files as child rows. setFilterPolicy picks the policy,
 * starts a load and shows any files already cached. onFileListLoaded and onFileUpdated later pass
 * fresh results through applyGroups, which rebuilds the groups and restores each group's expanded
 * or collapsed state from per-policy maps filled by onGroupExpanded and onGroupCollapsed. Row
 * holders are tracked by file uuid in itemMap, so single-file updates and scroll-idle icon
 * refreshes can rebind just the rows affected.
 */
package com.tencent.mobileqq.troop.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tencent.mobileqq.R;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.util.FMToastUtil;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.troop.widget.ExpandableListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.PinnedHeaderIphoneTreeView;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.AbsListView;
import com.tencent.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.TroopFileExpandableSlideListener;

public class TroopFileExpandableListAdapter extends BaseExpandableListAdapter implements AbsListView.OnScrollListener, TroopFileObserver {

    /* Adapter state */

    public static String TAG = "TroopFileExpandableListAdapter";
    /**
     * Holds TroopFileGroup objects in display order; a list index is the group position the tree
     * view uses, and the expand-state maps below are keyed by these indexes.
     */
    public List groups = new ArrayList();
    /**
     * Maps a file uuid to the row item last bound to it in getChildView. Because row views are
     * recycled, one item can stay mapped under several uuids, so readers check item.entry before
     * rebinding.
     */
    public Map itemMap = new HashMap();
    public TroopFileGroupPolicy policy;
    /**
     * Static, so every adapter instance shares it; while it is false, the next time-grouped
     * applyGroups that has data selects group 0 and then sets it to true.
     */
    public static boolean needToShowTab = false;//依据是否第一次加载数据
    public TroopFileBroswerActivity.PolicyType policyType = TroopFileBroswerActivity.PolicyType.FILTER_NONE;
    /**
     * This and groupCursor are set back to 0 at the end of every time-grouped pass of applyGroups;
     * while lastGroupIndex is 0, the special case there for index lastGroupIndex - 1 never
     * matches.
     */
    public int lastGroupIndex = 0;
    public int groupCursor = 0;
    /**
     * Child count of the last group as recorded in the previous time-grouped pass; it is compared
     * with the group at lastGroupIndex - 1 to decide whether to expand that group.
     */
    private int lastGroupSize = 0;// 之前最后一组的子元素数
    /**
     * Read by applyGroups, which clears either the time-view states and cursors or the current
     * type/uploader state map, then sets this back to false.
     */
    public boolean needReset = false;// 为true时 下次刷新清除保存的分组展开状态

    /* GUI */
    public TroopFileBroswerActivity activity;
    public PinnedHeaderIphoneTreeView treeView;
    public LayoutInflater inflater;

    /* Model */
    public long troopUin;
    public QQAppInterface app;
    public TroopFileManager fileManager;
    public TroopFileTransferManager transferManager;

    /* Adapter item */
    public TroopFileItem.DeleteListener deleteListener;
    public TroopFileItem.ActionListener actionListener;
    public TroopFileItem.ClickListener clickListener;
    public TroopFileItem.UploaderNameClickListener uploaderNameClickListener;

    /* status */
    public boolean dataDirty;
    /**
     * Selection handed to applyGroups; a non-zero value is treated as an uploader uin whose group
     * is scrolled to, in place of restoring saved expand states.
     */
    private int pendingSelection = 0;

    /**
     * Looks up the file and transfer managers for this troop and builds one set of row listeners
     * that every child row item shares.
     */
    public TroopFileExpandableListAdapter(long troopUin, TroopFileBroswerActivity activity, QQAppInterface app,
                                          PinnedHeaderIphoneTreeView treeView) {
        super();
        this.troopUin = troopUin;
        this.activity = activity;
        this.app = app;
        this.treeView = treeView;
        this.inflater = LayoutInflater.from(this.activity);
        this.fileManager = TroopFileManager.getMgrByTroopUin(this.app, this.troopUin);
        this.transferManager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
        this.deleteListener = new TroopFileItem.DeleteListener(troopUin, app, activity);
        this.actionListener = new TroopFileItem.ActionListener(troopUin, app, activity);
        this.clickListener = new TroopFileItem.ClickListener(troopUin, app, activity);
        this.uploaderNameClickListener = new TroopFileItem.UploaderNameClickListener(troopUin, app, activity);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     */
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range positions yield null rather than throwing, so getChildView can bail out on
        // stale positions after the groups change.
        if (groupPosition < 0 || groupPosition >= this.groups.size())
            return null;
        if (childPosition < 0 || childPosition >= ((TroopFileGroup) this.groups.get(groupPosition)).size()) {
            return null;
        }
        return ((TroopFileGroup) this.groups.get(groupPosition)).getEntry(childPosition);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getChildId(int, int)
     */
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child's index inside its group and is not tied to the file itself.
        return childPosition;
    }

    /**
     * Rebinds the row item stored in the view's tag using the current policy and scrolling flag; a
     * view without a TroopFileItem tag is left alone.
     */
    public void refreshItemForView(View view) {
        if (view == null) {
            return;
        }
        TroopFileItem item = TroopFileItem.getTroopFileItemByTag(view);
        if (item != null) {
            item.bindInfo(this.troopUin, this.activity, this.app, this.policyType, this.scrolling);
        }
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View,
     *      android.view.ViewGroup)
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
    	QLog.e(TAG, 4, "getChildView");
        TroopFileEntry entry = (TroopFileEntry) this.getChild(groupPosition, childPosition);
        if (entry == null)
            return null;
        
        TroopFileExpandableListAdapter.TroopFileItemExpandableItem item = null;
        // A fresh row gets a new holder stored in its tag; a recycled row keeps its holder and
        // only has its positions updated. A recycled view whose tag is of another type leaves item
        // null, and the view is then returned without being bound.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.aio_troop_file_item, parent, false);
            item = new TroopFileExpandableListAdapter.TroopFileItemExpandableItem(this, convertView,
                    this.deleteListener, this.actionListener, this.clickListener, this.uploaderNameClickListener,
                    groupPosition, childPosition);
            convertView.setTag(item);
        } else {
            Object o = convertView.getTag();
            if (o instanceof TroopFileExpandableListAdapter.TroopFileItemExpandableItem) {
                item = (TroopFileExpandableListAdapter.TroopFileItemExpandableItem) o;
                item.groupPosition = groupPosition;
                item.childPosition = childPosition;
            }
        }

        // This runs before the null check, so a null item can be stored under this uuid;
        // onFileUpdated and refreshVisibleItems both skip null items.
        this.itemMap.put(entry.uuid, item);// save

        if (item != null) {
            item.entry = entry;
            // The scrolling flag from onScrollStateChanged is passed along; once scrolling stops,
            // refreshVisibleItems updates the icons and thumbnails of the visible rows.
            item.bindInfo(this.troopUin, this.activity, this.app, this.policyType, this.scrolling);
        }

        return convertView;
    }

    /**
     * True for any non-idle scroll state, until onScrollStateChanged reports state 0.
     */
    public boolean scrolling = false;

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     */
    public int getChildrenCount(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= this.groups.size()) {
            return 0;
        }
        return ((TroopFileGroup) this.groups.get(groupPosition)).size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     */
    public Object getGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= this.groups.size()) {
            return null;
        }
        return this.groups.get(groupPosition);
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     */
    public int getGroupCount() {

        return this.groups.size();
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     */
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View,
     *      android.view.ViewGroup)
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.aio_troop_file_group, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.group_name);
        // An out-of-range position shows an empty header instead of failing.
        if (groupPosition < 0 || groupPosition >= this.groups.size()) {
            tv.setText("");
        } else {
            tv.setText("" + ((TroopFileGroup) this.groups.get(groupPosition)).name);
        }
        return convertView;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#hasStableIds()
     */
    public boolean hasStableIds() {
        return true;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the whole group list from fileInfos, then sets each group's expansion. t selects
     * the time-grouped path (load-more footer plus timeTabStates); otherwise the type or uploader
     * state map is used. A non-zero selection skips state restore and scrolls to that uploader's
     * group. showAsIs leaves the loading indicator as it is, which setFilterPolicy relies on while
     * a network load is still running.
     */
    private void applyGroups(Collection fileInfos, boolean t, int selection, boolean showAsIs) {
        if (!showAsIs) {
            this.setLoadingVisible(false);
        }

        // A null collection leaves the groups, itemMap and selection untouched; only the loading
        // indicator may have been hidden.
        if (fileInfos == null)
            return;

        this.pendingSelection = selection;

        // Item holders are dropped because group and child positions change with the rebuilt list;
        // getChildView fills the map again as rows are bound.
        this.itemMap.clear();
        this.groups.clear();
        this.groups.addAll(TroopFileGroupPolicy.generate(this.fileManager, fileInfos, this.policy, null));
        this.dataDirty = false;

        this.notifyDataSetChanged();
        this.activity.showHeadView(TroopFileBroswerActivity.HeadViewEnum.TAB_VIEW);

        // With a pending uploader selection, scrollToGroupOf decides the expansion, collapsing the
        // groups ahead of the match, and saved expand states are not applied.
        if (this.pendingSelection != 0) {
            this.scrollToGroupOf(selection);
        } else {
            if (t == true) {
            	//set the viewMoreLayout
                if (this.fileManager.isAllFileLoaded()) {
                    // The load-more footer is hidden once the manager reports that all files are
                    // loaded; otherwise it is reset and shown.
                    this.activity.viewMoreLayout.setVisibility(View.GONE);
                } else {
                    this.activity.viewMoreLayout.setText(R.string.load_more_file);
                    this.activity.viewMoreLayout.reset();
                    this.activity.viewMoreLayout.setVisibility(View.VISIBLE);
                }
                //end of view more layout setting
                
                if (this.needReset) {
                    // The reset happens before the loop, so with timeTabStates cleared every group
                    // falls back to expanded.
                    this.lastGroupIndex = 0;//如果之前有重置 则设相关信息位初始值
                    this.groupCursor = 0;
                    this.timeTabStates.clear();
                    this.needReset = false;
                }
                
                //set groups's expandable state
                for (int i = 0; i < this.groups.size(); i++) {

                    // Special case for the group at lastGroupIndex - 1: it is expanded only when
                    // its child count differs from lastGroupSize (for example, 5 recorded before
                    // and 7 now). Otherwise its state is left unchanged.
                    if (i == this.lastGroupIndex - 1) {
                        if ((i >= 0) && (i < this.groups.size()) && (this.lastGroupSize != ((TroopFileGroup) this.groups.get(i)).size())) {
                            this.treeView.expandGroup(i);
                        }
                    } else {
                        // A group with no saved state defaults to expanded; a saved 0 collapses
                        // it, and any other value expands it.
                        if (!this.timeTabStates.containsKey(i)) {
                            this.treeView.expandGroup(i);
                        } else {
                            int state = ((Integer)this.timeTabStates.get(i)).intValue();
                            if (state == 0) {
                                this.treeView.collapseGroup(i);
                            } else {
                                this.treeView.expandGroup(i);
                            }
                        }
                        // lastGroupSize is refreshed only when the last index goes through this
                        // branch, so it holds the last group's size for the next pass.
                        if (i == this.groups.size() - 1) {
                            this.lastGroupSize = ((TroopFileGroup)this.groups.get(this.groups.size() - 1)).size();
                        }
                    }
                }
                //end of seting groups's expandable state
                //set the group cursor as 0 and lastGroupIndex as 0.
                this.groupCursor = 0;
                this.lastGroupIndex = 0;
                //end of set groupCursor and lastGroupIndex
                //首次加载且有数据时 选中第一分组
                if ((!needToShowTab) && (this.groups.size() != 0)) {
                    // On the first data load since needToShowTab was false, group 0 is selected
                    // and the flag is set, so later passes skip this step.
                    this.treeView.setSelectedGroup(0);
                    needToShowTab = true;
                }
                //end of auto expand 
                
            } else {
                // The type and uploader groupings never show the load-more footer.
                this.activity.viewMoreLayout.setVisibility(View.GONE);
                //添加逻辑，延续图标分组状态.
                Map map = null;
                // Only FILTER_TYPE reads typeTabStates; any other policy type on this path uses
                // uploaderTabStates.
                if (this.policyType == TroopFileBroswerActivity.PolicyType.FILTER_TYPE) {
                    map = this.typeTabStates;
                } else {
                    map = this.uploaderTabStates;
                }
                if (this.needReset) {
                    map.clear();//如果是更新状态 清除保存的状态 因为整个分组会重新计算。
                    this.needReset = false;
                }
                for (int i = 0;i < this.groups.size(); i++) {
                    if (!map.containsKey(i)) {
                        this.treeView.expandGroup(i);
                    } else {
                        int state = ((Integer)map.get(i)).intValue();
                        if (state == 0) {
                            this.treeView.collapseGroup(i);
                        } else {
                            this.treeView.expandGroup(i);
                        }
                    }
                }
                //end of 分组时的状态保留功能
            }
        }
    }
    /**
     * Saved expand states, one map per grouping, keyed by Integer group index, with 0 for
     * collapsed and 1 for expanded. Keeping a separate map per policy means that changing policy
     * restores that grouping's own layout.
     */
    private HashMap uploaderTabStates = new HashMap();
    private HashMap typeTabStates = new HashMap();
    private HashMap timeTabStates = new HashMap();//standby for restore expanded state
    
    /**
     * Records the state for the group index in the map of the current policyType; FILTER_NONE and
     * any unlisted type use timeTabStates. The remove-then-put has the same effect as a single
     * put.
     */
    private void saveGroupState(int groupPosition, int state)
    {
    	Map map = null;
    	switch (this.policyType) {
    	  case FILTER_TIME:
    		  map = this.timeTabStates;
    		  break;
    	  case FILTER_TYPE:
    		  map = this.typeTabStates;
    		  break;
    	  case FILTER_UPLOADUIN:
    		  map = this.uploaderTabStates;
    		  break;
    		  default:
    			  map = this.timeTabStates;
    	}
    	if(map.containsKey(groupPosition))
    	{
    		map.remove(groupPosition);
    		map.put(groupPosition, state);
    	}
    	else
    	{
			map.put(groupPosition, state);
    	}
    }
    
    /**
     * Saves 0 for this group index, so the next rebuild of the current grouping keeps the group
     * collapsed.
     */
    public void onGroupCollapsed(int groupPosition)
    {
      super.onGroupCollapsed(groupPosition);
      saveGroupState(groupPosition, 0);
    }
    
    /**
     * Saves 1, the expanded state, for this group index.
     */
    public void onGroupExpanded(int groupPosition)
    {
      super.onGroupExpanded(groupPosition);
      saveGroupState(groupPosition, 1);
    }
    
    /**
     * Finds the group holding an uploader's files by asking a fresh uploader policy for the key of
     * a placeholder TroopFileInfo that carries only that uin. It then walks the groups in order:
     * each group before the match is collapsed, the match is scrolled to the top and expanded with
     * animation, and the groups after it are left as they are. If nothing matches, every group
     * ends up collapsed.
     */
    private void scrollToGroupOf(int uin) {
        TroopFileInfo tmp = new TroopFileInfo();
        TroopFileGroupInfo key;
        tmp.uploaderUin = uin;
        
        key = new TroopFileGroupPolicyUploader(this.app, this.troopUin).groupOf(tmp);
        
        for (int i = 0; i < this.groups.size(); i++) {
            if (((TroopFileGroup) this.groups.get(i)).sortKey.equals(key.key)) {
                this.treeView.setSelectionFromTop(i, 0);
                this.treeView.expandGroupAnimated(i, true);
                break;
            } else {
                this.treeView.collapseGroup(i);
            }
        }
        this.activity.viewMoreLayout.setVisibility(View.GONE);
    }
    
    private void setLoadingVisible(boolean b) {
        this.activity.setLoadingIndicator(b);
    }
    
    /**
     * Switches the grouping: installs the policy for type, starts the matching load, then shows
     * whatever the manager already holds. The int troopUin argument goes to the manager loaders
     * and hides the field of the same name. posInTabWidget becomes the pending selection, which,
     * when non-zero, names an uploader uin to scroll to. An unlisted type such as FILTER_NONE
     * returns after storing policyType, with no load and no change to the UI.
     */
    public void setFilterPolicy(TroopFileBroswerActivity.PolicyType type, int troopUin, int posInTabWidget) {
        boolean byTime = false;
        this.policyType = type;
        boolean on = NetworkUtil.isNetworkAvailable(this.activity);
        boolean showLoading;
        switch (type) {
            case FILTER_TIME:
                this.policy = new TroopFileGroupPolicyDay(this.activity);
                // Loading is shown only when the device is online and the manager accepted the
                // request; when offline, the && short-circuit means the loader is never called.
                showLoading = on && this.fileManager.loadFileList(troopUin);
                byTime = true;
                break;
            case FILTER_TYPE:
                this.policy = new TroopFileGroupPolicyFileType(this.activity);
                showLoading = on && this.fileManager.loadGroupedFileList(troopUin, 1);
                break;

            case FILTER_UPLOADUIN:
                this.policy = new TroopFileGroupPolicyUploader(this.app, this.troopUin);
                showLoading = on && this.fileManager.loadGroupedFileList(troopUin, 2);
                break;
            default:
                return;
        }

        this.setLoadingVisible(showLoading);

        Collection allFileInfo = this.fileManager.getAllFileInfos();
        this.pendingSelection = posInTabWidget;
        // Cached files are grouped at once with showAsIs set to true, so the loading indicator set
        // above stays up while the fresh list loads; only the time policy takes the t path,
        // through byTime.
        if (!allFileInfo.isEmpty()) {
            this.activity.showHeadView(TroopFileBroswerActivity.HeadViewEnum.LOADING_DATA_VIEW);
            this.applyGroups(allFileInfo, byTime, posInTabWidget, true);
        } else if (on) {// 有网
            // With nothing cached: when online, the loading header is shown if a load started and
            // the try-to-refresh header otherwise; when offline, the failure header and a network
            // notice are shown.
            this.activity.showHeadView(showLoading ? TroopFileBroswerActivity.HeadViewEnum.LOADING_DATA_VIEW
                    : TroopFileBroswerActivity.HeadViewEnum.TRY_TO_REFRESH_VIEW);
        } else {// 无网
            this.activity.showHeadView(TroopFileBroswerActivity.HeadViewEnum.LOADING_FAILED);
            TroopFileUtils.showNetworkUnable(this.app, this.troopUin);
        }

    }

    /**
     * Load callback: a null result means the load failed, an empty collection means there are no
     * files, and anything else is regrouped with the current policy. initialTab is not read here.
     */
    public void onFileListLoaded(Collection result, boolean initialTab) {
        this.setLoadingVisible(false);
        // On failure the old groups stay on screen; the failure header replaces the list only when
        // no groups were shown before.
        if (result == null) {
        	this.activity.updateRefreshHeader(1);
            FMToastUtil.toastError(R.string.troop_file_load_failed);
            if (this.groups.isEmpty()) {
                this.activity.showHeadView(TroopFileBroswerActivity.HeadViewEnum.LOADING_FAILED);
            }
        } else {
            this.activity.updateRefreshHeader(0);
            if (result.size() == 0) {
                this.activity.showHeadView(TroopFileBroswerActivity.HeadViewEnum.NOFILE_VIEW);
            } else {
                switch (this.policyType) {
                    case FILTER_TIME:
                        this.applyGroups(result, true, 0, false);
                        break;
                    case FILTER_TYPE:
                        this.applyGroups(result, false, 0, false);
                        break;
                    case FILTER_UPLOADUIN:
                        // The uploader grouping uses the pending selection once and then clears
                        // it, so later reloads restore saved states instead of scrolling again.
                        this.applyGroups(result, false, this.pendingSelection, false);
                        this.pendingSelection = 0;
                        break;
                }
            }
        }
    }

    /**
     * New files are not inserted here; onFileUpdated rebuilds the whole list when a file has just
     * been uploaded.
     */
    public void onFileAdded(TroopFileInfo info) {
    }

    /**
     * Removes the file's entry from the first group that holds it, drops that group if it became
     * empty, and forgets the file's row item. If no groups remain, setFilterPolicy runs again for
     * the current policy; otherwise the list is redrawn only when something was actually removed.
     */
    public void removeFile(TroopFileInfo info) {
        boolean update = false;
        Iterator i = this.groups.iterator();
        while (i.hasNext()) {
            TroopFileGroup group = (TroopFileGroup) i.next();
            if (group.removeByUuid(info.uuid) != null) {
                if (group.size() == 0) { // 删除空组
                    // The list is changed under the iterator; this works only because the loop
                    // breaks right afterwards without calling next again.
                    this.groups.remove(group);
                }
                update = true;
                break;
            }
        }

        // 逻辑 只要groups.remove不为空 或者itemMap删除了item 都taggle update
        if (this.itemMap.remove(info.uuid) != null) {
            update = true;
        }

        if (this.groups.size() == 0) {
            this.setFilterPolicy(this.policyType, 0, 0);
        } else if (update) {
            this.dataDirty = false;
            this.notifyDataSetChanged();
        }
    }

    /**
     * 对外暴露
     */
    public void onFileUpdated(TroopFileInfo newInfo) {
    	QLog.e(TAG, 4, "onUpdate");
        // The status decides the response: a deletion removes the entry, the transfer states only
        // refresh the file-count badge, and every other status reaches the default branch.
        switch (newInfo.status) {
            case DELETED: {
                this.activity.refreshFileSumBadge();
                boolean update = false;
                Iterator i = this.groups.iterator();
                while (i.hasNext()) {
                    // Only the entry is taken out of its group; the group stays even if it becomes
                    // empty, and itemMap keeps the uuid.
                    if (((TroopFileGroup) i.next()).removeByUuid(newInfo.uuid) != null) {
                        update = true;
                        break;
                    }
                }
                if (update) {
                    this.dataDirty = false;
                    this.notifyDataSetChanged();
                }
                break;
            }
            case SCANNING:
            case UPLOADING:
            case UPLOAD_SUSPEND:
            case UPLOAD_INTERRUPT: {
                this.activity.refreshFileSumBadge();
                break;
            }

            // There is no break, so an UPLOADED file refreshes the badge and then continues into
            // the default handling below.
            case UPLOADED: {
                this.activity.refreshFileSumBadge();
            }
            
            default:
                // A file that has just finished uploading forces a full rebuild from every file
                // the manager holds, leaving the loading indicator as it is; any other change only
                // rebinds the row currently showing this file.
                if (newInfo.justUploaded == true && newInfo.status == TroopFileInfo.StatusEnum.UPLOADED) {
                    //if ok, show the new file
                    Collection c = this.fileManager.getAllFileInfos();
                    if ((this.policyType == TroopFileBroswerActivity.PolicyType.FILTER_TIME)
                        || (this.policyType == TroopFileBroswerActivity.PolicyType.FILTER_NONE)) {
                        // Marking the tab as already shown stops applyGroups from jumping the
                        // selection to group 0 during this rebuild.
                        needToShowTab = true;//always show the tab
                        this.applyGroups(c, true, 0, true);
                    }
                    else {
                        this.applyGroups(c, false, 0, true);
                    }
                    //end of force update
                    this.dataDirty = false;
                } else {
                    // 因为显示的item已经绑定到具体某个entry了，所以不需要任何的同步更新操作
                    TroopFileItem item = (TroopFileItem) this.itemMap.get(newInfo.uuid);
                    // The stored item may have been recycled for another file since it was
                    // recorded, so it is rebound only if it still holds this uuid's entry.
                    if (item != null && item.entry.uuid.equals(newInfo.uuid)) {
                        item.bindInfo(this.troopUin, this.activity, this.app, this.policyType, this.scrolling);
                    }
                }
                break;
        }
    }

    public ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener createSlideListener() {
        return new TroopFileExpandableSlideListener(this);
    }
    
    /**
     * 更新屏幕上可见项的图标
     */
    public void refreshVisibleItems()
    {
      // Walks the visible flat positions and maps each one to a group/child pair. For each child
      // row whose file still exists in groups, it updates the icon and requests the thumbnail
      // through the item recorded in itemMap. Stale positions and missing entries are skipped.
      int firstPos = this.treeView.getFirstVisiblePosition();
      int lastPos = this.treeView.getLastVisiblePosition();
      for (int j = firstPos; j <= lastPos; j++)
      {
        long pos = this.treeView.getExpandableListPosition(j);
        int packedPosType = ExpandableListView.getPackedPositionType(pos);
        // Only rows whose packed type is 1 are treated as child rows and refreshed.
        if(packedPosType == 1)
        {
	        int groupPos = ExpandableListView.getPackedPositionGroup(pos);
	        int childPos = ExpandableListView.getPackedPositionChild(pos);
	        if((groupPos<0) || (groupPos >= this.groups.size()))
	        {
	        	continue;
	        }
	        //得到item的entry
	        TroopFileGroup tfg = (TroopFileGroup)groups.get(groupPos);
	        if(tfg == null)
	        {
	        	continue;
	        }
	        if((childPos<0) ||  (childPos >= tfg.size()))
	        {
	        	continue;
	        }
	        TroopFileEntry entry = tfg.getEntry(childPos);
	        if(entry == null)
	        {
	        	continue;
	        }
	        //得到info
	        TroopFileInfo info = entry.getInfo();
	        if(info == null)
	        {
	        	continue;
	        }
	        //更新item上图标
	        TroopFileItem item = (TroopFileItem)itemMap.get(info.uuid);
	        if (item != null)
	        {
	          item.updateIcon(this.troopUin, this.app);
	          item.requestThumbnail(this.troopUin, this.app);
	        }
      }
    }
  }
  
  /**
   * State 0 clears scrolling and refreshes the visible rows that were bound while the list moved;
   * any other state sets scrolling, which getChildView and bindInfo then receive.
   */
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if (paramInt == 0)
    {
      this.scrolling = false;
      QLog.e(TAG, 4, "onScrollStateChanged\u9225\u65ba\ufffdSCROLL_STATE_IDLE");
      refreshVisibleItems();
      return;
    }
    this.scrolling = true;
  }
  
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }
  
    /**
     * A row holder that also remembers its group and child position; getChildView updates both
     * whenever the view is recycled.
     */
    public static class TroopFileItemExpandableItem extends TroopFileItem {
        public int groupPosition = 0;
        public int childPosition = 0;
        final TroopFileExpandableListAdapter adapter;

        public TroopFileItemExpandableItem(TroopFileExpandableListAdapter adapter, View view,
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
}
