package com.tencent.mobileqq.troop.ablum.adapter;

import android.view.View;

/**
 * Told when a photo slot of the album list is tapped; the view's tag is its ImageViewTag.
 */
public interface OpenTroopPhotoListAdapter$OnClickImageViewListener {
    void onClickImageView(View paramView);
}
