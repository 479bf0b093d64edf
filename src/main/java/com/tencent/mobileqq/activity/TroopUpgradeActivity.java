/*
 * Builds a group-management menu in code, one row per option, and opens a browser page for
 * whichever row is tapped. onCreate creates the root layout and calls initTroopData, which reads
 * the troop uin from the intent and copies the stored TroopInfo fields into troopInfoData. If that
 * fails, the activity finishes; otherwise it registers troopObserver and calls buildMenu. Each row
 * carries an integer tag that onClick switches on to pick the URL and the click report. Rows 2 and
 * 3 start the browser with request code 20, and onActivityResult then re-requests the group info;
 * onDestroy unregisters the observer.
 */
package com.tencent.mobileqq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.base.TroopManageBaseActivity;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.troopinfo.TroopInfoData;
import com.tencent.mobileqq.widget.InputMethodLinearLayout;
import com.tencent.widget.AbsListView;

import unnamed.TroopUpgradeCallback;
import unnamed.TroopUpgradeObserver;

/**
 * Implements View.OnClickListener because addMenuItem registers this same instance as the listener
 * of every row, so one onClick handles every menu tap.
 */
public class TroopUpgradeActivity extends TroopManageBaseActivity implements View.OnClickListener
{
  private LinearLayout rootLayout;
  private TroopInfo troopInfo;
  private View[] menuViews;
  private LinearLayout contentLayout;
  private String troopUin;
  private String accountUin;
  /**
   * Must stay declared above webUrl: field initializers run in declaration order, so webUrl's
   * concatenation reads the value already set here.
   */
  protected String businessId = "199";
  /**
   * Built with this activity; onCreate adds it only after initTroopData succeeds, and onDestroy
   * removes it.
   */
  TroopManagerObserver troopObserver = new TroopUpgradeObserver(this);
  /**
   * The %s placeholder is filled with the troop uin in onClick case 4, which stores the formatted
   * result back into this field.
   */
  public String webUrl = "https://imgcache.qq.com/club/client/group/release/index.html?_bid=" + this.businessId + "&pvsrc=troopManage&groupId=%s&_wv=5127";
  private TroopInfoData troopInfoData = new TroopInfoData();
  
  /**
   * These static accessors take an activity instance and return its private fields, so code
   * outside the class can read them.
   */
  public static TroopInfo getTroopInfo(TroopUpgradeActivity paramActivity)
  {
    return paramActivity.troopInfo;
  }
  
  public static TroopInfoData getTroopInfoData(TroopUpgradeActivity paramActivity)
  {
    return paramActivity.troopInfoData;
  }
  
  public static View[] getMenuViews(TroopUpgradeActivity paramActivity)
  {
    return paramActivity.menuViews;
  }
  
  /**
   * Owners get a header and a certification row, with id 0 when bit 0x800 of nGroupFlagExt is
   * clear and id 1 when it is set. Every user then gets a header and one row with id 2 or 3.
   * Owners also get row 4 and trigger a remote data request.
   */
  private void buildMenu()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gGA0RxACvJogZ4rwPz+MVS9");
    contentLayout = new LinearLayout(this);
    contentLayout.setFocusable(false);
    AbsListView.LayoutParams localLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
    contentLayout.setLayoutParams(localLayoutParams);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.addView(contentLayout);
    setTitle(2131435686);
    // Indexes 0 to 4 match the row ids. Slots 0 and 1 share one view, and so do slots 2 and 3,
    // because only one id of each pair is shown. For non-owners, slots 0, 1 and 4 stay null.
    menuViews = new View[5];
    boolean isOwner = troopInfoData.bOwner;
    int i;
    // At this point i flags troop types 2 and 4. It is then reused as the style argument for the
    // second row.
    if ((troopInfoData.troopTypeExt == 2) || (troopInfoData.troopTypeExt == 4)) {
      i = 1;
    } else {
      i = 0;
    }
    if (isOwner)
    {
      View localView = View.inflate(this, 2130970304, null);
      contentLayout.addView(localView);
      localView = View.inflate(this, 2130970294, null);
      menuViews[0] = localView;
      menuViews[1] = localView;
      contentLayout.addView(localView);
      if ((troopInfoData.nGroupFlagExt & 0x800L) == 0L) {
        addMenuItem(0, 0, localView, getString(2131435676), "");
      } else {
        addMenuItem(1, 0, localView, "认证群信息", "");
      }
    }
    View headerView = View.inflate(this, 2130970304, null);
    contentLayout.addView(headerView);
    View itemView = View.inflate(this, 2130970294, null);
    menuViews[2] = itemView;
    menuViews[3] = itemView;
    contentLayout.addView(itemView);
    // Id 2 is chosen only when troopTypeExt is not 2, 3 or 4. For example, a non-owner in type 0
    // gets id 2 with style 3, and an owner in type 3 gets id 3 with style 1.
    if ((i == 0) && (troopInfoData.troopTypeExt != 3))
    {
      if (isOwner) {
        i = 1;
      } else {
        i = 3;
      }
      addMenuItem(2, i, itemView, getString(2131435675), "");
    }
    else
    {
      if (isOwner) {
        i = 1;
      } else {
        i = 3;
      }
      addMenuItem(3, i, itemView, "同城群设置", "");
    }
    if (isOwner)
    {
      itemView = View.inflate(this, 2130970294, null);
      menuViews[4] = itemView;
      contentLayout.addView(itemView);
      // This row uses style 3 and follows the owner's second row, which was given style 1.
      addMenuItem(4, 3, itemView, getString(2131435672), "");
      // Request 7 passes a callback built around this activity, so its reply is handled outside
      // this class.
      app.getRemoteHandler().requestInteractiveData(7, null, new TroopUpgradeCallback(this));
    }
  }
  
  // Reads the troop from the intent; false if its uin is invalid or the troop is unknown.
  private boolean initTroopData()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gGigKArQPCqGkvsrJTa2q5e");
    this.troopUin = getIntent().getStringExtra("troop_uin");
    this.accountUin = getIntent().getStringExtra("uin");
    // The uin is invalid when it is empty, not numeric, or not positive. Long.parseLong throws
    // NumberFormatException for both null and "abc", leaving l at 0, and the input "0" parses to
    // 0. All three cases end up false.
    boolean isValid = !TextUtils.isEmpty(this.troopUin);
    long l = 0L;
    try
    {
      l = Long.parseLong(this.troopUin);
    }
    catch (NumberFormatException localNumberFormatException)
    {
      isValid = false;
    }
    if (l <= 0L) {
      isValid = false;
    }
    // The troop lookup runs even when the uin is invalid. The method returns isValid only if a
    // TroopInfo was found, so both conditions must hold, and a null app yields false.
    if (this.app != null)
    {
      this.troopInfo = this.app.getTroopInfo2(this.troopUin);
      if (this.troopInfo != null)
      {
        this.troopInfoData.troopUin = this.troopUin;
        this.troopInfoData.isMember = true;
        this.troopInfoData.updateForTroopChatSetting(this.troopInfo, getResources(), this.accountUin);
        this.troopInfoData.updateForTroopChatSetting(this.troopInfo, getResources(), this.app.getAccount());
        this.troopInfoData.troopUin = this.troopUin;
        this.troopInfoData.troopUin = this.troopUin;
        this.troopInfoData.isMember = true;
        this.troopInfoData.troopTypeExt = this.troopInfo.troopTypeExt;
        // Casting the long to int keeps only its low 32 bits. The same applies to nGroupFlagExt
        // below, which buildMenu tests against 0x800.
        this.troopInfoData.mTroopPrivilegeFlag = ((int)this.troopInfo.troopPrivilegeFlag);
        this.troopInfoData.mTroopNeedPayNumber = this.troopInfo.mTroopNeedPayNumber;
        this.troopInfoData.nGroupFlagExt = ((int)this.troopInfo.dwGroupFlagExt);
        return isValid;
      }
    }
    return false;
  }
  
  /**
   * The id stored as the tag is what onClick switches on. The style and texts are passed on to
   * setMenuItemStyle.
   */
  public void addMenuItem(int paramId, int paramStyle, View paramView, String paramString, CharSequence paramCharSequence)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gFi9U+QLfdygTJuDIitmJ6X2QAGWQErNLueGmuBtlrYxnY+mjNRNVetQ5g9aWrm384aXGwfElKSCA==");
    paramView.setTag(Integer.valueOf(paramId));
    paramView.setOnClickListener(this);
    setMenuItemStyle(paramStyle, paramView, paramString, paramCharSequence);
  }
  
  private void setMenuItemStyle(int paramStyle, View paramView, String paramString, CharSequence paramCharSequence)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gFi9U+QLfdygTJuDIitmJ6XYpGaO/CvLD5eFjpWkqwd8lr9ZXjXL1zG9cNwORN1+f0=");
    // Styles 0 to 3 pick a background. Any other value leaves the inflated default in place.
    switch (paramStyle)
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
    default: 
      break;
    }
    ((TextView)paramView.findViewById(2131363145)).setText(paramString == null ? "" : paramString);
    // The inflated row layout must contain all three of these child ids. A null title or value is
    // shown as an empty string.
    paramView.findViewById(2131363210).setVisibility(View.VISIBLE);
    ((TextView)paramView.findViewById(2131364007)).setText(paramCharSequence == null ? "" : paramCharSequence);
  }
  
  @Override
  public void onActivityResult(int paramRequestCode, int paramResultCode, Intent paramIntent)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gGCGVdFj0GinHlEU7S7486Rpn1/1GYFfgCSoxUu1iiCt54rwPz+MVS9");
    super.onActivityResult(paramRequestCode, paramResultCode, paramIntent);
    // Code 20 is the request code used by rows 2 and 3. Any result code triggers a fresh
    // group-info request, so settings changed on that page are reloaded.
    if (paramRequestCode == 20) {
      this.app.getTroopManagerHandler().requestGroupInfo(this.troopUin);
    }
  }
  
  @Override
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gE+OrwXDkcQMwntp40sWEkZ");
    Object tag = paramView.getTag();
    // Views without an Integer tag, and unknown ids, are ignored.
    if (!(tag instanceof Integer)) {
      return;
    }
    String str;
    Intent localIntent;
    switch (((Integer)tag).intValue())
    {
    default: 
      return;
    case 4: 
      this.app.reportClickEvent("P_CliOper", "Grp_manage", "", "manage_grp", "Clk_up", 0, 0, this.troopInfo.troopuin, "", "", "");
      // If the URL still holds the groupId template, String.format inserts the troop uin.
      // Otherwise groupId is appended as a new query parameter, using & when a ? already exists.
      // For example, a URL with no query and uin 12345 gains "?groupId=12345". The value "0" is
      // used when troopInfoData is null.
      if (this.webUrl.contains("groupId"))
      {
        this.webUrl = String.format(this.webUrl, new Object[] { this.troopInfoData != null ? this.troopInfoData.troopUin : Integer.valueOf(0) });
      }
      else
      {
        str = "0";
        if (this.troopInfoData != null) {
          str = this.troopInfoData.troopUin;
        }
        StringBuilder localStringBuilder = new StringBuilder();
        if (this.webUrl.contains("?"))
        {
          localStringBuilder.append(this.webUrl);
          localStringBuilder.append("&groupId=");
          localStringBuilder.append(str);
          this.webUrl = localStringBuilder.toString();
        }
        else
        {
          localStringBuilder.append(this.webUrl);
          localStringBuilder.append("?groupId=");
          localStringBuilder.append(str);
          this.webUrl = localStringBuilder.toString();
        }
      }
      // Every row opens QQBrowserActivity with the account uin, the page URL, the same business
      // value and the plugin flag set to false. Only this row adds a back-button label and a
      // custom transition.
      localIntent = new Intent(getOutActivity(), QQBrowserActivity.class);
      localIntent.putExtra("leftViewText", getString(2131435660));
      localIntent.putExtra("uin", this.accountUin);
      localIntent.putExtra("url", this.webUrl);
      localIntent.putExtra("business", 2147614720L);
      localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      startActivity(localIntent);
      overridePendingTransition(2131034132, 2131034129);
      return;
    case 3: 
      // Rows 2 and 3 open the same page, built from the troop uin, and differ only in the reported
      // click key. The fourth-from-last report field is "0" for owners and "1" for others.
      this.app.reportClickEvent("P_CliOper", "Grp_manage", "", "manage_grp", "Clk_localManage", 0, 0, this.troopInfo.troopuin, this.troopInfoData.bOwner ? "0" : "1", "", "");
      str = String.format("https://qinfo.clt.qq.com/qinfo_mobile/index.html?_wv=2098183&_bid=2033&groupuin=%1$s&from=grpmanage", new Object[] { this.troopInfoData.troopUin });
      localIntent = new Intent(getOutActivity(), QQBrowserActivity.class);
      localIntent.putExtra("uin", this.accountUin);
      localIntent.putExtra("url", str);
      localIntent.putExtra("business", 2147614720L);
      localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      // Starting with code 20 makes onActivityResult refresh the group info when the page closes.
      startActivityForResult(localIntent, 20);
      return;
    case 2: 
      this.app.reportClickEvent("P_CliOper", "Grp_manage", "", "manage_grp", "Clk_local", 0, 0, this.troopInfo.troopuin, this.troopInfoData.bOwner ? "0" : "1", "", "");
      str = String.format("https://qinfo.clt.qq.com/qinfo_mobile/index.html?_wv=2098183&_bid=2033&groupuin=%1$s&from=grpmanage", new Object[] { this.troopInfoData.troopUin });
      localIntent = new Intent(getOutActivity(), QQBrowserActivity.class);
      localIntent.putExtra("uin", this.accountUin);
      localIntent.putExtra("url", str);
      localIntent.putExtra("business", 2147614720L);
      localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      startActivityForResult(localIntent, 20);
      return;
    case 1: 
      // The certification page receives the troop uin through its gc parameter. It is started
      // without a result, so closing it triggers no refresh.
      str = String.format("https://qun.qq.com/certification/index.html?_wv=7&_bid=2589&gc=%1$s", new Object[] { this.troopInfoData.troopUin });
      localIntent = new Intent(getOutActivity(), QQBrowserActivity.class);
      localIntent.putExtra("uin", this.accountUin);
      localIntent.putExtra("url", str);
      localIntent.putExtra("business", 2147614720L);
      localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      startActivity(localIntent);
      return;
    case 0: 
      // Row 0 opens a fixed page that takes no troop parameter. The click is reported only after
      // the activity has been started.
      localIntent = new Intent(getOutActivity(), QQBrowserActivity.class);
      localIntent.putExtra("uin", this.accountUin);
      localIntent.putExtra("url", "https://qun.qq.com/certification/detail.html?_wv=7&_bid=2589");
      localIntent.putExtra("business", 2147614720L);
      localIntent.putExtra("PARAM_PLUGIN_INTERNAL_ACTIVITIES_ONLY", false);
      startActivity(localIntent);
      this.app.reportClickEvent("dc00899", "Grp_certified", "", "ask", "clk_update", 1, 0, this.troopInfo.troopuin, "", "", "");
      return;
    }
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gHczmhv+6C7vEMZrpj+v9aDnivA/P4xVL0=");
    super.onCreate(paramBundle);
    // buildMenu adds its content container to rootLayout, so rootLayout must be created and set as
    // the content view first.
    rootLayout = new InputMethodLinearLayout(this);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    rootLayout.setBackgroundResource(2130838135);
    rootLayout.setLayoutParams(localLayoutParams);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    setContentView(rootLayout);
    // On failure the activity finishes before the observer is added and before any menu is built.
    if (!initTroopData())
    {
      finish();
      return;
    }
    addObserver(this.troopObserver);
    buildMenu();
  }
  
  @Override
  public void onDestroy()
  {
    PreciseLogCat_raven.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzfQa29nFQ2uK+uTL+bQck2gH8oQ1i1UJ1wl5Kzx+B4rdF");
    // The observer is removed before the base class tears down, so it receives no updates after
    // destruction begins.
    removeObserver(this.troopObserver);
    super.onDestroy();
  }
}
