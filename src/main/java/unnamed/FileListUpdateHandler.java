/*
 * Handler that, on message 0, reloads the file list through the activity's static loader and then
 * releases the screenshot. Every other what value is dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.troop.activity.TroopFileBroswerActivity;

public class FileListUpdateHandler
  extends Handler
{
  final TroopFileBroswerActivity activity;
  
  public FileListUpdateHandler(TroopFileBroswerActivity paramTroopFileBroswerActivity)
  {
    this.activity = paramTroopFileBroswerActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Su+Cq9lbYrsVn0MXlsdBAWlLROFXVga1cHsk1kC1JyNl1OC60YaAmlT6iaimwjo+fWmx2WpkiaJvIXyl2dhJziQ==");
    switch (paramMessage.what)
    {
    default: 
      return;
    case 0: 
      // The list is reloaded first, so the screenshot is released only after the load call
      // returns.
      TroopFileBroswerActivity.loadFileListFromActivity(this.activity);
      this.activity.releaseScreenShot();
      return;
    }
  }
}
