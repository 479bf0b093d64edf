// Stand-in for the host's action sheet factory.
package com.tencent.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ActionSheetHelper {
  public static Dialog createActionSheet(Context context, View header) {
    return createDialog(context, header);
  }

  public static Dialog createDialog(Context context, View header) {
    ActionSheet sheet = new ActionSheet(context);
    if (header != null) {
      sheet.setHeader(header);
    }
    return sheet;
  }
}
