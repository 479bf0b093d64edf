package com.tencent.mobileqq.base;

public interface TroopManageRemoteHandler$reqCallback {
    void onResult(int subCmd, Object data);
}
