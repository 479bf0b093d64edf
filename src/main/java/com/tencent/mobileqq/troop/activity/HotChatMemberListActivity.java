/*
 * Shows the member list of a troop, or of a hot chat room, with the signed-in account as a header
 * row, an alphabetical index bar and an overlay search dialog. onCreate reads the troop uin and
 * code from the intent extras, registers the two business observers, builds the views and asks for
 * the member list. A non-null indexHelper marks the list as ready, and index jumps wait on it.
 * showSearchDialog builds the search overlay, and typed text reaches filterMembers, which ranks
 * members into the searchResults list shared with searchAdapter. Row taps go through
 * onMemberClick, which picks a profile screen by hot-chat status, friendship and whether the row
 * is the signed-in account.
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
import android.text.TextUtils;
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

import com.tencent.mobileqq.activity.ProfileActivity;
import com.tencent.mobileqq.app.BizTroopHandler;
import com.tencent.mobileqq.app.BizTroopObserver;
import com.tencent.mobileqq.app.CardObserver;
import com.tencent.mobileqq.app.HotChatManager;
import com.tencent.mobileqq.model.FriendManager;
import com.tencent.mobileqq.nearby.profilecard.NearbyPeopleProfileActivity;
import com.tencent.mobileqq.pluginsdk.BasePluginActivity;
import com.tencent.mobileqq.util.FaceDrawable;
import com.tencent.mobileqq.utils.ChnToSpell;
import com.tencent.mobileqq.utils.ContactUtils;
import com.tencent.mobileqq.utils.DialogUtil;
import com.tencent.mobileqq.utils.ImageUtil;
import com.tencent.mobileqq.utils.QQCustomDialog;
import com.tencent.mobileqq.widget.IndexView;
import com.tencent.mobileqq.widget.PinnedDividerListView;
import com.tencent.widget.AdapterView;
import com.tencent.widget.XListView;
import com.tencent.widget.immersive.ImmersiveUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TitleClickListener;
import unnamed.ListTouchListener;
import unnamed.ListItemClickListener;
import unnamed.MainHandler;
import unnamed.CardListener;
import unnamed.BizTroopListener;
import unnamed.HeaderClickListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SortDialogListener;
import unnamed.SlideAnimationListener;
import unnamed.DismissListener;
import unnamed.ClearClickListener;
import unnamed.ConfirmClickListener;
import unnamed.MaskClickListener;
import unnamed.MemberInfo;
import unnamed.SearchResultAdapter;
import unnamed.PinyinComparator;
import unnamed.SearchTextWatcher;
import unnamed.IndexHelper;
import unnamed.MemberViewHolder;

/**
 * 热聊聊天室成员列表
 */
public class HotChatMemberListActivity extends BaseTroopPluginActivity
        implements IndexView.OnIndexChangedListener, AdapterView.OnItemClickListener
{
  /**
   * Log tag naming this screen.
   */
  static final String TAG = "HotChatMemberListActivity";
  public static final int MODE_1 = 1;
  public static final int MODE_2 = 2;
  public static final int MODE_3 = 3;
  private static final int STATE_1 = 1;
  private static final int STATE_2 = 2;
  private static final int STATE_3 = 3;
  Dialog dialog;
  private Drawable backgroundDrawable;
  private View searchResultContainer;
  private RelativeLayout maskLayout;
  public XListView searchListView;
  SearchResultAdapter searchAdapter;
  private ImageButton clearButton;
  private View emptyView;
  private TextView titleView;
  private TextView leftTextView;
  private TextView rightTextView;
  private LayoutInflater inflater;
  public LinearLayout rootLayout;
  public View topView;
  public EditText searchEditText;
  public View headerView;
  public PinnedDividerListView memberListView;
  public IndexView indexView;
  String troopCode;
  String troopUin;
  String titleText;
  /**
   * Raw list whose elements are MemberInfo objects, as filterMembers casts them; filterMembers
   * reads it but never changes its contents.
   */
  public List members = new ArrayList();
  /**
   * Stays null until it is assigned, and isReady tests exactly that, so every index lookup has to
   * check it first.
   */
  public IndexHelper indexHelper = null;
  /**
   * Built once in initHeaderAndIndex with a title and a single positive button.
   */
  QQCustomDialog titleDialog;
  /**
   * Shared with searchAdapter by reference, so filterMembers fills it in place and then calls
   * notifyDataSetChanged.
   */
  private List searchResults = new ArrayList();
  public String searchKey = null;
  public byte mode = (byte)0;
  public boolean flag = true;
  private boolean hotChat = false;
  /**
   * Handler bound to this activity instance.
   */
  public Handler handler = new MainHandler(this);
  private String leftViewText;
  /**
   * Both observers are registered in onCreate before the member request and removed in onDestroy.
   */
  private CardObserver cardObserver = new CardListener(this);
  private BizTroopObserver bizTroopObserver = new BizTroopListener(this);
  
  /**
   * Static accessor that exposes the private host activity to code outside the class;
   * getOutputActivity and getHostActivity return the same field.
   */
  public static Activity getActivity(HotChatMemberListActivity activity)
  {
    return activity.mOutActivity;
  }
  
  public static LayoutInflater getInflater(HotChatMemberListActivity activity)
  {
    return activity.inflater;
  }
  
  /**
   * Exposes the private hotChat flag, which onCreate sets from HotChatManager.
   */
  public static boolean isHotChat(HotChatMemberListActivity activity)
  {
    return activity.hotChat;
  }
  
  public static Activity getOutputActivity(HotChatMemberListActivity activity)
  {
    return activity.mOutActivity;
  }
  
  /**
   * Same result as isReady; checkStateC and checkStateD are identical.
   */
  public static boolean checkStateB(HotChatMemberListActivity activity)
  {
    return activity.isReady();
  }
  
  public static Activity getHostActivity(HotChatMemberListActivity activity)
  {
    return activity.mOutActivity;
  }
  
  public static boolean checkStateC(HotChatMemberListActivity activity)
  {
    return activity.isReady();
  }
  
  public static boolean checkStateD(HotChatMemberListActivity activity)
  {
    return activity.isReady();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // The extra is written before super.onCreate, so it is already in the intent when the base
    // class's onCreate runs.
    Intent intent = getIntent();
    if (intent != null) {
      intent.putExtra("showTitleBar", false);
    }
    super.onCreate(savedInstanceState);
    requestWindowFeature(1);
    setContentView(2130904648);
    Bundle extras = getIntent().getExtras();
    this.troopUin = extras.getString("troop_uin");
    // A missing or empty troop uin finishes the activity at once, and nothing else is set up.
    if ((this.troopUin != null) && (!this.troopUin.equalsIgnoreCase("")))
    {
      this.troopCode = extras.getString("troop_code");
      HotChatManager hotChatManager = (HotChatManager)this.app.getManager(59);
      // The room counts as a hot chat only when the manager exists and recognises troopCode;
      // otherwise hotChat stays false, which changes the header avatar and the profile routing.
      this.hotChat = (hotChatManager != null) && (hotChatManager.isHotChatTroop(this.troopCode));
      this.titleText = extras.getString("troop_info_title");
      this.leftViewText = extras.getString("leftViewText");
      this.rootLayout = ((LinearLayout)findViewById(2131302994));
      // In immersive mode the root is padded down by the status bar height so the title bar is not
      // drawn under it.
      if ((this.isImmersive) && (ImmersiveUtils.isSupporImmersive() == 1))
      {
        this.rootLayout.setFitsSystemWindows(true);
        this.rootLayout.setPadding(0, ImmersiveUtils.getStatusBarHeight(this), 0, 0);
      }
      this.topView = findViewById(2131296498);
      this.titleView = ((TextView)findViewById(2131297062));
      this.leftTextView = ((TextView)findViewById(2131297063));
      this.rightTextView = ((TextView)findViewById(2131297064));
      this.memberListView = ((PinnedDividerListView)findViewById(2131298469));
      this.indexView = ((IndexView)findViewById(2131298196));
      this.inflater = getLayoutInflater();
      // Observers go in before requestMembers so they are already registered when the request's
      // result comes back.
      addBusinessObserver(this.bizTroopObserver);
      addBusinessObserver(this.cardObserver);
      // initViews runs before initHeaderAndIndex, and the member request is sent only after both
      // have built the views.
      initViews();
      initHeaderAndIndex();
      requestMembers(0);
      ViewGroup titleBar = (ViewGroup)findViewById(2131297061);
      // Each view is null-checked before setLayerType; topBar is looked up with the same id as
      // topView.
      if (titleBar != null) {
        setLayerType(titleBar);
      }
      View topBar = findViewById(2131296498);
      if (topBar != null) {
        setLayerType(topBar);
      }
      TextView leftView = (TextView)findViewById(2131297063);
      if (leftView != null) {
        setLayerType(leftView);
      }
    }
    else
    {
      finish();
    }
  }
  
  /** The members have arrived and are listed. */
  boolean isReady()
  {
    // Only true after indexHelper has been assigned.
    return this.indexHelper != null;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // While the screen is in front, the window does not resize or pan for the keyboard; onStop
    // puts resize mode back.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
  }
  
  @Override
  protected void onDestroy()
  {
    // Observers are removed first so no callback arrives during the teardown below.
    removeBusinessObserver(this.bizTroopObserver);
    removeBusinessObserver(this.cardObserver);
    super.onDestroy();
    // Each of these objects may never have been created: dialog and searchAdapter only exist after
    // the search overlay has been opened, and indexHelper only once it has been assigned. Hence
    // the null checks.
    if (this.dialog != null) {
      this.dialog.dismiss();
    }
    if (this.indexHelper != null) {
      this.indexHelper.destroy();
    }
    if (this.searchAdapter != null) {
      this.searchAdapter.destroy();
    }
  }
  
  protected void onConfig(BasePluginActivity.PluginConfig pluginConfig)
  {
    // Night mode is turned off for this screen through the plugin config.
    pluginConfig.enableNight = false;
  }
  
  @Override
  public void onConfigurationChanged(Configuration configuration)
  {
    super.onConfigurationChanged(configuration);
    // Forces a redraw of the whole window after a configuration change.
    getWindow().getDecorView().invalidate();
  }
  
  private void initViews()
  {
    // Uses the title from the extras when one is given, otherwise a string resource.
    if (TextUtils.isEmpty(this.titleText)) {
      this.titleView.setText(getString(2131363504));
    } else {
      this.titleView.setText(this.titleText);
    }
    this.leftTextView.setVisibility(View.VISIBLE);
    // A null left label from the extras falls back to a string resource; an empty string is kept
    // as it is.
    if (this.leftViewText == null) {
      this.leftViewText = getString(2131367029);
    }
    this.leftTextView.setText(this.leftViewText);
    this.leftTextView.setOnClickListener(new TitleClickListener(this));
    // INVISIBLE rather than GONE, so the right slot still takes up its space in the title layout.
    this.rightTextView.setVisibility(View.INVISIBLE);
  }
  
  private void initHeaderAndIndex()
  {
    // ChnToSpell is initialised here, before any member data arrives.
    ChnToSpell.init(this);
    Drawable background = getResources().getDrawable(2130837668);
    this.memberListView.setBackgroundDrawable(background);
    this.memberListView.setOnItemClickListener(this);
    // The list gets two header views, this search bar first and then the self row, so positions in
    // onMemberClick and onIndexChanged are shifted by getHeaderViewsCount.
    RelativeLayout searchBar = (RelativeLayout)getLayoutInflater().inflate(2130904527, this.memberListView, false);
    searchBar.setPadding(0, 0, 40, 0);
    EditText searchBox = (EditText)searchBar.findViewById(2131299707);
    ((Button)searchBar.findViewById(2131299686)).setVisibility(View.GONE);
    this.memberListView.addHeaderView(searchBar);
    this.headerView = getLayoutInflater().inflate(2130904650, this.memberListView, false);
    // The self row reuses the member row holder, and the holder is stored as the view's tag with
    // the current account uin, so code reading the tag sees the same shape as a member row.
    MemberViewHolder holder = new MemberViewHolder(null);
    holder.avatarView = ((ImageView)this.headerView.findViewById(2131297617));
    holder.nameView = ((TextView)this.headerView.findViewById(2131297386));
    holder.badgeView = ((ImageView)this.headerView.findViewById(2131303009));
    holder.uin = this.app.getCurrentAccountUin();
    // A default face is shown first and is then replaced below by the account's face drawable.
    Drawable faceDrawable = ImageUtil.getDefaultFaceDrawable();
    holder.avatarView.setBackgroundDrawable(faceDrawable);
    this.headerView.setTag(holder);
    // Hot chat rooms load the face through getFaceDrawableEx, and other troops through
    // getFaceDrawable.
    if (!this.hotChat) {
      faceDrawable = FaceDrawable.getFaceDrawable(this.app, 1, holder.uin);
    } else {
      faceDrawable = FaceDrawable.getFaceDrawableEx(this.app, 200, holder.uin, true);
    }
    holder.avatarView.setBackgroundDrawable(faceDrawable);
    String nickName = this.app.getCurrentNickname();
    // fall back to the account uin when no nickname is set
    if ((nickName != null) && (nickName.trim().length() > 0)) {
      holder.nameView.setText(nickName);
    } else {
      holder.nameView.setText(this.app.getCurrentAccountUin());
    }
    this.headerView.setOnClickListener(new HeaderClickListener(this));
    this.memberListView.addHeaderView(this.headerView);
    searchBox.setOnTouchListener(new SearchBoxTouchListener(this));
    // 28 entries: "$" at the top, A to Z, and "#" last; onIndexChanged handles "$" itself.
    String[] indexLetters = new String[28];
    indexLetters[0] = "$";
    indexLetters[1] = "A";
    indexLetters[2] = "B";
    indexLetters[3] = "C";
    indexLetters[4] = "D";
    indexLetters[5] = "E";
    indexLetters[6] = "F";
    indexLetters[7] = "G";
    indexLetters[8] = "H";
    indexLetters[9] = "I";
    indexLetters[10] = "J";
    indexLetters[11] = "K";
    indexLetters[12] = "L";
    indexLetters[13] = "M";
    indexLetters[14] = "N";
    indexLetters[15] = "O";
    indexLetters[16] = "P";
    indexLetters[17] = "Q";
    indexLetters[18] = "R";
    indexLetters[19] = "S";
    indexLetters[20] = "T";
    indexLetters[21] = "U";
    indexLetters[22] = "V";
    indexLetters[23] = "W";
    indexLetters[24] = "X";
    indexLetters[25] = "Y";
    indexLetters[26] = "Z";
    indexLetters[27] = "#";
    this.indexView.setIndex(indexLetters);
    this.indexView.setOnIndexChangedListener(this);
    this.titleDialog = DialogUtil.createCustomDialog(this, 230).setTitle(getString(2131366437)).setPositiveButton(getString(2131367028), new SortDialogListener(this));
  }
  
  public void showSearchDialog()
  {
    Dialog searchDialog = new Dialog(this);
    searchDialog.setCanceledOnTouchOutside(true);
    InputMethodManager inputMethodManager = (InputMethodManager)getSystemService("input_method");
    // The top view's current height sets how far the page slides; if it has not been laid out yet
    // the height is 0 and nothing visibly moves.
    int topHeight = this.topView.getHeight();
    // Slides the whole root up by topHeight over 300 ms; fillAfter keeps it shifted once the
    // animation ends.
    TranslateAnimation hideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, -topHeight);
    hideAnimation.setDuration(300L);
    hideAnimation.setFillAfter(true);
    this.rootLayout.startAnimation(hideAnimation);
    searchDialog.requestWindowFeature(1);
    searchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    searchDialog.setContentView(2130904532);
    WindowManager.LayoutParams layoutParams = searchDialog.getWindow().getAttributes();
    layoutParams.x = 0;
    layoutParams.y = 0;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.windowAnimations = android.R.style.Animation;
    // x 0 and y 0 put the full-width dialog at the top-left corner.
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    searchDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    // Reverse slide from -topHeight back to 0; it is passed to the dismiss listener together with
    // the input method manager.
    TranslateAnimation showAnimation = new TranslateAnimation(0.0F, 0.0F, -topHeight, 0.0F);
    showAnimation.setDuration(300L);
    // One listener instance is attached to both animations and is given the hide animation and the
    // dialog.
    SlideAnimationListener animationListener = new SlideAnimationListener(this, hideAnimation, searchDialog);
    hideAnimation.setAnimationListener(animationListener);
    showAnimation.setAnimationListener(animationListener);
    searchDialog.setOnDismissListener(new DismissListener(this, showAnimation, inputMethodManager));
    this.searchResultContainer = searchDialog.findViewById(2131296761);
    this.searchEditText = ((EditText)searchDialog.findViewById(2131299707));
    // Each text change is routed through SearchTextWatcher.
    this.searchEditText.addTextChangedListener(new SearchTextWatcher(this, null));
    this.searchEditText.setSelection(0);
    this.searchEditText.requestFocus();
    this.clearButton = ((ImageButton)searchDialog.findViewById(2131299690));
    this.clearButton.setOnClickListener(new ClearClickListener(this));
    Button button = (Button)searchDialog.findViewById(2131299686);
    button.setVisibility(View.VISIBLE);
    button.setOnClickListener(new ConfirmClickListener(this, searchDialog));
    this.emptyView = searchDialog.findViewById(2131297376);
    this.maskLayout = ((RelativeLayout)searchDialog.findViewById(2131296819));
    this.maskLayout.setOnClickListener(new MaskClickListener(this, searchDialog));
    this.searchListView = ((XListView)searchDialog.findViewById(2131298209));
    this.searchListView.setBackgroundDrawable(getResources().getDrawable(2130837668));
    this.searchListView.setDividerHeight(0);
    // Results from an earlier search are cleared before the new adapter wraps the same list, so a
    // reopened dialog starts empty.
    this.searchResults.clear();
    this.searchAdapter = new SearchResultAdapter(this, this.searchResults);
    this.searchListView.setAdapter(this.searchAdapter);
    // The result list gets the input method manager for its touch handling, and its item clicks
    // get the dialog.
    this.searchListView.setOnTouchListener(new ListTouchListener(this, inputMethodManager));
    this.searchListView.setOnItemClickListener(new ListItemClickListener(this, searchDialog));
  }
  
  public void filterMembers(String keyword)
  {
    // Cleared up front, so every return path leaves only results for the current keyword.
    this.searchResults.clear();
    this.searchResultContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    // Blank or whitespace-only input hides the clear button, the result list and the empty view,
    // and shows an empty result set.
    if ((keyword.equals("")) || (keyword.trim().length() == 0))
    {
      this.clearButton.setVisibility(View.GONE);
      this.searchListView.setVisibility(View.GONE);
      this.emptyView.setVisibility(View.GONE);
      this.searchAdapter.notifyDataSetChanged();
      return;
    }
    this.clearButton.setVisibility(View.VISIBLE);
    this.searchListView.setVisibility(View.VISIBLE);
    // Only the keyword is lower-cased; member fields are compared exactly as stored.
    keyword = keyword.toLowerCase();
    // exact matches first, then prefix matches (sorted), then other substring matches
    ArrayList exactMatches = new ArrayList();
    ArrayList prefixMatches = new ArrayList();
    ArrayList containMatches = new ArrayList();
    for (int index = 0; index < this.members.size(); index++)
    {
      MemberInfo member = (MemberInfo)this.members.get(index);
      // Both match fields are reset for every member, so a member that matches nothing keeps no
      // text from an earlier keyword.
      member.matchedText = "";
      member.matchedSecondary = "";
      // Inside each tier, fields are tried in a fixed order (name, nick, remark, then
      // displayName), and the first one that matches supplies matchedText.
      if ((member.name.equals(keyword)) || (member.namePinyin.equals(keyword)) || (member.nameInitials.equals(keyword)))
      {
        member.matchedText = member.name;
        exactMatches.add(member);
      }
      else if ((member.nick.equals(keyword)) || (member.nickPinyin.equals(keyword)) || (member.nickInitials.equals(keyword)))
      {
        member.matchedText = member.nick;
        exactMatches.add(member);
      }
      else if ((member.remark.equals(keyword)) || (member.remarkPinyin.equals(keyword)) || (member.remarkInitials.equals(keyword)))
      {
        member.matchedText = member.remark;
        exactMatches.add(member);
      }
      else if (member.displayName.equals(keyword))
      {
        member.matchedText = member.displayName;
        exactMatches.add(member);
      }
      else if ((member.name.indexOf(keyword) == 0) || (member.namePinyin.indexOf(keyword) == 0) || (member.nameInitials.indexOf(keyword) == 0))
      {
        member.matchedText = member.name;
        // Prefix matches also record a secondary text: the initials of the field that matched, or
        // displayName itself in the displayName case.
        member.matchedSecondary = member.nameInitials;
        prefixMatches.add(member);
      }
      else if ((member.nick.indexOf(keyword) == 0) || (member.nickPinyin.indexOf(keyword) == 0) || (member.nickInitials.indexOf(keyword) == 0))
      {
        member.matchedText = member.nick;
        member.matchedSecondary = member.nickInitials;
        prefixMatches.add(member);
      }
      else if ((member.remark.indexOf(keyword) == 0) || (member.remarkPinyin.indexOf(keyword) == 0) || (member.remarkInitials.indexOf(keyword) == 0))
      {
        member.matchedText = member.remark;
        member.matchedSecondary = member.remarkInitials;
        prefixMatches.add(member);
      }
      else if (member.displayName.indexOf(keyword) == 0)
      {
        member.matchedText = member.displayName;
        member.matchedSecondary = member.displayName;
        prefixMatches.add(member);
      }
      else if ((member.name.indexOf(keyword) > 0) || (member.namePinyin.indexOf(keyword) > 0) || (member.nameInitials.indexOf(keyword) > 0))
      {
        member.matchedText = member.name;
        containMatches.add(member);
      }
      else if ((member.nick.indexOf(keyword) > 0) || (member.nickPinyin.indexOf(keyword) > 0) || (member.nickInitials.indexOf(keyword) > 0))
      {
        member.matchedText = member.nick;
        containMatches.add(member);
      }
      else if ((member.remark.indexOf(keyword) > 0) || (member.remarkPinyin.indexOf(keyword) > 0) || (member.remarkInitials.indexOf(keyword) > 0))
      {
        member.matchedText = member.remark;
        containMatches.add(member);
      }
      else if (member.displayName.indexOf(keyword) > 0)
      {
        member.matchedText = member.displayName;
        containMatches.add(member);
      }
    }
    // Only the prefix tier is sorted; exact and contains matches keep the order of the members
    // list.
    Collections.sort(prefixMatches, new PinyinComparator(this, null));
    this.searchResults.addAll(exactMatches);
    this.searchResults.addAll(prefixMatches);
    this.searchResults.addAll(containMatches);
    // The empty view is shown only when a non-blank keyword matched nobody.
    if (this.searchResults.isEmpty()) {
      this.emptyView.setVisibility(View.VISIBLE);
    } else {
      this.emptyView.setVisibility(View.GONE);
    }
    this.searchAdapter.notifyDataSetChanged();
  }
  
  public void onItemClick(AdapterView adapterView, View view, int position, long id)
  {
    onMemberClick(view, position);
  }
  
  public void onMemberClick(View view, int position)
  {
    // Removes the two header rows from the position; the member itself is read from the tapped
    // view's holder tag, not from the position.
    position -= this.memberListView.getHeaderViewsCount();
    MemberViewHolder holder = (MemberViewHolder)view.getTag();
    if (holder != null)
    {
      String uin = holder.uin;
      // Rows without a holder or with an empty uin do nothing.
      if ((uin != null) && (uin.length() != 0))
      {
        FriendManager friendManager = (FriendManager)this.app.getManager(6);
        boolean isSelf = this.app.getCurrentAccountUin().equals(uin);
        // In a hot chat, tapping a non-friend (when the friend manager is available) or tapping
        // yourself opens the nearby profile, with param_mode 2 for yourself and 3 for others.
        if ((this.hotChat) && (((friendManager != null) && (!friendManager.isFriend(uin))) || (isSelf)))
        {
          ProfileActivity.AllInOne allInOne = new ProfileActivity.AllInOne(uin, 42);
          allInOne.entryType = 20;
          Intent intent = new Intent(this.mOutActivity, NearbyPeopleProfileActivity.class);
          intent.putExtra("AllInOne", allInOne);
          intent.putExtra("param_mode", isSelf ? 2 : 3);
          this.mOutActivity.startActivity(intent);
        }
        else if (isSelf)
        {
          ProfileActivity.AllInOne allInOne = new ProfileActivity.AllInOne(uin, 0);
          allInOne.nickName = ContactUtils.getNickName(this.app, uin);
          allInOne.displayType = 3;
          allInOne.entryType = 4;
          ProfileActivity.openProfileCard(this.mOutActivity, allInOne);
        }
        else
        {
          // Everyone else opens through openProfile, with the name shown on the row.
          openProfile(uin, holder.nameView.getText().toString());
        }
      }
    }
  }
  
  private void openProfile(String uin, String memberName)
  {
    // Friends get an AllInOne of type 20 with sourceId 20, and non-friends type 21 with sourceId
    // 58; both carry the troop uin and code and use entryType 4.
    FriendManager friendManager = (FriendManager)this.app.getManager(6);
    ProfileActivity.AllInOne allInOne;
    if (friendManager != null) {
      if (friendManager.isFriend(uin))
      {
        allInOne = new ProfileActivity.AllInOne(uin, 20);
        allInOne.sourceId = 20;
        allInOne.troopUin = this.troopUin;
        allInOne.troopCode = this.troopCode;
        allInOne.entryType = 4;
        ProfileActivity.openProfileCard(this.mOutActivity, allInOne);
      }
      else
      {
        allInOne = new ProfileActivity.AllInOne(uin, 21);
        allInOne.sourceId = 58;
        allInOne.troopUin = this.troopUin;
        allInOne.troopCode = this.troopCode;
        allInOne.entryType = 4;
        ProfileActivity.openProfileCard(this.mOutActivity, allInOne);
      }
    }
  }
  
  public void requestMembers(int requestType)
  {
    // With no troop code the request is skipped, and indexHelper is never assigned through this
    // path.
    if ((this.troopCode != null) && (this.troopCode.length() > 0)) {
      ((BizTroopHandler)this.app.getBusinessHandler(21)).requestMemberList(this.troopCode, requestType, new int[0]);
    }
  }
  
  public void onIndexChanged(String index)
  {
    // "$" jumps to position 0, the search bar header, and works even before the list is ready.
    if ("$".equals(index))
    {
      this.memberListView.setSelection(0);
    }
    else if (isReady())
    {
      // findPosition returns -1 when the index letter has no entry, and the list is then left
      // where it is. Otherwise the two header rows are added: a section at 5 selects position 7.
      int position = this.indexHelper.findPosition(index);
      if (position != -1) {
        this.memberListView.setSelection(position + this.memberListView.getHeaderViewsCount());
      }
    }
  }
}
