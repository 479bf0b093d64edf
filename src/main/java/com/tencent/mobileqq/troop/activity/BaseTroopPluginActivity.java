/*
 * Serves as a base activity for troop plugin screens and ties each instance to the shared
 * QQAppInterface runtime and to the skin, fling and transfer helpers. onCreate runs the parent
 * setup, then initActivity, then the subclass hook doOnCreate. onDestroy mirrors this with the
 * parent teardown, then doOnDestroy, then cleanup. A process-wide queue records the simple class
 * name of each created instance and drops one matching entry when an instance is finalized;
 * getActivityNames reports that queue. The business-observer methods skip the call when no
 * QQAppInterface is attached, while the transfer-handler and proxy-observer methods use it
 * directly.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.tencent.mobileqq.activity.fling.FlingAllowProvider;
import com.tencent.mobileqq.activity.fling.FlingGestureHandler;
import com.tencent.mobileqq.activity.fling.FlingHandler;
import com.tencent.mobileqq.activity.fling.FlingTrackerHandler;
import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.app.ScreenShot;
import com.tencent.mobileqq.app.proxy.ProxyObserver;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.transfile.TransFileController;
import com.tencent.mobileqq.transfile.TransProcessorHandler;
import com.tencent.qphone.base.util.QLog;
import com.tencent.theme.SkinnableActivityProcesser;

import cooperation.plugin.PluginIphoneTitleBarActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import mqq.app.BaseActivity;

import unnamed.PluginActivityHandler;

public class BaseTroopPluginActivity extends PluginIphoneTitleBarActivity {
    public static BaseActivity baseActivity;
    /**
     * Static, so the preference lookup in initActivity runs at most once for all instances of this
     * class in the process, not once per activity.
     */
    private static boolean hasReadVolumePref;
    static final String LOG_TAG = "qqBaseActivity";
    static final int MSG_UPDATE = 0;
    /**
     * Shared by every instance and may be touched from the finalizer thread, hence the concurrent
     * queue. Duplicates are expected: two live instances of one class give two equal entries.
     */
    private static final Collection<String> activeClassNames = new ConcurrentLinkedQueue(new ArrayList());
    public static boolean isEnabled = true;
    public static boolean isPaused = false;
    public static BaseActivity topActivity;
    private long createTime;
    private FlingHandler flingHandler;
    private Handler handler = new PluginActivityHandler(this);
    protected int fromType = 0;
    public QQAppInterface appInterface;
    protected boolean isTitleVisible = true;
    private boolean isLoading = false;
    ScreenShot screenShot;
    /**
     * Resolved through getClass() at construction, so a subclass records its own name rather than
     * this base class's name.
     */
    private String simpleName = getClass().getSimpleName();
    SkinnableActivityProcesser skinProcesser;
    boolean isFirstCreate;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each method first reports its entry to CrowdLogCat with a fixed tag string before doing
        // any work.
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIZ49Sxx/eYpo7sASTaaE9aKXoeisgJhWIA==", 1);
        // The parent must finish its setup before initActivity reads getAppRuntime() and the
        // launch intent, and doOnCreate runs last so subclasses see appInterface and flingHandler
        // already set.
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
        doOnCreate(savedInstanceState);
    }
    
    
    protected boolean initActivity(Bundle savedInstanceState) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIZZ9Rca3+RcdyjHn7RSkWCQVsBzr/QkY7Q==", 1);
        this.skinProcesser = new SkinnableActivityProcesser(this, this);
        // Paired with the removal in finalize. An instance that is never finalized leaves its name
        // in the queue.
        activeClassNames.add(getClass().getSimpleName());
        if (QLog.isColorLevel()) {
            QLog.i(LOG_TAG, 2, "[" + hashCode() + "]" + this.simpleName + " process id =" + android.os.Process.myPid() + " onCreate task : " + getTaskId());
        }
        // appInterface stays null when the runtime is some other type, which is why most callers
        // below test it before use.
        if (getAppRuntime() instanceof QQAppInterface) {
            this.appInterface = (QQAppInterface) getAppRuntime();
        }
        setVolumeControlStream(3);
        if (!hasReadVolumePref) {
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(2131563383), false);
            hasReadVolumePref = true;
        }
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when the key is absent, so a launch without this extra gets
            // no fling handler at all.
            int flingAction = extras.getInt("fling_action_key");
            if (flingAction != 0 && isFlingEnabled()) {
                // Only action 1 combined with an account listed by FlingAllowProvider gets the
                // tracker handler. Any other non-zero action, or a missing appInterface, falls
                // back to the gesture handler.
                if (flingAction == 1 && this.appInterface != null && FlingAllowProvider.contain(this.appInterface.getAccount())) {
                    this.flingHandler = new FlingTrackerHandler(this);
                } else {
                    this.flingHandler = new FlingGestureHandler(this);
                }
            }
        }
        // Returns false on every path, so callers cannot use the result to tell whether setup
        // succeeded.
        return false;
    }
    
    /**
     * Subclasses override this to return false and suppress fling handler creation in
     * initActivity.
     */
    protected boolean isFlingEnabled() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIdhW63c7zPKX+AIACyOTeKOeK8D8/jFUvQ==", 1);
        return true;
    }
    
    private void releaseScreenShot() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIVEvWJH3WLFZtVw9fwouVnIcLBv2FlddJA==", 1);
        if (this.screenShot != null) {
            this.screenShot.release();
            this.screenShot = null;
        }
    }
    
    @Override
    protected void onDestroy() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIRN/3kMENAQ1qoI8054cdUc=", 1);
        // Teardown order is the parent first, then the subclass hook, then cleanup, so doOnDestroy
        // still runs while appInterface is attached.
        super.onDestroy();
        doOnDestroy();
        cleanup();
    }
    
    protected void cleanup() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIT5ZKthIjhyiSgFz9fOmF8s=", 1);
        if (this.skinProcesser != null) {
            this.skinProcesser.destory();
        }
        if (QLog.isColorLevel()) {
            QLog.i(LOG_TAG, 2, "[" + hashCode() + "]" + this.simpleName + " process id =" + android.os.Process.myPid() + " onDestroy task : " + getTaskId());
        }
        if (this.appInterface != null) {
            // Notifies the runtime with the concrete subclass, not BaseTroopPluginActivity.
            this.appInterface.onActivityDestroyed(getClass());
        }
    }
    
    @Override
    protected boolean onBackEvent() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIVPTz6bUqL48oST5PQLEKWs=", 1);
        return super.onBackEvent();
    }
    
    public static boolean isExternalComponent(Context context, Intent intent) {
        CrowdLogCat.getInstance().logStaticMethod("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIW5anUICunbvKlz6YqgDq0w2DO8XK+rf7CpdwUQD4YsPehoDXaA2194=");
        // An intent with no explicit component is treated as external. Otherwise only the package
        // name is compared: a component in com.example resolved from a context in com.example
        // gives false, and any other package gives true.
        if (intent.getComponent() == null) {
            return true;
        }
        if (intent.getComponent().getPackageName().equals(context.getPackageName())) {
            return false;
        }
        return true;
    }
    
    protected String getDefaultText() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIfLourrEiKO+eVFtMu4ksgYRN4G/cpQ/BQ==", 1);
        return getString(2131561684);
    }
    
    public TransFileController getTransFileController() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJITMBOoy9HWDiQn46kDH+Ld5kdq7j6D4dST6Fq0lrhHcT", 1);
        if (this.appInterface == null) {
            // Callers must handle null here, because with no QQAppInterface attached there is no
            // controller to return.
            return null;
        }
        return this.appInterface.getTransFileController();
    }
    
    public void onTransferProgress(int progress) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIUMBGFL5Lo1WrjaKN45Kz+Y+aCahRGIwjg==", 1);
    }
    
    public void scheduleUpdate(int progress) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIa81pvj+ORjQauzudhZYlN8=", 1);
        // Removing any pending update first coalesces rapid calls. Progress 10 and then 20 within
        // 500 ms leave only one message, carrying 20 in arg1, delivered 500 ms after the second
        // call.
        this.handler.removeMessages(0);
        this.handler.sendMessageDelayed(this.handler.obtainMessage(0, progress, 0), 500);
    }
    
    public void addBusinessObserver(BusinessObserver businessObserver) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIQHeS75UfyM/sIOCY+LDJm3dQTT4nc43+xgSjHCOy2ZR", 1);
        if (this.appInterface != null) {
            this.appInterface.addObserver(businessObserver);
        }
    }
    
    public void removeBusinessObserver(BusinessObserver businessObserver) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIUDYfL4r0a47wLDpmrJWY3096opPtZ2JX+S3+RTPIMUyLnG2Qkf/STM=", 1);
        if (this.appInterface != null) {
            this.appInterface.removeObserver(businessObserver);
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIQlI4/9HDCd5IRBcGPeFwUo=", 1);
        super.finalize();
        // super.finalize() has already run, and the instance name is then removed from the shared
        // queue.
        if (QLog.isColorLevel()) {
            QLog.i(LOG_TAG, 2, "[" + hashCode() + "]" + this.simpleName + " finalize ");
        }
        Iterator<String> iterator = activeClassNames.iterator();
        while (iterator.hasNext()) {
            // Stops after the first equal entry, so two finalized instances of one class each
            // remove exactly one of the two recorded names.
            if (this.simpleName.equals(iterator.next())) {
                iterator.remove();
                return;
            }
        }
    }
    
    public static String getActivityNames() {
        CrowdLogCat.getInstance().logStaticMethod("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJId2h5nUmxYP3pXZuvdLQDlAuwhqtYI6VRw==");
        // Formats the queue in insertion order, for example "[ChatActivity, ChatActivity,
        // TroopInfo]" when one class has two live instances.
        return activeClassNames.toString();
    }
    
    public void addTransProcessorHandler(TransProcessorHandler transProcessorHandler) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIWe5TflI+/3ytV7Si3VoAj2oNzxwwWo7tqnsTHFVCY99sjdcQIKi/qI=", 1);
        // Unlike addBusinessObserver, this dereferences appInterface directly, so it may only be
        // called while a QQAppInterface is attached.
        this.appInterface.getTransFileController().addHandler(transProcessorHandler);
    }
    
    public void removeTransProcessorHandler(TransProcessorHandler transProcessorHandler) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIUDYfL4r0a47Sl+YLPhwebeJaZOeP7l1oy+d+Yg3HaywUKRTowZTM/g=", 1);
        this.appInterface.getTransFileController().removeHandler(transProcessorHandler);
    }
    
    public void addProxyObserver(ProxyObserver proxyObserver) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIWtkiIOFP6jde98l+C2JFofEbKhlDV2ylsCw6ZqyVmN9nivA/P4xVL0=", 1);
        // appInterface itself must be non-null here; only the proxy manager is checked before
        // registering.
        if (this.appInterface.getProxyManager() != null) {
            this.appInterface.getProxyManager().addObserver(proxyObserver);
        }
    }
    
    public void removeProxyObserver(ProxyObserver proxyObserver) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIUDYfL4r0a47HexML/JuCyaTpWvJ7g5hlvPWfihr+Atqp6wv19N9IdI=", 1);
        if (this.appInterface.getProxyManager() != null) {
            this.appInterface.getProxyManager().removeObserver(proxyObserver);
        }
    }
    
    protected void setLoading(boolean loading) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJISHiY21bpIHKZtcZpSVDb6aveZ5SkLTeCJ9GxxZK65OCLsIarWCOlUc=", 1);
        this.isLoading = loading;
    }
    
    public void performHapticFeedback() {
        Object resIdValue = null;
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIWnTG7YwpQd47IMbbxaSu8+Cjdi7Co1WVQ==", 1);
        // The haptic setting defaults to 1 when unset, so feedback plays unless the system setting
        // is explicitly a different value.
        if (this.appInterface != null && this.appInterface.getApp() != null
                && Settings.System.getInt(this.appInterface.getApp().getContentResolver(), "haptic_feedback_enabled", 1) == 1) {
            String strClsName = "com.android.internal.R$array";
            String strFileName = "config_longPressVibePattern";
            // Read the system long-press vibration pattern via reflection
            try {
                resIdValue = Class.forName(strClsName).getField(strFileName).get(null);
            } catch (Exception e) {
            }
            // If the reflective lookup threw or yielded a non-Integer, no vibration happens and
            // the app fallback array is never consulted.
            if (resIdValue != null && (resIdValue instanceof Integer)) {
                int[] intArray = this.appInterface.getApp().getResources().getIntArray(((Integer) resIdValue).intValue());
                if (intArray == null || intArray.length == 0) {
                    // Fallback to the app's own array resource when the system pattern is empty.
                    intArray = this.appInterface.getApp().getResources().getIntArray(2131689493);
                }
                if (intArray == null || intArray.length <= 0) {
                    return;
                }
                // Vibrator.vibrate takes long durations, so each int entry is widened one by one.
                // A repeat index of -1 plays the pattern once without looping.
                long[] longPattern = new long[intArray.length];
                for (int i = 0; i < intArray.length; i++) {
                    longPattern[i] = (long) intArray[i];
                }
                ((Vibrator) this.appInterface.getApp().getSystemService("vibrator")).vibrate(longPattern, -1);
            }
        }
    }
    
    @Override
    protected void onAccountChanged() {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIWdVkEHV3kZflqkFqjDSepZ1stW+1y7RQw==", 1);
        super.onAccountChanged();
        // Re-reads the runtime after the account switch. If it is no longer a QQAppInterface, the
        // previous reference is kept.
        if (getAppRuntime() instanceof QQAppInterface) {
            this.appInterface = (QQAppInterface) getAppRuntime();
        }
        if (this.appInterface != null) {
            boolean isLogout = this.appInterface != null ? false : true;
            if (QLog.isColorLevel()) {
                QLog.d(LOG_TAG, 2, "onAccountChanged " + isLogout);
            }
            // Resets the runtime's stored account-change time to zero once this activity has
            // handled the switch.
            this.appInterface.setAccountChangedTime(0L);
        }
    }
    
    protected void setContentBackground(int id) {
        CrowdLogCat.getInstance().logMethod(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+xB+YLGj55BwqFhs+wPSa+waZrVlyelJIRgb/2JITQflNzRwSmLCN47dEuaQMxmrIWs77J1pelwMN6T0JQDZb0M=", 1);
        // android.R.id.content is the frame that holds the activity's layout, so the background
        // goes behind the whole content view but not the window decor.
        findViewById(android.R.id.content).setBackgroundResource(id);
    }
}
