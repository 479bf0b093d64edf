/*
 * View holder for one row of a troop file list. The constructor looks up the row's child views,
 * stores itself as the container's tag and attaches the four listener types. bindInfo fills the
 * views from the entry's TroopFileInfo and from the transfer manager's status for that file, then
 * finishes in updateStatusViews, which sets visibility for the progress bar, the expiry text and
 * the action button or icon. The nested listeners read the entry back from the view tags set in
 * bindInfo. They dispatch on the file's status to TroopFileItemOperation actions or to the browser
 * activity. entry must be assigned before bindInfo, updateIcon or requestThumbnail runs.
 */
package com.tencent.mobileqq.troop.data;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.filemanager.util.FileUtil;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;
import com.tencent.mobileqq.troop.utils.RollangleImageView;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.troop.widget.ChildPressEffectRelativeLayout;
import com.tencent.mobileqq.utils.BubbleContextMenu;
import com.tencent.mobileqq.utils.TimeFormatterUtils;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenuItem;
import com.tencent.mobileqq.widget.ShaderAnimLayout;
import com.tencent.widget.BubblePopupWindow;

import unnamed.TroopFileItemPreDrawListener;
import unnamed.TroopFileMenuClickListener;

public class TroopFileItem {
    private static final int RID_FILE_ICON_BACKGROUND = 2130839017;
    private static final int RID_LIST_ITEM_BACKGROUND = 2130838949;
    /**
     * Remembers the background last applied to the container, so bindInfo calls
     * setBackgroundDrawable only when the chosen resource changes. It starts at the list-item
     * value, so a first bind that picks that value makes no call.
     */
    public int backgroundResId = 2130838949;
    public RelativeLayout infoLayout;
    public Button actionButton;
    public ImageView actionIcon;
    public TextView extraView;
    public TextView fileNameView;
    public RollangleImageView iconView;
    public View itemView;
    public Button deleteButton;
    public TextView sizeView;
    public ProgressBar progressBar;
    /**
     * Created together with this item and registered on the row's ViewTreeObserver in the
     * constructor.
     */
    public ViewTreeObserver.OnPreDrawListener preDrawListener = new TroopFileItemPreDrawListener(this);
    public ShaderAnimLayout shaderLayout;
    /**
     * The row's current data. updateIcon, requestThumbnail, setUploaderName and bindInfo all call
     * entry.getInfo() without checking entry for null.
     */
    public TroopFileEntry entry;
    public TextView statusView;
    public TextView uploaderNameView;
    public TextView timeView;
    public ChildPressEffectRelativeLayout container;

    public TroopFileItem(View view, TroopFileItem.DeleteListener deleteListener, TroopFileItem.ActionListener actionListener, TroopFileItem.ClickListener clickListener, TroopFileItem.UploaderNameClickListener uploaderNameClickListener) {
        this.itemView = view;
        // With the holder stored as the container's tag, onLongClick can recover it through
        // getTroopFileItemByTag. One ClickListener handles click, long click and touch, so the
        // position recorded in onTouch is the one the long-press menu uses.
        this.container = (ChildPressEffectRelativeLayout) this.itemView.findViewById(2131298199);
        this.container.setTag(this);
        this.container.setOnClickListener(clickListener);
        this.container.setOnLongClickListener(clickListener);
        this.container.setOnTouchListener(clickListener);
        // These ids are the same ones looked up below for uploaderNameView and actionButton.
        this.container.addPressEffectView(2131298205);
        this.container.addPressEffectView(2131298208);
        this.iconView = (RollangleImageView) this.itemView.findViewById(2131298200);
        this.fileNameView = (TextView) this.itemView.findViewById(2131298202);
        this.sizeView = (TextView) this.itemView.findViewById(2131298203);
        this.extraView = (TextView) this.itemView.findViewById(2131298204);
        this.uploaderNameView = (TextView) this.itemView.findViewById(2131298205);
        this.timeView = (TextView) this.itemView.findViewById(2131298206);
        this.statusView = (TextView) this.itemView.findViewById(2131298207);
        this.progressBar = (ProgressBar) this.itemView.findViewById(2131298212);
        this.actionButton = (Button) this.itemView.findViewById(2131298208);
        this.actionIcon = (ImageView) this.itemView.findViewById(2131298210);
        this.shaderLayout = (ShaderAnimLayout) this.itemView.findViewById(2131298213);
        this.deleteButton = (Button) this.itemView.findViewById(2131298209);
        this.infoLayout = (RelativeLayout) this.itemView.findViewById(2131298201);
        this.deleteButton.setOnClickListener(deleteListener);
        this.actionButton.setOnClickListener(actionListener);
        this.actionIcon.setOnClickListener(actionListener);
        this.uploaderNameView.setOnClickListener(uploaderNameClickListener);
        // getViewTreeObserver is null-checked; when it is null, the pre-draw listener is simply
        // not registered.
        ViewTreeObserver obs = this.itemView.getViewTreeObserver();
        if (obs != null) {
            obs.addOnPreDrawListener(this.preDrawListener);
        }
    }

    /**
     * Caps the uploader name width at the space left in infoLayout after the size view, the extra
     * view (each with its side margins) and the name's own left margin. Example: infoLayout is
     * 600, the size view is 100 with margins 10 and 10, the extra view is 80 with margins 5 and 5,
     * and the left margin is 10; the total is 220, so the max width is 380. A negative remainder
     * is clamped to 0. It reads measured widths, which are 0 before layout.
     */
    public final void updateNameWidth() {
        int length = ((ViewGroup.MarginLayoutParams) this.sizeView.getLayoutParams()).leftMargin + this.sizeView.getWidth() + ((ViewGroup.MarginLayoutParams) this.sizeView.getLayoutParams()).rightMargin + (((ViewGroup.MarginLayoutParams) this.extraView.getLayoutParams()).leftMargin + this.extraView.getWidth() + ((ViewGroup.MarginLayoutParams) this.extraView.getLayoutParams()).rightMargin);
        length = length + ((ViewGroup.MarginLayoutParams) this.uploaderNameView.getLayoutParams()).leftMargin;
        length = this.infoLayout.getWidth() - length;
        this.uploaderNameView.setMaxWidth(length < 0 ? 0 : length);
    }

    /**
     * Returns null when the view is null or when its tag is missing or is not a TroopFileItem.
     */
    public static TroopFileItem getTroopFileItemByTag(View view) {
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && (tag instanceof TroopFileItem)) {
                return (TroopFileItem) tag;
            }
        }
        return null;
    }

    /**
     * Under the FILTER_TIME policy, today's and yesterday's texts drop everything up to and
     * including the first space, but only if that space exists and is not the last character.
     * Under any other policy, today's text gets the "今天 " prefix unless it already starts with it.
     * A null text from the formatter is returned unchanged.
     */
    private static String formatFileTimeByPolicy(Context context, long timeStampMilliseconds, TroopFileBroswerActivity.PolicyType policyType) {
        String timeText = TimeFormatterUtils.formatNewRefreshTime(context, timeStampMilliseconds);
        if (timeText != null) {
            TimeFormatterUtils.TimeInterval inter = TimeFormatterUtils.calTimeInterval(timeStampMilliseconds);
            if (policyType == TroopFileBroswerActivity.PolicyType.FILTER_TIME) {
                if (inter == TimeFormatterUtils.TimeInterval.TODAY || inter == TimeFormatterUtils.TimeInterval.YESTERDAY) {
                    int pos = timeText.indexOf(" ");
                    if (pos != -1 && pos < timeText.length() - 1) {
                        timeText = timeText.substring(pos + 1);
                    }
                }
            } else if (inter == TimeFormatterUtils.TimeInterval.TODAY && timeText.indexOf("今天") != 0) {
                timeText = "今天 " + timeText;
            }
        }
        return timeText;
    }

    /**
     * Asks this troop's transfer manager for a thumbnail only when the info exists and has no
     * thumbnail path yet.
     */
    public void requestThumbnail(long troopCode, QQAppInterface app) {
        TroopFileInfo info = this.entry.getInfo();
        if (info != null && info.thumbnailPath == null) {
            TroopFileTransferManager.getMgrByTroopUin(app, troopCode).requestThumbnail(info.fileId, 128);
        }
    }

    /**
     * Takes the extension from the local file name once the transfer status has a non-empty one,
     * and from the server-side file name otherwise; bindInfo makes the same choice. info is not
     * null-checked here.
     */
    public void updateIcon(long troopUin, QQAppInterface app) {
        TroopFileInfo info = this.entry.getInfo();
        TroopFileStatusInfo statusInfo = TroopFileTransferManager.getMgrByTroopUin(app, troopUin).getStatusInfo(info.fileKey);
        this.iconView.setParams((statusInfo == null || TextUtils.isEmpty(statusInfo.localFileName)) ? FileUtil.getExtension(info.fileName) : FileUtil.getExtension(statusInfo.localFileName), info.thumbnailPath);
    }

    /**
     * Uses getUploaderDisplayName, whereas bindInfo fills the same view with getUploaderName.
     */
    public void setUploaderName(QQAppInterface app, long troopUin) {
        TroopFileInfo info = this.entry.getInfo();
        if (info != null) {
            this.uploaderNameView.setText(info.getUploaderDisplayName(app, troopUin));
        }
    }

    public void bindInfo(long troopCode, Context context, QQAppInterface app, TroopFileBroswerActivity.PolicyType policy, boolean isScrolling) {
        // The tags are set before the info null check, so even a row without info hands its entry
        // to the listeners. The container keeps the TroopFileItem as its tag instead.
        this.actionButton.setTag(this.entry);
        this.actionIcon.setTag(this.entry);
        this.deleteButton.setTag(this.entry);
        this.uploaderNameView.setTag(this.entry);
        TroopFileInfo info = this.entry.getInfo();
        if (info != null) {
            String fileName;
            // Whenever the delete button is hidden, the shader layout is collapsed too.
            if (this.deleteButton.getVisibility() == View.GONE) {
                this.shaderLayout.collapse();
            }
            Resources res = context.getResources();
            TroopFileTransferManager manager = TroopFileTransferManager.getMgrByTroopUin(app, troopCode);
            TroopFileStatusInfo statusInfo = manager.getStatusInfo(info.fileKey);
            if (statusInfo == null || TextUtils.isEmpty(statusInfo.localFileName)) {
                fileName = info.fileName;
            } else {
                fileName = statusInfo.localFileName;
            }
            String extension = FileUtil.getExtension(fileName);
            // While the list is scrolling, the icon uses setParamsOnScrolling and no thumbnail is
            // requested. The request is made only on a bind that happens while the list is not
            // scrolling.
            if (isScrolling) {
                this.iconView.setParamsOnScrolling(extension, info.thumbnailPath);
            } else {
                this.iconView.setParams(extension, info.thumbnailPath);
                if (info != null && info.thumbnailPath == null) {
                    manager.requestThumbnail(info.fileId, 128);
                }
            }
            this.fileNameView.setText(fileName);
            this.sizeView.setText(FileUtil.filesizeToString(info.fileSize));
            this.uploaderNameView.setText(info.getUploaderName(app, troopCode));
            // uploadTime is in seconds and is widened to long before multiplying. For example,
            // 1,700,000,000 × 1000 would overflow an int.
            String timeText = formatFileTimeByPolicy(context, ((long) info.uploadTime) * 1000, policy);
            this.timeView.setVisibility(View.VISIBLE);
            this.timeView.setText(timeText);
            String statusText = null;
            // Expiry text appears only when expireTime is non-zero and type is not 102. A past
            // expiry uses one fixed string. Otherwise the day count is the floor of the remaining
            // time plus one: 36 hours left gives 129,600,000 / 86,400,000 = 1, plus 1, which is 2;
            // exactly 24 hours also gives 2.
            if (!(info.expireTime == 0 || info.type == 102)) {
                long expiredMilliseconds = ((long) info.expireTime) * 1000;
                long nowMilliseconds = System.currentTimeMillis();
                if (expiredMilliseconds <= nowMilliseconds) {
                    statusText = res.getString(2131493908);
                } else {
                    long leftDays = ((expiredMilliseconds - nowMilliseconds) / 86400000) + 1;
                    statusText = leftDays + res.getString(2131493907);
                }
            }
            // The uploader name and the extra view are hidden for uploading statuses, and also
            // when the list is filtered by uploader.
            boolean showExtra = true;
            if (TroopFileInfo.StatusEnum.isUploadingStatus(info.status)) {
                showExtra = false;
            } else if (policy == TroopFileBroswerActivity.PolicyType.FILTER_UPLOADUIN) {
                showExtra = false;
            }
            long currentProgress = info.transferredSize;
            long fileSize = info.fileSize;
            // Transferred bytes are clamped to the file size, so the bar never exceeds its max.
            if (currentProgress > fileSize) {
                currentProgress = fileSize;
            }
            // ProgressBar only takes int values, so scale both down until they fit
            while (fileSize > 2147483647L) {
                fileSize >>= 1;
                currentProgress >>= 1;
            }
            // Example: a file of 5,000,000,000 bytes is halved twice, to 1,250,000,000. The
            // progress is halved just as often, so its ratio to the max is kept up to integer
            // truncation.
            this.progressBar.setMax((int) fileSize);
            boolean showProgress = info.status == TroopFileInfo.StatusEnum.SCANNING
                    || info.status == TroopFileInfo.StatusEnum.UPLOADING
                    || info.status == TroopFileInfo.StatusEnum.UPLOAD_SUSPEND
                    || info.status == TroopFileInfo.StatusEnum.DOWNLOADING
                    || info.status == TroopFileInfo.StatusEnum.DOWNLOAD_SUSPEND;
            // For suspended transfers the value goes into secondary progress and primary progress
            // is 0; active transfers use primary progress and set secondary to 0.
            boolean isBigProgress = info.status == TroopFileInfo.StatusEnum.UPLOAD_SUSPEND || info.status == TroopFileInfo.StatusEnum.DOWNLOAD_SUSPEND;
            if (isBigProgress) {
                this.progressBar.setProgress(0);
                this.progressBar.setSecondaryProgress((int) currentProgress);
            } else {
                this.progressBar.setProgress((int) currentProgress);
                this.progressBar.setSecondaryProgress(0);
            }
            // The icon background is chosen only for a downloaded file that has a thumbnail; every
            // other case uses the list-item background.
            int bgResId = (!info.hasThumbnail || info.status != TroopFileInfo.StatusEnum.DOWNLOADED) ? RID_LIST_ITEM_BACKGROUND : RID_FILE_ICON_BACKGROUND;
            if (bgResId != this.backgroundResId) {
                this.container.setBackgroundDrawable(res.getDrawable(bgResId));
                this.backgroundResId = bgResId;
            }
            // Each status chooses the expiry text and the action label. Upload statuses pass null
            // for the expiry text, so it never shows during an upload. A null label means the
            // action icon is shown instead of the button. Every case returns, so nothing after the
            // switch runs.
            switch (info.status) {
                case UPLOADING :
                case SCANNING :
                    updateStatusViews(showProgress, showExtra, null, res.getString(2131493933));
                    return;
                case UPLOAD_SUSPEND :
                    updateStatusViews(showProgress, showExtra, null, res.getString(2131493932));
                    return;
                case UPLOAD_INTERRUPT :
                    updateStatusViews(showProgress, showExtra, null, null);
                    return;
                case UPLOADED :
                    updateStatusViews(showProgress, showExtra, statusText, res.getString(2131493934));
                    return;
                case DOWNLOADING :
                    updateStatusViews(showProgress, showExtra, statusText, res.getString(2131493933));
                    return;
                case DOWNLOAD_SUSPEND :
                    updateStatusViews(showProgress, showExtra, statusText, res.getString(2131493932));
                    return;
                case DOWNLOAD_INTERRUPT :
                    updateStatusViews(showProgress, showExtra, statusText, null);
                    return;
                case DOWNLOADED :
                    updateStatusViews(showProgress, showExtra, statusText, res.getString(2131493934));
                    return;
                case NOT_DOWNLOAD :
                    updateStatusViews(showProgress, showExtra, statusText, res.getString(2131493931));
                    return;
                default :
                    updateStatusViews(showProgress, showExtra, statusText, null);
                    return;
            }
        }
    }

    /**
     * i is 0 (VISIBLE) or 8 (GONE). The name width is recomputed only when the extra row is shown,
     * because it depends on the current widths of its neighbours.
     */
    private final void updateStatusViews(boolean showProgress, boolean showExtra, String leftDaysText, String actionText) {
        this.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        int i = showExtra ? 0 : 8;
        this.uploaderNameView.setVisibility(i);
        this.extraView.setVisibility(i);
        if (showExtra) {
            updateNameWidth();
        }
        if (leftDaysText == null) {
            this.statusView.setVisibility(View.GONE);
        } else {
            this.statusView.setText(leftDaysText);
            this.statusView.setVisibility(View.VISIBLE);
        }
        // Exactly one of actionIcon and actionButton ends up visible, depending on whether a label
        // was given.
        if (actionText == null) {
            this.actionIcon.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.GONE);
            return;
        }
        this.actionButton.setText(actionText);
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionIcon.setVisibility(View.GONE);
    }

    /**
     * Handles taps on the action button and the action icon, whose tags are the entry. Pausing
     * goes straight to the troop's transfer manager, while resume, restart, open, download and the
     * other-uploader notice go through the inherited operations.
     */
    public static class ActionListener extends TroopFileItemOperation implements View.OnClickListener {
        public ActionListener(long troopUin, QQAppInterface app, Activity activity) {
            super(troopUin, app, activity);
        }

        @Override
        public void onClick(View v) {
            // Statuses not listed in the switch, and views with no info, do nothing.
            TroopFileInfo info = getInfo(v);
            if (info != null) {
                TroopFileTransferManager manager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
                switch (info.status) {
                    case SCANNING:
                    case UPLOADING:
                        manager.pauseUpload(info.fileId);
                        return;
                    case UPLOAD_SUSPEND:
                        resumeUpload(info.fileId);
                        return;
                    case UPLOAD_INTERRUPT:
                        restartUpload(info);
                        return;
                    case UPLOADED:
                    case DOWNLOADED:
                        openFile(info);
                        return;
                    case DOWNLOADING:
                        manager.pauseDownload(info.fileId);
                        return;
                    case DOWNLOAD_SUSPEND:
                        resumeDownload(info.fileId);
                        return;
                    case DOWNLOAD_INTERRUPT:
                        restartDownload(info);
                        return;
                    case NOT_DOWNLOAD:
                        startDownload(info.fileKey, info.fileName, info.fileSize, info.type);
                        return;
                    case OTHER_UPLOADING:
                        showOtherUploading(info);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Handles taps, long presses and touches on the row container. onTouch records the finger
     * position, and onLongClick uses it to place the context menu.
     */
    public static class ClickListener extends TroopFileItemOperation implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
        private BubblePopupWindow popupWindow;
        private PointF touchPoint = new PointF();

        public ClickListener(long troopUin, QQAppInterface app, Activity activity) {
            super(troopUin, app, activity);
        }

        @Override
        public void onClick(View v) {
            // The container's own tag is the TroopFileItem rather than the entry, so the info is
            // read through the action button inside the row, whose tag bindInfo set to the entry.
            TroopFileInfo info = getInfo(v.findViewById(2131298208));
            if (info != null) {
                ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "files_list", "Clk_blank", 0, 0, "", "" + this.troopUin, "", "");
                // Upload statuses and downloaded files are opened directly. Download statuses,
                // including not-yet-downloaded files, go through openOrDownload.
                switch (info.status) {
                    case SCANNING:
                    case UPLOADING:
                    case UPLOAD_SUSPEND:
                    case UPLOAD_INTERRUPT:
                    case UPLOADED:
                    case DOWNLOADED:
                        openFile(info);
                        return;
                    case DOWNLOADING:
                    case DOWNLOAD_SUSPEND:
                    case DOWNLOAD_INTERRUPT:
                    case NOT_DOWNLOAD:
                        openOrDownload(info);
                        return;
                    case OTHER_UPLOADING:
                        showOtherUploading(info);
                        return;
                    default:
                        return;
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The raw screen position is stored so the long-press menu can appear
            // where the finger went down. Returning false lets normal click and long-click handling
            // continue.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.touchPoint.x = event.getRawX();
                this.touchPoint.y = event.getRawY();
            }
            return false;
        }

        @Override
        public boolean onLongClick(View v) {
            // Unlike the other handlers, this one reads the container tag, which holds the
            // TroopFileItem.
            TroopFileItem fileItem = TroopFileItem.getTroopFileItemByTag(v);
            boolean consumed = true;
            if (fileItem != null) {
                TroopFileInfo info = fileItem.entry.getInfo();
                if (info != null) {
                    TroopFileInfo.StatusEnum status = info.status;
                    // A menu is offered only for files whose type is not 102, and only when the
                    // current account is a troop admin or is the file's uploader. It is offered
                    // only for the UPLOADED, DOWNLOADED and NOT_DOWNLOAD statuses. In every other
                    // case the long click still returns true.
                    if (!(info.type == 102 || (!TroopFileUtils.IsTroopAdmin(this.app, this.troopUin) && !this.app.getCurrentAccountUin().equals(info.getUploaderUin())))) {
                        switch (status) {
                            case UPLOADED:
                            case DOWNLOADED:
                            case NOT_DOWNLOAD:
                                // When the popup from an earlier long press is still showing, the
                                // row's touch is cancelled and false is returned instead of
                                // opening a second menu.
                                if (this.popupWindow != null && this.popupWindow.isShowing()) {
                                    dispatchCancelTouch(v);
                                    consumed = false;
                                } else {
                                    QQCustomMenu menu = new QQCustomMenu();
                                    QQCustomMenuItem item = new QQCustomMenuItem();
                                    item.setTitle(this.activity.getResources().getString(2131493909));
                                    if (item != null) {
                                        menu.addItem(item);
                                    }
                                    // The menu is anchored at the raw screen point stored by
                                    // onTouch. A synthetic ACTION_CANCEL is then sent to the row.
                                    this.popupWindow = BubbleContextMenu.showAtLocation(v, (int) this.touchPoint.x, (int) this.touchPoint.y, menu, new TroopFileMenuClickListener(this, info));
                                    dispatchCancelTouch(v);
                                    break;
                                }
                        }
                    }
                }
            }
            return consumed;
        }

        private void dispatchCancelTouch(View v) {
            // The event is recycled after it has been dispatched.
            MotionEvent me = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            v.dispatchTouchEvent(me);
            me.recycle();
        }
    }

    /**
     * Handles the delete button. The enclosing ShaderAnimLayout is collapsed and the button is
     * hidden before the info is read, so the delete controls close even when no info is found.
     */
    public static class DeleteListener extends TroopFileItemOperation implements View.OnClickListener {
        public DeleteListener(long troopUin, QQAppInterface app, Activity activity) {
            super(troopUin, app, activity);
        }

        @Override
        public void onClick(View v) {
            ViewParent vp = v.getParent();
            if (vp != null && (vp instanceof ShaderAnimLayout)) {
                ((ShaderAnimLayout) vp).collapse();
            }
            v.setVisibility(View.GONE);
            TroopFileInfo info = getInfo(v);
            if (info != null) {
                // Upload statuses cancel the upload. Uploaded, downloaded, not-downloaded and
                // other-uploader files go to deleteUploaded, and download statuses go to
                // deleteDownloaded.
                switch (info.status) {
                    case SCANNING:
                    case UPLOADING:
                    case UPLOAD_SUSPEND:
                    case UPLOAD_INTERRUPT:
                        cancelUpload(info);
                        return;
                    case UPLOADED:
                    case DOWNLOADED:
                    case NOT_DOWNLOAD:
                    case OTHER_UPLOADING:
                        deleteUploaded(info);
                        return;
                    case DOWNLOADING:
                    case DOWNLOAD_SUSPEND:
                    case DOWNLOAD_INTERRUPT:
                        deleteDownloaded(info);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Handles taps on the uploader name. The listener is attached to uploaderNameView, so
     * findViewById with that view's own id returns v itself, whose tag is the entry.
     */
    public static class UploaderNameClickListener extends TroopFileItemOperation implements View.OnClickListener {
        public UploaderNameClickListener(long troopUin, QQAppInterface app, Activity activity) {
            super(troopUin, app, activity);
        }

        @Override
        public void onClick(View v) {
            TroopFileInfo ti = getInfo(v.findViewById(2131298205));
            if (ti != null) {
                int uploaderUin = ti.uploaderUin;
                // The list is re-filtered by this uploader only when the hosting activity is a
                // TroopFileBroswerActivity; otherwise the tap does nothing.
                if (this.activity instanceof TroopFileBroswerActivity) {
                    ((TroopFileBroswerActivity) this.activity).refreshByUploadUin(uploaderUin);
                }
            }
        }
    }
}
