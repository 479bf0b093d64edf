/*
 * Shows a group's member list in a list with pinned section dividers and a letter index. The list
 * has two header rows, a search box and the current user's own row. A full-width search dialog
 * ranks the loaded members against a keyword. onCreate reads the group uin and code from the
 * intent extras, builds the title bar and list headers, registers troopObserver and asks the
 * business handler for the first page at index 0. onMoreMembers refreshes the adapter and asks for
 * the next page. showSearchPanel must run before searchMembers, because searchMembers works on the
 * views that the dialog creates, and row taps open a profile card for the row's uin.
 */
package com.tencent.mobileqq.troop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.R;
import com.tencent.mobileqq.activity.ProfileActivity;
import com.tencent.mobileqq.app.BizTroopHandler;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.utils.ChnToSpell;
import com.tencent.mobileqq.utils.ContactUtils;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.ImageUtil;
import com.tencent.mobileqq.utils.QQCustomDialog;
import com.tencent.mobileqq.widget.IndexView;
import com.tencent.mobileqq.widget.PinnedDividerListView;
import com.tencent.widget.AdapterView;
import com.tencent.widget.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DialogCancelClickListener;
import unnamed.DialogDismissClickListener;
import unnamed.DialogShowAnimationListener;
import unnamed.ClearTextClickListener;
import unnamed.FinishOnClickListener;
import unnamed.HideKeyboardOnTouchListener;
import unnamed.MemberInfo;
import unnamed.MemberItemClickListener;
import unnamed.MemberListAdapter;
import unnamed.MemberListHandler;
import unnamed.MemberListObserver;
import unnamed.MemberViewHolder;
import unnamed.NoOpDialogClickListener;
import unnamed.PinyinSortComparator;
import unnamed.ProfileClickListener;
import unnamed.SearchDismissListener;
import unnamed.SearchTouchListener;
import unnamed.TroopMemberListAdapter;
import unnamed.TroopMemberSearchWatcher;

/** 显示开放群成员列表 */
public class OpenTroopMemberListActivity extends BaseTroopPluginActivity implements
        IndexView.OnIndexChangedListener, AdapterView.OnItemClickListener {
  public static final int MODE_DEFAULT = 1;
  public static final int MODE_SEARCH = 2;
  public static final int MODE_SORT = 3;
  static final String TAG = "OpenTroopMemberListActivity";
  private static final int LOCAL_MODE_DEFAULT = 1;
  private static final int LOCAL_MODE_SEARCH = 2;

  private static final int LOCAL_MODE_SORT = 3;
  public LinearLayout mainContainer;
  /** 搜索框布局 */
  public View searchHeaderView;
  /** 搜索输入框 */
  public EditText searchEditText;

  private Drawable defaultBackground;
  private View emptyView;
  /**
   * Required extra: onCreate finishes the activity when it is missing or empty. It is also passed
   * as troopUin to the profile cards opened for other members.
   */
  String troopUin;
  /**
   * May be null or empty. Both requestMemberList and hasPermission use it as their gate, so
   * without it no page is requested and all three static permission checks return false.
   */
  String troopCode;
  private ImageButton clearSearchButton;
  /**
   * Text for the title bar's left button; initTitleBar falls back to the group string when the
   * extra is absent.
   */
  private String leftViewText;
  private RelativeLayout cancelSearchLayout;
  Dialog progressDialog;
  /**
   * Every loaded member, read as MemberInfo; searchMembers scans it in order and writes
   * matchedText and matchedSortKey onto its entries.
   */
  public List members;
  /**
   * Stays null until something outside this file sets it, so scrollToSection and onMoreMembers
   * both check for null before using it.
   */
  public TroopMemberListAdapter sectionIndexer;
  /**
   * Shared backing list of searchAdapter. searchMembers clears and refills it in place, and the
   * adapter sees the new contents after notifyDataSetChanged.
   */
  private List searchResults;
  MemberListAdapter searchAdapter;
  public String lastKeyword;
  public byte sortType;
  /** The current user's own row: the name and the admin flag (1) from the loaded list. */
  public String headerText;
  public byte adminFlag;
  public boolean needRefresh;
  public Handler memberListHandler;
  public PinnedDividerListView memberListView;
  /**
   * The current user's row, added as the second list header and tagged with a MemberViewHolder
   * whose uin is the current account.
   */
  public View selfItemView;
  /**
   * Exists only after showSearchPanel has run, and is replaced by the views of each new dialog.
   */
  public XListView searchResultListView;
  public IndexView indexView;
  private TextView titleTextView;
  private TextView leftTextView;
  private TextView rightTextView;
  private LayoutInflater layoutInflater;
  private BizTroopObserver troopObserver;
  private View searchResultContainer;
  /**
   * Built once in initMemberList with a title and a single positive button; nothing in this file
   * shows it.
   */
  QQCustomDialog confirmDialog;

  /**
   * Handler and observer are both bound to this activity when it is constructed; the observer is
   * registered in onCreate and removed in onDestroy.
   */
  public OpenTroopMemberListActivity() {
    members = new ArrayList();
    sectionIndexer = null;
    searchResults = new ArrayList();
    lastKeyword = null;
    sortType = 0;
    needRefresh = true;
    memberListHandler = new MemberListHandler(this);
    troopObserver = new MemberListObserver(this);
  }

  /**
   * Static accessors give the helper classes built with this activity read access to its private
   * state, here mOutActivity and the inflater.
   */
  public static Activity getOutActivity(OpenTroopMemberListActivity activity) {
    return activity.mOutActivity;
  }

  public static LayoutInflater getInflater(OpenTroopMemberListActivity activity) {
    return activity.layoutInflater;
  }

  /**
   * The three static checks are the same test: each returns hasPermission(), which is true only
   * for a non-empty troopCode.
   */
  public static boolean canViewMembers(OpenTroopMemberListActivity activity) {
    return activity.hasPermission();
  }

  public static boolean canViewMemberList(OpenTroopMemberListActivity activity) {
    return activity.hasPermission();
  }

  public static boolean canViewMemberInfo(OpenTroopMemberListActivity activity) {
    return activity.hasPermission();
  }

  protected void onCreate(Bundle savedInstanceState) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJp1se5Pt0iXx531nj8reuXQ==", 1);
    Intent intent = getIntent();
    if (intent != null) {
      // The extra is written into the intent before super.onCreate runs.
      intent.putExtra("showTitleBar", false);
    }

    super.onCreate(savedInstanceState);
    // Window features have to be requested before setContentView below, as the platform requires.
    requestWindowFeature(1);
    setContentView(R.layout.troop_open_member_list_activity);
    Bundle bundle = getIntent().getExtras();
    // A null bundle gives a null troopUin, which the check below turns into finish().
    this.troopUin = bundle != null ? bundle.getString("troop_uin") : null;
    // The activity returns here before any view lookup, observer registration or request takes
    // place.
    if (this.troopUin == null || this.troopUin.equalsIgnoreCase("")) {
      finish();
      return;
    }

    // The bundle cannot be null at this point, because a non-null troopUin could only have come
    // from it.
    this.troopCode = bundle.getString("troop_code");
    this.leftViewText = bundle.getString("leftViewText");
    this.mainContainer = (LinearLayout) findViewById(R.id.openteam_member_list_cantainer);
    this.searchHeaderView = findViewById(R.id.search_header_conntainer);
    this.titleTextView = (TextView) findViewById(R.id.ivTitleName);
    this.leftTextView = (TextView) findViewById(R.id.ivTitleBtnLeft);
    this.rightTextView = (TextView) findViewById(R.id.ivTitleBtnRightText);
    this.memberListView = (PinnedDividerListView) findViewById(R.id.member_list);
    this.indexView = (IndexView) findViewById(R.id.index_view);
    this.layoutInflater = getLayoutInflater();
    // Registration precedes the first request below, and onDestroy removes the same observer.
    addBusinessObserver(this.troopObserver);
    initTitleBar();
    initMemberList();
    // Paging starts at index 0; when troopCode is empty the request is skipped and the list stays
    // empty.
    requestMemberList(0);
    // The same style goes on the title bar container and the search header, which get the bar
    // background, and on the left button, which is a TextView and gets white text.
    ViewGroup vg = (ViewGroup) (findViewById(R.id.rlCommenTitle));
    if (vg != null) {
      applyViewStyle(vg);
    }

    View ll = findViewById(R.id.search_header_conntainer);
    if (ll != null) {
      applyViewStyle(ll);
    }

    TextView btnleft = (TextView) (findViewById(R.id.ivTitleBtnLeft));
    if (btnleft != null) {
      applyViewStyle(btnleft);
    }

  }

  protected void onResume() {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJNLRmp1o9KiwuwhqtYI6VRw==", 1);
    super.onResume();
    // The keyboard neither resizes nor pans this window while it is in front.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }

  protected void onStop() {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJLeGEROnfDAM=", 1);
    super.onStop();
    // Set back when the activity stops.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }

  /**
   * The progress dialog, if one exists, is dismissed so that it does not outlive the activity.
   */
  protected void onDestroy() {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJvfkywF5KiAGeK8D8/jFUvQ==", 1);
    removeBusinessObserver(this.troopObserver);
    super.onDestroy();
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }

  }

  public void onConfigurationChanged(Configuration config) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJ1ezSjudDA0FFRJgGzr7g3rHpP+2BPp3qjwhfgnaTBYgMiBV0TR3CwA==", 1);
    super.onConfigurationChanged(config);
    // Configuration changes are handled in place, and the decor view is invalidated so the window
    // redraws with the new configuration.
    getWindow().getDecorView().invalidate();
  }

  private void initTitleBar() {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IJO43quMI6Ii3cMnjUrpZ6/rwH21Kd0MZw==", 1);
    this.titleTextView.setText(this.getString(R.string.open_team_troop_member_list));
    this.leftTextView.setVisibility(View.VISIBLE);
    if (leftViewText == null) leftViewText = this.getString(R.string.group);
    this.leftTextView.setText(leftViewText);
    // The left button ends the screen through FinishOnClickListener.
    this.leftTextView.setOnClickListener(new FinishOnClickListener(this));
    // The right button keeps its space in the title bar.
    this.rightTextView.setVisibility(View.INVISIBLE);
  }

  private void initMemberList() {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IJO43quMI6Ii9+Gf9JGR32unqZWV8meDfA==", 1);
    ChnToSpell.init(this);
    Drawable drawable = getResources().getDrawable(2130837729);
    this.memberListView.setBackgroundDrawable(drawable);
    this.memberListView.setOnItemClickListener(this);
    // The search header is added first and the self row second, so getHeaderViewsCount() is 2 and
    // member rows sit two positions further down the list.
    RelativeLayout v = (RelativeLayout) getLayoutInflater().inflate(R.layout.troop_activities_search_member_header, this.memberListView, false);
    v.setPadding(0, 0, 40, 0);
    EditText editText = (EditText)v.findViewById(R.id.search_box);
    Button cancel = (Button)v.findViewById(R.id.cancel_button);
    // The cancel button stays hidden in the list header. Only the search dialog shows it.
    cancel.setVisibility(View.GONE);
    this.memberListView.addHeaderView(v);
    this.selfItemView = this.getLayoutInflater().inflate(R.layout.openteam_member_listview_item, this.memberListView, false);
    // The view holder carries the current account's uin, so a tap on the self row opens the user's
    // own profile in openMemberProfile.
    MemberViewHolder vh = new MemberViewHolder(null);
    vh.faceImage = ((ImageView)this.selfItemView.findViewById(R.id.face));
    vh.nameText = ((TextView)this.selfItemView.findViewById(R.id.name));
    vh.adminIcon = ((ImageView)this.selfItemView.findViewById(R.id.admin_icon));
    vh.uin = this.appInterface.getCurrentAccountUin();
    // The default face goes on first and is then replaced by the account's own face drawable.
    vh.faceImage.setBackgroundDrawable(ImageUtil.getDefaultFaceDrawable());
    this.selfItemView.setTag(vh);
    vh.faceImage.setBackgroundDrawable(this.appInterface.getFaceDrawable(this.appInterface.getCurrentAccountUin()));
    String daName = this.appInterface.getCurrentNickname();
    // A null or blank nickname falls back to the account uin, so the row never shows an empty
    // name.
    if (daName != null && daName.trim().length() > 0) {
      vh.nameText.setText(daName);
    } else {
      vh.nameText.setText(this.appInterface.getCurrentAccountUin());
    }
    // headerText holds whichever string was actually displayed, the nickname or the uin.
    this.headerText = vh.nameText.getText().toString();
    this.selfItemView.setOnClickListener(new ProfileClickListener(this));
    this.memberListView.addHeaderView(this.selfItemView);
    editText.setOnTouchListener(new SearchTouchListener(this));
    // "$" jumps to the top in scrollToSection; the letters and "#" are resolved through
    // sectionIndexer.
    indexView.setIndex(
            new String[]{"$", "A", "B", "C", "D", 
                    "E", "F", "G", "H", "I", "J", 
                    "K", "L", "M", "N", "O", "P", 
                    "Q", "R", "S", "T", "U", "V", 
                    "W", "X", "Y", "Z", "#"}
    );
    this.indexView.setOnIndexChangedListener(this);
    confirmDialog = DialogUtil.createCustomDialog(this, 230)
            .setTitle(this.getString(R.string.not_group_owner))
            .setPositiveButton(this.getString(R.string.button_know), new NoOpDialogClickListener(this));

  }

  /**
   * The main container slides up by the search header's height over 300 ms. fillAfter keeps it
   * shifted once the slide ends.
   */
  public void showSearchPanel() {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr6HvlppZUn4Tw==", 1);
    Dialog dialog = new Dialog(this);
    dialog.setCanceledOnTouchOutside(true);
    InputMethodManager imm = (InputMethodManager)this.getSystemService("input_method");
    // The height is read when the method is called; if the header has not been laid out it is 0,
    // and neither animation moves anything.
    int searchViewHeight = this.searchHeaderView.getHeight();
    TranslateAnimation translateAnimationMainUp = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(-searchViewHeight));
    translateAnimationMainUp.setDuration(300L);
    translateAnimationMainUp.setFillAfter(true);
    // The same listener object is attached to both the slide-up and the slide-down animation, and
    // it holds the dialog.
    this.mainContainer.startAnimation(translateAnimationMainUp);
    TranslateAnimation translateAnimationSearchDown;
    WindowManager.LayoutParams wl;
    dialog.requestWindowFeature(1);
    // The keyboard opens with the dialog and the window pans instead of resizing.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    dialog.setContentView(R.layout.troop_open_search_member);
    wl = dialog.getWindow().getAttributes();
    wl.x = 0;
    wl.y = 0;
    // The dialog spans the full width from the top-left corner.
    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
    wl.windowAnimations = android.R.style.Animation;
    wl.gravity = Gravity.TOP | Gravity.LEFT;
    // An empty ColorDrawable replaces the dialog's default window background.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    translateAnimationSearchDown = new TranslateAnimation(0.0F, 0.0F, (float)(-searchViewHeight), 0.0F);
    translateAnimationSearchDown.setDuration(300L);
    DialogShowAnimationListener dialogShowAnimation = new DialogShowAnimationListener(this, translateAnimationMainUp, dialog);
    translateAnimationMainUp.setAnimationListener(dialogShowAnimation);
    translateAnimationSearchDown.setAnimationListener(dialogShowAnimation);
    // The dismiss listener gets the slide-down animation and the input method manager, to use when
    // the dialog closes.
    dialog.setOnDismissListener(new SearchDismissListener(this, translateAnimationSearchDown, imm));
    // These fields point at views inside this dialog. Each call replaces them, so searchMembers
    // always works on the most recently opened dialog.
    this.searchResultContainer = dialog.findViewById(R.id.search_result_container);
    this.searchEditText = ((EditText)dialog.findViewById(R.id.search_box));
    // Each keystroke in the dialog's box goes to TroopMemberSearchWatcher.
    this.searchEditText.addTextChangedListener(new TroopMemberSearchWatcher(this, null));
    this.searchEditText.setSelection(0);
    this.searchEditText.requestFocus();
    this.clearSearchButton = ((ImageButton)dialog.findViewById(R.id.clear_text));
    this.clearSearchButton.setOnClickListener(new ClearTextClickListener(this));
    Button closeSearchButton = (Button)dialog.findViewById(R.id.cancel_button);
    // Unlike the list header, the dialog shows its cancel button.
    closeSearchButton.setVisibility(View.VISIBLE);
    closeSearchButton.setOnClickListener(new DialogCancelClickListener(this, dialog));

    this.emptyView = dialog.findViewById(R.id.empty_layout);
    this.cancelSearchLayout = ((RelativeLayout)dialog.findViewById(R.id.search_member_foot_layout));
    // Tapping the footer area closes the dialog.
    this.cancelSearchLayout.setOnClickListener(new DialogDismissClickListener(this, dialog));
    this.searchResultListView = ((XListView)dialog.findViewById(R.id.search_result_list));
    this.searchResultListView.setBackgroundDrawable(this.getResources().getDrawable(2130837729));
    this.searchResultListView.setDividerHeight(0);
    // Results are cleared and a new adapter is bound, so a reopened dialog starts with an empty
    // list.
    this.searchResults.clear();
    this.searchAdapter = new MemberListAdapter(this, this.searchResults);
    this.searchResultListView.setAdapter(this.searchAdapter);
    this.searchResultListView.setOnTouchListener(new HideKeyboardOnTouchListener(this, imm));
    // Taps on search results are handled by MemberItemClickListener with this dialog, not by
    // onItemClick.
    this.searchResultListView.setOnItemClickListener(new MemberItemClickListener(this, dialog));

  }

  /**
   * Requires showSearchPanel to have run first, since it uses searchResultContainer,
   * clearSearchButton, emptyView, searchResultListView and searchAdapter.
   */
  public void searchMembers(String keyword) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IL2AjU6GbdhqvnaJU8FpgPwS/YTgUxg1kab0QbsuO71a1rdpwcAAeDY=", 1);
    searchResults.clear();
    searchResultContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    // A blank keyword, for example "   ", leaves results empty and hides the clear button, the
    // list and the empty view together.
    if ("".equals(keyword) || keyword.trim().length() == 0) {
      clearSearchButton.setVisibility(View.GONE);

      searchResultListView.setVisibility(View.GONE);
      emptyView.setVisibility(View.GONE);
      // 通知列表刷新
      searchAdapter.notifyDataSetChanged();
      return;
    }
    clearSearchButton.setVisibility(View.VISIBLE);

    searchResultListView.setVisibility(View.VISIBLE);
    // Only the keyword is lowercased; member fields are compared exactly as stored. For keyword
    // "Zh", kw is "zh": a remarkInitials of "zh" is an exact match, a nicknamePinyin of "zhangsan"
    // is a prefix match, and a remarkPinyin of "lizhi" is a contains match at index 2.
    String kw = keyword.toLowerCase();
    List exactMatches = new ArrayList();
    List prefixMatches = new ArrayList();
    List containsMatches = new ArrayList();

    // Each member lands in at most one tier: exactMatches for an exact match, prefixMatches for a
    // prefix, containsMatches for a hit later in the text. Within a tier the first field that hits
    // wins, in the order remark, troop card, nickname, uin, and continue skips the remaining checks.
    for (int i = 0; i < this.members.size(); i++) {
      MemberInfo member = (MemberInfo)this.members.get(i);
      // 先清空上次的匹配结果
      member.matchedText = "";
      // Only the prefix tier fills matchedSortKey; members in the other tiers, and members with no
      // match, keep the empty string.
      member.matchedSortKey = "";
      // 精确匹配备注
      if (member.remark.equals(kw) || member.remarkInitials.equals(kw) || member.remarkPinyin.equals(kw)) {
        member.matchedText = member.remark;
        exactMatches.add(member);
        continue;
      }
      // 精确匹配群名片
      if (member.troopCard.equals(kw) || member.troopCardInitials.equals(kw) || member.troopCardPinyin.equals(kw)) {
        member.matchedText = member.troopCard;
        exactMatches.add(member);
        continue;
      }
      // 精确匹配昵称
      if (member.nickname.equals(kw) || member.nicknameInitials.equals(kw) || member.nicknamePinyin.equals(kw)) {
        member.matchedText = member.nickname;
        exactMatches.add(member);
        continue;
      }
      // 精确匹配号码
      if (member.uin.equals(kw)) {
        member.matchedText = member.uin;
        exactMatches.add(member);
        continue;
      }
      // 前缀匹配备注
      if (member.remark.indexOf(kw) == 0 || member.remarkInitials.indexOf(kw) == 0 || member.remarkPinyin.indexOf(kw) == 0) {
        member.matchedText = member.remark;
        member.matchedSortKey = member.remarkPinyin;
        prefixMatches.add(member);
        continue;
      }
      // 前缀匹配群名片
      if (member.troopCard.indexOf(kw) == 0 || member.troopCardInitials.indexOf(kw) == 0 || member.troopCardPinyin.indexOf(kw) == 0) {
        member.matchedText = member.troopCard;
        member.matchedSortKey = member.troopCardPinyin;
        prefixMatches.add(member);
        continue;
      }
      // 前缀匹配昵称
      if (member.nickname.indexOf(kw) == 0 || member.nicknameInitials.indexOf(kw) == 0 || member.nicknamePinyin.indexOf(kw) == 0) {
        member.matchedText = member.nickname;
        member.matchedSortKey = member.nicknamePinyin;
        prefixMatches.add(member);
        continue;
      }
      // 前缀匹配号码
      if (member.uin.indexOf(kw) == 0) {
        member.matchedText = member.uin;
        member.matchedSortKey = member.uin;
        prefixMatches.add(member);
        continue;
      }

      // 包含匹配备注
      if (member.remark.indexOf(kw) > 0 || member.remarkInitials.indexOf(kw) > 0 || member.remarkPinyin.indexOf(kw) > 0) {
        member.matchedText = member.remark;
        containsMatches.add(member);
        continue;
      }

      // 包含匹配群名片
      if (member.troopCard.indexOf(kw) > 0 || member.troopCardInitials.indexOf(kw) > 0 || member.troopCardPinyin.indexOf(kw) > 0) {
        member.matchedText = member.troopCard;
        containsMatches.add(member);
        continue;
      }

      // 包含匹配昵称
      if (member.nickname.indexOf(kw) > 0 || member.nicknameInitials.indexOf(kw) > 0 || member.nicknamePinyin.indexOf(kw) > 0) {
        member.matchedText = member.nickname;
        containsMatches.add(member);
        continue;
      }


      // 包含匹配号码
      if (member.uin.indexOf(kw) > 0) {
        member.matchedText = member.uin;
        containsMatches.add(member);
        continue;
      }

    }

    // Only the prefix tier is sorted, while exactMatches and containsMatches keep member order. The
    // final list is exact matches, then prefix matches, then contains matches.
    Collections.sort(prefixMatches, new PinyinSortComparator(this, null));
    searchResults.addAll(exactMatches);
    searchResults.addAll(prefixMatches);
    searchResults.addAll(containsMatches);
    // The empty view appears only when all three tiers are empty.
    if (searchResults.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
    // 通知列表刷新
    searchAdapter.notifyDataSetChanged();
  }

  public void onItemClick(AdapterView parent, View view, int position, long id) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJHo1P34Q9jnnmKnHObsaX7OBpsvuRlRfPviLjNMkj2wQ=", 1);
    // Taps in the main list, the header rows included, go to openMemberProfile.
    this.openMemberProfile(view, position);
  }

  public void openMemberProfile(View view, int position) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGH86/1x/wqLdGV/l8FGJB2ATJDIv0WD5w7BKZa3VlacLsIarWCOlUc=", 1);
    position -= memberListView.getHeaderViewsCount();

    // The uin comes from the row's view holder tag, not from the list; a row with no tag, or with
    // a null or empty uin, does nothing.
    MemberViewHolder vh = (MemberViewHolder) view.getTag();
    if (vh != null) {
      String uin = vh.uin;
      if (uin == null || uin.length() == 0) {
        return;
      } else {
        // The current account's own uin opens its profile card with entry type 3; any other uin
        // goes to openMemberCard with the name shown in the row.
        if (this.appInterface.getCurrentAccountUin().equals(uin)) {
          ProfileActivity.AllInOne allInOne = new ProfileActivity.AllInOne(uin, 0);
          allInOne.nickname = ContactUtils.getNickName(this.appInterface, uin);
          allInOne.profileEntryType = 3;
          allInOne.sourceType = 4;
          ProfileActivity.openProfileCard(this.mOutActivity, allInOne);
        } else {
          this.openMemberCard(uin, vh.nameView.getText().toString());
        }

      }

    }
  }

  /**
   * The member card depends on whether the uin is a friend. Friends open with source 20 and
   * sub-source 20, non-friends with 21 and 58. Both carry the group uin and code and source type
   * 4, and nothing opens if the manager is null.
   */
  private void openMemberCard(String uin, String nickName) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IDDKJRZLl+5zpf/7nueEEGiNGvGkNdwkgqNJhdh+qOmiRrxQxTYHc+s=", 1);
    FriendManager fm = (FriendManager) this.appInterface.getManager(6);
    if (fm != null) {
      boolean isFriend = fm.isFriend(uin);
      if (isFriend) {
        ProfileActivity.AllInOne allInOne = new ProfileActivity.AllInOne(uin, 20);
        allInOne.subSourceId = 20;
        allInOne.troopUin = this.troopUin;
        allInOne.troopCode = this.troopCode;
        allInOne.sourceType = 4;
        ProfileActivity.openProfileCard(this.mOutActivity, allInOne);
      } else {
        ProfileActivity.AllInOne allInOne = new ProfileActivity.AllInOne(uin, 21);
        allInOne.subSourceId = 58;
        allInOne.troopUin = this.troopUin;
        allInOne.troopCode = this.troopCode;
        allInOne.sourceType = 4;
        ProfileActivity.openProfileCard(this.mOutActivity, allInOne);

      }
    }
  }

  /**
   * Asks for one page starting at startIndex, and only when troopCode is non-empty; the business
   * handler with id 21 performs the request.
   */
  public void requestMemberList(int startIndex) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IL2AjU6Gbdhq4bZ3h1Tb2zk1JybxejLgxzqSzoecdZ05LrDL36ccL/U3pPQlANlvQw==", 1);
    if (this.troopCode != null && this.troopCode.length() > 0) {
      ((BizTroopHandler) this.appInterface.getBusinessHandler(21)).requestTroopMemberList(this.troopCode, startIndex);
    }

  }

  public void onIndexChanged(String index) {
    // Index letters from IndexView go through the same path as scrollToSection.
    scrollToSection(index);
  }

  /** The group's member list can be asked for only with the group's code. */
  public boolean hasPermission() {
    return this.troopCode != null && this.troopCode.length() > 0;
  }

  public void dismissLoading() {
    // The isShowing check keeps this harmless when no dialog exists or one is already closed.
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      this.progressDialog.dismiss();
    }
  }

  /** More members were appended: shows them and asks for the page after them. */
  public void onMoreMembers(int nextIndex) {
    // The adapter may still be null. The next page is requested either way, from nextIndex.
    if (this.sectionIndexer != null) {
      this.sectionIndexer.notifyDataSetChanged();
    }
    requestMemberList(nextIndex);
  }

  /** The title bar's colors (its text white on the bar color). */
  void applyViewStyle(View view) {
    // Button extends TextView, so the left button takes the text branch, while layouts get the
    // background colour.
    if (view instanceof TextView) {
      ((TextView) view).setTextColor(0xffffffff);
    } else {
      view.setBackgroundColor(0xff2fb4f0);
    }
  }

  /**
   * "$" selects position 0, which is the search header. Any other section found at adapter
   * position 5 selects list position 7, because of the two header rows. A result of -1 leaves the
   * scroll where it is, and nothing happens while sectionIndexer is null.
   */
  public void scrollToSection(String section) {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IAD+/Yz0vKBJaD3TZxPpn4bV6o79YsWPH0a8UMU2B3Pr", 1);
    if ("$".equals(section)) {
      this.memberListView.setSelection(0);
    } else if (this.sectionIndexer != null) {
      int yOffset = this.sectionIndexer.getPositionForSection(section);
      if (yOffset != -1) {
        this.memberListView.setSelection(yOffset + this.memberListView.getHeaderViewsCount());
      }
    }

  }
}
