/*
 * Carries troop management requests and replies over the MSF service channel. onSend copies the
 * command, payload, timeout and attributes of the ToServiceMsg in the intent into the outgoing
 * packet. onReceive takes the reply, strips the length prefix from protobuf replies and hands the
 * result to the app's TroopManagerHandler. onCreate must have bound the app runtime first;
 * otherwise every reply is ignored.
 */
package com.tencent.mobileqq.base;

import android.content.Intent;

import com.tencent.mobileqq.utils.httputils.PkgTools;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import mqq.app.MSFServlet;
import mqq.app.Packet;

public class TroopManagerServlet
extends MSFServlet {
    public static final long defaultTimeout = 30000L;
    public static final String servletTimeoutKey = "servlet_timeout";
    /**
     * Set in onCreate. It stays null if the runtime cannot be cast to TroopManageAppInterface, and
     * onReceive then ignores every reply.
     */
    private TroopManageAppInterface app;
    private final String tag;

    public TroopManagerServlet() {
        this.tag = this.getClass().getSimpleName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            this.app = (TroopManageAppInterface)(Object)this.getAppRuntime();
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public void onReceive(Intent intent, FromServiceMsg fromServiceMsg) {
        ToServiceMsg toServiceMsg;
        if (this.app != null && intent != null && fromServiceMsg != null) {
            if (QLog.isColorLevel()) {
                QLog.d(this.tag, 2, "onReceive cmd=" + intent.getStringExtra("cmd"));
            }
            if (intent != null) {
                toServiceMsg = (ToServiceMsg)intent.getParcelableExtra(ToServiceMsg.class.getSimpleName());
                // Attaches the original request to the reply's attributes under the FromServiceMsg
                // class name, so code reading the reply can find what was sent.
                fromServiceMsg.attributes.put(FromServiceMsg.class.getSimpleName(), toServiceMsg);
            } else {
                toServiceMsg = new ToServiceMsg("", fromServiceMsg.getUin(), fromServiceMsg.getServiceCmd());
            }
            // Default data for replies that are not protobuf: a single zero byte, not the reply
            // body.
            byte[] arrby = new byte[1];
            if (intent != null && this.isPbProtocol(toServiceMsg) && fromServiceMsg.getWupBuffer() != null) {
                // strip the 4-byte length prefix from protobuf responses
                byte[] wupBuffer = fromServiceMsg.getWupBuffer();
                // For a 20-byte buffer, this copies bytes 4 to 19 into a 16-byte array. That array
                // replaces the reply's buffer and becomes the data given to the handler.
                byte[] arrby2 = new byte[wupBuffer.length - 4];
                PkgTools.copyData(arrby2, 0, wupBuffer, 4, wupBuffer.length - 4);
                fromServiceMsg.putWupBuffer(arrby2);
                arrby = fromServiceMsg.getWupBuffer();
            }
            TroopManagerHandler handler = this.app.getTroopManagerHandler();
            if (handler != null) {
                // The request is read from the intent again rather than taken from toServiceMsg.
                // When the app returns no handler, the reply is dropped.
                handler.onResponse((ToServiceMsg)intent.getParcelableExtra(ToServiceMsg.class.getSimpleName()), fromServiceMsg, arrby);
                return;
            }
        }
    }

    /**
     * Reads the request's req_pb_protocol_flag extra. A null request or an unset flag counts as
     * not protobuf, so no prefix is stripped.
     */
    protected final boolean isPbProtocol(ToServiceMsg toServiceMsg) {
        if (toServiceMsg != null) {
            return toServiceMsg.extraData.getBoolean("req_pb_protocol_flag", false);
        }
        return false;
    }

    public void onSend(Intent intent, Packet packet) {
        ToServiceMsg toServiceMsg;
        if (intent != null && (toServiceMsg = (ToServiceMsg)intent.getParcelableExtra(ToServiceMsg.class.getSimpleName())) != null) {
            packet.setSSOCommand(toServiceMsg.getServiceCmd());
            packet.putSendData(toServiceMsg.getWupBuffer());
            packet.setTimeout(toServiceMsg.getTimeout());
            packet.setAttributes(toServiceMsg.getAttributes());
            // Requests that need no callback are marked so that no response is awaited for them.
            if (!toServiceMsg.isNeedCallback()) {
                packet.setNoResponse();
            }
        }
    }
}
