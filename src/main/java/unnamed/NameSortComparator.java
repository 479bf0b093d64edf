/*
 * Comparator that orders MemberInfo objects by sortName, ignoring case.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

import java.util.Comparator;

public class NameSortComparator
    implements Comparator
{

    NameSortComparator(OpenTroopMemberListActivity opentroopmemberlistactivity)
    {
        activity = opentroopmemberlistactivity;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        // The raw Comparator casts both arguments to MemberInfo, so any other type throws
        // ClassCastException.
        return compareNames((MemberInfo)obj, (MemberInfo)obj1);
    }

    public int compareNames(MemberInfo memberinfo, MemberInfo memberinfo1)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5Lp6Nm2vfDmRL5PD6GYKlxg2hHr/78wLw+v1PAck67NrELl+T60CCOqA+zXm4hmSUvsjdcQIKi/qI=", 1);
        // compareToIgnoreCase makes "abc" and "ABC" equal (0) and puts "abc" before "abd"
        // (negative); a null sortName on the first argument throws NullPointerException.
        return memberinfo.sortName.compareToIgnoreCase(memberinfo1.sortName);
    }

    final OpenTroopMemberListActivity activity;
}
