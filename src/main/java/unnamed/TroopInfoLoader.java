/*
 * Turns a "|"-separated string of admin uins into a list of TroopAdmin entries and posts that list
 * to the activity's weakHandler as a DB_WHAT message. It touches no views; the result reaches the
 * activity only through the posted message.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.activity.TroopMemberListActivity;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.List;

public class TroopInfoLoader
  implements Runnable
{
  final TroopManageActivity activity;
  final String admins;
  final String troopUin;
  final String ownerUin;

  public TroopInfoLoader(TroopManageActivity paramTroopManageActivity, String paramString1, String paramString2, String paramString3)
  {
    this.activity = paramTroopManageActivity;
    this.admins = paramString1;
    this.troopUin = paramString2;
    this.ownerUin = paramString3;
  }

  @Override
  public void run()
  {
    List localList = new ArrayList();
    // Uins already taken, used only for the duplicate check below.
    List localUins = new ArrayList();
    if (!TextUtils.isEmpty(this.admins))
    {
      // split takes a regex, hence the escaped bar. For example, "11| 22||11" with owner 22 yields
      // one entry, 11: the owner, the empty piece and the repeat are all skipped.
      String[] arrayOfString = this.admins.split("\\|");
      for (int i = 0; i < arrayOfString.length; i++)
      {
        String str = arrayOfString[i].trim();
        // The owner is not one of the admins, and a uin listed twice counts once.
        if ((TextUtils.isEmpty(str)) || (str.equals(this.ownerUin)) || (localUins.contains(str)))
          continue;
        localUins.add(str);
        TroopMemberListActivity.TroopAdmin localTroopAdmin = new TroopMemberListActivity.TroopAdmin();
        localTroopAdmin.uin = str;
        localList.add(localTroopAdmin);
      }
    }
    if (QLog.isColorLevel())
      QLog.d("Q.troopmanage", 2, "TroopInfoLoader troopUin = " + this.troopUin + ", admins = " + localList.size());
    // An empty or null admin string still posts a message, carrying an empty list.
    this.activity.weakHandler.sendMessage(this.activity.weakHandler.obtainMessage(TroopManageActivity.DB_WHAT, localList));
  }
}
