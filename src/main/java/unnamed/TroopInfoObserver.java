/*
 * Reacts to troop network results for the troop info activity. Basic and detailed info results
 * reload the troop record from the friend manager and refresh the views. An operation result
 * updates the progress dialog and schedules its dismissal. The visitor list fills up to five
 * member faces. A detail result also starts follow-up requests unless the activity is in simple
 * mode. All state is read from and written to the activity's fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;
import com.tencent.mobileqq.troop.data.TroopImageManager;
import com.tencent.mobileqq.widget.QQToast;

import java.util.List;

import tencent.im.oidb.cmd0x897.cmd0x897;

/**
 * observes troop results for the troop info activity
 */
public class TroopInfoObserver extends BizTroopObserver
{
	/**caller of the observer*/
  final OpenTroopInfoActivity activity;

  public TroopInfoObserver(OpenTroopInfoActivity activity)
  {
    this.activity = activity;
  }

  public void onTroopInfoResult(boolean isSuccess, String troopUin, boolean bIsNeedRefresh, List troopManagers)
  {
    // Only a successful, non-refresh result for this activity's troop (matched ignoring case)
    // reloads the record; if no record is found, nothing is shown.
    if ((!bIsNeedRefresh) && (this.activity.troopUin.equalsIgnoreCase(troopUin)) && (isSuccess))
    {
      this.activity.troopInfo = (this.activity.friendManager != null ? this.activity.friendManager.findOpenTroopInfo(this.activity.troopUin) : null);
      if (this.activity.troopInfo != null)
        this.activity.showActivityInfo();
    }
  }

  public void onOperationResult(String troopUin, boolean isSuccess, String strResult)
  {
    // Either way the dialog shows strResult and hides its spinner, but only while it is shown and
    // the activity is not finishing. After 1.5 s, success runs DismissAndFinishTask, which also
    // finishes the activity; failure runs DismissDialogTask, which only closes the dialog.
    if (isSuccess)
    {
      if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()) && (!this.activity.isFinishing()))
      {
        this.activity.progressDialog.setTipText(strResult);
        this.activity.progressDialog.setTipImage(2130838153);
        this.activity.progressDialog.setProgressVisible(false);
        this.activity.handler.postDelayed(new DismissAndFinishTask(this), 1500L);
      }
    }
    else if ((this.activity.progressDialog != null) && (this.activity.progressDialog.isShowing()) && (!this.activity.isFinishing()))
    {
      this.activity.progressDialog.setTipText(strResult);
      this.activity.progressDialog.setTipImage(2130838143);
      this.activity.progressDialog.setProgressVisible(false);
      this.activity.handler.postDelayed(new DismissDialogTask(this), 1500L);
    }
  }

  public void onTroopDetailResult(boolean isSuccess, int result)
  {
    if (isSuccess)
    {
      this.activity.troopInfo = (this.activity.friendManager != null ? this.activity.friendManager.findOpenTroopInfo(this.activity.troopUin) : null);
      if (this.activity.troopInfo != null)
      {
        this.activity.showTroopInfo();
        if (!this.activity.isSimple)
        {
          // Outside simple mode it requests extra info and visitors. It loads photos only when the
          // troop info has both troopUin and troopCode set, and the new image manager is given the
          // activity's handler.
          this.activity.bizTroopHandler.requestTroopExtraInfo(this.activity.troopUin, false);
          this.activity.bizTroopHandler.requestTroopVisitors(this.activity.troopUin, 5, new int[0]);
          boolean hasEmptyId = (TextUtils.isEmpty(this.activity.troopInfo.troopUin)) || (TextUtils.isEmpty(this.activity.troopInfo.troopCode));
          if (!hasEmptyId)
          {
            this.activity.imageManager = new TroopImageManager(this.activity.app, this.activity.handler, this.activity.troopInfo.troopUin, this.activity.troopInfo.troopCode);
            this.activity.imageManager.loadPhotos();
          }
        }
        else
        {
          // Simple mode only enables the apply button and unregisters the observer the activity
          // keeps in bizObserver.
          this.activity.applyButton.setEnabled(true);
          this.activity.removeBusinessObserver(this.activity.bizObserver);
        }
      }
    }
    else
    {
      String message = this.activity.getString(2131493894);
      // Error code 72 selects a different message; any other failure uses the default one. The
      // admin layout is hidden in both cases.
      if (result == 72)
        message = this.activity.getString(2131493896);
      QQToast.makeText(activity, message, 0).show();
      this.activity.adminLayout.setVisibility(View.GONE);
    }
  }

  protected void onVisitorListResult(boolean isSuccess, int result, List obj)
  {
    if (isSuccess)
    {
      // Only the first element of the result list is read, as the group visitor info.
      cmd0x897.GroupVisitorInfo localGroupVisitorInfo = (cmd0x897.GroupVisitorInfo)obj.get(0);
      boolean isGet = localGroupVisitorInfo.rpt_msg_visitor_info.isEmpty();
      if (!isGet)
      {
        List visitorList = localGroupVisitorInfo.rpt_msg_visitor_info.get();
        int iVisitorCnt = visitorList.size();
        if (iVisitorCnt > 0)
        {
          this.activity.memberListLayout.setVisibility(View.VISIBLE);
          // The count label is changed only when visitors outnumber the stored member count; for
          // example, 12 visitors over 10 members sets it to （12人）.
          if (iVisitorCnt > this.activity.troopInfo.troopMemberNum)
          {
            String memberCount = "（" + iVisitorCnt + "人）";
            this.activity.memberCountText.setText(memberCount);
          }
          // At most five faces are filled, one slot per visitor index. A visitor without a uin
          // leaves its slot unchanged, and each filled face view is tagged with the uin string.
          for (int i = 0; (i < 5) && (i < iVisitorCnt); i++)
          {
            boolean isNetHasUin = ((cmd0x897.VisitorInfo)visitorList.get(i)).uint64_visitor_uin.has();
            if (!isNetHasUin)
              continue;
            long uinNew = ((cmd0x897.VisitorInfo)visitorList.get(i)).uint64_visitor_uin.get();
            ImageView memberFace = (ImageView)this.activity.memberFaces.get(i);
            memberFace.setVisibility(View.VISIBLE);
            memberFace.setBackgroundDrawable(this.activity.app.getFaceDrawable(Long.toString(uinNew)));
            memberFace.setTag(Long.toString(uinNew));
          }
        }
      }
    }
    else if (result == 3)
    {
      // Failure code 3 shows a toast; any other failure code is silent.
      QQToast.makeText(this.activity, this.activity.getString(2131493895), 0).show();
    }
  }
}
