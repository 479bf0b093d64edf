/*
 * Comparator that orders MemberInfo objects by pinyinName, ignoring case, and is built through a
 * public constructor that takes an extra argument.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

import java.util.Comparator;

public class PinyinSortComparator
    implements Comparator
{

    private PinyinSortComparator(OpenTroopMemberListActivity opentroopmemberlistactivity)
    {
        activity = opentroopmemberlistactivity;
    }

    /**
     * The FinishOnClickListener argument is ignored; it only gives this constructor a different
     * signature from the private one it delegates to.
     */
    public PinyinSortComparator(OpenTroopMemberListActivity opentroopmemberlistactivity, FinishOnClickListener finishonclicklistener)
    {
        this(opentroopmemberlistactivity);
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        // Both arguments are cast to MemberInfo, so mixing in any other type throws
        // ClassCastException.
        return comparePinyin((MemberInfo)obj, (MemberInfo)obj1);
    }

    public int comparePinyin(MemberInfo memberinfo, MemberInfo memberinfo1)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5k9IcCddSjPPlGi3heJSvpfySC8CGe9nuiHoR8F3yrD7UyTYXDQcZ8Cft309fKH1eA==", 1);
        // For example, "li" against "Wang" gives a negative result, so "li" sorts first; two names
        // that differ only in letter case compare equal.
        return memberinfo.pinyinName.compareToIgnoreCase(memberinfo1.pinyinName);
    }

    final OpenTroopMemberListActivity activity;
}
