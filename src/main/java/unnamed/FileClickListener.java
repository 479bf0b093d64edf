/*
 * Handles clicks on a file row by reading the FileItem tied to the clicked view and choosing an
 * action from its state. Some states go to the transfer manager for this group uin, and others
 * open, download, resume or show details. Views with no item and unlisted states are ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;

public class FileClickListener extends FileListBase
  implements View.OnClickListener
{
  public FileClickListener(long paramLong, AppRuntime paramAppRuntime, Activity paramActivity)
  {
    super(paramLong, paramAppRuntime, paramActivity);
  }

  @Override
  public void onClick(View paramView)
  {
    FileItem localFileItem = getItem(paramView);
    if (localFileItem == null)
      return;
    // The manager is looked up on each click from the runtime and uin held by the base class.
    TroopFileTransferManager localTroopFileTransferManager = TroopFileTransferManager.a(this.appRuntime, this.uin);
    switch (localFileItem.state)
    {
	case 0:
	case 1:
	{
		localTroopFileTransferManager.d(localFileItem.uuid);
		break;
	}
	case 2:
		openFile(localFileItem.uuid);
		break;
	case 3:
		openFolder(localFileItem);
		break;
	case 6:
	case 11:
		download(localFileItem);
		break;
	case 7:
		openDocument(localFileItem.url, localFileItem.fileName, localFileItem.fileSize, localFileItem.bisId);
		break;
	case 8:
	{
		localTroopFileTransferManager.g(localFileItem.uuid);
		break;
	}
	case 9:
		resumeDownload(localFileItem.uuid);
		break;
	case 10:
		openDetail(localFileItem);
		break;
	case 13:
		onOtherAction(localFileItem);
		break;
	default:
		break;
	}
  }
}
