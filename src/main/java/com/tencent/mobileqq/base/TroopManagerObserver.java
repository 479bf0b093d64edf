/*
 * Turns troop management update notifications into typed callbacks. onUpdate switches on the
 * integer type, unpacks the payload (usually an Object[] whose slots are cast in a fixed order)
 * and calls one matching hook. Every hook has an empty body, so a subscriber subclasses this and
 * overrides only the results it cares about. Most cases turn a null payload into a failure call
 * with placeholder values, so hooks must accept -1, empty strings and null lists.
 */
package com.tencent.mobileqq.base;

import com.tencent.mobileqq.app.BusinessObserver;

import java.util.List;

import tencent.im.oidb.cmd0x6f6.oidb_cmd0x6f6;
import tencent.im.oidb.cmd0x79a.oidb_0x79a;
import tencent.im.oidb.cmd0x899.oidb_0x899;

public class TroopManagerObserver
implements BusinessObserver {
    @Override
    public void onUpdate(int type, boolean success, Object object) {
        // Unknown types return at once through default. Case 10 has no block of its own, so it
        // drops out of the switch to the code after it, and that is the only path that reaches
        // that code.
        switch (type) {
            default: {
                return;
            }
            case 1: {
                Object[] objects = (Object[])object;
                // Unlike the neighbouring cases, a null payload here ends the dispatch without
                // calling the hook, so onModifyTroopType is only reached with a real payload.
                if (objects == null) return;
                this.onModifyTroopType(success, (Long)objects[0], (String)objects[1]);
                return;
            }
            case 2: {
                Object[] objects = (Object[])object;
                if (objects != null) {
                    this.onModifyTroopAllowInvite(success, (Long)objects[0], (String)objects[1]);
                    return;
                }
                // A missing payload is reported as a failure with uin -1 and an empty message.
                // Cases 3, 4, 6 and 12 follow the same pattern with their own defaults.
                this.onModifyTroopAllowInvite(false, -1L, "");
                return;
            }
            case 3: {
                Object[] objects = (Object[])object;
                if (objects != null) {
                    this.onModifyTroopQuestion(success, (Long)objects[0], (String)objects[1]);
                    return;
                }
                this.onModifyTroopQuestion(false, -1L, "");
                return;
            }
            case 4: {
                Object[] objects = (Object[])object;
                if (objects != null) {
                    this.onGetRcvJoinMsgMgrs(success, (Long)objects[0], (String)objects[1], (List)objects[2]);
                    return;
                }
                this.onGetRcvJoinMsgMgrs(false, -1L, "", null);
                return;
            }
            case 5: {
                // The raw payload is handed on uncast, so the overriding hook decides how to read
                // it.
                this.onSetPrivilege(success, object);
                return;
            }
            case 6: {
                Object[] objects = (Object[])object;
                if (objects != null) {
                    this.onSetRcvJoinMsgMgrs(success, (List)objects[0], (Boolean)objects[1]);
                    return;
                }
                this.onSetRcvJoinMsgMgrs(false, null, false);
                return;
            }
            case 7: {
                // The payload is cast to Byte and unboxed into the hook's byte parameter, so it
                // must be a non-null Byte.
                this.onSetTroopSearchType(success, (Byte)object);
                return;
            }
            case 8: {
                Object[] objects = (Object[])object;
                // The payload is read only when the request also succeeded. A failed result is
                // reported as a null troop code and type -1, even when a payload is present.
                if (success && objects != null) {
                    this.onGetTroopType(success, (String)objects[0], (Integer)objects[1]);
                    return;
                }
                this.onGetTroopType(false, null, -1);
                return;
            }
            case 9: {
                Object[] objects = (Object[])object;
                if (success && objects != null) {
                    this.onGet0x79a_0(success, (oidb_0x79a.RspBody)objects[0]);
                    return;
                }
                this.onGet0x79a_0(false, null);
                return;
            }
            case 11: {
                Object[] objects = (Object[])object;
                // The payload must be a five-slot array in this order: troop uin, member list,
                // next start uin, result code and message.
                this.onGetTransferTroopMembers(success, (Long)objects[0], (List)objects[1], (Long)objects[2], (Integer)objects[3], (String)objects[4]);
                return;
            }
            case 12: {
                Object[] objects = (Object[])object;
                if (objects != null) {
                    this.onSetGroupFlagExt3(success, (Long)objects[0], (String)objects[1]);
                    return;
                }
                this.onSetGroupFlagExt3(false, -1L, "");
                return;
            }
            case 13: {
                // Only the first slot of the payload is used, as the robot's uin.
                this.onGetRobotUin(success, (Long)((Object[])object)[0]);
                return;
            }
            case 10: 
        }
        // Reached only by type 10. The first slot holds the response list, which is passed on only
        // when the call succeeded.
        Object[] objects = (Object[])object;
        if (success && objects != null) {
            this.onGet0x6f6_0(success, (List)objects[0]);
            return;
        }
        this.onGet0x6f6_0(false, null);
    }

    public void onGet0x6f6_0(boolean success, List<oidb_cmd0x6f6.RspInfo> list) {
    }

    public void onGet0x79a_0(boolean success, oidb_0x79a.RspBody rspBody) {
    }

    public void onGetRobotUin(boolean success, long robotUin) {
    }

    public void onGetTransferTroopMembers(boolean success, long troopUin, List<oidb_0x899.memberlist> list, long nextStartUin, int result, String message) {
    }

    public void onGetRcvJoinMsgMgrs(boolean success, long uin, String message, List<oidb_0x899.memberlist> list) {
    }

    public void onGetTroopType(boolean success, String troopCode, int troopType) {
    }

    public void onModifyTroopAllowInvite(boolean success, long uin, String message) {
    }

    public void onModifyTroopQuestion(boolean success, long uin, String message) {
    }

    public void onModifyTroopType(boolean success, long uin, String message) {
    }

    /**
     * Protected, unlike the other hooks, so callers outside the package and its subclasses cannot
     * invoke it directly.
     */
    protected void onSetPrivilege(boolean success, Object object) {
    }

    public void onSetGroupFlagExt3(boolean success, long uin, String message) {
    }

    public void onSetRcvJoinMsgMgrs(boolean success, List<Long> list, boolean flag) {
    }

    public void onSetTroopSearchType(boolean success, byte searchType) {
    }
}
