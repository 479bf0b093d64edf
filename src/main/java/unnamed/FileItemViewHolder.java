/*
 * Holds the views of one row in the search-by-type file list and fills them from search result
 * data. TroopFileSearchAdapter creates one per inflated row and routes the container's clicks to
 * itself. It calls bind on each getView and calls loadThumbnail for rows on screen after scrolling
 * stops. bind stores the item data as a tag on the container, which is how the adapter's onClick
 * finds the tapped file.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.app.TroopManager;
import com.tencent.mobileqq.data.TroopMemberInfo;
import com.tencent.mobileqq.filemanager.util.FileUtil;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileSearchByTypeItemData;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.troop.utils.RollangleImageView;
import com.tencent.mobileqq.troop.widget.EllipsizingTextView;
import com.tencent.mobileqq.utils.ContactUtils;

public class FileItemViewHolder
{
  final TroopFileSearchByTypeActivity activity;
  public RelativeLayout container;
  public View itemView;
  public RollangleImageView thumbnail;
  public EllipsizingTextView titleText;
  public TextView dateText;
  public TextView timeText;
  public TextView senderText;
  public TextView sizeText;

  /**
   * Looks up each child view once, so later binds of a recycled row don't search the view tree
   * again.
   */
  public FileItemViewHolder(TroopFileSearchByTypeActivity paramTroopFileSearchByTypeActivity, View paramView, View.OnClickListener paramOnClickListener)
  {
    this.activity = paramTroopFileSearchByTypeActivity;
    PreciseLogCat_raven.getInstance().trace("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtN8hRwNBCgBANrPyT/TTwlGrojVcEI7rRZX8hBZSYvJL1pUdbks4D7g==");
    this.container = ((RelativeLayout)paramView.findViewById(2131299597));
    this.container.setOnClickListener(paramOnClickListener);
    this.itemView = paramView;
    this.thumbnail = ((RollangleImageView)paramView.findViewById(2131299598));
    this.titleText = ((EllipsizingTextView)paramView.findViewById(2131299602));
    this.dateText = ((TextView)paramView.findViewById(2131299607));
    this.timeText = ((TextView)paramView.findViewById(2131299606));
    this.senderText = ((TextView)paramView.findViewById(2131299608));
    this.sizeText = ((TextView)paramView.findViewById(2131299601));
  }

  public void bind(Context paramContext, TroopFileSearchByTypeItemData paramTroopFileSearchByTypeItemData, boolean paramBoolean)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtN8hRwNBCgBANrPyT/TTwlGL1T5At93KBOsEr+3v6j7irsy/OXbssvYLfmbWl2lE5OTaqXBHZw8DA5Qfr2cJxTJ9GxxZK65OCLsIarWCOlUc=");
    // This tag key is the one TroopFileSearchAdapter.onClick reads back, so without it a tap on
    // the row opens nothing.
    this.container.setTag(2131296473, paramTroopFileSearchByTypeItemData);
    TroopFileInfo localTroopFileInfo = paramTroopFileSearchByTypeItemData.fileInfo;
    TroopMemberInfo localTroopMemberInfo;
    boolean bool;
    // With no fileInfo, every view in the row is left as it was.
    if (localTroopFileInfo != null)
    {
      this.titleText.setText(localTroopFileInfo.fileName);
      this.titleText.setMaxLines(2);
      this.titleText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
      // Fetches the sender's member record in this group; both uins become strings by
      // concatenating them with an empty string.
      localTroopMemberInfo = ((TroopManager)this.activity.app.getManager(51)).getMemberInfo("" + paramTroopFileSearchByTypeItemData.troopUin, "" + paramTroopFileSearchByTypeItemData.memberUin);
      // The group nickname is used only when a member record exists and ContactUtils accepts the
      // nickname for that member uin; otherwise the memberName carried in the search data is
      // shown.
      bool = (localTroopMemberInfo != null) && (ContactUtils.isValidNick(localTroopMemberInfo.troopnick, "" + paramTroopFileSearchByTypeItemData.memberUin));
      TextView localTextView = this.senderText;
      localTextView.setText(bool ? localTroopMemberInfo.troopnick : paramTroopFileSearchByTypeItemData.memberName);
      this.sizeText.setText(FileUtil.filesizeToString(localTroopFileInfo.fileSize));
      // uploadTime is multiplied by 1000 before formatting, so it is treated as seconds; for
      // example, 1,600,000,000 becomes 1,600,000,000,000 ms.
      this.timeText.setText(TroopFileSearchByTypeActivity.formatFileTimeByPolicy(paramContext, localTroopFileInfo.uploadTime * 1000L));
      String str = FileUtil.getExtension(localTroopFileInfo.fileName);
      // While the list is scrolling, only the extension and path are set and no fetch is
      // requested. When idle, setParams is used, and a missing thumbnail path triggers a fetch by
      // file key with size argument 128.
      if (paramBoolean)
      {
        this.thumbnail.setParamsOnScrolling(str, localTroopFileInfo.thumbnailPath);
      }
      else
      {
        this.thumbnail.setParams(str, localTroopFileInfo.thumbnailPath);
        if ((localTroopFileInfo != null) && (localTroopFileInfo.thumbnailPath == null))
          this.activity.mTroopFileTransferMgr.getThumbnailByUrl(localTroopFileInfo.fileKey, localTroopFileInfo.fileName, localTroopFileInfo.type, 128);
      }
    }
  }

  /**
   * Called by the adapter's loadVisibleThumbnails once scrolling stops. The file name from the
   * transfer manager's status record decides the extension; the file info's own name is used when
   * there is no record or its name is empty. The thumbnail path is then copied and load(true) is
   * called.
   */
  public void loadThumbnail(RollangleImageView paramRollangleImageView, TroopFileInfo paramTroopFileInfo)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtN8hRwNBCgBANrPyT/TTwlI1YOpbgBX/0Hse96442Nua3u8t015tDL5WCe7jiUcjl6I3Aq0nCjP9FM/qR997VPw==");
    TroopFileStatusInfo localTroopFileStatusInfo = this.activity.mTroopFileTransferMgr.getStatusInfo(paramTroopFileInfo.fileKey);
    if ((localTroopFileStatusInfo != null) && (!TextUtils.isEmpty(localTroopFileStatusInfo.fileName)))
      paramRollangleImageView.extension = FileUtil.getExtension(localTroopFileStatusInfo.fileName);
    else
      paramRollangleImageView.extension = FileUtil.getExtension(paramTroopFileInfo.fileName);
    paramRollangleImageView.thumbnailPath = paramTroopFileInfo.thumbnailPath;
    paramRollangleImageView.load(true);
  }
}
