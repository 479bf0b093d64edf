/*
 * Lets a user pick a troop's join policy from rows of options, plus a switch that hides the troop
 * from keyword search, and sends the choice to the server. doOnCreate loads the troop by the
 * intent's uin and builds every view in code. initOptionState then maps the stored cGroupOption
 * code to an on-screen option index. onClick moves currentOption, previousOption and
 * selectedGroupOption, and refreshVisibility shows the matching question fields. submitSettings
 * picks one server call: join question, app privilege or troop info. applySettings handles the
 * search switch, and finish returns the resulting state to the caller.
 */
package com.tencent.mobileqq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.biz.anonymous.QQAnonymousDialog;
import com.tencent.biz.qqstory.utils.UIUtils;
import com.tencent.biz.troop.TroopMemberApiClient;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.app.TroopObserver;
import com.tencent.mobileqq.base.TroopManageBaseActivity;
import com.tencent.mobileqq.base.TroopManagerHandler;
import com.tencent.mobileqq.base.TroopManagerObserver;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.theme.ThemeUtil;
import com.tencent.mobileqq.troopinfo.TroopInfoData;
import com.tencent.mobileqq.util.TroopSystemMsgUtil;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.NetworkUtil;
import com.tencent.mobileqq.utils.QQCustomDialog;
import com.tencent.mobileqq.widget.BounceScrollView;
import com.tencent.mobileqq.widget.FormSwitchItem;
import com.tencent.mobileqq.widget.InputMethodLinearLayout;
import com.tencent.mobileqq.widget.QQProgressNotifier;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.AbsListView;
import com.tencent.widget.Switch;

import unnamed.JoinQuestionClearListener;
import unnamed.JoinTypeObserver;
import unnamed.TroopJoinTypeObserver;
import unnamed.FinishActivityListener;
import unnamed.FocusEditDialogListener;
import unnamed.DialogCancelListener;
import unnamed.ClearFirstQuestionListener;
import unnamed.ShowKeyboardClickListener;
import unnamed.ClearInputClickListener;
import unnamed.CancelVerifyClickListener;
import unnamed.ConfirmVerifyClickListener;
import unnamed.EditFocusChangeListener;
import unnamed.ByteLimitTextWatcher;
import unnamed.EditorActionListener;

/**
 * Row indices used throughout: 0 allow all, 7 the verification header, 1 to 3 the verification
 * sub-options (plain verification, question only, question with answer), 4 fee, 5 invite only, 6
 * forbid, 8 the search switch. cGroupOption codes differ from these indices, so the code keeps
 * separate tables to convert between them.
 */
public class TroopSetJoinTypeActivity extends TroopManageBaseActivity implements View.OnClickListener, InputMethodLinearLayout.onSizeChangeListenner
{
  /**
   * Inflated from a stub inside row 2 and made visible by refreshVisibility only while
   * currentOption is 2.
   */
  private View singleQuestionView;
  /**
   * Public so the listener classes can show or hide the keyboard; refreshVisibility and onClick
   * use it the same way.
   */
  public InputMethodManager inputMethodManager;
  private EditText singleQuestionEdit;
  private LinearLayout contentLayout;
  /**
   * Shows an icon and a message when submitSettings finds a required question or answer empty.
   */
  public QQAnonymousDialog tipDialog;
  /**
   * Connected in doOnCreate and disconnected in doOnDestroy. It is still null if loadTroopInfo
   * failed, which is why doOnDestroy and saveTroopSettings check it.
   */
  TroopMemberApiClient memberApiClient;
  protected TroopManagerHandler managerHandler;
  /**
   * The troop record from the app. submitSettings writes its cGroupOption and privilege flags
   * directly and persists it, while finish reads its invite-only state.
   */
  public TroopInfo troopInfo;
  /**
   * Working copy that applyOption edits and finish reports; while it is null, finish returns
   * RESULT_CANCELED.
   */
  public TroopInfoData troopInfoData;
  /**
   * Built lazily by showMessageDialog and reused for every later message.
   */
  public QQCustomDialog confirmDialog;
  InputMethodLinearLayout rootLayout;
  public QQProgressNotifier progressNotifier;
  String troopUin;
  /**
   * True only when privilege bits 128 and 512 are both set. In that case originalOption and
   * selectedGroupOption stay -1, and the screen starts on the fee row.
   */
  public boolean isPayToJoin;
  private View firstQuestionView;
  private EditText firstQuestionEdit;
  private LinearLayout questionLayout;
  /**
   * Reset to false by every option change in onClick. When it is true with the fee row current,
   * submitSettings skips all server calls. It is returned to the caller as "isSetFee".
   */
  public boolean isFeeSet;
  private View secondQuestionView;
  private EditText secondQuestionEdit;
  /**
   * True for troopTypeExt 2, 3 or 4. The switch is then disabled and unchecked, and applySettings
   * just finishes.
   */
  protected boolean isSearchSwitchLocked;
  boolean isNightTheme;
  /**
   * Nine slots indexed by option number, filled by initViews. selectOption skips slot 8 because it
   * holds the switch item, not an option row.
   */
  public View[] optionViews = new View[9];
  /**
   * A cGroupOption code, not a row index, taken at load time. isOptionChanged compares it with
   * selectedGroupOption, and refreshVisibility compares it with the codes 5 and 4.
   */
  public int originalOption = -1;
  /**
   * The cGroupOption code for the current row, set by the table in onClick. It is -1 for the fee
   * and invite-only rows, which have no code.
   */
  protected int selectedGroupOption = -1;
  View.OnFocusChangeListener focusChangeListener = new EditFocusChangeListener(this);
  public final int maxInputLength = 30;
  /**
   * submitSettings sets it to 1 after a question-only request and to 2 after a
   * question-with-answer request; this class never reads it.
   */
  public int pendingRequestType = -1;
  TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);
  /**
   * Flipped on each selectOption(7) call so that the header's arrow rotates back and forth by 90
   * degrees.
   */
  boolean isArrowExpanded = false;
  /**
   * The sub-option (1 to 3) last checked by selectOption. onClick substitutes it when the header
   * row 7 is tapped, and it starts at 1.
   */
  int lastSelectedOption = 1;
  /**
   * The troop's cGroupOption saved by submitSettings just before the owner drops pay-to-join.
   */
  public short previousGroupOption = -1;
  /**
   * The 0x200 privilege bit as it was before submitSettings cleared it; it is -1 until then.
   */
  public long savedPrivilegeBit = -1L;
  public int currentOption = -1;
  /**
   * Row to fall back to when a fee selection is refused; refreshVisibility also reads it for row
   * 7.
   */
  public int previousOption = this.currentOption;
  /**
   * Set while the pay page is open; onClick ignores every tap until doOnActivityResult clears it.
   */
  boolean isWaitingPayResult = false;
  TroopObserver troopObserver = new JoinTypeObserver(this);
  TroopManagerObserver troopManagerObserver = new TroopJoinTypeObserver(this);
  /**
   * Returned to the caller as "isSetSuccess"; this class itself never sets it to true.
   */
  public boolean isSetSuccess = false;
  /**
   * Changed only through setHasUnsavedChanges. It decides whether back asks for confirmation and
   * whether refreshVisibility opens the keyboard.
   */
  boolean hasUnsavedChanges = false;
  
  // Accessors for the listener and observer classes in the unnamed package.
  public static Activity outActivityOf(TroopSetJoinTypeActivity activity)
  {
    return activity.mOutActivity;
  }
  
  public static EditText singleQuestionEditOf(TroopSetJoinTypeActivity activity)
  {
    return activity.singleQuestionEdit;
  }
  
  public static void callApplySettings(TroopSetJoinTypeActivity activity)
  {
    activity.applySettings();
  }
  
  public static void callApplyOption(TroopSetJoinTypeActivity activity, int option)
  {
    activity.applyOption(option);
  }
  
  /**
   * Returns the same field as outActivityOf.
   */
  public static Activity hostActivityOf(TroopSetJoinTypeActivity activity)
  {
    return activity.mOutActivity;
  }
  
  public static EditText firstQuestionEditOf(TroopSetJoinTypeActivity activity)
  {
    return activity.firstQuestionEdit;
  }
  
  public static void callSaveTroopSettings(TroopSetJoinTypeActivity activity, int flags)
  {
    activity.saveTroopSettings(flags);
  }
  
  public static EditText secondQuestionEditOf(TroopSetJoinTypeActivity activity)
  {
    return activity.secondQuestionEdit;
  }
  
  /**
   * Sets up the screen. If loadTroopInfo fails, the activity finishes before any client or
   * observer is touched.
   */
  @Override
  protected boolean doOnCreate(Bundle bundle)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkOFMITAKJikSEQk5BXbxWRJHs4/3isreU=");
    super.doOnCreate(bundle);
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    if (!loadTroopInfo())
    {
      finish();
      return false;
    }
    this.managerHandler = this.app.getTroopManagerHandler();
    this.memberApiClient = TroopMemberApiClient.getInstance();
    // The connect and observer registration here are undone in doOnDestroy.
    this.memberApiClient.connect();
    this.memberApiClient.registerObserver(this.troopObserver);
    addObserver(this.troopManagerObserver);
    // The keyboard starts hidden and the layout resizes around it.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // initViews must run first: initOptionState calls selectOption and fills the edit fields, and
    // both need the views built here.
    initViews();
    initOptionState();
    // Both observers are registered before this request is sent.
    this.memberApiClient.requestTroopInfo(this.troopInfo.troopuin, 8390784);
    return true;
  }
  
  /**
   * Reads "troop_uin" from the intent and copies the cached troop record into a new TroopInfoData.
   * It returns false on a missing intent or an unknown troop.
   */
  protected boolean loadTroopInfo()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIl1dK9gStSOD6sUE1kNiwPrzFGxyq7KRQ0=");
    Intent intent = getIntent();
    if (intent != null)
    {
      this.troopUin = intent.getStringExtra("troop_uin");
      // Returns null for a uin with no cached troop, including a null uin; the check below handles
      // that case.
      this.troopInfo = this.app.getTroopInfo2(this.troopUin);
      if ((this.troopInfo != null) && (this.troopInfo != null))
      {
        this.troopInfoData = new TroopInfoData();
        this.troopInfoData.updateForTroopChatSetting(this.troopInfo, getResources(), this.app.getAccount());
        this.troopInfoData.troopUin = this.troopUin;
        this.troopInfoData.troopUin = this.troopUin;
        this.troopInfoData.isMember = true;
        this.troopInfoData.troopTypeExt = this.troopInfo.troopTypeExt;
        this.troopInfoData.mTroopPrivilegeFlag = ((int)this.troopInfo.troopPrivilegeFlag);
        this.troopInfoData.mTroopNeedPayNumber = this.troopInfo.mTroopNeedPayNumber;
        this.troopInfoData.nGroupFlagExt = ((int)this.troopInfo.dwGroupFlagExt);
        // Pay-to-join needs both privilege bits; bit 128 alone only makes the fee row visible in
        // initViews.
        if ((TroopInfo.hasPayPrivilege(this.troopInfo.troopPrivilegeFlag, 128)) && (TroopInfo.hasPayPrivilege(this.troopInfo.troopPrivilegeFlag, 512))) {
          this.isPayToJoin = true;
        }
        if (!this.isPayToJoin)
        {
          this.originalOption = this.troopInfo.cGroupOption;
          this.selectedGroupOption = this.troopInfo.cGroupOption;
        }
        return true;
      }
      // Returning false makes doOnCreate finish, and finish then reports RESULT_CANCELED
      // because troopInfoData was never set.
      return false;
    }
    return false;
  }
  
  /**
   * Marks the starting row, sets both currentOption and previousOption to it, hides the question
   * fields' keyboard, and refills the question edits from locally saved text.
   */
  protected void initOptionState()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PInj/e0qwsu36EZQy6tUWfccLsIarWCOlUc=");
    // Pay-to-join troops start on the fee option (index 4).
    int option = 4;
    if (!this.isPayToJoin)
    {
      // An invite-only flag of 4 takes precedence over cGroupOption and selects row 5.
      if (this.troopInfo.onlyTroopMemberInviteOption == 4)
      {
        option = 5;
      }
      else
      {
        // Same table as toGroupOption, e.g. code 5 gives row 2. An unknown code gives -1, so
        // selectOption leaves every row unmarked.
        switch (this.troopInfo.cGroupOption)
        {
        case 1: 
          option = 0;
          break;
        case 2: 
          option = 1;
          break;
        case 3: 
          option = 6;
          break;
        case 4: 
          option = 3;
          break;
        case 5: 
          option = 2;
          break;
        default: 
          option = -1;
          break;
        }
      }
    }
    selectOption(option);
    this.currentOption = option;
    this.previousOption = this.currentOption;
    // showKeyboard is false, so opening the screen never raises the keyboard even on a question
    // row.
    refreshVisibility(false, true);
    // A saved answer fills only the answer field, while a saved question fills both question
    // fields. The cursor is put at the end of each.
    String answer = TroopSystemMsgUtil.getSavedJoinAnswer(this.mOutActivity, this.troopInfo.troopuin);
    if (!TextUtils.isEmpty(answer))
    {
      this.secondQuestionEdit.setText(answer);
      this.secondQuestionEdit.setSelection(this.secondQuestionEdit.getText().length());
    }
    String question = TroopSystemMsgUtil.getSavedJoinQuestion(this.mOutActivity, this.troopInfo.troopuin);
    if (!TextUtils.isEmpty(question))
    {
      this.firstQuestionEdit.setText(question);
      this.firstQuestionEdit.setSelection(this.firstQuestionEdit.getText().length());
      this.singleQuestionEdit.setText(question);
      this.singleQuestionEdit.setSelection(this.singleQuestionEdit.getText().length());
    }
  }
  
  /**
   * Builds the view tree in code as root layout, scroll view and content column. The root reports
   * size changes to this activity. Rows 1 to 3 sit in questionLayout, which starts hidden, and
   * every row is stored in optionViews.
   */
  protected void initViews()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PInj/e0qwsu36BVJ10H1ISyNLsIarWCOlUc=");
    this.isNightTheme = ThemeUtil.isNowThemeIsNight(this.app, false, null);
    this.tipDialog = new QQAnonymousDialog(this.mOutActivity);
    this.rootLayout = new InputMethodLinearLayout(this);
    LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    this.rootLayout.setBackgroundResource(2130838135);
    this.rootLayout.setLayoutParams(rootParams);
    this.rootLayout.setOrientation(LinearLayout.VERTICAL);
    this.rootLayout.setOnSizeChangedListenner(this);
    setContentView(this.rootLayout);
    LayoutInflater layoutInflater = (LayoutInflater)getSystemService("layout_inflater");
    BounceScrollView scrollView = new BounceScrollView(this);
    scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    scrollView.setFocusable(false);
    this.rootLayout.addView(scrollView);
    this.contentLayout = new LinearLayout(this);
    AbsListView.LayoutParams contentParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
    this.contentLayout.setLayoutParams(contentParams);
    this.contentLayout.setOrientation(LinearLayout.VERTICAL);
    this.contentLayout.setBackgroundResource(2130838579);
    scrollView.addView(this.contentLayout);
    setTitle(getString(2131435670));
    this.contentLayout.addView(View.inflate(this, 2130970304, null));
    TextView headerView = new TextView(this);
    headerView.setText(getString(2131431055));
    headerView.setTextColor(getResources().getColor(2131494169));
    headerView.setBackgroundResource(2130838134);
    headerView.setPadding(getResources().getDimensionPixelSize(2131558731), 0, 0, UIUtils.dip2px(this, 10.0F));
    this.contentLayout.addView(headerView);
    View topDivider = new View(this);
    if (!this.isNightTheme) {
      topDivider.setBackgroundColor(Color.parseColor("#DEDEDE"));
    } else {
      topDivider.setBackgroundColor(-16777216);
    }
    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    dividerParams.height = 1;
    topDivider.setLayoutParams(dividerParams);
    this.contentLayout.addView(topDivider);
    // Each option row comes from createOptionView, which tags its click target with the index that
    // onClick reads back.
    View allowAllView = createOptionView(0, getString(2131433923));
    this.contentLayout.addView(allowAllView);
    this.optionViews[0] = allowAllView;
    View verifyView = createOptionView(7, getString(2131433924));
    this.contentLayout.addView(verifyView);
    this.optionViews[7] = verifyView;
    this.questionLayout = new LinearLayout(this.mOutActivity);
    this.contentLayout.addView(this.questionLayout);
    this.questionLayout.setOrientation(LinearLayout.VERTICAL);
    this.questionLayout.setVisibility(View.GONE);
    View verifyOnlyView = createOptionView(1, getString(2131433925));
    this.questionLayout.addView(verifyOnlyView);
    this.optionViews[1] = verifyOnlyView;
    View singleQuestionOptionView = createOptionView(2, getString(2131433930));
    this.questionLayout.addView(singleQuestionOptionView);
    this.optionViews[2] = singleQuestionOptionView;
    // Row 2 inflates one stub, for the question. Row 3 inflates that same stub for its question
    // and a second stub for its answer, so each row holds its own copies of the edit and
    // clear-button ids.
    this.singleQuestionView = ((ViewStub)singleQuestionOptionView.findViewById(2131367527)).inflate();
    this.singleQuestionEdit = ((EditText)this.singleQuestionView.findViewById(2131364242));
    this.singleQuestionEdit.setOnEditorActionListener(this.editorActionListener);
    View singleClearButton = this.singleQuestionView.findViewById(2131367526);
    singleClearButton.setOnClickListener(new JoinQuestionClearListener(this));
    singleClearButton.setContentDescription("清除所有输入内容");
    // The clear button is kept as the tag; updateClearButton reads it back, so every watched edit
    // needs this tag.
    this.singleQuestionEdit.setTag(singleClearButton);
    this.singleQuestionEdit.setHint(getString(2131433938));
    this.singleQuestionEdit.setOnFocusChangeListener(this.focusChangeListener);
    addClearButtonWatcher(this.singleQuestionEdit);
    ((TextView)this.singleQuestionView.findViewById(2131363145)).setText(getString(2131431056));
    View answerOptionView = createOptionView(3, getString(2131433929));
    this.questionLayout.addView(answerOptionView);
    this.optionViews[3] = answerOptionView;
    this.firstQuestionView = ((ViewStub)answerOptionView.findViewById(2131367527)).inflate();
    View firstClearButton = this.firstQuestionView.findViewById(2131367526);
    firstClearButton.setOnClickListener(new ClearFirstQuestionListener(this));
    firstClearButton.setContentDescription("清除所有输入内容");
    this.firstQuestionEdit = ((EditText)this.firstQuestionView.findViewById(2131364242));
    this.firstQuestionEdit.setOnEditorActionListener(this.editorActionListener);
    this.firstQuestionEdit.setOnFocusChangeListener(this.focusChangeListener);
    this.firstQuestionEdit.setHint(getString(2131433938));
    this.firstQuestionEdit.setTag(firstClearButton);
    addClearButtonWatcher(this.firstQuestionEdit);
    ((TextView)this.firstQuestionView.findViewById(2131363145)).setText(2131431056);
    this.secondQuestionView = ((ViewStub)answerOptionView.findViewById(2131367528)).inflate();
    // A click on this part of the answer area goes to ShowKeyboardClickListener.
    this.secondQuestionView.findViewById(2131367525).setOnClickListener(new ShowKeyboardClickListener(this));
    this.secondQuestionEdit = ((EditText)this.secondQuestionView.findViewById(2131364242));
    View secondClearButton = this.secondQuestionView.findViewById(2131367526);
    secondClearButton.setOnClickListener(new ClearInputClickListener(this));
    secondClearButton.setContentDescription("清除所有输入内容");
    this.secondQuestionEdit.setOnEditorActionListener(this.editorActionListener);
    this.secondQuestionEdit.setOnFocusChangeListener(this.focusChangeListener);
    this.secondQuestionEdit.setTag(secondClearButton);
    addClearButtonWatcher(this.secondQuestionEdit);
    ((TextView)this.secondQuestionView.findViewById(2131363145)).setText(2131431057);
    View feeView = createOptionView(4, getString(2131433926));
    this.contentLayout.addView(feeView);
    this.optionViews[4] = feeView;
    // Without privilege bit 128, the fee row is hidden, though it stays in optionViews.
    if (!TroopInfo.hasPayPrivilege(this.troopInfo.troopPrivilegeFlag, 128)) {
      feeView.setVisibility(View.GONE);
    }
    View inviteOnlyView = createOptionView(5, getString(2131433927));
    this.contentLayout.addView(inviteOnlyView);
    this.optionViews[5] = inviteOnlyView;
    View forbidView = createOptionView(6, getString(2131433928));
    this.contentLayout.addView(forbidView);
    this.optionViews[6] = forbidView;
    View bottomDivider = new View(this);
    if (!this.isNightTheme) {
      bottomDivider.setBackgroundColor(Color.parseColor("#DEDEDE"));
    } else {
      bottomDivider.setBackgroundColor(-16777216);
    }
    bottomDivider.setLayoutParams(dividerParams);
    this.contentLayout.addView(bottomDivider);
    this.contentLayout.addView(View.inflate(this, 2130970304, null));
    View searchView = View.inflate(this, 2130970297, null);
    this.optionViews[8] = searchView;
    // The search switch row carries tag 8 on both the item and its switch, matching its slot in
    // optionViews.
    FormSwitchItem switchItem = (FormSwitchItem)searchView.findViewById(2131370028);
    switchItem.setText("只能通过群号找到该群");
    switchItem.setContentDescription("只能通过群号找到该群");
    switchItem.setBgType(0);
    switchItem.setTag(Integer.valueOf(8));
    switchItem.getSwitch().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
    Switch searchSwitch = switchItem.getSwitch();
    searchSwitch.setTag(Integer.valueOf(8));
    searchSwitch.setOnCheckedChangeListener(null);
    // The switch is checked when bit 0x400 of nGroupFlagExt is set; applySettings compares against
    // the same bit to detect a change.
    searchSwitch.setChecked((this.troopInfoData.nGroupFlagExt & 0x400L) != 0L);
    TextView switchHintView = (TextView)searchView.findViewById(2131370030);
    switchHintView.setText("同城群状态下不能打开此开关。");
    switchHintView.setFocusable(false);
    // For these troop types, the switch is forced off and disabled, and its hint text says why;
    // other types get a hint about keyword search instead.
    this.isSearchSwitchLocked = (this.troopInfoData.troopTypeExt == 2) || (this.troopInfoData.troopTypeExt == 4) || (this.troopInfoData.troopTypeExt == 3);
    if (this.isSearchSwitchLocked)
    {
      switchItem.setEnabled(false);
      switchItem.setChecked(false);
      switchItem.getSwitch().setThumbResource(2130844668);
    }
    else
    {
      switchHintView.setText("开启后，在“群查找”中输入关键词将不能搜索到该群。");
    }
    this.contentLayout.addView(searchView);
    this.progressNotifier = new QQProgressNotifier(this);
    // The left and right title buttons go to listener classes that cancel or confirm the edit.
    this.titleLeftButton.setText(2131433206);
    this.titleLeftButton.setOnClickListener(new CancelVerifyClickListener(this));
    this.titleRightButton.setText(2131433207);
    this.titleRightButton.setVisibility(View.VISIBLE);
    this.titleRightButton.setOnClickListener(new ConfirmVerifyClickListener(this));
  }
  
  /**
   * Converts a row index to a second numbering: 0 to 5, 2 to 1, 3 to 2, 4 to 3, 6 to 4. Every
   * other input, including 1, 5, 7 and negatives, gives 0.
   */
  public int toJoinTypeIndex(int option)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkzDmxDPFy2TVMCu9QGLgKO44pK0HlT5j1OHAFIF81RCw==");
    int index = 0;
    switch (option)
    {
    case 0: 
      index = 5;
      break;
    case 2: 
      index = 1;
      break;
    case 3: 
      index = 2;
      break;
    case 4: 
      index = 3;
      break;
    case 6: 
      index = 4;
      break;
    default: 
      break;
    }
    return index;
  }
  
  /**
   * The clear button shows only when the field has text and has focus; an empty field hides it
   * whatever the focus. The EditText must carry its clear button as its tag.
   */
  public void updateClearButton(EditText editText, boolean hasFocus)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkBY4joSk8GqYL/zngOkr2SyBSfOZHOYUDlR/JsVMCAGeEZwdUZDguTt7iUn6a9Zr0=");
    View clearButton = (View)editText.getTag();
    if (editText.getText().length() == 0) {
      clearButton.setVisibility(View.GONE);
    } else if (hasFocus) {
      clearButton.setVisibility(View.VISIBLE);
    } else {
      clearButton.setVisibility(View.GONE);
    }
  }
  
  void addClearButtonWatcher(EditText editText)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkBY4joSk8Gqb88mdpD6b9rPxbK+qy+76terTXs9p8W6w==");
    editText.addTextChangedListener(new ByteLimitTextWatcher(this, editText));
  }
  
  /**
   * Inflates a row and adapts it to the option. Rows 1 to 3 show a check box and keep their check
   * mark invisible, while other rows hide the check box. Only row 7 keeps the arrow that
   * selectOption rotates.
   */
  protected View createOptionView(int option, String title)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIntvxpJIJWDGDPdZMR8mvStyB0wILlwtqgvel+gMDJejQ==");
    View optionView = View.inflate(this, 2130969729, null);
    // Row 0, and every row in night theme, loses the background of this child view.
    if ((option == 0) || (this.isNightTheme)) {
      optionView.findViewById(2131363147).setBackgroundDrawable(null);
    }
    // Options 1-3 are sub-options shown with a check box instead of a check mark.
    if ((option != 1) && (option != 2) && (option != 3)) {
      optionView.findViewById(2131363857).setVisibility(View.GONE);
    } else {
      optionView.findViewById(2131362580).setVisibility(View.INVISIBLE);
    }
    if (option != 7) {
      optionView.findViewById(2131363210).setVisibility(View.GONE);
    }
    // The Integer tag set here is what onClick unboxes, so any view that reaches onClick must
    // carry one.
    View clickView = optionView.findViewById(2131366593);
    clickView.setTag(Integer.valueOf(option));
    clickView.setOnClickListener(this);
    ((TextView)optionView.findViewById(2131363145)).setText(title);
    return optionView;
  }
  
  /**
   * Marks one row: an image for ordinary rows and a checked box for rows 1 to 3, skipping slot 8.
   * Example: selectOption(2) clears rows 0, 4, 5, 6 and 7 and unchecks 1 and 3. It then checks 2,
   * stores 2 in lastSelectedOption and turns the header's mark back on. With -1, nothing is
   * marked.
   */
  public void selectOption(int option)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PInIqn/KeTtYvh6q1zDsmR8Sw/6wXnhkTCA=");
    for (int i = 0; i < this.optionViews.length; i++)
    {
      View optionView = this.optionViews[i];
      if (i != 8)
      {
        if ((i != 1) && (i != 2) && (i != 3))
        {
          ((ImageView)optionView.findViewById(2131362580)).setVisibility(i == option ? View.VISIBLE : View.INVISIBLE);
        }
        else
        {
          ((CheckBox)optionView.findViewById(2131363857)).setChecked(i == option);
          if (i == option) {
            this.lastSelectedOption = option;
          }
        }
      }
    }
    // Row 7 falls in the ordinary branch above and was just cleared, so choosing a sub-option
    // turns the header mark on again.
    if ((option == 1) || (option == 2) || (option == 3)) {
      this.optionViews[7].findViewById(2131362580).setVisibility(View.VISIBLE);
    }
    if (option == 7)
    {
      View arrowView = this.optionViews[option].findViewById(2131363210);
      float rotation = arrowView.getRotation();
      // Each call adds +90 or -90 degrees depending on the current flag, so two calls return the
      // arrow to its start.
      arrowView.setRotation((this.isArrowExpanded ? -90 : 90) + rotation);
      this.isArrowExpanded = !this.isArrowExpanded;
    }
  }
  
  /**
   * Undoes doOnCreate. memberApiClient is still null when loadTroopInfo failed, since doOnCreate
   * returned before assigning it.
   */
  @Override
  protected void doOnDestroy()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkOFMITAKJikRH14qWN3T+xzFGxyq7KRQ0=");
    if (this.memberApiClient != null)
    {
      this.memberApiClient.unregisterObserver(this.troopObserver);
      this.memberApiClient.disconnect();
    }
    removeObserver(this.troopManagerObserver);
    super.doOnDestroy();
  }
  
  /**
   * Handles a tap on an option row. Fee changes are refused for non-owners, and the forbid row is
   * refused for troop types 2 to 4. Otherwise the row index is updated and mapped to its
   * cGroupOption code, and the fee row is sent to the pay page.
   */
  @Override
  public void onClick(View view)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PImCvtuNY3YzCV8LBmZljjmPzQHWKX55niA=");
    // Clicks are ignored while the pay page opened below is active. doOnActivityResult clears
    // this flag.
    if (this.isWaitingPayResult) {
      return;
    }
    int option = ((Integer)view.getTag()).intValue();
    // Reported on every tap while the fee row is current; the field after the uin is "0" for the
    // owner and "1" otherwise.
    if (this.currentOption == 4) {
      this.app.reportClickEvent("dc00899", "Grp_manage", "", "grp_verification", "Clk_grpfee", 0, 0, this.troopInfo.troopuin, this.troopInfoData.bOwner ? "0" : "1", "", "");
    }
    // Only the troop owner may leave the fee row or enter it; each case shows its own message and
    // changes nothing.
    if ((this.currentOption == 4) && (option != this.currentOption) && (!this.troopInfo.isTroopOwner(this.app.getAccount())))
    {
      showMessageDialog(getString(2131430983));
    }
    else if ((this.currentOption != 4) && (option == 4) && (!this.troopInfo.isTroopOwner(this.app.getAccount())))
    {
      showMessageDialog(getString(2131430984));
    }
    else if ((this.troopInfoData.cGroupOption != 3) && (option == 6) && ((this.troopInfoData.troopTypeExt == 2) || (this.troopInfoData.troopTypeExt == 3) || (this.troopInfoData.troopTypeExt == 4)))
    {
      QQCustomDialog dialog = DialogUtil.createCustomDialog(getOutActivity(), 230);
      dialog.setMessage(getString(2131430806));
      dialog.setPositiveButton(getString(2131436503), new DialogUtil.DialogOnClickAdapter());
      dialog.setNegativeButton(null, null);
      dialog.show();
    }
    else
    {
      // previousOption is recorded before row 7 is resolved. Example: currentOption 3 and a tap on
      // 7 set previousOption to 3, and option also becomes 3, so nothing else changes.
      if (option != this.currentOption) {
        this.previousOption = this.currentOption;
      }
      if (option == 7) {
        option = this.lastSelectedOption;
      }
      if (this.currentOption != option)
      {
        this.currentOption = option;
        this.isFeeSet = false;
        // The inverse of toGroupOption, e.g. row 2 gives code 5. The fee and invite-only rows get
        // -1, which isOptionChanged treats as different from any stored code.
        switch (option)
        {
        case 0: 
          this.selectedGroupOption = 1;
          break;
        case 1: 
          this.selectedGroupOption = 2;
          break;
        case 2: 
          this.selectedGroupOption = 5;
          break;
        case 3: 
          this.selectedGroupOption = 4;
          break;
        case 4: 
          this.selectedGroupOption = -1;
          break;
        case 5: 
          this.selectedGroupOption = -1;
          break;
        case 6: 
          this.selectedGroupOption = 3;
          break;
        default: 
          break;
        }
        // Only the two question rows keep the keyboard; every other choice closes it.
        if ((this.currentOption != 2) && (this.currentOption != 3)) {
          this.inputMethodManager.hideSoftInputFromWindow(this.singleQuestionEdit.getWindowToken(), 0);
        }
        selectOption(this.currentOption);
        if (this.currentOption == 4)
        {
          if (this.troopInfo.isTroopOwner(this.app.getAccount()))
          {
            // The pay page is opened with the troop uin formatted into its address and the result
            // code 8.
            String url = String.format("https://pay.example/qunpay/joingroup/index.html?gc=%s&_wv=1039", this.troopInfo.troopuin);
            Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
            intent.putExtra("url", url);
            // Request code 8 is matched in doOnActivityResult to unblock clicks and refresh the
            // troop info.
            startActivityForResult(intent, 8);
            this.app.reportClickEvent("P_CliOper", "Grp_payjoin", "", "set_joingrp", "Clk_payjoin", 0, 0, this.troopInfo.troopuin, "0", "", "");
            this.isWaitingPayResult = true;
          }
          else
          {
            QQToast.makeText(this, 1, getString(2131430982), 0).showBelowTitle(getTitleBarHeight());
            this.app.reportClickEvent("P_CliOper", "Grp_payjoin", "", "set_joingrp", "Clk_payjoin", 0, 0, this.troopInfo.troopuin, "1", "", "");
            // Rolls back to the row held before this tap and re-marks it.
            this.currentOption = this.previousOption;
            selectOption(this.currentOption);
          }
        }
        else
        {
          refreshVisibility(true, true);
        }
      }
    }
  }
  
  /**
   * Shows questionLayout and the question fields that match currentOption. With showKeyboard, row
   * 2 focuses its edit and opens the keyboard when the troop had no question and was not already
   * question-only, or when there are unsaved changes. Row 3 does the same, checking for code 4.
   * Example: originalOption 1 with an empty stored question on row 2 opens the keyboard.
   */
  public void refreshVisibility(boolean showKeyboard, boolean animate)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIksuCjcNHwOoNx1HYRhyVyOf3x+05agMs/sqp6RyA94zkDB8T7adDId");
    // 0 is the value of View.VISIBLE, used below when the question group is toggled open.
    int visibleState = 0;
    switch (this.currentOption)
    {
    case 0: 
    case 4: 
    case 5: 
    case 6: 
      this.questionLayout.setVisibility(View.GONE);
      break;
    case 1: 
      this.secondQuestionView.setVisibility(View.GONE);
      this.firstQuestionView.setVisibility(View.GONE);
      this.singleQuestionView.setVisibility(View.GONE);
      this.questionLayout.setVisibility(View.VISIBLE);
      break;
    case 2: 
      this.secondQuestionView.setVisibility(View.GONE);
      this.firstQuestionView.setVisibility(View.GONE);
      this.singleQuestionView.setVisibility(View.VISIBLE);
      this.questionLayout.setVisibility(View.VISIBLE);
      if (showKeyboard)
      {
        boolean noQuestion = TextUtils.isEmpty(this.troopInfo.joinTroopQuestion);
        if (((this.originalOption != 5) && (noQuestion)) || (this.hasUnsavedChanges))
        {
          this.singleQuestionEdit.requestFocus();
          this.inputMethodManager.showSoftInput(this.singleQuestionEdit, 0);
          if (this.singleQuestionEdit.getText() != null) {
            this.singleQuestionEdit.setSelection(this.singleQuestionEdit.getText().length());
          }
          break;
        }
        this.inputMethodManager.hideSoftInputFromWindow(this.singleQuestionEdit.getWindowToken(), 0);
        break;
      }
      this.inputMethodManager.hideSoftInputFromWindow(this.singleQuestionEdit.getWindowToken(), 0);
      break;
    case 3: 
      this.singleQuestionView.setVisibility(View.GONE);
      this.firstQuestionView.setVisibility(View.VISIBLE);
      this.secondQuestionView.setVisibility(View.VISIBLE);
      this.questionLayout.setVisibility(View.VISIBLE);
      if (showKeyboard)
      {
        boolean noQuestion = TextUtils.isEmpty(this.troopInfo.joinTroopQuestion);
        if (((this.originalOption != 4) && (noQuestion)) || (this.hasUnsavedChanges))
        {
          this.firstQuestionEdit.requestFocus();
          this.inputMethodManager.showSoftInput(this.firstQuestionEdit, 0);
          if (this.firstQuestionEdit.getText() != null) {
            this.firstQuestionEdit.setSelection(this.firstQuestionEdit.getText().length());
          }
          break;
        }
        this.inputMethodManager.hideSoftInputFromWindow(this.firstQuestionEdit.getWindowToken(), 0);
        break;
      }
      this.inputMethodManager.hideSoftInputFromWindow(this.firstQuestionEdit.getWindowToken(), 0);
      break;
    case 7: 
      // The "needs verification" row expands into sub-options 1-3.
      if ((this.previousOption != 1) && (this.previousOption != 2) && (this.previousOption != 3))
      {
        // Moves to sub-option 1 and repeats the method, which then takes the row 1 branch.
        this.questionLayout.setVisibility(View.VISIBLE);
        this.previousOption = this.currentOption;
        this.currentOption = 1;
        selectOption(this.currentOption);
        refreshVisibility(showKeyboard, animate);
        break;
      }
      // When coming back from a sub-option, the question group is toggled between GONE and
      // visible, and the earlier sub-option is re-marked.
      this.questionLayout.setVisibility(this.questionLayout.getVisibility() != View.GONE ? View.GONE : visibleState);
      selectOption(this.previousOption);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Writes the row's cGroupOption code into troopInfoData, recomputes its troopAuthen text and
   * marks the row. Row 5 sets only the invite-only flag and leaves cGroupOption as it was. Row 4
   * and other indices write nothing.
   */
  private void applyOption(int option)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PInIqn/KeTtYvnqE+Yn/0zf6qcCmrNMKEHlmOaUFd7uD4Dek9CUA2W9D");
    switch (option)
    {
    case 0: 
      this.troopInfoData.cGroupOption = 1;
      break;
    case 1: 
      this.troopInfoData.cGroupOption = 2;
      break;
    case 2: 
      this.troopInfoData.cGroupOption = 5;
      break;
    case 3: 
      this.troopInfoData.cGroupOption = 4;
      break;
    case 5: 
      this.troopInfoData.onlyTroopMemberInviteOption = 4;
      break;
    case 6: 
      this.troopInfoData.cGroupOption = 3;
      break;
    default: 
      break;
    }
    // getOptionText reads the invite-only flag first, so the text follows that flag whenever it is
    // 4.
    this.troopInfoData.troopAuthen = getOptionText(this.mOutActivity, this.troopInfoData);
    selectOption(option);
  }
  
  /**
   * Both request codes 8 and 16 unblock taps and ask the client to reload the troop; the result
   * code and data are ignored.
   */
  @Override
  protected void doOnActivityResult(int requestCode, int resultCode, Intent data)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkOFMITAKJikRpmtWXJ6UkhH4vf7zWd0UvT1rh+AhCcRmlsGc741Srr");
    switch (requestCode)
    {
    case 8: 
    case 16: 
      this.isWaitingPayResult = false;
      this.memberApiClient.refreshTroopInfo(this.troopInfo.troopuin);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Chooses the display text for the join type, using the same strings as the row titles in
   * initViews. An invite-only flag of 4 wins, codes 1 to 5 pick their row's title, and any other
   * code gives an empty string. It is static, so it needs only a Context.
   */
  public static String getOptionText(Context context, TroopInfoData troopInfoData)
  {
    PreciseLogCat_raven.getInstance().traceStatic("+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIl6F4Hd/bNmj/chFIYPuSIjYzyHFCAzjX7xCZ393nD32N3nfz7Q+YQUejjdal8jV3k=");
    String text;
    if (troopInfoData.onlyTroopMemberInviteOption == 4)
    {
      text = context.getString(2131433927);
    }
    else
    {
      switch (troopInfoData.cGroupOption)
      {
      case 1: 
        text = context.getString(2131433923);
        break;
      case 2: 
        text = context.getString(2131433925);
        break;
      case 3: 
        text = context.getString(2131433928);
        break;
      case 4: 
        text = context.getString(2131433929);
        break;
      case 5: 
        text = context.getString(2131433930);
        break;
      default: 
        text = "";
        break;
      }
    }
    return text;
  }
  
  /**
   * Maps a cGroupOption code to a row index: 1 to 0, 2 to 1, 3 to 6, 4 to 3, 5 to 2, and anything
   * else to -1. Example: toGroupOption(4) returns 3.
   */
  public int toGroupOption(int groupOption)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIl6F4Hd/bNmj4L5HcN1TzAvRFvnQOMcKrYuwhqtYI6VRw==");
    int option;
    switch (groupOption)
    {
    case 1: 
      option = 0;
      break;
    case 2: 
      option = 1;
      break;
    case 3: 
      option = 6;
      break;
    case 4: 
      option = 3;
      break;
    case 5: 
      option = 2;
      break;
    default: 
      option = -1;
      break;
    }
    return option;
  }
  
  /**
   * Dispatches on flag bits. Bit 0x80 sets GroupFlagExt3 to true and does nothing more. Otherwise
   * GroupFlagExt3 is set to false, and with any low-byte bit, 0x40 sends the privilege flag while
   * other bits send a troop info update carrying the flags. Example: flags 1 clears GroupFlagExt3,
   * then calls modifyTroopInfo with 1. Flags whose low byte is zero only clear GroupFlagExt3.
   */
  private void saveTroopSettings(int flags)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkKY4YdNvvEI7CSkNWOSocaH5k9AMT/EXQ3pPQlANlvQw==");
    if ((flags & 0x80) > 0)
    {
      this.managerHandler.setGroupFlagExt3(this.troopInfoData.troopUin, true);
    }
    else
    {
      this.managerHandler.setGroupFlagExt3(this.troopInfoData.troopUin, false);
      if ((flags & 0xFF) > 0)
      {
        if ((flags & 0x40) > 0)
        {
          this.managerHandler.setAppPrivilege(this.troopInfoData.troopUin, this.troopInfoData.mTroopPrivilegeFlag, this.troopInfoData.cGroupOption);
          if (QLog.isColorLevel()) {
            QLog.d(".troop.pay_to_join_troop", 2, "TroopManageActivity set Troop Privilege. troopUin:" + this.troopInfoData.troopUin + " troopPrivilegeFlag:" + this.troopInfoData.mTroopPrivilegeFlag);
          }
        }
        else
        {
          try
          {
            if (this.memberApiClient != null) {
              // Long.parseLong throws NumberFormatException for a non-numeric uin; the catch below
              // logs it at color level, and no request is sent.
              this.memberApiClient.modifyTroopInfo(Long.parseLong(this.troopInfoData.troopUin), this.troopInfoData.cGroupOption, this.troopInfoData.dwGroupClassExt, this.troopInfoData.troopName, this.troopInfoData.troopface, this.troopInfoData.troopMemo, this.troopInfoData.mRichFingerMemo, flags);
            }
          }
          catch (Exception exception)
          {
            if (QLog.isColorLevel()) {
              QLog.i("TroopSetJoinTypeActivity", 2, exception.toString());
            }
          }
        }
      }
    }
  }
  
  /**
   * Reports the outcome to the caller. "onlyInvite" comes from troopInfo, while "cGroupOption"
   * comes from the edited troopInfoData.
   */
  @Override
  public void finish()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIlWhRcU7SGONWT4wPZG0udN");
    Intent intent = new Intent();
    // With no troop data, the result is RESULT_CANCELED and carries no extras. Otherwise it is
    // RESULT_OK with the state below.
    if (this.troopInfoData == null)
    {
      setResult(RESULT_CANCELED);
      super.finish();
      return;
    }
    intent.putExtra("onlyInvite", this.troopInfo.isOnlyTroopMemberInviteOption());
    intent.putExtra("cGroupOption", (int)this.troopInfoData.cGroupOption);
    intent.putExtra("isSetFee", this.isFeeSet);
    intent.putExtra("isSetSuccess", this.isSetSuccess);
    intent.putExtra("troop_uin", this.troopUin);
    setResult(RESULT_OK, intent);
    super.finish();
  }
  
  /**
   * With unsaved changes, back shows a keep-or-leave dialog and consumes the event. The positive
   * button finishes the activity, and the negative button receives the view focused at that
   * moment. Without changes, the base class handles back.
   */
  @Override
  public boolean onBackEvent()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIm9OeQjfGQF/RaKTWIsqPEBzFGxyq7KRQ0=");
    if (this.hasUnsavedChanges)
    {
      QQCustomDialog dialog = DialogUtil.createCustomDialog(this.mOutActivity, 230);
      dialog.setTitle(2131430688);
      dialog.setMessage(2131431060);
      View currentFocus = getWindow().getCurrentFocus();
      dialog.setPositiveButton(2131436121, new FinishActivityListener(this));
      dialog.setNegativeButton(2131436120, new FocusEditDialogListener(this, currentFocus, dialog));
      dialog.show();
      return true;
    }
    return super.onBackEvent();
  }
  
  /**
   * The hardware back key goes through onBackEvent as well, so the unsaved-changes dialog covers
   * it too.
   */
  @Override
  public void onBackPressed()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIm9OeQjfGQF/QkFZaZqWTlidbLVvtcu0UM=");
    onBackEvent();
  }
  
  /**
   * Decides whether a server request is needed. For pay-to-join, any row other than fee counts as
   * changed and the fee row does not. Row 2 compares the question text, or the hint when it is
   * empty, against the stored question. Row 3 compares question and answer against the stored
   * ones. Other rows count as unchanged only when the invite state and the cGroupOption code both
   * match. Example: code 1, row 0, no invite flag gives false.
   */
  boolean isOptionChanged()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIl1dK9gStSOD0PpmpJhs2Lwbg8lfIc8tmI=");
    boolean changed = true;
    if ((!this.isPayToJoin) || (this.currentOption == 4))
    {
      if (!this.isPayToJoin)
      {
        if (this.currentOption == 2)
        {
          // Only a troop already using the question-only code compares text; from any other code,
          // choosing row 2 always counts as a change.
          if (this.originalOption == 5)
          {
            String question = this.singleQuestionEdit.getText().toString();
            changed = !(TextUtils.isEmpty(question) ? this.singleQuestionEdit.getHint().toString() : question).equals(this.troopInfo.joinTroopQuestion);
          }
        }
        else if (this.currentOption == 3)
        {
          if (this.originalOption == 4)
          {
            String question = this.firstQuestionEdit.getText().toString();
            String answer = this.secondQuestionEdit.getText().toString();
            changed = (!question.equals(this.troopInfo.joinTroopQuestion)) || (!answer.equals(this.troopInfo.joinTroopAnswer));
          }
        }
        else if (((this.currentOption != 5) || (this.troopInfo.onlyTroopMemberInviteOption == 4)) && ((this.currentOption == 5) || (this.troopInfo.onlyTroopMemberInviteOption != 4)) && (this.originalOption == this.selectedGroupOption))
        {
          changed = false;
        }
      }
      else
      {
        changed = false;
      }
    }
    return changed;
  }
  
  /**
   * Checks the network, then sends at most one request. It finishes through applySettings when
   * nothing changed. A question-with-answer or question-only choice sends the join question, and
   * other rows may show the forbid dialog first. The rest update the privilege flag, the
   * invite-only flag or the troop info, depending on the pay privilege bits.
   */
  public void submitSettings()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkBY4joSk8GqbUhrwEl7M11LsIarWCOlUc=");
    if (!NetworkUtil.isNetworkAvailable(this.mOutActivity))
    {
      QQToast.makeTextRes(this.mOutActivity, 1, 2131433200, 0).showBelowTitle(getTitleBarHeight());
    }
    else if ((this.isFeeSet) && (this.currentOption == 4))
    {
      applySettings();
    }
    else if (!isOptionChanged())
    {
      applySettings();
    }
    else if (this.selectedGroupOption == 4)
    {
      String questionInput = this.firstQuestionEdit.getText().toString();
      // An empty question field falls back to its hint text, and both parts are trimmed. Missing
      // either part shows a tip whose message depends on which part is empty.
      String question = (TextUtils.isEmpty(questionInput) ? this.firstQuestionEdit.getHint().toString() : questionInput).trim();
      String answer = this.secondQuestionEdit.getText().toString().trim();
      if ((!TextUtils.isEmpty(answer)) && (!TextUtils.isEmpty(question)))
      {
        this.managerHandler.setJoinQuestion(this.troopInfo.troopuin, question, answer);
        this.pendingRequestType = 2;
      }
      else
      {
        this.tipDialog.iconView.setImageResource(2130842194);
        this.tipDialog.messageView.setText(TextUtils.isEmpty(question) ? 2131431058 : 2131431059);
        this.tipDialog.showTip();
      }
    }
    else if (this.selectedGroupOption == 5)
    {
      String questionInput = this.singleQuestionEdit.getText().toString();
      // Emptiness is tested before trimming. Untouched input uses the hint, while input of only
      // spaces is refused with a tip and returns early.
      boolean isEmpty = TextUtils.isEmpty(questionInput);
      String question = questionInput.trim();
      if (isEmpty)
      {
        question = this.singleQuestionEdit.getHint().toString();
      }
      else if ((!isEmpty) && (TextUtils.isEmpty(question)))
      {
        this.tipDialog.iconView.setImageResource(2130842194);
        this.tipDialog.messageView.setText(2131431058);
        this.tipDialog.showTip();
        return;
      }
      // Unlike the question-with-answer branch, the request type here is recorded before the
      // request is sent.
      this.pendingRequestType = 1;
      this.managerHandler.setJoinQuestion(this.troopInfo.troopuin, question, null);
    }
    else if (NetworkUtil.isNetSupport(getActivity()))
    {
      if ((this.troopInfoData.cGroupOption != 3) && (this.currentOption == 6) && ((this.troopInfoData.troopTypeExt == 2) || (this.troopInfoData.troopTypeExt == 3) || (this.troopInfoData.troopTypeExt == 4)))
      {
        QQCustomDialog dialog = DialogUtil.createCustomDialog(getOutActivity(), 230);
        dialog.setMessage(getString(2131430806));
        dialog.setPositiveButton(getString(2131436503), new DialogUtil.DialogOnClickAdapter());
        dialog.setNegativeButton(null, null);
        dialog.show();
      }
      else if (TroopInfo.hasPayPrivilege(this.troopInfo.troopPrivilegeFlag, 128))
      {
        // Pay-to-join is active. Only the owner can leave it, by applying the new row and clearing
        // bit 0x200 in the cached troop, then saving with flag 64 so the privilege is sent.
        // Example: a flag of 0x280 becomes 0x080, and savedPrivilegeBit holds 0x200.
        if (TroopInfo.hasPayPrivilege(this.troopInfo.troopPrivilegeFlag, 512))
        {
          if (this.troopInfo.isTroopOwner(this.app.getAccount()))
          {
            // Clear the pay-to-join bit before saving the new join option.
            this.previousGroupOption = this.troopInfo.cGroupOption;
            applyOption(this.currentOption);
            this.troopInfo.cGroupOption = this.troopInfoData.cGroupOption;
            this.savedPrivilegeBit = (this.troopInfo.troopPrivilegeFlag & 0x200L);
            this.troopInfo.troopPrivilegeFlag = (this.troopInfo.troopPrivilegeFlag & ~0x200L);
            this.troopInfo.dwAppPrivilegeFlag = this.troopInfo.troopPrivilegeFlag;
            this.troopInfoData.mTroopPrivilegeFlag = ((int)this.troopInfo.troopPrivilegeFlag);
            // The cached record is persisted before the request goes out.
            this.app.saveOrDeleteTroopInfo(this.troopInfo);
            saveTroopSettings(64);
          }
          else
          {
            QQToast.makeText(this, 1, getString(2131430982), 0).showBelowTitle(getTitleBarHeight());
            showMessageDialog(getString(2131430983));
            this.app.reportClickEvent("P_CliOper", "Grp_payjoin", "", "set_joingrp", "admin_set", 0, 0, this.troopInfo.troopuin, "", "", "");
            this.currentOption = this.previousOption;
            selectOption(this.currentOption);
          }
        }
        else if (this.currentOption == 5)
        {
          applyOption(this.currentOption);
          saveTroopSettings(128);
        }
        else
        {
          applyOption(this.currentOption);
          saveTroopSettings(1);
        }
      }
      else if (this.currentOption == 5)
      {
        applyOption(this.currentOption);
        saveTroopSettings(128);
      }
      else
      {
        applyOption(this.currentOption);
        saveTroopSettings(1);
      }
    }
    else
    {
      // When isNetSupport fails, the message shown is the same one as the offline toast at the
      // top.
      this.progressNotifier.showProgress(2, getString(2131433200), 1000);
    }
  }
  
  /**
   * Clearing the flag also drops focus from all three edits, so no question field keeps the cursor
   * afterwards.
   */
  public void setHasUnsavedChanges(boolean hasUnsavedChanges)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PImRrj9VOHa5ibjyT6+8hfpP8dppZ5Oy+YaAQZRRTibFkA==");
    this.hasUnsavedChanges = hasUnsavedChanges;
    if (!hasUnsavedChanges)
    {
      this.singleQuestionEdit.clearFocus();
      this.secondQuestionEdit.clearFocus();
      this.firstQuestionEdit.clearFocus();
    }
  }
  
  /**
   * Always reports false.
   */
  public boolean IIsWrapContent()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIninoveoKcIELYUtGF2J103iNlg4IVDZWk=");
    return false;
  }
  
  /**
   * Reuses one dialog for every message. A dialog already showing is cancelled first, so only the
   * latest message stays on screen.
   */
  protected void showMessageDialog(String message)
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PImCcJjZzGKl5C8GP1rggZnlL3pfoDAyXo0=");
    if (this.confirmDialog == null)
    {
      this.confirmDialog = DialogUtil.createCustomDialog(this.mOutActivity, 230);
      this.confirmDialog.setTitle(2131430688);
      this.confirmDialog.setPositiveButton(2131430368, new DialogCancelListener(this));
    }
    if (this.confirmDialog.isShowing()) {
      this.confirmDialog.cancel();
    }
    this.confirmDialog.setMessage(message);
    this.confirmDialog.show();
  }
  
  /**
   * Last step after a save. A locked switch just finishes. Otherwise the switch is compared with
   * bit 0x400: a difference sends setTroopOption (1 for on, 0 for off) with a matching report, and
   * the activity is not finished here; no difference finishes it.
   */
  private void applySettings()
  {
    PreciseLogCat_raven.getInstance().trace(this, "+YOKDqVdCPFsvl1fykiZFNavHmHRChD3Yw2FIiaKzktJlZqhKENzffdD4nN6uP2ZXmDghBs+PIkBY4joSk8GqSbVl0DjnIzqtNYMYH3iQMChXJHgsSS+vA==");
    if (this.isSearchSwitchLocked)
    {
      finish();
    }
    else
    {
      FormSwitchItem switchItem = (FormSwitchItem)this.optionViews[8].findViewById(2131370028);
      if (switchItem.getSwitch().isChecked() != ((this.troopInfoData.nGroupFlagExt & 0x400L) != 0L))
      {
        this.app.getTroopManagerHandler().setTroopOption(this.troopUin, !switchItem.getSwitch().isChecked() ? (byte)0 : (byte)1);
        if (switchItem.getSwitch().isChecked()) {
          this.app.reportClickEvent("dc00899", "Grp_manage", "", "manage_grp", "open_GrpNumOnly", 0, 0, this.troopUin, this.troopInfoData.bOwner ? "0" : "1", "", "");
        } else {
          this.app.reportClickEvent("dc00899", "Grp_manage", "", "manage_grp", "close_GrpNumOnly", 0, 0, this.troopUin, this.troopInfoData.bOwner ? "0" : "1", "", "");
        }
      }
      else
      {
        finish();
      }
    }
  }
}
