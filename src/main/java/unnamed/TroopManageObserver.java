/*
 * Takes group-management results and writes them into the fields and views of the
 * TroopManageActivity it was built with. onUpdate sends codes 14, 15 and 16 to the wallet row, the
 * app-permission views and the admin cap, and passes every other code to the parent observer. The
 * other callbacks refresh the group type, the tribe data and the transfer candidates. For a
 * transfer, reply pages add "uin|flag" entries to the activity's transferUinList, with
 * pendingTransferUin marking a page already requested. The transfer screen then opens with that
 * list, or a tip shows if it is empty.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.activity.TroopTransferActivity;
import com.tencent.mobileqq.base.TroopManagerHandler;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.utils.StringUtil;
import com.tencent.mobileqq.widget.QQProgressNotifier;
import com.tencent.qphone.base.util.QLog;

import java.util.List;

import tencent.im.oidb.cmd0x79a.oidb_0x79a;
import tencent.im.oidb.cmd0x899.oidb_0x899;

public class TroopManageObserver extends TroopManagerObserver
{
  /**
   * Every callback reads and writes this activity's fields directly, so the observer keeps no
   * state of its own.
   */
  final TroopManageActivity activity;

  public TroopManageObserver(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onUpdate(int paramInt, boolean paramBoolean, Object paramObject)
  {
    switch (paramInt)
    {
    case 14:
      // A failed reply and any payload other than Boolean.TRUE, null included, both hide the
      // wallet row.
      onGetWalletStatus((paramBoolean) && (Boolean.TRUE.equals(paramObject)));
      return;
    case 15:
      // The list goes on without checking its element type.
      if ((paramBoolean) && (paramObject instanceof List))
        onListResult((List)paramObject);
      return;
    case 16:
      if (paramBoolean)
        this.activity.maxAdminNum = ((Integer)paramObject).intValue();
      return;
    default:
      super.onUpdate(paramInt, paramBoolean, paramObject);
    }
  }

  @Override
  public void onGetTroopType(boolean paramBoolean, String paramString, int paramInt)
  {
    if (paramBoolean)
    {
      // Both copies get the type before the text refresh.
      this.activity.troopInfo.troopTypeExt = paramInt;
      this.activity.troopInfoData.troopTypeExt = paramInt;
      TroopManageActivity.accessUpdateTroopTypeText(this.activity);
    }
  }

  @Override
  public void onGetTransferTroopMembers(boolean paramBoolean1, long paramLong1, List paramList, long paramLong2, int paramInt, String paramString)
  {
    // Replies for another group are dropped; the comparison is by decimal string, so troopUin must
    // hold the plain number.
    if (!StringUtil.isEqual(String.valueOf(paramLong1), this.activity.troopUin))
    {
      if (QLog.isColorLevel())
        QLog.d("Q.troopmanage", 2, "onGetTransferTroopMembers the mTroopUin is not equal to troopuin...");
      return;
    }
    if (paramBoolean1)
    {
      // A null list counts as empty; the code still reaches the size check below, so entries from
      // an earlier page can open the transfer screen.
      int j = paramList == null ? 0 : paramList.size();
      for (int i = 0; i < j; i++)
      {
        oidb_0x899.memberlist localmemberlist = (oidb_0x899.memberlist)paramList.get(i);
        if ((localmemberlist != null) && (localmemberlist.uint64_member_uin.has()))
        {
          String str = String.valueOf(localmemberlist.uint64_member_uin.get());
          // Skips uins already listed, empty ones and the owner. Example: owner "100" and members
          // 100, 200, 200 leave only one "200|…" entry.
          if ((!containsUin(this.activity.transferUinList, str)) && (!TextUtils.isEmpty(str)) && (!StringUtil.isEqual(this.activity.troopInfo.troopowneruin, str)))
          {
            // A missing flag is stored as 0.
            int k = localmemberlist.uint32_uin_flag.has() ? localmemberlist.uint32_uin_flag.get() : 0;
            // Entries are stored as "uin|flag"
            this.activity.transferUinList.add(str + "|" + String.valueOf(k));
          }
        }
      }
    }
    if (this.activity.transferUinList.size() > 0)
    {
      TroopManagerHandler localTroopManageHandler = this.activity.app.getTroopManagerHandler();
      // Only one more page is fetched: it needs a successful reply with a positive cookie while
      // pendingTransferUin is still 0. Example: the first reply brings cookie 5 and a request
      // follows; the next reply finds pendingTransferUin 5 and opens the transfer screen.
      if ((localTroopManageHandler != null) && (paramBoolean1) && (paramLong2 > 0L) && (this.activity.pendingTransferUin == 0L))
      {
        this.activity.pendingTransferUin = paramLong2;
        // Returning here leaves the progress notifier showing until the next page arrives.
        localTroopManageHandler.requestTroopMembers(paramLong1, this.activity.pendingTransferUin, 4, null, 0, 0);
        if (QLog.isColorLevel())
          QLog.d(".troop.troopManager", 2, "handle_oidb_0x899_0|need get another package");
        return;
      }
      // The progress notifier is dismissed before the transfer screen opens.
      if (this.activity.progressNotifier != null)
        this.activity.progressNotifier.dismiss();
      Intent localIntent = new Intent(this.activity.getOutActivity(), TroopTransferActivity.class);
      localIntent.putExtra("TROOP_INFO_FLAG_EXT", this.activity.troopInfo.dwGroupFlagExt);
      localIntent.putExtra("leftViewText", this.activity.getString(2131496341));
      localIntent.putStringArrayListExtra("troopVipMembers", this.activity.transferUinList);
      localIntent.putExtra("troop_uin", this.activity.troopUin);
      localIntent.putExtra("troop_code", this.activity.troopUin);
      localIntent.putExtra("uinname", this.activity.troopInfoData.troopName);
      localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      // Request code 21 lets the activity tell this screen's result apart from others.
      this.activity.startActivityForResult(localIntent, 21);
      this.activity.app.reportClickEvent("dc00899", "Grp_manage", "", "transfer", "clk", 0, 0, this.activity.troopUin, "", "", "");
      return;
    }
    // No candidates: success and failure show different messages for 1500 ms, and the notifier is
    // created on first use.
    if (paramBoolean1)
    {
      if (this.activity.progressNotifier == null)
        this.activity.progressNotifier = new QQProgressNotifier(this.activity);
      this.activity.progressNotifier.show(2, 2131496256, 1500);
      return;
    }
    if (this.activity.progressNotifier == null)
      this.activity.progressNotifier = new QQProgressNotifier(this.activity);
    this.activity.progressNotifier.show(2, 2131496259, 1500);
  }

  @Override
  public void onGet0x79a_0(boolean paramBoolean, oidb_0x79a.RspBody paramRspBody)
  {
    // On failure nothing changes and the response body is not read.
    if (paramBoolean)
    {
      this.activity.troopInfoData.tribeStatus = paramRspBody.uint32_tribe_status.get();
      this.activity.troopInfoData.modifyCount = paramRspBody.uint32_modify_countdown.get();
      // Only statuses 1 to 3 bring a tribe id and name; for other statuses the earlier tribeId and
      // tribeName stay, though status and countdown were updated.
      if ((this.activity.troopInfoData.tribeStatus == 1) || (this.activity.troopInfoData.tribeStatus == 2) || (this.activity.troopInfoData.tribeStatus == 3))
      {
        this.activity.troopInfoData.tribeId = paramRspBody.uint64_tribe_id.get();
        this.activity.troopInfoData.tribeName = paramRspBody.str_tribe_name.get();
        TroopManageActivity.accessUpdateTroopTypeText(this.activity);
      }
    }
  }

  /**
   * Empty: request results are not acted on here.
   */
  public void onTroopRequestResult(boolean paramBoolean, long paramLong)
  {
  }

  public void onGetWalletStatus(boolean paramBoolean)
  {
    // The wallet row (slot 23) shows only while the server reports an open wallet.
    if (this.activity.itemViews[23] != null)
      this.activity.itemViews[23].setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
    if (QLog.isColorLevel())
      QLog.d("Q.troopmanage", 2, "收到钱包状态请求，" + (paramBoolean ? "展示钱包" : "不展示钱包"));
  }

  public void onListResult(List paramList)
  {
    TroopManageActivity.accessUpdateAppPermissionViews(this.activity, paramList);
  }

  private static boolean containsUin(List paramList, String paramString)
  {
    // The "|" suffix stops a prefix from matching a longer uin: "12|" does not match "123|0".
    String prefix = paramString + "|";
    for (Object entry : paramList)
    {
      if ((entry != null) && (String.valueOf(entry).startsWith(prefix)))
        return true;
    }
    return false;
  }

  /**
   * Empty: results of changing the message frequency limit are not acted on here.
   */
  public void onModifyTroopMsgLimitFreq(boolean paramBoolean, String paramString1, int paramInt, String paramString2)
  {
  }
}
