/*
 * Click handler that opens the profile card of the currently logged-in account. It fills a
 * ProfileActivity.AllInOne with that account's uin and nick name, fixed entry and source values,
 * and opens it through the activity returned by getOutActivity.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.activity.ProfileActivity;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;
import com.tencent.mobileqq.utils.ContactUtils;

public class ProfileClickListener
    implements android.view.View.OnClickListener
{

    public ProfileClickListener(OpenTroopMemberListActivity opentroopmemberlistactivity)
    {
        activity = opentroopmemberlistactivity;
    }

    @Override
    public void onClick(View view)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IJO43quMI6Ii9+Gf9JGR32twYOURmPP6ysJ9D6J+p/Jf3CIZCmihZFIm49NcUcYQbhfrD7bSeUUvqIDFyiOK3RQCpEjnHhQ6Bp4rwPz+MVS9", 1);
        // Both the card's uin and the nick-name lookup use getCurrentAccountUin, so the card
        // always shows the user's own profile, whichever view was clicked.
        ProfileActivity.AllInOne allinone = new ProfileActivity.AllInOne(activity.app.getCurrentAccountUin(), 0);
        allinone.nickName = ContactUtils.getNickName(activity.app, activity.app.getCurrentAccountUin());
        allinone.entryType = 3;
        allinone.sourceId = 4;
        // The card is opened from the activity returned by
        // OpenTroopMemberListActivity.getOutActivity(activity), not from activity itself.
        ProfileActivity.openProfileCard(OpenTroopMemberListActivity.getOutActivity(activity), allinone);
    }

    final OpenTroopMemberListActivity activity;
}
