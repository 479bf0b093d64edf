/*
 * Shows the transfer state of one troop file and runs the actions a user can take on it. onCreate
 * copies the file's identifying extras into fields, and each handler rebuilds a fresh
 * TroopFileStatusInfo from those fields through getStatusInfo, so the fields are the state every
 * method shares. showStatus maps each status to one of the base class's views; a finished file
 * instead opens NewFileViewerActivity once, and a deleted file returns a result and finishes. The
 * click hooks start, resume or stop transfers through TroopFileItemOperation or
 * TroopFileTransferManager, or preview, forward and save the file, and onActivityResult decides
 * whether to close, relay to ChatActivity or stay. troopObserver is registered from onCreate to
 * onDestroy, and errorObserver from onResume to onStop.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import android.view.View;
import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.activity.ForwardRecentActivity;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.filemanager.activity.FilePreviewActivity;
import com.tencent.mobileqq.filemanager.activity.fileviewer.NewFileViewerActivity;
import com.tencent.mobileqq.filemanager.data.FMDataCache;
import com.tencent.mobileqq.filemanager.data.FileInfo;
import com.tencent.mobileqq.filemanager.data.FileManagerEntity;
import com.tencent.mobileqq.filemanager.data.ForwardFileInfo;
import com.tencent.mobileqq.filemanager.util.FMToastUtil;
import com.tencent.mobileqq.filemanager.util.FileManagerReporter;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileItemOperation;
import com.tencent.mobileqq.troop.data.TroopFilePreviewController;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.troop.utils.TroopFileError;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.utils.TroopFileUtils;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.widget.ActionSheet;
import com.tencent.widget.ActionSheetHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.TroopFileViewerClickListener;
import unnamed.TroopFileViewerOpenDialogListener;
import unnamed.TroopFileViewerStatusObserver;
import unnamed.TroopFileViewerActionSheetListener;
import unnamed.TroopFileViewerDismissListener;
import unnamed.TroopFileViewerCancelListener;

/**
 * Overrides the base class's view setters and click hooks; everything shown on screen goes through
 * the base class's show* methods.
 */
public class TroopFileViewerActivity extends TroopFileViewerActivityBase
{
  public final String tag = "TroopFileViewerActivity";
  /**
   * Parsed in onCreate from the string extra "troopUin"; a missing or non-numeric extra makes
   * Long.valueOf throw, so onCreate cannot complete without it.
   */
  public long troopUin = 0L;
  /**
   * Built in onCreate once troopUin is known; it is active only between onResume and onStop.
   */
  public TroopFileError.TroopFileErrorObserver errorObserver;
  /**
   * Stays empty until the "uuid_key" extra or a status with a uuid fills it; several handlers fill
   * it lazily. onCancelClick parses it with UUID.fromString, so when non-empty it must be a
   * well-formed UUID string.
   */
  public String fileUuid = "";
  /**
   * Passed to getStatusInfo with the other identifying fields; togglePanel prefers it over the
   * status's remotePath when it is non-empty.
   */
  public String fileUrl = "";
  public long fileSize = 0L;
  public String fileName = "";
  public int bisId = 0;
  /**
   * Set the first time an UPLOADED or DOWNLOADED status reaches showStatus and never cleared here,
   * so later finished statuses do not start a second viewer.
   */
  public boolean fileOpened = false;
  /**
   * When true, onResume calls togglePanel; within this class it is only cleared, by showStatus on
   * NOT_DOWNLOAD.
   */
  public boolean pendingDownload = false;
  /**
   * Read from the "preview" extra and consumed once: onResume resets it before calling
   * openPreview, so coming back to this screen does not open the preview again.
   */
  public boolean previewMode = false;
  BizTroopObserver troopObserver = new TroopFileViewerStatusObserver(this);
  /**
   * Filled by showOptionSheet with the sheet's button position as key and that button's string
   * resource id as value.
   */
  public Map sheetOptions = new HashMap();

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Pairs with the addObserver call in onCreate.
    removeObserver(this.troopObserver);
  }

  /**
   * Builds a new status object on every call from the current field values, so a call made after
   * fileUuid is filled can find more than an earlier one. Callers fetch it again instead of
   * keeping it.
   */
  public TroopFileStatusInfo getStatusInfo()
  {
    return TroopFileUtils.getFileStatusInfo(this.app, this.troopUin, this.fileUuid, this.fileUrl, this.fileName, this.fileSize, this.bisId);
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setTitle("文件预览");
    // The text on the right of the header is hidden and an image button is shown in its place.
    this.rightText.setVisibility(View.INVISIBLE);
    this.rightImage.setVisibility(View.VISIBLE);
    this.rightImage.setContentDescription(getString(2131493406));
    this.rightImage.setImageResource(2130839282);
    this.rightImage.setOnClickListener(new TroopFileViewerClickListener(this));
    addObserver(this.troopObserver);
    Intent localIntent = getIntent();
    Bundle localBundle = localIntent.getExtras();
    // Must run before the error observer and every status lookup, which all key on troopUin.
    this.troopUin = Long.valueOf(localBundle.getString("troopUin")).longValue();
    this.errorObserver = new TroopFileError.TroopFileErrorObserver(this, this.troopUin, this.app);
    if (localBundle.containsKey("uuid_key"))
      this.fileUuid = localBundle.getString("uuid_key");
    if (localBundle.containsKey("Url"))
      this.fileUrl = localBundle.getString("Url");
    if (localBundle.containsKey("fileSize"))
      this.fileSize = localBundle.getLong("fileSize");
    if (localBundle.containsKey("fileName"))
      this.fileName = localBundle.getString("fileName");
    if (localBundle.containsKey("bisID"))
      this.bisId = localBundle.getInt("bisID");
    // Without the extra, the preview is not opened automatically.
    if (localBundle.containsKey("preview"))
      this.previewMode = localBundle.getBoolean("preview");
    else
      this.previewMode = false;
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    // Keeps fileUuid in step with the uuid known to the status, for example when the screen was
    // opened with only a URL.
    if ((TextUtils.isEmpty(this.fileUuid)) && (localTroopFileStatusInfo.uuid != null))
      this.fileUuid = localTroopFileStatusInfo.uuid.toString();
    // An image with neither a local copy nor a thumbnail: request a 640px thumbnail
    if ((!TextUtils.isEmpty(this.fileName)) && (FileManagerUtil.GetFileType(this.fileName) == 0) && (TextUtils.isEmpty(localTroopFileStatusInfo.localFile)) && (localTroopFileStatusInfo.thumbnailFile == null))
    {
      TroopFileTransferManager localTroopFileTransferManager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
      if (localTroopFileStatusInfo.uuid == null)
        localTroopFileTransferManager.getThumbnailByUrl(this.fileUrl, this.fileName, this.bisId, 640);
      else
        localTroopFileTransferManager.getThumbnail(localTroopFileStatusInfo.uuid, 640);
    }
    // May finish the activity at once (DELETED) or start the viewer (finished file) before
    // onCreate returns.
    showStatus(localTroopFileStatusInfo);
    // Reports an image or a non-image entry event, chosen by the same file type test used for
    // thumbnails.
    if (!TextUtils.isEmpty(this.fileName))
    {
      if (FileManagerUtil.GetFileType(this.fileName) != 0)
        ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "in_mid", "nonpic_enter", 0, 0, "", this.troopUin + "", "", "");
      else
        ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "in_mid", "pic_enter", 0, 0, "", this.troopUin + "", "", "");
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Registered on every resume and removed in onStop, so errors are handled only while the
    // screen is visible.
    TroopFileError.addErrorHandleObserver(this.app, this.errorObserver);
    // The preview path returns early, so a pending download is not resumed on the same resume.
    if (this.previewMode)
    {
      this.previewMode = false;
      openPreview(true);
      return;
    }
    if (this.pendingDownload)
      togglePanel();
  }

  @Override
  protected void onStop()
  {
    TroopFileError.removeErrorHandleObserver(this.app, this.errorObserver);
    super.onStop();
  }

  public void showStatus(TroopFileStatusInfo paramTroopFileStatusInfo)
  {
    // A null status is ignored and leaves the screen as it is.
    if (paramTroopFileStatusInfo != null)
    {
      // Images are shown with their thumbnail; only finished ones fall through to the viewer
      if ((!TextUtils.isEmpty(this.fileName)) && (FileManagerUtil.GetFileType(this.fileName) == 0))
      {
        // Set to 1 only for UPLOADED and DOWNLOADED, letting finished images fall into the second
        // switch, which opens the viewer; 0 means the image view already handled the status.
        int i;
        switch (paramTroopFileStatusInfo.status)
        {
        case SCANNING:
          showImageListProgress(paramTroopFileStatusInfo.thumbnailFile, paramTroopFileStatusInfo.transferredSize, paramTroopFileStatusInfo.fileSize);
          i = 0;
          break;
        case NOT_DOWNLOAD:
          showImageList(paramTroopFileStatusInfo.thumbnailFile, "下载原图");
          // The file is idle and not yet downloaded, so nothing remains pending for onResume.
          this.pendingDownload = false;
          i = 0;
          break;
        case UPLOADING:
          showImageListProgress(paramTroopFileStatusInfo.thumbnailFile, paramTroopFileStatusInfo.transferredSize, paramTroopFileStatusInfo.fileSize);
          i = 0;
          break;
        case DOWNLOADING:
          showImageListProgress(paramTroopFileStatusInfo.thumbnailFile, paramTroopFileStatusInfo.transferredSize, paramTroopFileStatusInfo.fileSize);
          i = 0;
          break;
        case UPLOAD_SUSPEND:
          showImageList(paramTroopFileStatusInfo.thumbnailFile, "继续上传");
          i = 0;
          break;
        case DOWNLOAD_SUSPEND:
          showImageList(paramTroopFileStatusInfo.thumbnailFile, "继续下载");
          i = 0;
          break;
        case UPLOADED:
        case DOWNLOADED:
          i = 1;
          break;
        case UPLOAD_INTERRUPT:
          showImageList(paramTroopFileStatusInfo.thumbnailFile, "恢复上传");
          i = 0;
          break;
        case DOWNLOAD_INTERRUPT:
          showImageList(paramTroopFileStatusInfo.thumbnailFile, "恢复下载");
          i = 0;
          break;
        // Same result as in the second switch; the early return then skips that switch, so the
        // result is set and finish is called only once.
        case DELETED:
          getIntent().putExtra("TroopFile_DeleteFile", true);
          getIntent().putExtra("TroopFile_FileName", paramTroopFileStatusInfo.fileName);
          setResult(RESULT_OK, getIntent());
          finish();
          i = 0;
          break;
        default:
          i = 0;
          break;
        }
        if (i == 0)
          return;
      }
      switch (paramTroopFileStatusInfo.status)
      {
      case SCANNING:
        // Scanning is shown as an upload that has transferred 0 bytes of fileSize.
        showUploadProgress(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, 0L, paramTroopFileStatusInfo.fileSize);
        break;
      case NOT_DOWNLOAD:
      {
        // Whether FileManagerUtil.canPreview allows this name and size is passed on to the view;
        // the same check is made for DOWNLOAD_SUSPEND and DOWNLOAD_INTERRUPT.
        boolean bool = FileManagerUtil.canPreview(this.app, paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.fileSize);
        showNotDownloaded(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.fileSize, bool);
        this.pendingDownload = false;
        break;
      }
      case UPLOADING:
        showUploadProgress(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.transferredSize, paramTroopFileStatusInfo.fileSize);
        break;
      case DOWNLOADING:
        showDownloadProgress(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.transferredSize, paramTroopFileStatusInfo.fileSize);
        break;
      case UPLOAD_SUSPEND:
        showPausedResumable(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.fileSize);
        break;
      case DOWNLOAD_SUSPEND:
      {
        boolean bool = FileManagerUtil.canPreview(this.app, paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.fileSize);
        showPaused(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.fileSize, bool);
        break;
      }
      case UPLOADED:
      case DOWNLOADED:
        if (!this.fileOpened)
        {
          this.fileOpened = true;
          TroopFileManager localTroopFileManager = TroopFileManager.getMgrByTroopUin(this.app, this.troopUin);
          // The file is marked as opened by uuid before the viewer intent is built.
          localTroopFileManager.markFileOpened(paramTroopFileStatusInfo.uuid);
          FileInfo localFileInfo = new FileInfo();
          localFileInfo.setName(paramTroopFileStatusInfo.fileName);
          localFileInfo.setPath(paramTroopFileStatusInfo.localFile);
          localFileInfo.setSize(paramTroopFileStatusInfo.fileSize);
          // The entity supplies the session id and the file type that decides whether the
          // local-file list is used.
          FileManagerEntity localFileManagerEntity = FileManagerUtil.newEntityByTroopFileInfo(paramTroopFileStatusInfo);
          ForwardFileInfo localForwardFileInfo = new ForwardFileInfo();
          localForwardFileInfo.setSessionId(localFileManagerEntity.nSessionId);
          localForwardFileInfo.setCloudType(4);
          localForwardFileInfo.setType(10006);
          localForwardFileInfo.setLocalPath(localFileInfo.getPath());
          localForwardFileInfo.setFileName(localFileInfo.getName());
          localForwardFileInfo.setFileSize(localFileInfo.getSize());
          localForwardFileInfo.setTroopUin(paramTroopFileStatusInfo.troopUin);
          Intent localIntent = new Intent(this.mOutActivity, NewFileViewerActivity.class);
          // For file type 0 the FileInfo is put in FMDataCache's viewer list and its hashCode is
          // passed, so the viewer can pick out that entry.
          if (localFileManagerEntity.nFileType == 0)
          {
            ArrayList localArrayList = new ArrayList();
            localArrayList.add(localFileInfo);
            FMDataCache.addFileViewerLocalFiles(localArrayList);
            localIntent.putExtra("clicked_file_hashcode", localFileInfo.hashCode());
          }
          localIntent.putExtra("fileinfo", localForwardFileInfo);
          localIntent.putExtra("removemementity", true);
          localIntent.putExtra("forward_from_troop_file", true);
          localIntent.putExtra("not_forward", true);
          Intent localIntent2 = getIntent();
          // The left header text comes from the "leftViewText" extra of the intent that started
          // this screen; the string resource is used only when there is no such intent.
          if (localIntent2 != null)
            localIntent.putExtra("selfSet_leftViewText", localIntent2.getExtras().getString("leftViewText"));
          else
            localIntent.putExtra("selfSet_leftViewText", getString(2131495866));
          // Request 102 is not 103, so onActivityResult finishes this screen when the viewer
          // returns, unless the result code is 4.
          startActivityForResult(localIntent, 102);
        }
        break;
      case UPLOAD_INTERRUPT:
        showUploadFailed(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.fileSize);
        break;
      case DOWNLOAD_INTERRUPT:
      {
        boolean bool = FileManagerUtil.canPreview(this.app, paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.fileSize);
        showDownloadFailed(paramTroopFileStatusInfo.fileName, paramTroopFileStatusInfo.detail, paramTroopFileStatusInfo.fileSize, bool);
        break;
      }
      case DELETED:
        // The deletion flag and file name are put on this screen's own intent and returned as
        // RESULT_OK, so the caller learns which file went away.
        getIntent().putExtra("TroopFile_DeleteFile", true);
        getIntent().putExtra("TroopFile_FileName", paramTroopFileStatusInfo.fileName);
        setResult(RESULT_OK, getIntent());
        finish();
        break;
      default:
        break;
      }
    }
  }

  @Override
  protected void onOpenClick()
  {
    ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "in_mid", "nonpic_Clk_preview", 0, 0, "", this.troopUin + "", "", "");
    // Started without a request code, so returning from the preview does not reach
    // onActivityResult.
    openPreview(false);
    super.onOpenClick();
  }

  /**
   * Branches on TroopFileUtils.checkNetType: 0 shows a toast, 1 asks first in a dialog whose
   * listener holds this activity, and any other value opens the preview. With paramBoolean true
   * the preview starts for result 105, so this screen finishes when it returns unless the result
   * code is 4.
   */
  protected void openPreview(boolean paramBoolean)
  {
    int i = TroopFileUtils.checkNetType(this);
    if (i == 0)
    {
      TroopFileError.showTipsToast(this, getString(2131493987));
    }
    else if (i == 1)
    {
      TroopFileViewerOpenDialogListener localTroopFileViewerOpenDialogListener = new TroopFileViewerOpenDialogListener(this);
      DialogUtil.createCustomDialog(this, 230, getString(2131493969), getString(2131494021), 2131495303, 2131493935, localTroopFileViewerOpenDialogListener, localTroopFileViewerOpenDialogListener).show();
    }
    else
    {
      TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
      // The controller, built from the current status, is installed on the app's file manager
      // center before FilePreviewActivity is started.
      this.app.getFileManagerCenter().setPreviewController(new TroopFilePreviewController(this.app, this.troopUin, localTroopFileStatusInfo));
      Intent localIntent = new Intent(this.mOutActivity, FilePreviewActivity.class);
      localIntent.putExtra("offline_file_type", 0);
      localIntent.putExtra("offline_file_name", localTroopFileStatusInfo.fileName);
      localIntent.putExtra("offline_file_size", localTroopFileStatusInfo.fileSize);
      if (paramBoolean)
        startActivityForResult(localIntent, 105);
      else
        startActivity(localIntent);
    }
  }

  @Override
  protected void onResumeClick()
  {
    super.onResumeClick();
    // Fills fileUuid if needed, then resumes the upload only when the status has a uuid; without
    // one the click does nothing here beyond the base class call.
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    if ((TextUtils.isEmpty(this.fileUuid)) && (localTroopFileStatusInfo.uuid != null))
      this.fileUuid = localTroopFileStatusInfo.uuid.toString();
    if (localTroopFileStatusInfo.uuid != null)
    {
      TroopFileItemOperation localTroopFileItemOperation = new TroopFileItemOperation(this.troopUin, this.app, this);
      localTroopFileItemOperation.resumeUpload(localTroopFileStatusInfo.uuid);
    }
  }

  @Override
  protected void onPauseClick()
  {
    super.onPauseClick();
    // Reached from onUrlClick for DOWNLOAD_SUSPEND; it resumes the download by uuid and does
    // nothing when the status has no uuid.
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    if ((TextUtils.isEmpty(this.fileUuid)) && (localTroopFileStatusInfo.uuid != null))
      this.fileUuid = localTroopFileStatusInfo.uuid.toString();
    if (localTroopFileStatusInfo.uuid != null)
    {
      TroopFileItemOperation localTroopFileItemOperation = new TroopFileItemOperation(this.troopUin, this.app, this);
      localTroopFileItemOperation.resumeDownload(localTroopFileStatusInfo.uuid);
    }
  }

  @Override
  protected void onRetryUploadClick()
  {
    super.onRetryUploadClick();
    // Same steps as onResumeClick, used for an interrupted upload.
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    if ((TextUtils.isEmpty(this.fileUuid)) && (localTroopFileStatusInfo.uuid != null))
      this.fileUuid = localTroopFileStatusInfo.uuid.toString();
    if (localTroopFileStatusInfo.uuid != null)
    {
      TroopFileItemOperation localTroopFileItemOperation = new TroopFileItemOperation(this.troopUin, this.app, this);
      localTroopFileItemOperation.resumeUpload(localTroopFileStatusInfo.uuid);
    }
  }

  @Override
  protected void onRetryDownloadClick()
  {
    super.onRetryDownloadClick();
    // Same steps as onPauseClick, used for an interrupted download.
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    if ((TextUtils.isEmpty(this.fileUuid)) && (localTroopFileStatusInfo.uuid != null))
      this.fileUuid = localTroopFileStatusInfo.uuid.toString();
    if (localTroopFileStatusInfo.uuid != null)
    {
      TroopFileItemOperation localTroopFileItemOperation = new TroopFileItemOperation(this.troopUin, this.app, this);
      localTroopFileItemOperation.resumeDownload(localTroopFileStatusInfo.uuid);
    }
  }

  /**
   * Only UPLOAD_INTERRUPT, DOWNLOAD_INTERRUPT and NOT_DOWNLOAD cause an action; any other status
   * is left as it is. Resuming needs a uuid. A fresh download needs only fileUrl (or else the
   * status remote path), name, size and busId.
   */
  protected void togglePanel()
  {
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    if ((TextUtils.isEmpty(this.fileUuid)) && (localTroopFileStatusInfo.uuid != null))
      this.fileUuid = localTroopFileStatusInfo.uuid.toString();
    TroopFileItemOperation localTroopFileItemOperation = new TroopFileItemOperation(this.troopUin, this.app, this);
    if (localTroopFileStatusInfo.status == TroopFileInfo.StatusEnum.UPLOAD_INTERRUPT)
    {
      if (localTroopFileStatusInfo.uuid != null)
        localTroopFileItemOperation.resumeUpload(localTroopFileStatusInfo.uuid);
    }
    else if (localTroopFileStatusInfo.status == TroopFileInfo.StatusEnum.DOWNLOAD_INTERRUPT)
    {
      if (localTroopFileStatusInfo.uuid != null)
        localTroopFileItemOperation.resumeDownload(localTroopFileStatusInfo.uuid);
    }
    else if (localTroopFileStatusInfo.status == TroopFileInfo.StatusEnum.NOT_DOWNLOAD)
    {
      // Example: with fileUrl "" the status's remotePath is the download source; with a non-empty
      // fileUrl the URL given at launch wins.
      localTroopFileItemOperation.startDownload(TextUtils.isEmpty(this.fileUrl) ? localTroopFileStatusInfo.remotePath : this.fileUrl, localTroopFileStatusInfo.fileName, localTroopFileStatusInfo.fileSize, localTroopFileStatusInfo.busId);
    }
  }

  @Override
  protected void onDownloadClick()
  {
    // Reports first, then togglePanel decides from the current status whether to start, resume or
    // do nothing.
    ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "in_mid", "nonpic_Clk_download", 0, 0, "", this.troopUin + "", "", "");
    super.onDownloadClick();
    togglePanel();
  }

  @Override
  protected void onCancelClick()
  {
    TroopFileTransferManager localTroopFileTransferManager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    // Unlike the other handlers this one does not fill fileUuid from the status, so while fileUuid
    // is empty cancel does nothing.
    if (!TextUtils.isEmpty(this.fileUuid))
    {
      // SCANNING and UPLOADING both stop the upload, DOWNLOADING stops the download, and any other
      // status is left alone.
      if ((localTroopFileStatusInfo.status != TroopFileInfo.StatusEnum.UPLOADING) && (localTroopFileStatusInfo.status != TroopFileInfo.StatusEnum.SCANNING))
      {
        if (localTroopFileStatusInfo.status == TroopFileInfo.StatusEnum.DOWNLOADING)
          localTroopFileTransferManager.stopDownload(UUID.fromString(this.fileUuid));
      }
      else
      {
        localTroopFileTransferManager.stopUpload(UUID.fromString(this.fileUuid));
      }
    }
  }

  @Override
  protected void onShareClick()
  {
    // The share button saves the file by starting a download of it.
    saveFile();
  }

  @Override
  protected void onUrlClick(CharSequence paramCharSequence)
  {
    // The text passed in is not read; the action depends only on the current status, matching the
    // link labels set by showStatus for images. For example, NOT_DOWNLOAD goes through
    // togglePanel, which starts a fresh download.
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    switch (localTroopFileStatusInfo.status)
    {
    case NOT_DOWNLOAD:
      ReportController.reportClickEvent(this.app, "P_CliOper", "", "", "in_mid", "pic_Clk_download", 0, 0, "", this.troopUin + "", "", "");
      togglePanel();
      break;
    case UPLOAD_SUSPEND:
      onResumeClick();
      break;
    case DOWNLOAD_SUSPEND:
      onPauseClick();
      break;
    case UPLOAD_INTERRUPT:
      onRetryUploadClick();
      break;
    case DOWNLOAD_INTERRUPT:
      onRetryDownloadClick();
      break;
    default:
      break;
    }
  }

  @Override
  protected void onPreviewButtonClick()
  {
    // The preview button cancels the running transfer through the same rules as onCancelClick.
    onCancelClick();
  }

  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // Finishes straight away unless the result code is 4 or the request was the forward (103). A
    // cancelled forward keeps this screen open.
    if ((paramInt1 == 103) && (paramInt2 == 0))
      return;
    // Example: the viewer (102) returning RESULT_OK finishes here, while the forward screen (103)
    // returning RESULT_OK goes on to the relay below.
    if ((paramInt2 != 4) && (paramInt1 != 103))
    {
      finish();
      return;
    }
    Intent localIntent;
    // The extras are copied into a new Bundle for ChatActivity; CLEAR_TOP closes any activities
    // above an instance of it already in the task.
    if ((paramIntent != null) && (paramIntent.getExtras() != null))
    {
      Bundle localBundle = paramIntent.getExtras();
      localIntent = new Intent(this.mOutActivity, ChatActivity.class);
      localIntent.putExtras(new Bundle(localBundle));
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(localIntent);
    }
    // Result code 4 is passed on with the same data even when it had no extras, so the caller can
    // also close.
    setResult(4, paramIntent);
    finish();
  }

  public void showOptionSheet()
  {
    // Cleared first so entries from an earlier sheet do not stay behind.
    this.sheetOptions.clear();
    ActionSheet localActionSheet = (ActionSheet) ActionSheetHelper.createDialog(this, null);
    // Each put keeps the key equal to the position of the button added next, 0 and then 1; the
    // cancel button is added apart and gets no entry.
    this.sheetOptions.put(Integer.valueOf(0), Integer.valueOf(2131493337));
    localActionSheet.addButton(2131493337, 1);
    this.sheetOptions.put(Integer.valueOf(1), Integer.valueOf(2131493341));
    localActionSheet.addButton(2131493341, 1);
    localActionSheet.setOnButtonClickListener(new TroopFileViewerActionSheetListener(this, localActionSheet));
    localActionSheet.addDismissListener(new TroopFileViewerDismissListener(this));
    localActionSheet.setOnCancelListener(new TroopFileViewerCancelListener(this));
    localActionSheet.addCancelButton(2131495303);
    localActionSheet.show();
  }

  public void forwardFile()
  {
    FileManagerReporter.fileAssistantReportData localfileAssistantReportData = new FileManagerReporter.fileAssistantReportData();
    localfileAssistantReportData.actionName = "file_forward";
    localfileAssistantReportData.actionType = 9;
    // The report is recorded before the network check, so it is counted even when forwarding then
    // stops with a toast.
    FileManagerReporter.addData(this.app.getAccount(), localfileAssistantReportData);
    // When NetworkUtil.getSystemNetwork returns 0 a toast is shown and nothing is forwarded.
    if (NetworkUtil.getSystemNetwork(this) == 0)
    {
      TroopFileError.showTipsToast(this, getString(2131493987));
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putInt("forward_type", 0);
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    FileManagerEntity localFileManagerEntity = FileManagerUtil.newEntityByTroopFileInfo(localTroopFileStatusInfo);
    ForwardFileInfo localForwardFileInfo = new ForwardFileInfo();
    localForwardFileInfo.setSessionId(localFileManagerEntity.nSessionId);
    localForwardFileInfo.setType(10006);
    // The local path is set only when the entity has a file path, and the value comes from the
    // status's localFile.
    if (!TextUtils.isEmpty(localFileManagerEntity.strFilePath))
      localForwardFileInfo.setLocalPath(localTroopFileStatusInfo.localFile);
    localForwardFileInfo.setFileName(localTroopFileStatusInfo.fileName);
    localForwardFileInfo.setFileSize(localTroopFileStatusInfo.fileSize);
    localForwardFileInfo.setTroopUin(this.troopUin);
    if (localTroopFileStatusInfo.uuid != null)
      localForwardFileInfo.setUuid(localTroopFileStatusInfo.uuid.toString());
    localForwardFileInfo.setCloudType(4);
    localBundle.putParcelable("fileinfo", localForwardFileInfo);
    localBundle.putBoolean("not_forward", true);
    Intent localIntent = new Intent(this.mOutActivity, ForwardRecentActivity.class);
    localIntent.putExtras(localBundle);
    localIntent.putExtra("forward_text", localTroopFileStatusInfo.fileName);
    localIntent.putExtra("forward_from_troop_file", true);
    // Request 103: in onActivityResult a cancel keeps this screen open, and any other result
    // relays to ChatActivity and closes it.
    startActivityForResult(localIntent, 103);
  }

  public void saveFile()
  {
    TroopFileStatusInfo localTroopFileStatusInfo = getStatusInfo();
    // Without a remote path nothing happens and no message is shown.
    if (localTroopFileStatusInfo.remotePath != null)
    {
      if (NetworkUtil.getSystemNetwork(this) == 0)
      {
        TroopFileError.showTipsToast(this, getString(2131493987));
        return;
      }
      // The toast is shown before the download starts, so it reports that the save began, not that
      // it finished.
      FMToastUtil.toastSuc(FileManagerUtil.cutLongName(localTroopFileStatusInfo.fileName) + getString(2131493383));
      TroopFileTransferManager localTroopFileTransferManager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
      localTroopFileTransferManager.startDownload(localTroopFileStatusInfo.remotePath, localTroopFileStatusInfo.fileName, localTroopFileStatusInfo.fileSize, localTroopFileStatusInfo.busId);
    }
  }
}
