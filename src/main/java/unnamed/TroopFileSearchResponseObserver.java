/*
 * Handles the server reply to a troop file search by type, both for a first page (request_from 0)
 * and for follow-up pages (request_from 1). It parses the body, stores the paging cookie and end
 * flag on the activity, and appends items to a list that the troop file manager also caches by
 * search type. While fewer than 15 results are loaded, it sends up to three more page requests
 * itself before posting a message to the activity's UI handler. Failure paths fall back to the
 * cached list or to a state view.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import android.view.View;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.troop.activity.TroopFileSearchByTypeActivity;
import com.tencent.mobileqq.troop.data.TroopFileInfo;
import com.tencent.mobileqq.troop.data.TroopFileSearchByTypeItemData;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mqq.observer.BusinessObserver;

import tencent.im.cs.cmd0x383.cmd0x383;

public class TroopFileSearchResponseObserver
  implements BusinessObserver
{
  final TroopFileSearchByTypeActivity activity;
  
  public TroopFileSearchResponseObserver(TroopFileSearchByTypeActivity activity)
  {
    this.activity = activity;
  }
  
  public void onReceive(int type, boolean isSuccess, Bundle bundle)
  {
    PreciseLogCat_raven.getInstance().traceCall(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+Sgt+ZtaXaUTlrSP7h9RxxXY6QwiijP0PtE+kLUkaY0nfkt/kUzyDFMtsq7oW8LBtelPM7xPDbveZ0oYs+RyFBGSR7OP94rK3l");
    try
    {
      if (bundle == null)
      {
        // With no bundle, the cached list for the current type is shown: view 1 when it is null or
        // empty, view 2 otherwise.
        this.activity.mSearchResult = (List)this.activity.mTroopFileManager.fileListByType.get(Integer.valueOf(this.activity.mSearchType));
        if ((this.activity.mSearchResult == null) || (this.activity.mSearchResult.size() == 0))
        {
          this.activity.updateBusinessView(1);
          return;
        }
        this.activity.mHasRequestMore = false;
        this.activity.updateBusinessView(2);
        return;
      }
      if (!isSuccess)
      {
        // On failure a first page shows view 1, while a follow-up page clears the pending flag so
        // that scrolling can request again.
        this.activity.reqFrom = bundle.getInt("request_from");
        if (this.activity.reqFrom == 0)
        {
          this.activity.updateBusinessView(1);
          return;
        }
        this.activity.mHasRequestMore = false;
        this.activity.updateBusinessView(2);
        return;
      }
      byte[] data = bundle.getByteArray("data");
      this.activity.reqFrom = bundle.getInt("request_from");
      // Only follow-up replies clear the flag that the scroll listener set before requesting.
      if (this.activity.reqFrom == 1) {
        this.activity.mHasRequestMore = false;
      }
      cmd0x383.RspBody rspBody = new cmd0x383.RspBody();
      try
      {
        rspBody = (cmd0x383.RspBody)rspBody.mergeFrom(data);
        if (rspBody == null)
        {
          if (this.activity.reqFrom == 0)
          {
            this.activity.updateBusinessView(1);
            return;
          }
          this.activity.updateBusinessView(2);
          return;
        }
        int retCode = rspBody.int32_ret_code.get();
        if (retCode < 0)
        {
          // Code -22 gets a toast saying the user is not a member of the group; any other negative
          // code gets a plain load-failure toast.
          if (retCode == -22) {
            QQToast.makeText(this.activity, 1, "加载失败,你不是该群成员", 0).show(this.activity.myOffset);
          } else {
            QQToast.makeText(this.activity, 1, "加载失败", 0).show(this.activity.myOffset);
          }
          this.activity.mSearchResult = (List)this.activity.mTroopFileManager.fileListByType.get(Integer.valueOf(this.activity.mSearchType));
          // A failed first page still shows any cached results through message 1; a failed
          // follow-up page only hides the footer and keeps the current list.
          if (this.activity.reqFrom == 0)
          {
            if ((this.activity.mSearchResult != null) && (this.activity.mSearchResult.size() != 0)) {
              this.activity.mUiHandler.sendEmptyMessage(1);
            } else {
              this.activity.updateBusinessView(1);
            }
          }
          else
          {
            this.activity.mListFooter.setVisibility(View.GONE);
          }
          return;
        }
        cmd0x383.ApplyFileSearchRspBody searchBody = (cmd0x383.ApplyFileSearchRspBody)rspBody.msg_file_search_rsp_body.get();
        if (searchBody == null)
        {
          if (this.activity.reqFrom == 0)
          {
            this.activity.updateBusinessView(1);
            return;
          }
          this.activity.updateBusinessView(2);
          return;
        }
        // The cookie is passed back with every later request from this observer and from the
        // scroll listener; isEnd is true only when the field is exactly 1.
        this.activity.mCookie = searchBody.bytes_sync_cookie.get();
        this.activity.mIsEnd = searchBody.uint32_is_end.get() == 1;
        if (QLog.isDevelopLevel())
        {
          String str = "onRspTroopFileSearch cookie = " + this.activity.mCookie.toStringUtf8();
          str = str + ", isEnd = " + this.activity.mIsEnd;
          str = str + ", keyWord = " + searchBody.bytes_key_word.get().toStringUtf8();
          str = str + ", totalCount = " + searchBody.uint32_total_match_count.get();
          QLog.d("qqBaseActivity", 4, str);
        }
        // The list put into the manager's map is the same object held in mSearchResult, so later
        // adds also update the cache for this type.
        this.activity.mSearchResult = (List)this.activity.mTroopFileManager.fileListByType.get(Integer.valueOf(this.activity.mSearchType));
        if (this.activity.mSearchResult == null)
        {
          this.activity.mSearchResult = new ArrayList();
          this.activity.mTroopFileManager.fileListByType.put(this.activity.mSearchType, this.activity.mSearchResult);
        }
        // A first page replaces earlier results; follow-up pages append to them.
        if (this.activity.reqFrom == 0) {
          this.activity.mSearchResult.clear();
        }
        List itemList = searchBody.item_list.get();
        Message message;
        // With no items, the search either ends or asks for another page while the request count is
        // below 3.
        if (itemList == null)
        {
          if (this.activity.mIsEnd)
          {
            if (this.activity.reqFrom == 0)
            {
              // Message 0 is posted only for a first page that ends with no items; a follow-up
              // page just hides the footer.
              message = this.activity.mUiHandler.obtainMessage(0);
            }
            else
            {
              this.activity.mListFooter.setVisibility(View.GONE);
              message = null;
            }
          }
          else if (this.activity.mRequestCount < 3)
          {
            this.activity.doReqTroopFileSearch(this.activity.app, this.activity.mTroopUin, this.activity.mCookie, 1, this.activity.businessObserver);
            this.activity.mRequestCount += 1;
            message = null;
          }
          else
          {
            message = null;
          }
        }
        else
        {
          for (int index = 0; index < itemList.size(); index++)
          {
            // Each item is wrapped, and when it carries file info it is registered with the
            // manager looked up by the item's own troop uin.
            TroopFileSearchByTypeItemData itemData = new TroopFileSearchByTypeItemData(this.activity.app, (cmd0x383.ApplyFileSearchRspBody.Item)itemList.get(index));
            if (itemData.fileInfo != null)
            {
              TroopFileManager fileManager = TroopFileManager.getMgrByTroopUin(this.activity.app, itemData.troopUin);
              TroopFileInfo fileInfo = fileManager.getFileInfo(itemData.fileInfo.fileKey);
              // Reuse the id of a known file, otherwise assign a new one
              if (fileInfo != null) {
                itemData.fileInfo.uuid = fileInfo.uuid;
              } else {
                itemData.fileInfo.uuid = UUID.randomUUID();
              }
              // Storing the file info under its fileKey means a later search hit with the same key
              // reuses this id.
              fileManager.putFileInfo(itemData.fileInfo.fileKey, itemData.fileInfo);
            }
            if (QLog.isColorLevel()) {
              QLog.d("qqBaseActivity", 4, "fileList[" + index + "]: " + itemData.toString());
            }
            this.activity.mSearchResult.add(itemData);
            if (itemData.fileInfo != null) {
              // mDataMap is keyed by fileKey, so for a duplicate key it keeps only the last item,
              // while mSearchResult holds both.
              this.activity.mDataMap.put(itemData.fileInfo.fileKey, itemData);
            }
          }
          // Keep requesting until enough results are loaded, the end is reached or three extra requests were made
          if ((this.activity.mSearchResult.size() < 15) && (!this.activity.mIsEnd) && (this.activity.mRequestCount < 3))
          {
            this.activity.doReqTroopFileSearch(this.activity.app, this.activity.mTroopUin, this.activity.mCookie, 1, this.activity.businessObserver);
            this.activity.mRequestCount += 1;
            return;
          }
          this.activity.mRequestCount = 0;
          // Message 0 is chosen only when a first page finishes empty; otherwise message 1 is
          // posted, even for an empty follow-up result.
          if (this.activity.mSearchResult.size() == 0)
          {
            if (this.activity.reqFrom == 0) {
              message = this.activity.mUiHandler.obtainMessage(0);
            } else {
              message = this.activity.mUiHandler.obtainMessage(1);
            }
          }
          else
          {
            message = this.activity.mUiHandler.obtainMessage(1);
          }
        }
        if (message != null) {
          this.activity.mUiHandler.sendMessage(message);
        }
      }
      catch (InvalidProtocolBufferMicroException e)
      {
        // A malformed body is logged; a first page then shows state view 1.
        if (QLog.isDevelopLevel()) {
          QLog.d("qqBaseActivity", 4, QLog.getStackTraceString(e));
        }
        // A follow-up page with a bad body changes nothing on screen, and its pending flag was
        // already cleared above.
        if (this.activity.reqFrom == 0) {
          this.activity.updateBusinessView(1);
        }
      }
    }
    catch (Exception e)
    {
      // Any other exception is only logged at develop level, and no view is updated.
      if (QLog.isDevelopLevel()) {
        QLog.d("qqBaseActivity", 4, QLog.getStackTraceString(e));
      }
    }
  }
}
