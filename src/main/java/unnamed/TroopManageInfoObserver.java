/*
 * Routes troop updates for TroopManageActivity. Admin lists go to weakHandler as API_WHAT
 * messages, while troop info, the admin limit and admin changes update the activity directly.
 * Results for another troop are ignored, although onModifyTroopAdmin closes its progress dialog
 * first.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.widget.QQProgressDialog;

import java.util.List;

public class TroopManageInfoObserver
  extends TroopObserver
{
  final TroopManageActivity activity;

  public TroopManageInfoObserver(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  protected void onGetTroopAdminList(boolean paramBoolean, String paramString, List paramList)
  {
    // TextUtils.equals treats two nulls as equal and a single null as different.
    if (!TextUtils.equals(paramString, this.activity.troopUin))
      return;
    // A failed reply keeps the admins shown so far.
    this.activity.weakHandler.sendMessage(this.activity.weakHandler.obtainMessage(TroopManageActivity.API_WHAT, paramBoolean ? paramList : null));
  }

  @Override
  protected void onTroopInfoUpdate(boolean paramBoolean, String paramString, int paramInt)
  {
    if ((!paramBoolean) || (!TextUtils.equals(paramString, this.activity.troopUin)) || (this.activity.isFinishing()))
      return;
    // The info is reloaded from app rather than patched, then passed on with the update type
    // paramInt.
    this.activity.troopInfo = this.activity.app.getTroopInfo2(paramString);
    TroopManageActivity.accessHandleTroopInfoUpdate(this.activity, paramInt);
    // The member count is shown as "num/max", for example 35/200.
    TroopManageActivity.accessSetCardNumText(this.activity, this.activity.troopInfo.wMemberNum + "/" + this.activity.troopInfo.wMemberMax);
  }

  @Override
  protected void onGetTroopManageInfo(boolean paramBoolean, String paramString, int paramInt)
  {
    if ((paramBoolean) && (TextUtils.equals(paramString, this.activity.troopUin)))
      this.activity.maxAdminNum = paramInt;
  }

  @Override
  protected void onModifyTroopAdmin(boolean paramBoolean, String paramString1, String paramString2, byte paramByte)
  {
    // The progress dialog is closed before the troop check, so it goes away even for a reply about
    // another troop.
    QQProgressDialog localQQProgressDialog = TroopManageActivity.accessProgressDialog(this.activity);
    if ((localQQProgressDialog != null) && (localQQProgressDialog.isShowing()))
      localQQProgressDialog.dismiss();
    if ((!TextUtils.equals(paramString1, this.activity.troopUin)) || (this.activity.isFinishing()))
      return;
    if (!paramBoolean)
    {
      this.activity.showToast(1, paramByte == 1 ? "设置管理员失败" : "取消管理员失败");
      return;
    }
    // paramByte 1 adds the uin and any other value removes it. The contains check keeps adminUins
    // free of duplicates.
    if (paramByte == 1)
    {
      if (!this.activity.adminUins.contains(paramString2))
        this.activity.adminUins.add(paramString2);
    }
    else
    {
      this.activity.adminUins.remove(paramString2);
    }
    // The info is reloaded after the admin list changes, before the admin view is redrawn.
    this.activity.troopInfo = this.activity.app.getTroopInfo2(paramString1);
    TroopManageActivity.accessUpdateAdminView(this.activity);
    this.activity.showToast(2, paramByte == 1 ? "设置管理员成功" : "已取消管理员");
  }
}
