/*
 * Base for request handlers. It builds ToServiceMsg requests for the current account and
 * length-frames their buffers. It hands them to TroopManagerServlet through the app interface and
 * routes each response back through a shared action listener into handleResponse. Subclasses name
 * the observer type they serve through getObserverClass. notifyObservers then posts onUpdate calls
 * to the matching observers registered on the app interface. A request must carry a wup buffer
 * before sendWithTimeout, because with a null buffer nothing is sent.
 */
package com.tencent.mobileqq.base;

import android.os.Looper;

import com.qq.jce.wup.UniPacket;
import com.tencent.mobileqq.app.BusinessHandler;
import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.compatible.ActionListener;
import com.tencent.mobileqq.utils.httputils.PkgTools;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import java.util.Set;

import mqq.app.NewIntent;
import mqq.os.MqqHandler;

public abstract class BaseTroopHandler
{
  private static final boolean debug = false;
  /**
   * One handler bound to the main looper, shared by every instance, so observer updates are queued
   * there rather than run on the caller's thread.
   */
  private static MqqHandler mainHandler = new MqqHandler(Looper.getMainLooper());
  protected static final String sendTimeKey = "sendtimekey";
  public static String logTag = BusinessHandler.class.getName();
  public final TroopManageAppInterface app;
  /**
   * Attached to each outgoing request. A null response is dropped; otherwise the response's own
   * success flag is passed on, with no exception.
   */
  protected ActionListener actionListener = new ActionListener()
  {
    public void onActionResult(ToServiceMsg paramAnonymousToServiceMsg, FromServiceMsg paramAnonymousFromServiceMsg)
    {
      if (paramAnonymousFromServiceMsg != null) {
        BaseTroopHandler.this.handleResponse(paramAnonymousFromServiceMsg.isSuccess(), paramAnonymousToServiceMsg, paramAnonymousFromServiceMsg, null);
      }
    }
  };
  protected Set<String> names;
  
  protected BaseTroopHandler(TroopManageAppInterface paramTroopManageAppInterface)
  {
    this.app = paramTroopManageAppInterface;
  }
  
  public ToServiceMsg createRequest(String paramString)
  {
    return new ToServiceMsg("mobileqq.service", this.app.getAccount(), paramString);
  }
  
  public final void send(ToServiceMsg paramToServiceMsg)
  {
    // Fixed 30000 ms timeout.
    sendWithTimeout(paramToServiceMsg, 30000L);
  }
  
  public void handleResponse(boolean paramBoolean, ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Exception paramException)
  {
    if (QLog.isColorLevel()) {
      QLog.d(logTag, 2, "handle response success = " + paramBoolean + " req = " + paramToServiceMsg + " resp = " + paramFromServiceMsg + " ex = " + paramException);
    }
  }
  
  public abstract void onResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg, Object paramObject);
  
  public void release() {}
  
  public final void sendWithTimeout(ToServiceMsg paramToServiceMsg, long paramLong)
  {
    // This flag is written before the buffer check, so it lands on the request even when nothing
    // is sent.
    paramToServiceMsg.extraData.putBoolean("req_pb_protocol_flag", true);
    if (paramToServiceMsg.getWupBuffer() != null)
    {
      // prefix the buffer with its total length (4-byte header included)
      long l = paramToServiceMsg.getWupBuffer().length;
      // For a 10-byte payload the array is 14 bytes, the header holds 14 and the payload fills
      // offsets 4 to 13.
      byte[] arrayOfByte = new byte[(int)l + 4];
      PkgTools.writeDWord(arrayOfByte, 0, 4L + l);
      PkgTools.copyData(arrayOfByte, 4, paramToServiceMsg.getWupBuffer(), (int)l);
      paramToServiceMsg.putWupBuffer(arrayOfByte);
      if (QLog.isColorLevel()) {
        QLog.d(logTag, 2, "PB cmd: req cmd: " + paramToServiceMsg.getServiceCmd());
      }
      // The listener and timeout must be on the message before startServlet hands it off, or the
      // response would not reach handleResponse with this timeout.
      paramToServiceMsg.actionListener = this.actionListener;
      paramToServiceMsg.setTimeout(paramLong);
      NewIntent localNewIntent = new NewIntent(this.app.getApplication(), TroopManagerServlet.class);
      localNewIntent.putExtra(ToServiceMsg.class.getSimpleName(), paramToServiceMsg);
      this.app.startServlet(localNewIntent);
      // The send time is stored only after startServlet returns, under the same key as
      // sendTimeKey.
      l = System.currentTimeMillis();
      paramToServiceMsg.extraData.putLong("sendtimekey", l);
    }
  }
  
  protected abstract Class<? extends BusinessObserver> getObserverClass();
  
  protected boolean shouldHandle(String paramString)
  {
    return false;
  }
  
  public final void notifyObservers(int paramInt, boolean paramBoolean, Object paramObject)
  {
    notifyObserversOrdered(paramInt, paramBoolean, paramObject, false);
  }
  
  public final void notifyObserversOrdered(int paramInt, boolean paramBoolean1, Object paramObject, boolean paramBoolean2)
  {
    synchronized (this.app.observers)
    {
      // Locks the shared observer list so that add or remove from other threads cannot change it
      // mid-loop. A null observer class matches nothing, so no observer is notified.
      for (BusinessObserver localBusinessObserver : this.app.observers)
      {
        if ((getObserverClass() != null) && (getObserverClass().isAssignableFrom(localBusinessObserver.getClass()))) {
          postUpdate(paramInt, paramBoolean1, paramObject, paramBoolean2, localBusinessObserver, mainHandler);
        }
      }
    }
  }
  
  private void postUpdate(int paramInt, boolean paramBoolean1, Object paramObject, boolean paramBoolean2, BusinessObserver paramBusinessObserver, MqqHandler paramMqqHandler)
  {
    // The runnable captures the observer and arguments, so onUpdate runs later on the main looper
    // with the values passed now.
    Runnable local2 = new Runnable()
    {
      public void run()
      {
        paramBusinessObserver.onUpdate(paramInt, paramBoolean1, paramObject);
      }
    };
    if (paramBoolean2)
    {
      paramMqqHandler.postAtFrontOfQueue(local2);
      return;
    }
    paramMqqHandler.post(local2);
  }
  
  public final <T> T decode(byte[] paramArrayOfByte, String paramString, T paramT)
  {
    UniPacket localUniPacket = new UniPacket(true);
    // If either setup call on the packet throws, the trace is printed and null is returned, not
    // paramT. Otherwise the final lookup result is cast unchecked to T.
    try
    {
      localUniPacket.a("utf-8");
      localUniPacket.a(paramArrayOfByte);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return null;
    }
    return (T)localUniPacket.d(paramString, paramT);
  }
}
