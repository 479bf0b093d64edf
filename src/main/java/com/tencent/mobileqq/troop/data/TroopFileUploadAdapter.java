/*
 * Turns the transfer manager's current upload tasks into rows of the troop file list. Every
 * observer callback ignores its argument and calls refresh. Refresh empties the task list, wraps
 * each upload task's uuid in a new TroopFileEntry and notifies the list view, and the constructor
 * posts the first refresh to the main looper. All rows share four listener objects made once per
 * adapter, and each inflated row keeps its TroopFileItem as its tag for reuse.
 */
package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.mobileqq.R;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.activity.TroopFileUploadActivity;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.widget.ListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.TroopFileListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.UploadListSlideListener;

/**
 * Lists a troop's upload tasks (running, paused or failed) with the file rows of the browser: the
 * row button pauses, resumes or restarts the upload, and a left swipe offers cancelling it. The
 * list is rebuilt on every change the file manager reports.
 */
public class TroopFileUploadAdapter extends BaseAdapter implements TroopFileObserver {
    public long troopUin;
    public QQAppInterface app;
    public Activity activity;
    /**
     * Holds TroopFileEntry objects in the order getUploadTasks returns them, and list positions
     * are indices into it.
     */
    public List tasks = new ArrayList();
    private TroopFileManager fileManager;
    private TroopFileItem.DeleteListener deleteListener;
    private TroopFileItem.ActionListener actionListener;
    private TroopFileItem.ClickListener clickListener;
    private TroopFileItem.UploaderNameClickListener uploaderNameClickListener;

    public TroopFileUploadAdapter(long troopUin, QQAppInterface app, Activity activity, TroopFileListView listView) {
        this.troopUin = troopUin;
        this.app = app;
        this.activity = activity;
        this.fileManager = TroopFileManager.getMgrByTroopUin(app, troopUin);
        this.deleteListener = new TroopFileItem.DeleteListener(troopUin, app, activity);
        this.actionListener = new TroopFileItem.ActionListener(troopUin, app, activity);
        this.clickListener = new TroopFileItem.ClickListener(troopUin, app, activity);
        this.uploaderNameClickListener = new TroopFileItem.UploaderNameClickListener(troopUin, app, activity);
        // The first list is built once the screen has finished creating itself.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                refresh();
            }
        });
    }

    public void refresh() {
        this.tasks.clear();
        for (TroopFileInfo info : TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin).getUploadTasks()) {
            // Each entry keeps the troop's file manager and the task's uuid, not the info object
            // itself.
            this.tasks.add(new TroopFileEntry(this.fileManager, info.uuid));
        }
        notifyDataSetChanged();
        // The upload screen is told to release its screenshot only while it is the host and not
        // finishing.
        if ((this.activity instanceof TroopFileUploadActivity) && !this.activity.isFinishing()) {
            ((TroopFileUploadActivity) this.activity).releaseScreenShot();
        }
    }

    public int getCount() {
        return this.tasks.size();
    }

    public Object getItem(int position) {
        return this.tasks.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its task when a refresh reorders the list.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TroopFileItem item;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.aio_troop_file_item, parent, false);
            item = new TroopFileItem(convertView, this.deleteListener, this.actionListener, this.clickListener, this.uploaderNameClickListener);
            convertView.setTag(item);
        } else {
            // A recycled row already carries its TroopFileItem, so only the entry is swapped and
            // rebound.
            item = (TroopFileItem) convertView.getTag();
        }
        item.entry = (TroopFileEntry) this.tasks.get(position);
        item.bindInfo(this.troopUin, this.activity, this.app, TroopFileBroswerActivity.PolicyType.FILTER_NONE, false);
        return convertView;
    }

    public ListViewSlideGestureSupporter.OnListViewSlideListener getSlideListener() {
        // Builds a new listener holding this adapter on each call.
        return new UploadListSlideListener(this);
    }

    public void onFileListLoaded(Collection result, boolean initialTab) {
        refresh();
    }

    public void onFileAdded(TroopFileInfo info) {
        refresh();
    }

    public void onFileUpdated(TroopFileInfo info) {
        refresh();
    }

    public void removeFile(TroopFileInfo info) {
        refresh();
    }
}
