/*
 * Handles the reply to the statistics menu request. It picks the first menu entry whose url is not
 * empty, stores that url under a per-operator preference key and shows the statistics row. When no
 * entry qualifies, it stores an empty value and hides the row. A JSON error is only logged and
 * leaves everything as it was.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.biz.common.util.CommUtils;
import com.tencent.mobileqq.activity.TroopManageActivity;
import com.tencent.mobileqq.util.SharePreferenceUtils;
import com.tencent.qphone.base.util.QLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatMenuCallback
  implements CommUtils.RequestCallback
{
  final TroopManageActivity activity;

  public StatMenuCallback(TroopManageActivity paramTroopManageActivity)
  {
    this.activity = paramTroopManageActivity;
  }

  @Override
  public void onResult(String paramString)
  {
    // Without an answer the row keeps what the saved URL gave it.
    if ((paramString == null) || (this.activity.isFinishing()))
      return;
    String str1 = null;
    String str2 = null;
    try
    {
      JSONArray localJSONArray = new JSONObject(paramString).optJSONArray("menu");
      // The loop stops at the first entry with a non-empty url. For example, the menu
      // [{"url":""},{"title":"A","url":"u"}] yields title A and url u.
      for (int i = 0; (localJSONArray != null) && (i < localJSONArray.length()) && (str2 == null); i++)
      {
        JSONObject localJSONObject = localJSONArray.getJSONObject(i);
        if (!TextUtils.isEmpty(localJSONObject.optString("url")))
        {
          // An entry without a title falls back to the default label.
          str1 = localJSONObject.optString("title", "成员活跃数据");
          str2 = localJSONObject.optString("url");
        }
      }
    }
    catch (JSONException localJSONException)
    {
      QLog.e("Q.troopmanage", 1, "admin_grp_stat_menu: " + localJSONException);
      // Returning here leaves both the stored url and the row unchanged.
      return;
    }
    // The key is operatorUin + "_GoupStatisticsUrl", so each account keeps its own url.
    String str3 = this.activity.operatorUin + "_" + "GoupStatisticsUrl";
    if (str2 == null)
    {
      SharePreferenceUtils.setValue(this.activity, str3, "");
      TroopManageActivity.accessHideStatisticsItem(this.activity);
      return;
    }
    SharePreferenceUtils.setValue(this.activity, str3, str2);
    TroopManageActivity.accessShowStatisticsItem(this.activity, str1, str2);
  }
}
