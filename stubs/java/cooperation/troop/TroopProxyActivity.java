// Stand-in for the host's proxy screen of the group plug-in: the group extra's key and the files the
// host's file picker hands back to the plug-in.
package cooperation.troop;

import android.app.Activity;

import com.tencent.mobileqq.filemanager.data.FileInfo;

import java.util.ArrayList;

public class TroopProxyActivity extends Activity {
  public static final String TROOP_UIN_KEY = "troop_uin";
  public static final ArrayList<FileInfo> SelectedFiles = new ArrayList<FileInfo>();
}
