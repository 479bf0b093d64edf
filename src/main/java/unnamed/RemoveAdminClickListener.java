/*
 * Positive-button handler for the remove-admin dialog. It looks up the admin by uin; if one is
 * found, it shows a progress dialog, records the admin in the pending-removal map keyed by uin,
 * and sends the change for the troop with operation byte 0.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.mobileqq.activity.SetTroopAdminsActivity;
import com.tencent.mobileqq.activity.TroopMemberListActivity;

class RemoveAdminClickListener
  implements DialogInterface.OnClickListener
{
  final TroopAdminAdapter adapter;
  final String adminUin;

  RemoveAdminClickListener(TroopAdminAdapter paramTroopAdminAdapter, String paramString)
  {
    this.adapter = paramTroopAdminAdapter;
    this.adminUin = paramString;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    TroopMemberListActivity.TroopAdmin localTroopAdmin = SetTroopAdminsActivity.findAdmin(this.adapter.activity, this.adminUin);
    // An unknown uin sends no request.
    if (localTroopAdmin != null)
    {
      SetTroopAdminsActivity.showProgressDialog(this.adapter.activity, 2131495462);
      SetTroopAdminsActivity.getPendingRemovals(this.adapter.activity).put(this.adminUin, localTroopAdmin);
      SetTroopAdminsActivity.modifyAdmin(this.adapter.activity, (byte)0, SetTroopAdminsActivity.getTroopUin(this.adapter.activity), this.adminUin);
    }
  }
}
