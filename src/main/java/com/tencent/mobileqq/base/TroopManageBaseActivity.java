/*
 * Base activity for troop-management plugin screens. It picks up the app interface in onCreate and
 * wraps content under a custom title layout. It turns on a translucent status bar on the first
 * resume when that is requested and supported. Lifecycle callbacks are forwarded to doOn hooks
 * that subclasses override. Observer registration goes through the app interface and does nothing
 * before onCreate has set app.
 */
package com.tencent.mobileqq.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.pluginsdk.BasePluginActivity;
import com.tencent.widget.immersive.ImmersiveUtils;
import com.tencent.widget.immersive.SystemBarCompact;

import cooperation.plugin.PluginIphoneTitleBarActivity;

public class TroopManageBaseActivity
  extends PluginIphoneTitleBarActivity
{
  public TroopManageAppInterface app;
  private View mTitleContainer = null;
  public SystemBarCompact mSystemBarComp;
  private RelativeLayout titleRoot;
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    doOnCreate(paramBundle);
  }
  
  public void setContentView(View paramView)
  {
    this.mDensity = getResources().getDisplayMetrics().density;
    // When translucency is requested, the content is wrapped in an inflated layout and placed
    // below the view that is later fetched as the title container. Otherwise it is set directly
    // with a custom title feature.
    if (!this.mNeedStatusTrans)
    {
      super.setContentView(paramView);
      getWindow().setFeatureInt(7, 2131427610);
    }
    else
    {
      this.titleRoot = ((RelativeLayout)LayoutInflater.from(this).inflate(2131427611, null).findViewById(2131239645));
      if (ImmersiveUtils.isSupporImmersive() == 1)
      {
        this.titleRoot.setFitsSystemWindows(true);
        // Top padding equal to the status-bar height keeps the title clear of a translucent bar.
        this.titleRoot.setPadding(0, ImmersiveUtils.getStatusBarHeight(this), 0, 0);
      }
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      localLayoutParams.addRule(3, 2131238312);
      this.titleRoot.addView(paramView, localLayoutParams);
      super.setContentView(this.titleRoot);
    }
    View localView = findViewById(2131238312);
    this.mTitleContainer = localView;
    if (localView != null) {
      localView.setVisibility(View.VISIBLE);
    }
    // init always runs here, after the title container has been looked up.
    init(getIntent());
  }
  
  public void setContentView(int paramInt)
  {
    Intent localIntent = getIntent();
    boolean bool1;
    if (localIntent != null) {
      // The showTitleBar extra, true by default, decides whether a title is added and whether init
      // runs.
      bool1 = localIntent.getBooleanExtra("showTitleBar", true);
    } else {
      bool1 = true;
    }
    if (!this.mNeedStatusTrans)
    {
      if (bool1) {
        // Window features must be requested before content is set, so this call comes before
        // super.setContentView.
        requestWindowFeature(7);
      }
      super.setContentView(paramInt);
      if (bool1) {
        getWindow().setFeatureInt(7, 2131427610);
      }
    }
    else if (bool1)
    {
      LayoutInflater localLayoutInflater = LayoutInflater.from(this);
      ViewGroup localViewGroup = (ViewGroup)localLayoutInflater.inflate(2131427611, null);
      View localView;
      try
      {
        localView = localLayoutInflater.inflate(paramInt, localViewGroup, false);
      }
      catch (InflateException localInflateException)
      {
        // If the layout cannot be inflated into the wrapper, it is set unwrapped with the custom
        // title, and the early return skips the density update and init.
        super.setContentViewOriginal(paramInt);
        getWindow().setFeatureInt(7, 2131427610);
        return;
      }
      this.titleRoot = ((RelativeLayout)localViewGroup.findViewById(2131239645));
      if (ImmersiveUtils.isSupporImmersive() == 1) {
        this.titleRoot.setFitsSystemWindows(true);
      }
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      localLayoutParams.addRule(3, 2131238312);
      this.titleRoot.addView(localView, localLayoutParams);
      super.setContentViewOriginal(this.titleRoot);
    }
    else
    {
      // With no title, the layout is set as it is and init is skipped.
      super.setContentViewOriginal(paramInt);
    }
    this.mDensity = getResources().getDisplayMetrics().density;
    if (bool1) {
      init(getIntent());
    }
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    doOnDestroy();
  }
  
  public void onPause()
  {
    super.onPause();
    doOnPause();
  }
  
  public void onResume()
  {
    super.onResume();
    // Runs once, on the first resume that needs and supports translucency.
    if ((this.mSystemBarComp == null) && (this.mNeedStatusTrans) && (ImmersiveUtils.isSupporImmersive() == 1))
    {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      int i = getResources().getColor(2131035271);
      this.mSystemBarComp = new SystemBarCompact(this, true, i);
      this.mSystemBarComp.init();
    }
    doOnResume();
  }
  
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    doOnActivityResult(paramInt1, paramInt2, paramIntent);
  }
  
  public void onWindowFocusChanged(boolean paramBoolean)
  {
    super.onWindowFocusChanged(paramBoolean);
    doOnWindowFocusChanged(paramBoolean);
  }
  
  protected boolean doOnCreate(Bundle paramBundle)
  {
    // app is assigned here, so the observer helpers below do nothing before onCreate. A runtime of
    // another type fails this cast.
    this.app = ((TroopManageAppInterface)getAppRuntime());
    return false;
  }
  
  protected void doOnActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {}
  
  protected void doOnDestroy() {}
  
  protected void doOnPause() {}
  
  protected void doOnResume() {}
  
  protected void doOnWindowFocusChanged(boolean paramBoolean) {}
  
  public void onConfig(BasePluginActivity.PluginConfig paramPluginConfig)
  {
    // Night mode is turned off for every screen built on this class.
    paramPluginConfig.enableNight = false;
  }
  
  protected void addObserver(BusinessObserver paramBusinessObserver)
  {
    // A null app is skipped without error.
    if (this.app != null) {
      this.app.addObserver(paramBusinessObserver);
    }
  }
  
  protected void removeObserver(BusinessObserver paramBusinessObserver)
  {
    if (this.app != null) {
      this.app.removeObserver(paramBusinessObserver);
    }
  }
}
