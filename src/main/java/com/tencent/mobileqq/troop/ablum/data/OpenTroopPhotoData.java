/*
 * Holds an image's path, name and upload time for passing between screens as a Parcelable; create
 * fills all three from one path and the current clock.
 */
package com.tencent.mobileqq.troop.ablum.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

import unnamed.OpenTroopPhotoDataCreator;

/**
 * @Description 打开群相册Activity传递的图片数据
 */
public class OpenTroopPhotoData implements Parcelable {

    //图片路径
    public String path;
    public String name;
    //图片上传的时间 秒为单位
    public long timestamp = 0;
    //图片类型
    public int type = 1;
    public int flag = 0;

    public boolean selected = false;
    //在相册列表中的位置
    public int position;
    //是否为当天的第一张
    public boolean firstOfDay;

    public OpenTroopPhotoData(){}

    public OpenTroopPhotoData(String path, String name, long timestamp){
        this.path = path;
        this.name = name;
        this.timestamp = timestamp;
    }

    public static OpenTroopPhotoData create(String path){
        OpenTroopPhotoData data = new OpenTroopPhotoData();

        data.path = path;
        // The path doubles as the name when no separate name is given.
        data.name = path;
        // Converts milliseconds to whole seconds by integer division, matching the seconds unit of
        // timestamp; 12345678 ms becomes 12345.
        data.timestamp = System.currentTimeMillis() / 1000;

        return data;
    }

    public static final Creator CREATOR = new OpenTroopPhotoDataCreator();
    @Override
    public int describeContents() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWC5xTqCzFNdZ95TBLG7pDDO+T1H262+tzRkzZvqidU0PjWL8fO1fpzYhxL2oQz3meeK8D8/jFUvQ==", 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWC5xTqCzFNdZ95TBLG7pDDO+T1H262+twSTm6ZuQ+c4Y7w6UfIwMGjz/zEGueEuayqU4md9pCAmi7CGq1gjpVH", 0);
        // Only path, name and timestamp are written, in this order, which the reader must follow;
        // type, flag, selection and position are not carried.
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(timestamp);
    }

}
