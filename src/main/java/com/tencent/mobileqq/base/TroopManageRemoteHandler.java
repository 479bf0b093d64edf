/*
 * Connects a plugin-side troop management screen to the main process. Interactive data, member
 * nicknames and troop info saves each go through one synchronous PluginInterface.transfer call
 * under a shared action string, with a "req_sub_cmd" integer choosing the operation; failures are
 * logged and sent to reportPluginError. Member avatars are resolved from a uin-to-path map and a
 * cache of decoded bitmaps, and a miss queues the uin for a delayed request. A broadcast receiver
 * registered in the constructor takes the responses, so release must be called to unregister it.
 */
package com.tencent.mobileqq.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.pluginsdk.PluginInterface;
import com.tencent.mobileqq.util.BitmapManager;
import com.tencent.mobileqq.utils.ImageUtil;
import com.tencent.qphone.base.util.QLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.FaceRequestRunnable;
import unnamed.FaceResponseReceiver;

public class TroopManageRemoteHandler {
    public static final String TAG = TroopManageRemoteHandler.class.getSimpleName();

    public interface FaceReceiverListener {
        boolean onGetHeadResp(List<String> uins);
    }

    private TroopManageAppInterface appInterface;
    private PluginInterface pluginInterface;
    private Context context;

    //缓存群内成员的头像
    private ArrayList pendingFaceRequests = new ArrayList();// 待请求的头像对应的uin
    /**
     * Filled lazily by getFaceBitmap2 with the face file path for each uin; that path is also the
     * key into faceBitmapCache.
     */
    private Map uinToFaceKey = new HashMap();// key for uin to face
    /**
     * Holds rounded bitmaps keyed by file path; nothing in this class removes entries.
     */
    private Map faceBitmapCache = new HashMap();
    private List faceListeners = new ArrayList();// 面孔监听列表
    /**
     * The runnable and receiver are built around this handler, and the static accessors below give
     * them its context, pending uins, listeners and uin map.
     */
    private final Runnable processFaceRequests = new FaceRequestRunnable(this);
    private final BroadcastReceiver faceResponseReceiver = new FaceResponseReceiver(this);

    public static Context getContext(TroopManageRemoteHandler handler) {
        return handler.context;
    }

    public static ArrayList getPendingFaceRequests(TroopManageRemoteHandler handler) {
        return handler.pendingFaceRequests;
    }

    public static List getFaceListeners(TroopManageRemoteHandler handler) {
        return handler.faceListeners;
    }

    public static Map getUinToFaceKey(TroopManageRemoteHandler handler) {
        return handler.uinToFaceKey;
    }

    /**
     * The context must be non-null because the receiver is registered at once; a null appInterface
     * leaves pluginInterface null until setPluginInterface is called.
     */
    public TroopManageRemoteHandler(Context context, TroopManageAppInterface appInterface) {
        this.appInterface = appInterface;
        this.context = context;
        if (this.appInterface != null) {
            pluginInterface = this.appInterface.getPluginInterface();
        }
        //注册从主进程获取头像的广播
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.tencent.qqhead.getheadresp");
        // Only senders holding the named permission can deliver this broadcast; the registration
        // lasts until release.
        context.registerReceiver(this.faceResponseReceiver, localIntentFilter, "com.tencent.qqhead.permission.getheadresp", null);
    }

    public void setPluginInterface(PluginInterface pluginInterface) {
        this.pluginInterface = pluginInterface;
    }

    /**
     * Does nothing, and never calls cb, when pluginInterface is null. A transfer that throws or
     * returns null gives cb a null result. Sub-command 1 yields an Integer flag, 3 yields a
     * String, and any other value yields null data. The callback runs synchronously on the calling
     * thread.
     */
    public void requestInteractiveData(int subCmd, Bundle extraData, final TroopManageRemoteHandler.reqCallback cb) {
        if (pluginInterface != null) {
            if (extraData == null) {
                extraData = new Bundle();
            }
            extraData.putInt("req_sub_cmd", subCmd);
            Bundle bundle = null;
            try {
                bundle = pluginInterface.transfer("troop.manage.get_app_interface_data", extraData);
            } catch (Exception e) {
                if (QLog.isColorLevel()) {
                    QLog.d(TAG, 2, "exception happened! class = " + e.getClass().getName() + " msg = " + e.getMessage());
                }
                reportPluginError("interactiveWithMainProcess", e);
            }

            if (bundle == null) {
                if (cb != null) {
                    cb.onResult(subCmd, null);
                }
                return;
            }
            // Lets values in the returned bundle be unparceled with the plugin's class loader.
            bundle.setClassLoader(getClass().getClassLoader());
            Object rspData = null;
            switch (subCmd) {
                case 1:
                    rspData = Integer.valueOf(bundle.getInt("rep_unique_title_flag"));
                    break;
                case 3:
                    rspData = bundle.getString("param_rsp_troop_owmer_field");
                    break;
            }
            if (cb != null) {
                cb.onResult(subCmd, rspData);
            }
        }
    }

    /**
     * Returns null when there is no plugin interface, when the transfer throws, or when the
     * response has no nick.
     */
    public String getNick(int subCmd, String troopUin, String memUin) {
        String result = null;
        if (pluginInterface == null) {
            if (QLog.isColorLevel()) {
                QLog.d(TAG, 2, "mPluginInterface = null");
            }
        } else {
            Bundle param = new Bundle();
            param.putString("req_troop_uin", troopUin);
            param.putString("memUin", memUin);
            param.putInt("req_sub_cmd", subCmd);
            try {
                Bundle bundle = pluginInterface.transfer(
                        "troop.manage.get_app_interface_data", param);
                if (bundle != null) {
                    result = bundle.getString("param_rsp_nick");
                }
            } catch (Exception e) {
                if (QLog.isColorLevel()) {
                    QLog.d(TAG, 2,
                            "exception happened! class = " + e.getClass().getName() +
                                    " msg = " + e.getMessage());
                }
                reportPluginError("getNick", e);
            }
        }
        return result;
    }

    /**
     * 将TroopInfo发送到主进程保存
     *
     * @param troopInfo 需要保存的TroopInfo
     */
    public void saveTroopInfo(TroopInfo troopInfo) {
        // Sends sub-command 4 with the serialized TroopInfo and ignores the response, so the
        // caller gets no sign of success.
        if (pluginInterface == null) {
            if (QLog.isColorLevel()) {
                QLog.d(TAG, 2, "mPluginInterface = null");
            }
        } else {
            Bundle param = new Bundle();
            param.putSerializable("troopInfo", troopInfo);
            param.putInt("req_sub_cmd", 4);
            try {
                pluginInterface.transfer(
                        "troop.manage.get_app_interface_data", param);
            } catch (Exception e) {
                if (QLog.isColorLevel()) {
                    QLog.d(TAG, 2,
                            "exception happened! class = " + e.getClass().getName() +
                                    " msg = " + e.getMessage());
                }
                reportPluginError("saveTroopInfo", e);
            }
        }
    }

    /**
     * 根据uin获取头像，缓存中没有时向主进程请求
     *
     * @param uin 用户uin
     * @return 头像，未获取到时为null
     */
    public Bitmap getFaceBitmap2(String uin) {
        // Looks up the path first in the uin map, then through QQAppInterface. Only a non-null
        // path is cached, so a failed lookup is retried on the next call.
        String faceKey = (String) uinToFaceKey.get(uin);
        if (faceKey == null) {
            try {
                faceKey = QQAppInterface.getFaceFilePath(uin);
            } catch (VerifyError e) {
                e.printStackTrace();
            }
            if (faceKey != null) {
                uinToFaceKey.put(uin, faceKey);
            }
        }

        Bitmap bitmap = null;
        if (faceKey != null) {
            if (this.faceBitmapCache.containsKey(faceKey)) {
                bitmap = (Bitmap) this.faceBitmapCache.get(faceKey);
            } else {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    BitmapManager.BitmapDecodeResult decodeResult = new BitmapManager.BitmapDecodeResult();
                    BitmapManager.decodeFile(faceKey, options, decodeResult);
                    // Converts 50 dp to pixels; for example, a density of 2.0 gives a width of
                    // 100.
                    int width = (int) (50 * context.getResources().getDisplayMetrics().density);
                    bitmap = ImageUtil.getRoundedCornerBitmap(decodeResult.bitmap, width, 50, 50);
                    if (bitmap != null) {
                        this.faceBitmapCache.put(faceKey, bitmap);
                    }
                } catch (Exception e) {
                    // Any decode failure is treated like a cache miss.
                    bitmap = null;
                }
            }
        }
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 2, "getFaceBitmap(" + uin + "): " + faceKey + ", request=" + (bitmap == null));
        }
        // A missing path, failed decode or null rounded bitmap all lead to a request, and repeated
        // calls for the same uin queue it again.
        if (bitmap == null) {
            requestFace(uin);
        }
        return bitmap;
    }

    private void requestFace(String uin) {
        pendingFaceRequests.add(uin);
        if (QLog.isColorLevel()) {
            QLog.d(TAG, 2, "requestBuddyFace: " + uin);
        }
        // Only the add that leaves exactly one entry schedules a run. Uins added while entries are
        // still pending do not post again.
        if (pendingFaceRequests.size() > 1) {
            return;
        }
        // Posts to the calling thread's looper after 200 ms, so callers must run on a looper
        // thread such as the main thread.
        new Handler(Looper.myLooper()).postDelayed(processFaceRequests, 200L);
    }

    /**
     * Rejects null and listeners already present; returns true only when the listener is newly
     * added.
     */
    public boolean addFaceListener(FaceReceiverListener l) {
        boolean bool = false;
        if ((l != null) && (!this.faceListeners.contains(l))) {
            this.faceListeners.add(l);
            return true;
        }
        return bool;
    }

    public boolean removeFaceListener(FaceReceiverListener l) {
        return l == null ? false : faceListeners.remove(l);
    }

    /**
     * Exceptions from unregistering are caught and printed, so a second call does not throw.
     */
    public void release() {
        try {
            context.unregisterReceiver(faceResponseReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without an appInterface; otherwise it reports the failing method name and the
     * exception's class name.
     */
    public void reportPluginError(String methodName, Exception e) {
        if (appInterface != null) {
            appInterface.reportClickEvent("P_CliOper", "BizTechReport", "", "troop_manage_plugin", "plugin_remote_handler_exp", 0, 0, methodName, e.getClass().getName(), null, null);
        }
    }

    /**
     * Receives the sub-command and its parsed result, which may be null.
     */
    public interface reqCallback {
        void onResult(int subCmd, Object data);
    }
}
