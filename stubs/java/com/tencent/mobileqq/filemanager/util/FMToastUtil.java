// Stand-in for the host's file-manager toasts.
package com.tencent.mobileqq.filemanager.util;

import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.BaseApplication;

public class FMToastUtil {
  public static void toastError(int textId) {
    QQToast.makeText(BaseApplication.getContext(), QQToast.TYPE_FAIL, BaseApplication.getContext().getString(textId), 0).show();
  }

  public static void toastSuc(String text) {
    QQToast.makeText(BaseApplication.getContext(), QQToast.TYPE_SUCCESS, text, 0).show();
  }
}
