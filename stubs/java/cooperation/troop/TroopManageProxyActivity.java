// Stand-in for the host's proxy screen that opens a group-management plug-in screen by class name.
package cooperation.troop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

public class TroopManageProxyActivity extends Activity {
  public static final String KEY_PLUGIN_APK = "pluginsdk_pluginApk";
  public static final String KEY_TITLE = "pluginsdk_title";
  public static final String KEY_ACCOUNT = "pluginsdk_account";

  /** Starts activityName for a result under requestCode; the loading dialog, if any, is closed first. */
  public static void openPluginActivity(String pluginApk, String title, Class<? extends Activity> proxyClass,
      Activity activity, Intent intent, Dialog loading, String activityName, String account, int requestCode) {
    if (loading != null && loading.isShowing()) {
      loading.dismiss();
    }
    intent.setClassName(activity, activityName);
    intent.putExtra(KEY_PLUGIN_APK, pluginApk);
    intent.putExtra(KEY_TITLE, title);
    intent.putExtra(KEY_ACCOUNT, account);
    activity.startActivityForResult(intent, requestCode);
  }
}
