/*
 * Takes troop file search responses and file status updates and writes their results into a shared
 * search dialog. A search response is parsed as a cmd0x383 protobuf body, and its cookie, total
 * match count and end flag are stored on the dialog. The dialog's result list is then refilled
 * under the dialog's lock, with each item's file info registered in the per-troop file manager.
 * Finally a message goes to the dialog's handler, and status updates patch the matching adapter
 * item in place.
 */
package unnamed;

import android.os.Message;

import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileSearchItemData;
import com.tencent.mobileqq.troop.data.TroopFileStatusInfo;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.widget.TroopFileSearchDialog;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import tencent.im.cs.cmd0x383.cmd0x383;

public class TroopFileSearchObserver
  extends BizTroopObserver
{
  /**
   * Supplies the lock that guards searchResults and the handler that receives the what=3 or what=5
   * messages.
   */
  final TroopFileSearchDialog dialog;
  
  public TroopFileSearchObserver(TroopFileSearchDialog searchDialog)
  {
    this.dialog = searchDialog;
  }
  
  protected void onRspTroopFileSearch(boolean isSuccess, Object data)
  {
    int i = 0;
    // Decremented before any parsing, so every response, failed ones included, lowers the dialog's
    // count of outstanding requests.
    this.dialog.pendingSearchCount--;
    try
    {
      if ((data != null) && (isSuccess))
      {
        byte[] rspBytes = (byte[])data;
        cmd0x383.RspBody emptyRspBody = new cmd0x383.RspBody();
        try
        {
          // mergeFrom fills the fresh body from the raw bytes and throws
          // InvalidProtocolBufferMicroException on malformed input, which the inner catch handles.
          cmd0x383.RspBody rspBody = (cmd0x383.RspBody)emptyRspBody.mergeFrom(rspBytes);
          if (rspBody == null)
          {
            if (QLog.isDevelopLevel()) {
              QLog.d("TroopFileSearchDialog", 4, "bigRsp is null !!!");
            }
          }
          else
          {
            int retCode = rspBody.int32_ret_code.get();
            // Only negative codes count as errors; zero and positive codes go on to the search
            // body.
            if (retCode < 0)
            {
              if (QLog.isDevelopLevel()) {
                QLog.d("TroopFileSearchDialog", 4, String.format("onRspTroopFileSearch - retCode: %d", Integer.valueOf(retCode)));
              }
            }
            else
            {
              cmd0x383.ApplyFileSearchRspBody searchRspBody = (cmd0x383.ApplyFileSearchRspBody)rspBody.msg_file_search_rsp_body.get();
              if (searchRspBody == null)
              {
                if (QLog.isDevelopLevel()) {
                  QLog.d("TroopFileSearchDialog", 4, "rsp = " + searchRspBody);
                }
              }
              else
              {
                // These values overwrite the dialog's earlier ones on every parsed response, even
                // when item_list turns out empty; isSearchEnd is true only for exactly 1.
                this.dialog.searchCookie = searchRspBody.bytes_sync_cookie.get().toStringUtf8();
                this.dialog.totalMatchCount = searchRspBody.uint32_total_match_count.get();
                this.dialog.isSearchEnd = searchRspBody.uint32_is_end.get() == 1;
                if (QLog.isDevelopLevel()) {
                  QLog.d("TroopFileSearchDialog", 4, "onRspTroopFileSearch cookie = " + this.dialog.searchCookie + ", isEnd = " + this.dialog.isSearchEnd + ", keyWord = " + searchRspBody.bytes_key_word.get().toStringUtf8() + ", totalCount = " + searchRspBody.uint32_total_match_count.get());
                }
                // The existing list is cleared, not appended to, so each response replaces the
                // previous results, whatever isLoadingMore is.
                synchronized (this.dialog.searchResultLock)
                {
                  if (this.dialog.searchResults != null) {
                    this.dialog.searchResults.clear();
                  } else {
                    this.dialog.searchResults = new ArrayList<>();
                  }
                }
                List itemList = searchRspBody.item_list.get();
                if ((itemList != null) && (itemList.size() != 0))
                {
                  while (i < itemList.size())
                  {
                    TroopFileSearchItemData itemData = new TroopFileSearchItemData(this.dialog.app, (cmd0x383.ApplyFileSearchRspBody.Item)itemList.get(i));
                    if (itemData.fileInfo != null)
                    {
                      TroopFileManager fileManager = TroopFileManager.getInstance(this.dialog.app, itemData.troopUin);
                      TroopFileInfo cachedFileInfo = fileManager.getFileInfo(itemData.fileInfo.fileId);
                      // reuse the local id of an already known file, otherwise assign a new one
                      if (cachedFileInfo != null) {
                        itemData.fileInfo.id = cachedFileInfo.id;
                      } else {
                        itemData.fileInfo.id = UUID.randomUUID();
                      }
                      // The cached entry under this fileId now points at this item's file info, so
                      // later lookups in the manager see the id chosen above.
                      fileManager.putFileInfo(itemData.fileInfo.fileId, itemData.fileInfo);
                    }
                    if (QLog.isColorLevel()) {
                      QLog.d("TroopFileSearchDialog", 4, "fileList[" + i + "]: " + itemData.toString());
                    }
                    // The lock is taken once per add, so a reader holding searchResultLock can
                    // observe a partly filled list.
                    synchronized (this.dialog.searchResultLock)
                    {
                      this.dialog.searchResults.add(itemData);
                      i++;
                    }
                  }
                  // A non-empty list sends what=5 and returns early, so the send at the end is
                  // skipped and only one message goes out.
                  Message resultMessage = this.dialog.handler.obtainMessage(5);
                  this.dialog.handler.sendMessage(resultMessage);
                  return;
                }
                if (QLog.isDevelopLevel()) {
                  QLog.d("TroopFileSearchDialog", 4, "filelist is empty--------");
                }
              }
            }
          }
        }
        catch (InvalidProtocolBufferMicroException e)
        {
          if (QLog.isDevelopLevel()) {
            QLog.d("TroopFileSearchDialog", 4, QLog.getStackTraceString(e));
          }
        }
      }
      else if (QLog.isDevelopLevel())
      {
        QLog.d("TroopFileSearchDialog", 4, "data = " + data + ", isSuccess = " + isSuccess);
      }
    }
    catch (Exception e)
    {
      if (QLog.isDevelopLevel()) {
        QLog.d("TroopFileSearchDialog", 4, QLog.getStackTraceString(e));
      }
    }
    // Reached after failure, a negative code, a null body, an empty list or any caught exception;
    // it sends what=3 while loading more, otherwise what=5.
    Message message = this.dialog.isLoadingMore ? this.dialog.handler.obtainMessage(3) : this.dialog.handler.obtainMessage(5);
    this.dialog.handler.sendMessage(message);
  }
  
  protected void onTroopFileStatusUpdate(Object data)
  {
    // Any other payload type throws a ClassCastException, which this method does not catch.
    TroopFileStatusInfo statusInfo = (TroopFileStatusInfo)data;
    if (this.dialog.searchAdapter != null)
    {
      TroopFileSearchItemData itemData = this.dialog.searchAdapter.findItemByFileId(statusInfo.fileId);
      // Updates for files not shown by the adapter, or without a status detail, are ignored.
      if ((itemData != null) && (statusInfo.statusDetail != null))
      {
        itemData.fileInfo.statusDetail = statusInfo.statusDetail;
        this.dialog.searchAdapter.notifyDataSetChanged();
      }
    }
  }
}
