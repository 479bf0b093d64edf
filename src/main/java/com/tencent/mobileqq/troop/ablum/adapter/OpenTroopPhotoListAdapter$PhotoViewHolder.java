package com.tencent.mobileqq.troop.ablum.adapter;

import com.tencent.image.URLImageView;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.activity.OpenTroopViewPhotoActivity;
import com.tencent.mobileqq.troop.ablum.widget.FeedDate;

/**
 * Per-row view cache stored as the row view's tag: the date header and one image view per column.
 */
public class OpenTroopPhotoListAdapter$PhotoViewHolder {
    // 日期View
    public FeedDate dateView;
    // 图片的列表
    public URLImageView[] imageViews = new URLImageView[OpenTroopViewPhotoActivity.PHOTO_NUM_PER_CULUMN];

    // Viewholder重置
    public void reset() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBdBd7Q520c1O9y8/bySYbghXckvdSP8Vh5JbM3sHlDyM=", 0);
        if (this.imageViews == null) return;
        int i = 0;
        int max = this.imageViews.length;
        while (i < max) {
            i ++;
        }
    }
}
