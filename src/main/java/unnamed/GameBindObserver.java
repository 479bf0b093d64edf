/*
 * Handles the reply to an unbind game request: it decodes the protobuf reply, or builds one that
 * carries an error code, and passes it to the activity unless that activity is finishing. The
 * activity gets a reply object in both cases, so it judges success by ret alone.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.pb.troop.bindgame.GCBindGroup;
import com.tencent.qphone.base.util.QLog;

public class GameBindObserver
  extends TroopManageActivity.TroopProtocolObserver
{
  final TroopManageActivity activity;

  public GameBindObserver(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void handleResult(int paramInt, byte[] paramArrayOfByte, Bundle paramBundle)
  {
    GCBindGroup.GCBindGroupSsoServerRsp localGCBindGroupSsoServerRsp = new GCBindGroup.GCBindGroupSsoServerRsp();
    // In all other cases ret keeps the result code, or is -1 when the result is 0 but no bytes
    // came: result 5 gives ret 5.
    if ((paramInt == 0) && (paramArrayOfByte != null))
    {
      try
      {
        localGCBindGroupSsoServerRsp.mergeFrom(paramArrayOfByte);
      }
      catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException)
      {
        QLog.e("Q.troopmanage", 1, "unbind game, bad reply: " + localInvalidProtocolBufferMicroException);
        // A reply that fails to parse is marked with ret -1.
        localGCBindGroupSsoServerRsp.ret.set(-1);
      }
    }
    else
    {
      // A failed send is shown like a refused unbind.
      localGCBindGroupSsoServerRsp.ret.set(paramInt == 0 ? -1 : paramInt);
    }
    // A finishing activity gets no callback.
    if (!this.activity.isFinishing())
      this.activity.onUnbindGameRsp(localGCBindGroupSsoServerRsp);
  }
}
