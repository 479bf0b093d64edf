/*
 * Row holder for the member list that adds an admin icon view; the public constructor ignores its
 * listener argument.
 */
package unnamed;

import android.widget.ImageView;

import com.tencent.mobileqq.activity.TroopMemberListActivity;

public class MemberViewHolder extends TroopMemberListActivity.ViewHolder {
    public ImageView adminIcon;

    private MemberViewHolder() {
    }

    public MemberViewHolder(final FinishOnClickListener f) {
        this();
    }
}
