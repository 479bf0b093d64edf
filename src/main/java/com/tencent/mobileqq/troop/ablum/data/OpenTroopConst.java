/*
 * Defines string keys paired with integer codes, and reads the screen metrics once when the class
 * is first loaded. The static block reads density, width, height and dpi from the application
 * context's resources, so that context must already exist before any member here is first used.
 * Integer codes repeat across groups (for example 1, 2 and 3 each occur several times), so a code
 * identifies a value only together with its key or group.
 */
package com.tencent.mobileqq.troop.ablum.data;

import android.util.DisplayMetrics;

import com.tencent.qphone.base.util.BaseApplication;

public class OpenTroopConst {
    public static final int ALBUM_COUNT_TYPE = 0;
    public static final String ALBUM_COUNT_KEY = "album_count";
    public static final int SELECT_PICTURE_NUM_TYPE = 1;
    public static final String SELECT_PICTURE_NUM_KEY = "select_picture_num";
    public static final int PRELOAD_FLAG_TYPE = 2;
    public static final String PRELOAD_FLAG_KEY = "preload_flag";
    public static final int MODE_TYPE = 3;
    public static final String MODE_KEY = "mode";
    public static final int SHOW_MENU_TYPE = 4;
    public static final String SHOW_MENU_KEY = "show_menu";
    public static final int PHOTO_PARAM_TYPE = 1;
    public static final String PHOTO_PARAM_KEY = "photo_param";
    public static final int TYPE_CODE = 2;
    public static final String TYPE_KEY = "type";
    public static final int OFFSET_TYPE = 3;
    public static final String OFFSET_KEY = "offset";
    public static final int BACK_ANIMATION_CODE = 1000;
    public static final int ACTIVITY_REQUEST_CODE = 6002;
    /**
     * Private and exposed only through getDensity(); the screen fields below are public and not
     * final, so any code can overwrite them.
     */
    private static float DENSITY;
    public static final String NEED_BACK_ANIMATION_KEY = "need_back_animation";
    public static final String CUR_INDEX_KEY = "curindex";
    public static final int CUR_INDEX_TYPE = 1;
    public static final int PHOTO_COUNT_TYPE = 2;
    public static final String PHOTO_COUNT_KEY = "photo_count";
    public static final int PICTURE_LIST_TYPE = 0;
    public static final String PICTURE_LIST_KEY = "picturelist";

    public static int SCREEN_DENSITY_DPI;
    public static int SCREEN_HEIGHT;
    public static int SCREEN_WIDTH;

    static {
        // Runs once per class load, so these are the values at that moment; later orientation or
        // configuration changes are not picked up.
        DisplayMetrics localDisplayMetrics = BaseApplication.getContext().getResources().getDisplayMetrics();
        DENSITY = localDisplayMetrics.density;
        SCREEN_WIDTH = localDisplayMetrics.widthPixels;
        SCREEN_HEIGHT = localDisplayMetrics.heightPixels;
        SCREEN_DENSITY_DPI = localDisplayMetrics.densityDpi;
    }

    public static float getDensity(){
        return DENSITY;
    }

    /**
     * Returns the cached width, which is the width in pixels for the orientation that was current
     * when the class loaded.
     */
    public static int getScreenWidth(){
        return SCREEN_WIDTH;
    }

    public static int getDensityDpi(){
        return SCREEN_DENSITY_DPI;
    }
}
