/*
 * Builds a troop permission screen from the troop identified in the launching intent, and sends
 * the member's switch changes back as requests. onCreate calls loadTroopData, which fills
 * troopInfo and troopInfoData. Only if that succeeds does buildItems create up to four rows,
 * because every row reads that data. Switch changes arrive in onCheckedChanged: it reverts the
 * switch and shows a toast when offline, otherwise it sends a request. Tapping the invite-mode row
 * goes through onClick to showActionSheet. The static accessors let the separate listener and
 * observer classes read and update this activity's fields.
 */
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.base.TroopManageBaseActivity;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.troopinfo.TroopInfoData;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.widget.FormSwitchItem;
import com.tencent.mobileqq.widget.InputMethodLinearLayout;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.widget.AbsListView;
import com.tencent.widget.ActionSheet;
import com.tencent.widget.ActionSheetHelper;
import com.tencent.widget.Switch;

import unnamed.InviteModeClickListener;
import unnamed.MemAuthSwitchObserverA;
import unnamed.MemAuthSwitchObserverB;
import unnamed.TroopAllowInviteObserver;

public class TroopMemAuthoritySettingActivity extends TroopManageBaseActivity
  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
  private LinearLayout contentLayout;
  /**
   * Registered in onCreate and removed in onDestroy, so it only receives troop-manager callbacks
   * while the activity exists.
   */
  TroopManagerObserver troopManagerObserver = new TroopAllowInviteObserver(this);
  private TextView inviteDescView;
  /**
   * Holds four slots, indexed like the switch and view tags. Slot 0 is the member-invite switch
   * row and slot 1 is the invite-mode row. Slots 2 and 3 are the rows mirroring
   * isAllowCreateTempConv() and isAllowCreateDiscuss(). buildItems fills slots 2 and 3 only when
   * troopInfoData.bOwner is set, and leaves them null otherwise.
   */
  private View[] itemViews;
  private LinearLayout itemsContainer;
  /**
   * Read from the intent extra key_qidian_private_troop, defaulting to false. When true,
   * buildItems shows the two owner-only switches disabled and off.
   */
  protected boolean isQidianPrivateTroop;
  private String troopUin;
  private TroopInfo troopInfo;
  private TroopInfoData troopInfoData = new TroopInfoData();
  private String uin;
  
  // Accessors used by the listeners and observers of this screen
  public static Activity getOutActivity(TroopMemAuthoritySettingActivity paramActivity)
  {
    // Returns the same field as getHostActivity.
    return paramActivity.mOutActivity;
  }
  
  public static TextView getInviteDescView(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.inviteDescView;
  }
  
  public static TroopInfo getTroopInfo(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.troopInfo;
  }
  
  public static TroopInfoData getTroopInfoData(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.troopInfoData;
  }
  
  public static String getUin(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.uin;
  }
  
  public static boolean checkMemberInviteAllowed(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.isMemberInviteAllowed();
  }
  
  public static View[] getItemViews(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.itemViews;
  }
  
  public static Activity getHostActivity(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.mOutActivity;
  }
  
  public static String getTroopUin(TroopMemAuthoritySettingActivity paramActivity)
  {
    return paramActivity.troopUin;
  }
  
  /**
   * The integer tag set here is what onClick reads back. A row bound with 1 opens the invite-mode
   * action sheet, and any other tag does nothing. paramIdx only selects the background in
   * setItemStyle.
   */
  protected void bindItem(int paramInt, int paramIdx, View paramView, String paramString, CharSequence paramCharSequence)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64cuP97SrCy7fo4dmKfRhcdf9sYPDn9t1NGEDRiy6ZK7b3XhY6VpKsHfJa/WV41y9cxvXDcDkTdfn9");
    paramView.setTag(Integer.valueOf(paramInt));
    paramView.setOnClickListener(this);
    setItemStyle(paramIdx, paramView, paramString, paramCharSequence);
  }
  
  /**
   * Must run after loadTroopData has set troopInfo, which is dereferenced throughout. The rows are
   * added in this order: a spacer, the invite switch, the invite-mode row, and a description text.
   * Owners also get a second spacer and the two extra switches.
   */
  private void buildItems()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64cuP97SrCy7foas3WAPk3geY=");
    this.itemsContainer = new LinearLayout(this);
    this.itemsContainer.setFocusable(false);
    AbsListView.LayoutParams localLayoutParams1 = 
      new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
    
    this.itemsContainer.setLayoutParams(localLayoutParams1);
    this.itemsContainer.setOrientation(LinearLayout.VERTICAL);
    
    this.contentLayout.addView(this.itemsContainer);
    setTitle(2131435685);
    

    this.itemViews = new View[4];
    View localSpacerView = View.inflate(this, 
      2130970304, null);
    
    this.itemsContainer.addView(localSpacerView);
    



    View localFormSimpleItem1 = View.inflate(this, 
      2130970297, null);
    FormSwitchItem localFormSwitchItem1 = (FormSwitchItem)localFormSimpleItem1
      .findViewById(2131370028);
    View localView1 = localFormSimpleItem1.findViewById(2131370030);
    localView1.setVisibility(View.GONE);
    
    this.itemViews[0] = localFormSimpleItem1;
    


    localFormSwitchItem1.setText("允许群成员邀请好友加群");
    localFormSwitchItem1.setContentDescription("允许群成员邀请好友加群");
    localFormSwitchItem1.setBgType(1);
    localFormSwitchItem1.setTag(Integer.valueOf(0));
    localFormSwitchItem1.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
    localFormSwitchItem1.setFocusable(true);
    
    Switch localSwitch3 = localFormSwitchItem1.getSwitch();
    localSwitch3.setTag(Integer.valueOf(0));
    // The listener is detached while the initial state is set, so the programmatic setChecked does
    // not reach onCheckedChanged and send a request.
    localSwitch3.setOnCheckedChangeListener(null);
    // The switch shows on when bit 0x80 of dwGroupFlagExt is clear. For example, a flag of 0x81
    // shows it off, and 0x01 shows it on.
    localSwitch3.setChecked((this.troopInfo.dwGroupFlagExt & 0x80) == 0L);
    localSwitch3.setOnCheckedChangeListener(this);
    this.itemsContainer.addView(localFormSimpleItem1);
    

    // In any of these three cases the switch is locked. It is then checked only for cGroupOption 1
    // or onlyTroopMemberInviteOption 4. For example, cGroupOption 3 with option 0 gives a
    // disabled, unchecked switch, while cGroupOption 1 gives a disabled, checked one.
    if ((this.troopInfo.cGroupOption == 3) || (this.troopInfo.cGroupOption == 1) || 
      (this.troopInfo.onlyTroopMemberInviteOption == 4))
    {
      localFormSwitchItem1.setEnabled(false);
      localSwitch3.setOnCheckedChangeListener(null);
      localFormSwitchItem1.setChecked(
        (this.troopInfo.cGroupOption == 1) || (this.troopInfo.onlyTroopMemberInviteOption == 4));
      localSwitch3.setOnCheckedChangeListener(this);
      localFormSwitchItem1.getSwitch()
        .setThumbResource(2130844668);
    }
    

    View localObject = View.inflate(this, 2130970294, null);
    this.itemViews[1] = localObject;
    this.itemsContainer.addView(localObject);
    
    // The wording comes from troopInfo, while the visibility decision below uses
    // troopInfoData.inviteMode, so the two sources are consulted separately.
    String str = this.troopInfo.getInviteModeWording(getResources());
    
    bindItem(1, 3, localObject, getString(2131435669), str);
    
    // For invite modes 1 and 4 the mode row is hidden and the switch background type changes from
    // 1 to 0. In all other modes the row is visible and enabled only if isMemberInviteAllowed().
    if ((this.troopInfoData.inviteMode == 1) || (this.troopInfoData.inviteMode == 4))
    {
      this.itemViews[1].setVisibility(View.GONE);
      localFormSwitchItem1.setBgType(0);
    }
    else
    {
      this.itemViews[1].setVisibility(View.VISIBLE);
      localFormSwitchItem1.setBgType(1);
      this.itemViews[1].setEnabled(isMemberInviteAllowed());
    }
    this.inviteDescView = new TextView(this);
    this.inviteDescView.setTextAppearance(this, 2131624669);
    this.inviteDescView.setText(this.troopInfoData.inviteModeDescription);
    this.inviteDescView.setPadding(getResources()
      .getDimensionPixelSize(2131558763), 
      getResources()
      .getDimensionPixelSize(2131558761), getResources()
      .getDimensionPixelSize(2131558763), 0);
    this.inviteDescView.setBackgroundResource(2130838134);
    this.itemsContainer.addView(this.inviteDescView);
    
    // Only owners get the two extra switch rows, so itemViews[2] and itemViews[3] stay null for
    // everyone else.
    if (this.troopInfoData.bOwner)
    {
      localFormSimpleItem1 = View.inflate(this, 2130970304, null);
      this.itemsContainer.addView(localFormSimpleItem1);
      


      localObject = View.inflate(this, 
        2130970297, null);
      FormSwitchItem localFormSwitchItem3 = (FormSwitchItem)localObject.findViewById(2131370028);
      localFormSwitchItem3.setBgType(1);
      localFormSwitchItem3.setText(getResources().getString(2131430465));
      
      localFormSwitchItem3.setFocusable(true);
      localFormSwitchItem3.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
      localObject.findViewById(2131370030).setVisibility(View.GONE);
      this.itemViews[2] = localObject;
      Switch localSwitch4 = localFormSwitchItem3.getSwitch();
      localSwitch4.setTag(Integer.valueOf(2));
      boolean bool = this.troopInfo.isAllowCreateTempConv();
      localSwitch4.setOnCheckedChangeListener(null);
      localSwitch4.setChecked(bool);
      localSwitch4.setOnCheckedChangeListener(this);
      this.itemsContainer.addView(localObject);
      
      // Here the switch is disabled and set to unchecked after its listener was removed. No
      // listener is attached again in this branch.
      if (this.isQidianPrivateTroop)
      {
        localFormSwitchItem3.setEnabled(false);
        localSwitch4.setOnCheckedChangeListener(null);
        localSwitch4.setChecked(false);
      }
      

      localObject = View.inflate(this, 2130970297, null);
      
      this.itemViews[3] = localObject;
      
      FormSwitchItem localFormSwitchItem4 = (FormSwitchItem)localObject.findViewById(2131370028);
      
      localFormSwitchItem4.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
      
      localFormSwitchItem4.setText(getResources().getString(2131430466));
      // Background type 3 differs from the type 1 used on the first switch of this group. Its hint
      // text view is filled and kept unfocusable, whereas the other switch rows hide that view.
      localFormSwitchItem4.setBgType(3);
      localFormSwitchItem4.setContentDescription(getResources().getString(2131430466));
      Switch localSwitch5 = localFormSwitchItem4.getSwitch();
      localSwitch5.setTag(Integer.valueOf(3));
      
      localSwitch5.setOnCheckedChangeListener(null);
      localSwitch5.setChecked(this.troopInfo.isAllowCreateDiscuss());
      
      localSwitch5.setOnCheckedChangeListener(this);
      TextView localTextView2 = (TextView)localObject.findViewById(2131370030);
      localTextView2.setText(getResources().getString(2131430467));
      localTextView2.setFocusable(false);
      this.itemsContainer.addView(localObject);
      if (this.isQidianPrivateTroop)
      {
        localFormSwitchItem4.setEnabled(false);
        
        localSwitch5.setOnCheckedChangeListener(null);
        localSwitch5.setChecked(false);
      }
    }
  }
  
  /**
   * Returns true when inviteMode is 2, 3, 7 or 8, or when onlyTroopMemberInviteOption is 4,
   * whatever the mode. For example, mode 1 with option 4 still returns true. It returns false when
   * troopInfoData is null.
   */
  private boolean isMemberInviteAllowed()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64ct8egQ3b8g6u3fDjK8lsskv8XvWQ/c9CVbZeA4fBm4mr");
    return (this.troopInfoData != null) && 
      ((this.troopInfoData.inviteMode == 2) || (this.troopInfoData.inviteMode == 3) || 
      (this.troopInfoData.inviteMode == 7) || (this.troopInfoData.inviteMode == 8) || 
      (this.troopInfoData.onlyTroopMemberInviteOption == 4));
  }
  
  /**
   * The return value only reflects whether troopUin parses as a positive number. For example, a
   * null or empty uin, "abc" and "0" all give false. In those cases the troop lookup below still
   * runs and fills the fields. The method returns false early only when app or the looked-up
   * TroopInfo is null.
   */
  private boolean loadTroopData()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64cuP97SrCy7fozSUyeeLFcJ0=");
    this.troopUin = getIntent().getStringExtra("troop_uin");
    this.uin = getIntent().getStringExtra("uin");
    this.isQidianPrivateTroop = getIntent().getBooleanExtra("key_qidian_private_troop", false);
    boolean bool = !TextUtils.isEmpty(this.troopUin);
    long l = 0L;
    try
    {
      // Long.parseLong throws NumberFormatException for null and non-numeric text. l then stays 0
      // and the check below also fails.
      l = Long.parseLong(this.troopUin);
    }
    catch (NumberFormatException localNumberFormatException)
    {
      bool = false;
    }
    if (l <= 0L) {
      bool = false;
    }
    if (this.app == null) {
      return false;
    }
    this.troopInfo = this.app.getTroopInfo2(this.troopUin);
    if (this.troopInfo == null) {
      return false;
    }
    this.troopInfoData.troopUin = this.troopUin;
    this.troopInfoData.isMember = true;
    this.troopInfoData.updateForTroopChatSetting(this.troopInfo, getResources(), this.uin);
    this.troopInfoData.updateForTroopChatSetting(this.troopInfo, getResources(), this.app.getAccount());
    
    this.troopInfoData.troopUin = this.troopUin;
    this.troopInfoData.troopUin = this.troopUin;
    this.troopInfoData.isMember = true;
    this.troopInfoData.troopTypeExt = this.troopInfo.troopTypeExt;
    // troopPrivilegeFlag and dwGroupFlagExt are narrowed to int here, so any bits above bit 31 are
    // dropped in the copies held by troopInfoData.
    this.troopInfoData.mTroopPrivilegeFlag = ((int)this.troopInfo.troopPrivilegeFlag);
    this.troopInfoData.mTroopNeedPayNumber = this.troopInfo.mTroopNeedPayNumber;
    this.troopInfoData.nGroupFlagExt = ((int)this.troopInfo.dwGroupFlagExt);
    return bool;
  }
  
  /**
   * Index 0 to 3 picks the row background. Any other index leaves the background unchanged. A null
   * title or value is shown as an empty string, and the view found by the middle id is always made
   * visible.
   */
  private void setItemStyle(int paramInt, View paramView, String paramString, CharSequence paramCharSequence)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64cuP97SrCy7fo4dmKfRhcdf9sYPDn9t1NGJ4aa4G2WtjGdj6aM1E1V61DmD1paubfzhpcbB8SUpII");
    switch (paramInt)
    {
    case 0: 
      paramView.setBackgroundResource(2130838571);
      break;
    case 1: 
      paramView.setBackgroundResource(2130838582);
      break;
    case 2: 
      paramView.setBackgroundResource(2130838580);
      break;
    case 3: 
      paramView.setBackgroundResource(2130838577);
      break;
    }
    ((TextView)paramView.findViewById(2131363145)).setText(paramString == null ? "" : paramString);
    paramView.findViewById(2131363210).setVisibility(View.VISIBLE);
    ((TextView)paramView.findViewById(2131364007))
      .setText(paramCharSequence == null ? "" : paramCharSequence);
  }
  
  /**
   * The switches carry tags 0, 2 and 3 from buildItems. Tag 1 and untagged buttons fall through
   * without action. Each handled case checks the network before sending anything.
   */
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64coK+241jdjMJt+4l8FXnitqj3HHQiBwOnaUuuRhLtiStQXHh70vJXLRAwfE+2nQyHQ==");
    Object localObject1 = paramCompoundButton.getTag();
    if ((localObject1 instanceof Integer)) {
      switch (((Integer)localObject1).intValue())
      {
      case 1: 
      default: 
        break;
      case 0: 
        // When offline, the switch is put back to its previous state and its listener is detached
        // for the duration, so the revert does not re-enter this method. The method then returns
        // without sending a request.
        if (!NetworkUtil.isNetworkAvailable(this))
        {
          localObject1 = (FormSwitchItem)this.itemViews[0]
            .findViewById(2131370028);
          ((FormSwitchItem)localObject1).setOnCheckedChangeListener(null);
          ((FormSwitchItem)localObject1).setChecked(!paramBoolean);
          ((FormSwitchItem)localObject1).setOnCheckedChangeListener(this);
          showToast(0, getString(2131433200));
          return;
        }
        // The switch state is passed straight through as the allow flag. The report carries "0"
        // for an owner and "1" otherwise.
        this.app.getTroopManagerHandler().setAllowMemberInvite(this.troopUin, paramBoolean);
        this.app.reportClickEvent("dc00899", "Grp_manage", "", 
          "invite", paramBoolean ? "Clk_open" : "Clk_close", 0, 0, this.troopInfo.troopuin, 
          this.troopInfoData.bOwner ? "0" : "1", "", "");
        
        break;
      // Only owners may change this. Others get a toast and no request. The click is reported
      // before the network check, so a click is reported even when it is reverted for being
      // offline.
      case 2: 
        if (this.troopInfoData.bOwner)
        {
          if (paramBoolean) {
            this.app.reportClickEvent("dc00899", 
              "Grp_set", "", "Grp_data", 
              "open_temp", 0, 0, this.troopInfo.troopuin, "", "", "");
          } else {
            this.app.reportClickEvent("dc00899", 
              "Grp_set", "", "Grp_data", 
              "close_temp", 0, 0, this.troopInfo.troopuin, "", "", "");
          }
          if (!NetworkUtil.isNetworkAvailable(this))
          {
            localObject1 = (FormSwitchItem)this.itemViews[2]
              .findViewById(2131370028);
            ((FormSwitchItem)localObject1).setOnCheckedChangeListener(null);
            ((FormSwitchItem)localObject1).setChecked(!paramBoolean);
            ((FormSwitchItem)localObject1).setOnCheckedChangeListener(this);
            showToast(0, getString(2131433200));
            return;
          }
          // The value sent is 0 when turning the switch on and 65536 (0x10000) when turning it
          // off, always with mask 65536. For example, switching off sends value 0x10000 with mask
          // 0x10000.
          long l2 = 0L;
          if (!paramBoolean) {
            l2 = 65536L;
          }
          // The observer receives the requested state and value, and handles the response outside
          // this class.
          TroopManageActivity.sendGroupInfoRequest(this.app, new MemAuthSwitchObserverA(this, paramBoolean, l2), this.troopUin, 
            l2, 
            65536);
        }
        else
        {
          showToast(0, getString(2131430471));
        }
        break;
      // Follows the same pattern as case 2, with bit 32768 (0x8000). Switching off sends value
      // 0x8000 with mask 0x8000, and switching on sends 0 with the same mask.
      case 3: 
        if (this.troopInfoData.bOwner)
        {
          if (paramBoolean) {
            this.app.reportClickEvent("dc00899", 
              "Grp_set", "", "Grp_data", 
              "open_discuss", 0, 0, this.troopInfo.troopuin, "", "", "");
          } else {
            this.app.reportClickEvent("dc00899", 
              "Grp_set", "", "Grp_data", 
              "close_discuss", 0, 0, this.troopInfo.troopuin, "", "", "");
          }
          if (!NetworkUtil.isNetworkAvailable(this))
          {
            localObject1 = (FormSwitchItem)this.itemViews[3]
              .findViewById(2131370028);
            ((FormSwitchItem)localObject1).setOnCheckedChangeListener(null);
            ((FormSwitchItem)localObject1).setChecked(!paramBoolean);
            ((FormSwitchItem)localObject1).setOnCheckedChangeListener(this);
            showToast(0, getString(2131433200));
            return;
          }
          long l3 = 0L;
          if (!paramBoolean) {
            l3 = 32768L;
          }
          TroopManageActivity.sendGroupInfoRequest(this.app, new MemAuthSwitchObserverB(this, paramBoolean, l3), this.troopUin, 
            l3, 
            32768);
        }
        else
        {
          showToast(0, getString(2131430471));
        }
        break;
      }
    }
  }
  
  
  public void onCreate(Bundle paramBundle)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64coK+241jdjMJAKLEdtktrL93HMLH2WCN6g==");
    super.onCreate(paramBundle);
    this.contentLayout = new InputMethodLinearLayout(this);
    LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    
    this.contentLayout.setBackgroundResource(2130838135);
    this.contentLayout.setLayoutParams(localLayoutParams1);
    this.contentLayout.setOrientation(LinearLayout.VERTICAL);
    setContentView(this.contentLayout);
    // finish() does not end onCreate early. The observer below is still added on failure, which
    // keeps it paired with removeObserver in onDestroy.
    boolean loaded = loadTroopData();
    if (!loaded)
    {
      finish();
    }
    addObserver(this.troopManagerObserver);
    // The items read the troop data, so they are only built when it was loaded
    if (loaded)
    {
      buildItems();
    }
  }
  
  public void onDestroy()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64cgHtUTNzlq94WaccZwado5ouwhqtYI6VRw==");
    removeObserver(this.troopManagerObserver);
    super.onDestroy();
  }
  
  /**
   * Only rows bound through bindItem get this listener. Tag 1, the invite-mode row, is the only
   * one that acts.
   */
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64coK+241jdjMJXwsGZmWOOY/NAdYpfnmeIA==");
    Object localObject = paramView.getTag();
    if ((localObject instanceof Integer)) {
      switch (((Integer)localObject).intValue())
      {
      case 1: 
        showActionSheet();
        break;
      default: 
        break;
      }
    }
  }
  
  /**
   * Each radio button's checked state is tested separately against troopPrivilegeFlag. For
   * example, a flag of 0x2000000 checks only the third button. A flag of 0x4100000 checks both the
   * first and the third. A flag with none of 0x100000, 0x2000000 or 0x4000000 checks only the
   * second.
   */
  protected void showActionSheet()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64coJwmNnMYqXk9T7VDW4CUFfSF2LsCsTkt3YJEhXkChbULsIarWCOlUc=");
    final ActionSheet localActionSheet = (ActionSheet)ActionSheetHelper.createActionSheet(this, null);
    localActionSheet.addRadioButton(2131430314, (this.troopInfo.troopPrivilegeFlag & 0x100000) == 1048576L);
    localActionSheet.addRadioButton(2131430315, (this.troopInfo.troopPrivilegeFlag & 0x6100000) == 0L);
    localActionSheet.addRadioButton(2131430317, ((this.troopInfo.troopPrivilegeFlag & 0x4000000) == 67108864L) || ((this.troopInfo.troopPrivilegeFlag & 0x2000000) == 33554432L));
    
    // The click listener gets this activity and the sheet itself, so it can act on the choice and
    // dismiss the sheet.
    localActionSheet.setOnButtonClickListener(new InviteModeClickListener(this, localActionSheet));
    localActionSheet.addCancelButton(2131433206);
    localActionSheet.show();
  }
  
  /**
   * Out-of-range indexes are ignored, and so are null slots such as 2 and 3 for a non-owner. A
   * found row is made visible even if buildItems had hidden it, and its value text is set, with
   * null shown as empty.
   */
  public void showItemDesc(int paramInt, CharSequence paramCharSequence)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64csiqf8p5O1i+M91kxHya9K3IHTAguXC2qBu1GFp4JK/jmikKdpe0fJA=");
    View localView = null;
    if ((paramInt >= 0) && (paramInt < this.itemViews.length)) {
      localView = this.itemViews[paramInt];
    }
    if (localView != null)
    {
      localView.setVisibility(View.VISIBLE);
      ((TextView)localView.findViewById(2131364007)).setText(paramCharSequence == null ? "" : paramCharSequence);
    }
  }
  
  public void showToast(int paramInt, String paramString)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfe7Tj0pDdFq9FpFPLZ5v1AUEeMJdDl64coJwmNnMYqXkao9r69xVC+S8bwSNtHpHaAqLrhcPte54");
    // Toasts are dropped unless the activity is resumed. For example, an offline revert that
    // happens while paused shows no message.
    if (isResume()) {
      QQToast.makeText(this, paramInt, paramString, 0).show(getTitleBarHeight());
    }
  }
}
