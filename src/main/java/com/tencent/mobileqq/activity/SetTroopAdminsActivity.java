/*
 * Shows a group's admins in a swipe list and takes admin rights back. On create it builds the list
 * over TroopAdminAdapter, registers a face listener and troopObserver, and asks the shared member
 * API client for the admin list. troopObserver's list answer replaces adminList and looks up each
 * nick. A modify answer is applied only to a uin waiting in pendingRemovals: on success the row is
 * dropped and the uin goes to deletedMembers, and either way the outcome is kept in adminStateMap.
 * The static accessors expose this state and helpers to other classes. finish returns the
 * remaining and removed uins, and doOnDestroy undoes the registrations made on create.
 */
package com.tencent.mobileqq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.biz.troop.TroopMemberApiClient;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.app.TroopServlet;
import com.tencent.mobileqq.base.TroopManageBaseActivity;
import com.tencent.mobileqq.base.TroopManageRemoteHandler;
import com.tencent.mobileqq.widget.QQProgressDialog;
import com.tencent.mobileqq.widget.TroopMemberListSlideItem;
import com.tencent.widget.ListView;
import com.tencent.widget.SwipListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mqq.app.NewIntent;
import unnamed.TroopAdminAdapter;

/**
 * The group's admins, each row with avatar and name. An admin is removed through its row's swipe
 * menu, or in manage mode (the title's right button) through its delete icon and remove button;
 * back hands the remaining and the removed admins to the manage screen.
 */
public class SetTroopAdminsActivity
  extends TroopManageBaseActivity
{
  /** One admin row: avatar, name, delete icon, the sliding row with its remove button, and a tip. */
  public static class ViewHolder {
    public ImageView ivHeadImage;
    public TextView name;
    public View delIcon;
    public TroopMemberListSlideItem slideItem;
    public View kickOutBtn;
    public View tips;
    public int position;
    public String uin;
  }

  private String troopUin;
  private String troopCode;
  private ListView listView;
  private TroopAdminAdapter adapter;
  private QQProgressDialog progressDialog;
  private TroopMemberApiClient memberApiClient;
  /**
   * Rows in display order; the Integer tags read by clickListener are indexes into this list.
   */
  private List<TroopMemberListActivity.TroopAdmin> adminList = new ArrayList<TroopMemberListActivity.TroopAdmin>();
  /**
   * Outcome of the last removal answer per uin. A false stays here while the row remains, so the
   * row can show that its removal failed.
   */
  private Map<String, Boolean> adminStateMap = new HashMap<String, Boolean>();
  /**
   * Keyed by uin. An answer for a uin with no entry only closes the progress dialog.
   */
  private Map<String, TroopMemberListActivity.TroopAdmin> pendingRemovals = new HashMap<String, TroopMemberListActivity.TroopAdmin>();
  /**
   * Uins removed successfully, in the order their answers arrived; finish returns them as
   * "deleted_members".
   */
  private ArrayList<String> deletedMembers = new ArrayList<String>();
  public boolean isManageMode = false;
  // The rows slid open in manage mode; a delete icon opens its row and closes the others.
  public Set<String> selectedUins = new HashSet<String>();
  /**
   * selectedUins is cleared on every click. One button id then opens only its own row, the other
   * asks the adapter to confirm removal, and a click on any other id closes all rows.
   */
  public View.OnClickListener clickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View paramView)
    {
      Object localObject = paramView.getTag();
      TroopMemberListActivity.TroopAdmin localTroopAdmin = localObject instanceof Integer ? SetTroopAdminsActivity.this.adminList.get(((Integer)localObject).intValue()) : null;
      SetTroopAdminsActivity.this.selectedUins.clear();
      if (paramView.getId() == 2131434410) {
        SetTroopAdminsActivity.this.selectedUins.add(localTroopAdmin.uin);
      } else if (paramView.getId() == 2131434409) {
        SetTroopAdminsActivity.this.adapter.confirmRemove(localTroopAdmin.uin);
      }
      SetTroopAdminsActivity.this.adapter.notifyDataSetChanged();
    }
  };
  TroopObserver troopObserver = new TroopObserver()
  {
    @Override
    protected void onGetTroopAdminList(boolean paramBoolean, String paramString, List paramList)
    {
      // The member API client is shared, so answers that failed or belong to another group are
      // ignored.
      if ((!paramBoolean) || (!TextUtils.equals(paramString, SetTroopAdminsActivity.this.troopUin))) {
        return;
      }
      // The whole list is replaced rather than merged, and each admin's name is then looked up
      // through the remote handler.
      SetTroopAdminsActivity.this.adminList.clear();
      SetTroopAdminsActivity.this.adminList.addAll(paramList);
      for (TroopMemberListActivity.TroopAdmin localTroopAdmin : SetTroopAdminsActivity.this.adminList) {
        localTroopAdmin.name = SetTroopAdminsActivity.this.app.getRemoteHandler().getNick(5, paramString, localTroopAdmin.uin);
      }
      SetTroopAdminsActivity.this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onModifyTroopAdmin(boolean paramBoolean, String paramString1, String paramString2, byte paramByte)
    {
      // The dialog is closed before the pending check, so any modify answer, even one for an
      // unknown uin, clears it.
      if ((SetTroopAdminsActivity.this.progressDialog != null) && (SetTroopAdminsActivity.this.progressDialog.isShowing())) {
        SetTroopAdminsActivity.this.progressDialog.dismiss();
      }
      // remove consumes the entry, so a repeated answer for the same uin changes nothing.
      TroopMemberListActivity.TroopAdmin localTroopAdmin = SetTroopAdminsActivity.this.pendingRemovals.remove(paramString2);
      if (localTroopAdmin == null) {
        return;
      }
      // A failed removal keeps the row and shows its status.
      SetTroopAdminsActivity.this.adminStateMap.put(paramString2, Boolean.valueOf(paramBoolean));
      // Only a success drops the row; on failure the admin stays in adminList and its false state
      // is shown.
      if (paramBoolean)
      {
        SetTroopAdminsActivity.this.adminList.remove(localTroopAdmin);
        SetTroopAdminsActivity.this.deletedMembers.add(paramString2);
      }
      SetTroopAdminsActivity.this.adapter.notifyDataSetChanged();
    }
  };
  private final TroopManageRemoteHandler.FaceReceiverListener faceReceiverListener = new TroopManageRemoteHandler.FaceReceiverListener()
  {
    @Override
    public boolean onGetHeadResp(List<String> paramList)
    {
      // Any head answer redraws every row, since the list of uins that arrived is not checked.
      SetTroopAdminsActivity.this.adapter.notifyDataSetChanged();
      return true;
    }
  };

  public static List<TroopMemberListActivity.TroopAdmin> getAdminList(SetTroopAdminsActivity paramActivity)
  {
    return paramActivity.adminList;
  }

  public static ListView getListView(SetTroopAdminsActivity paramActivity)
  {
    return paramActivity.listView;
  }

  public static Map<String, Boolean> getAdminStateMap(SetTroopAdminsActivity paramActivity)
  {
    return paramActivity.adminStateMap;
  }

  public static Map<String, TroopMemberListActivity.TroopAdmin> getPendingRemovals(SetTroopAdminsActivity paramActivity)
  {
    return paramActivity.pendingRemovals;
  }

  public static String getTroopUin(SetTroopAdminsActivity paramActivity)
  {
    return paramActivity.troopUin;
  }

  /**
   * Linear search by uin, returning the first match or null.
   */
  public static TroopMemberListActivity.TroopAdmin findAdmin(SetTroopAdminsActivity paramActivity, String paramString)
  {
    for (TroopMemberListActivity.TroopAdmin localTroopAdmin : paramActivity.adminList) {
      if (localTroopAdmin.uin.equals(paramString)) {
        return localTroopAdmin;
      }
    }
    return null;
  }

  /**
   * The dialog is created once and reused. Each call sets the message resource again and offsets
   * the dialog by the title bar's height.
   */
  public static void showProgressDialog(SetTroopAdminsActivity paramActivity, int paramInt)
  {
    if (paramActivity.progressDialog == null) {
      paramActivity.progressDialog = new QQProgressDialog(paramActivity);
    }
    paramActivity.progressDialog.setMessage(paramInt);
    paramActivity.progressDialog.setOffsetY(paramActivity.getTitleBarHeight());
    paramActivity.progressDialog.show();
  }

  /**
   * Sends the admin operation (1 sets, 0 takes back) through the host's servlet, as the manage
   * screen does; the answer comes to troopObserver.
   */
  public static void modifyAdmin(SetTroopAdminsActivity paramActivity, byte paramByte, String paramString1, String paramString2)
  {
    // Command 0 with the operation byte, group code and member uin. The observer is troopObserver,
    // so the answer reaches onModifyTroopAdmin, which only updates a row whose uin was put in
    // pendingRemovals first.
    NewIntent localNewIntent = new NewIntent(BaseApplicationImpl.getApplication(), TroopServlet.class);
    localNewIntent.setObserver(paramActivity.troopObserver);
    localNewIntent.putExtra("command", 0);
    localNewIntent.putExtra("operation", paramByte);
    localNewIntent.putExtra("troop_code", paramString1);
    localNewIntent.putExtra("troop_member_uin", paramString2);
    paramActivity.app.startServlet(localNewIntent);
  }

  @Override
  protected boolean doOnCreate(Bundle paramBundle)
  {
    super.doOnCreate(paramBundle);
    this.troopUin = getIntent().getStringExtra("troop_uin");
    this.troopCode = getIntent().getStringExtra("troop_code");
    // The list is built in code and is the whole content view; SwipListView provides the per-row
    // swipe.
    this.listView = new SwipListView(this);
    this.listView.setDivider(null);
    this.adapter = new TroopAdminAdapter(this);
    this.listView.setAdapter(this.adapter);
    setContentView(this.listView);
    setTitle(2131696161);
    this.rightViewText.setText(2131691692);
    this.rightViewText.setVisibility(View.VISIBLE);
    this.rightViewText.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        // Switching modes clears selectedUins, so no row stays slid open across the switch; the
        // button text and all rows follow the new mode.
        SetTroopAdminsActivity.this.isManageMode ^= true;
        SetTroopAdminsActivity.this.selectedUins.clear();
        SetTroopAdminsActivity.this.rightViewText.setText(SetTroopAdminsActivity.this.isManageMode ? 2131692163 : 2131691692);
        SetTroopAdminsActivity.this.adapter.notifyDataSetChanged();
      }
    });
    // The observer is added before requestTroopAdminList, so the answer has a receiver when it
    // comes.
    this.app.getRemoteHandler().addFaceListener(this.faceReceiverListener);
    this.memberApiClient = TroopMemberApiClient.getInstance();
    this.memberApiClient.connect();
    this.memberApiClient.addTroopObserver(this.troopObserver);
    this.memberApiClient.requestTroopAdminList(this.troopUin, this.troopCode);
    return true;
  }

  @Override
  protected void doOnDestroy()
  {
    // Undoes doOnCreate's registrations before the base class is torn down.
    this.app.getRemoteHandler().removeFaceListener(this.faceReceiverListener);
    this.memberApiClient.removeTroopObserver(this.troopObserver);
    this.memberApiClient.disconnect();
    super.doOnDestroy();
  }

  /**
   * Hands the manage screen (request code 2) the remaining admins, the removed ones and the count.
   */
  @Override
  public void finish()
  {
    // The uins are built from adminList at the moment of finishing, so the count always equals the
    // list's size. RESULT_OK is set even when nothing changed.
    ArrayList<String> localArrayList = new ArrayList<String>();
    for (TroopMemberListActivity.TroopAdmin localTroopAdmin : this.adminList) {
      localArrayList.add(localTroopAdmin.uin);
    }
    Intent localIntent = new Intent();
    localIntent.putStringArrayListExtra("param_admins", localArrayList);
    localIntent.putStringArrayListExtra("deleted_members", this.deletedMembers);
    localIntent.putExtra("param_admins_count", localArrayList.size());
    setResult(RESULT_OK, localIntent);
    super.finish();
  }
}
