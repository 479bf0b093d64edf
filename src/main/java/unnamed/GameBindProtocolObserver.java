/*
 * Handles the reply to the game bind status query. A failed request or a reply that fails to parse
 * is only logged and dropped. A decoded reply goes to the activity's onGameBindStatusRsp, so,
 * unlike unbind failures, these failures never reach the activity.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.pb.troop.bindgame.GCBindGroup;
import com.tencent.qphone.base.util.QLog;

public class GameBindProtocolObserver
  extends TroopManageActivity.TroopProtocolObserver
{
  final TroopManageActivity activity;

  public GameBindProtocolObserver(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void handleResult(int paramInt, byte[] paramArrayOfByte, Bundle paramBundle)
  {
    // Result 0 with no bytes also counts as a failure.
    if ((paramInt != 0) || (paramArrayOfByte == null))
    {
      QLog.e("Q.troopmanage", 1, "get game bind status failed, result=" + paramInt);
      return;
    }
    // A new message for each reply, so no fields carry over from an earlier one.
    GCBindGroup.GCBindGroupSsoServerRsp localGCBindGroupSsoServerRsp = new GCBindGroup.GCBindGroupSsoServerRsp();
    try
    {
      localGCBindGroupSsoServerRsp.mergeFrom(paramArrayOfByte);
    }
    catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException)
    {
      QLog.e("Q.troopmanage", 1, "get game bind status, bad reply: " + localInvalidProtocolBufferMicroException);
      return;
    }
    this.activity.onGameBindStatusRsp(localGCBindGroupSsoServerRsp);
  }
}
