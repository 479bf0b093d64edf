/*
 * On each layout of the pinned-divider member list, makes the index bar visible once the list
 * overflows the screen; it only ever sets it visible and never hides it.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.widget.PinnedDividerListView;

class MemberListLayoutListener implements PinnedDividerListView.OnLayoutListener {
    final MemberListHandler handler;

    MemberListLayoutListener(MemberListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLayout(View v, int left, int top, int right, int bottom) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IIkcFbxGMwvfR4LMTTbI9Q/mpwzv0Ib4/VAZUUkVqrwEBvB/GWkzNik6Lr/6m355mg+zXm4hmSUvKXGrJN/WScYs3MMsDgQwgidTXaQ4HnP3Wk3emsxcDA1djiIVarzjRLMBhk8Y94oPys2/hwSrXi54N+zBBXRfiA==", 1);
        // show the index bar only when the list does not fit on screen
        if (this.handler.activity.memberListView.getFirstVisibleIndex() > 0 || this.handler.activity.memberListView.getFirstVisibleIndex() == 0 && this.handler.activity.memberListView.getChildCount() < this.handler.activity.sectionIndexer.getCount() + this.handler.activity.memberListView.getHeaderCount()) {
            this.handler.activity.indexView.setVisibility(View.VISIBLE);
        }
    }
}
