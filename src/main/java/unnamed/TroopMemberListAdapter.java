/*
 * Sectioned list adapter for group members. rebuildSections() groups the activity's members into a
 * map ordered as the special section, then A to Z, then #. From that map it derives two parallel
 * arrays: sectionTitles, and sectionOffsets, which holds the list position of each section's
 * header row. getCount, getItem, getView, isSectionHeader and bindSectionHeader turn a position
 * into a section by running Arrays.binarySearch on the offsets: a hit is a header row, and a miss
 * gives the section whose header comes before it. notifyDataSetChanged rebuilds the sections
 * before notifying, so the arrays match the members at redraw time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mobileqq.adapter.CharDividedFacePreloadBaseAdapter;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class TroopMemberListAdapter extends CharDividedFacePreloadBaseAdapter {
    final OpenTroopMemberListActivity activity;
    /**
     * Maps each section title to its member list. After rebuildSections, insertion order is the
     * display order.
     */
    private LinkedHashMap sections;
    /**
     * Ascending list positions of header rows, one per section. binarySearch relies on this
     * ascending order.
     */
    int[] sectionOffsets;
    private String[] sectionTitles;
    /**
     * Title taken from a string resource and used for the section of members with sortType 1.
     */
    private String specialSectionTitle;

    public TroopMemberListAdapter(final OpenTroopMemberListActivity activity) {
        super(activity, activity.appInterface, activity.memberListView, true);
        // The fields start empty, and rebuildSections at the end of the constructor fills them
        // from the activity's members.
        this.sections = new LinkedHashMap();
        this.sectionOffsets = new int[0];
        this.sectionTitles = new String[0];
        this.activity = activity;
        this.specialSectionTitle = activity.getString(2131561612);
        CrowdLogCat.getInstance().logDeduped("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkk9iIqVS39bInlkKkYDDiWL1hZUmNsZwAPoWrSWuEdxM=");
        this.rebuildSections();
    }

    public int getCount() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkT4qtH9Jx7EvQ3PWP007FiQ==", 1);
        int n;
        if (this.sectionOffsets.length == 0) {
            n = 0;
        } else {
            // Example: sections with 2, 3 and 1 members get offsets [0, 3, 7]. The count is 7 + 1
            // + 1 = 9: the last header plus its one member.
            n = this.sectionOffsets[this.sectionOffsets.length - 1] + 1 + ((List) this.sections.get(this.sectionTitles[this.sectionTitles.length - 1])).size();
        }
        return n;
    }

    public Object getItem(final int n) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkyCaWNdJShyZzi1j+0ZUgWA==", 1);
        // Example: position 5 with offsets [0, 3, 7] is not found, and binarySearch returns -(2) -
        // 1 = -3. So n2 = 1, and the item is index 5 - 3 - 1 = 1 of section 1. A position equal to
        // an offset is a header and yields null.
        final int binarySearch = Arrays.binarySearch(this.sectionOffsets, n);
        MemberInfo memberInfo;
        if (binarySearch >= 0) {
            memberInfo = null;
        } else {
            final int n2 = -(binarySearch + 1) - 1;
            memberInfo = (MemberInfo) ((List) this.sections.get(this.sectionTitles[n2])).get(n - this.sectionOffsets[n2] - 1);
        }
        return memberInfo;
    }

    public long getItemId(final int n) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkyCaWNdJShybsrgRXvC5HFp4rwPz+MVS9", 1);
        // Every row reports id 0.
        return 0L;
    }

    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkE9vdZSa/Z0FxNqzjXiYefYoWRBZcjRQM5jZH2uO97io=", 1);
        final int binarySearch = Arrays.binarySearch(this.sectionOffsets, n);
        // Headers and members share one row layout. A new view gets a MemberViewHolder that holds
        // its subviews and is stored as its tag, and recycled views reuse that holder.
        if (inflate == null) {
            inflate = OpenTroopMemberListActivity.getInflater(this.activity).inflate(2130904029, viewGroup, false);
            final MemberViewHolder tag = new MemberViewHolder(null);
            inflate.setTag(tag);
            tag.memberContainer = (RelativeLayout)inflate.findViewById(2131232607);
            tag.sectionHeader = (TextView)inflate.findViewById(2131231563);
            tag.faceView = (ImageView)inflate.findViewById(2131231565);
            tag.nameView = (TextView)inflate.findViewById(2131231409);
            tag.adminIcon = (ImageView)inflate.findViewById(2131234602);
            tag.specialTitleView = (TextView)inflate.findViewById(2131234603);
            tag.tagView = (TextView)inflate.findViewById(2131234604);
        }
        final MemberViewHolder memberViewHolder = (MemberViewHolder)inflate.getTag();
        // Member row: the header part is hidden and the face, name and uin are filled in. The
        // admin icon shows (0 is VISIBLE, 8 is GONE) only for sortType 1.
        if (binarySearch < 0) {
            final int n2 = -(binarySearch + 1) - 1;
            final MemberInfo memberInfo = (MemberInfo) ((List) this.sections.get(this.sectionTitles[n2])).get(n - this.sectionOffsets[n2] - 1);
            memberViewHolder.memberContainer.setVisibility(View.VISIBLE);
            memberViewHolder.sectionHeader.setVisibility(View.GONE);
            memberViewHolder.faceView.setImageBitmap(this.getFaceBitmap(memberInfo.uin));
            memberViewHolder.nameView.setText(memberInfo.nickname);
            memberViewHolder.uin = memberInfo.uin;
            final ImageView adminIcon = memberViewHolder.adminIcon;
            int visibility;
            if (memberInfo.sortType == 1) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            adminIcon.setVisibility(visibility);
            // The special title is cleared and the tag view hidden on every bind, so a recycled
            // view keeps no values from its previous member.
            memberViewHolder.specialTitleView.setText((CharSequence)"");
            memberViewHolder.tagView.setVisibility(View.GONE);
        } else {
            // Header row: only the section title is shown.
            memberViewHolder.memberContainer.setVisibility(View.GONE);
            memberViewHolder.sectionHeader.setVisibility(View.VISIBLE);
            memberViewHolder.sectionHeader.setText((CharSequence) String.valueOf(this.sectionTitles[binarySearch]));
        }
        return inflate;
    }

    private void rebuildSections() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkZ50yfersh7BzL76mQNz3BsoFil2v0gpSLsIarWCOlUc=", 1);
        this.sections.clear();
        for (final MemberInfo memberInfo : (List<MemberInfo>) this.activity.members) {
            // The current user gets no row. Their nickname and sortType are copied to the
            // activity's headerText and adminFlag instead.
            if (memberInfo.uin.equals(this.activity.appInterface.getCurrentUin())) {
                this.activity.headerText = memberInfo.nickname;
                this.activity.adminFlag = memberInfo.sortType;
            } else {
                // A null or empty sortKey goes to "#". Otherwise only the key's first character
                // decides the section.
                final String s = (memberInfo.sortKey == null || memberInfo.sortKey.length() == 0) ? "#" : memberInfo.sortKey.substring(0, 1);
                final char char1 = s.charAt(0);
                String upperCase;
                // Members with sortType 1 go to the special section. Otherwise only ASCII letters
                // get their own section, in upper case. Digits, symbols and other scripts all go to "#".
                if (memberInfo.sortType == 1) {
                    upperCase = this.specialSectionTitle;
                } else if (('A' <= char1 && char1 <= 'Z') || ('a' <= char1 && char1 <= 'z')) {
                    upperCase = s.toUpperCase();
                } else {
                    upperCase = "#";
                }
                // Lists are created on first use, so a section with no members never appears.
                if (this.sections.get(upperCase) == null) {
                    this.sections.put(upperCase, new ArrayList());
                }
                ((List)this.sections.get(upperCase)).add(memberInfo);
            }
        }
        // Move the current user to the top of the special section.
        final List list = (List)this.sections.get(this.specialSectionTitle);
        if (list != null) {
            for (int i = 0; i < list.size(); ++i) {
                if (((MemberInfo)list.get(i)).uin.equals(this.activity.appInterface.getCurrentUin())) {
                    final MemberInfo memberInfo2 = (MemberInfo)list.get(0);
                    list.set(0, list.get(i));
                    list.set(i, memberInfo2);
                    break;
                }
            }
        }
        // The special section is left out of sorting and keeps the order built above. Every other
        // section is sorted with NameSortComparator.
        for (final String s2 : (Set<String>) this.sections.keySet()) {
            if (!s2.equals(this.specialSectionTitle)) {
                Collections.sort((List)this.sections.get(s2), new NameSortComparator(this.activity));
            }
        }
        // Sections are copied into a fresh map in a fixed order (special, A to Z, then #), because
        // the LinkedHashMap's insertion order becomes the display order.
        final LinkedHashMap sections = this.sections;
        this.sections = new LinkedHashMap();
        if (sections.get(this.specialSectionTitle) != null) {
            this.sections.put(this.specialSectionTitle, sections.get(this.specialSectionTitle));
        }
        for (char c = 'A'; c <= 'Z'; ++c) {
            if (sections.get(String.valueOf(c)) != null) {
                this.sections.put(String.valueOf(c), sections.get(String.valueOf(c)));
            }
        }
        if (sections.get("#") != null) {
            this.sections.put("#", sections.get("#"));
        }
        // Clearing the old map only removes its entries. The lists themselves stay in use by the
        // new map.
        sections.clear();
        // Both arrays are sized to the section count. With no sections they stay empty, and
        // getCount returns 0.
        this.sectionOffsets = new int[this.sections.keySet().size()];
        this.sectionTitles = new String[this.sectionOffsets.length];
        final Iterator iterator3 = this.sections.keySet().iterator();
        if (this.sectionOffsets.length != 0) {
            this.sectionOffsets[0] = 0;
            // Each offset follows the previous section's header row and members.
            for (int i = 1; i < this.sectionOffsets.length; ++i) {
                // iterator3 stays one key behind i, so it yields section i - 1. Sections of sizes
                // 2 and 3 give offsets 0, 3 and then 7.
                this.sectionOffsets[i] = this.sectionOffsets[i] + (this.sectionOffsets[i - 1] + 1 + ((List)this.sections.get(iterator3.next())).size());
            }
            // Titles are filled in the same key order, so sectionTitles[i] names the section whose
            // header is at sectionOffsets[i].
            int n = 0;
            final Iterator iterator5 = this.sections.keySet().iterator();
            while (iterator5.hasNext()) {
                this.sectionTitles[n] = (String) iterator5.next();
                ++n;
            }
        }
    }

    /**
     * Scans linearly for an exact title match. It returns that section's header position, or -1
     * when the title has no section.
     */
    public int getPositionForSection(final String s) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkNxfwmkJ1vLgsZnNJ73BgFHxxxmndL+5tJbt0iYL/9nqeK8D8/jFUvQ==", 1);
        if (this.sectionTitles != null) {
            int n = -1;
            for (int i = 0; i < this.sectionTitles.length; ++i) {
                if (this.sectionTitles[i].equals(s)) {
                    n = i;
                    break;
                }
            }
            int n2;
            if (n < 0) {
                n2 = -1;
            } else {
                n2 = this.sectionOffsets[n];
            }
            return n2;
        }
        return -1;
    }

    public int getLayoutId() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkkeJGFympjiL1y9CJTdE+Zy2hdGsjyRgQ", 1);
        return 2130903263;
    }

    public boolean isSectionHeader(final int n) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTk+Ixx8NJdn1GvwuuCtASNdcP+sF54ZEwg", 1);
        // True exactly at header positions, since only those are stored in sectionOffsets.
        return Arrays.binarySearch(this.sectionOffsets, n) >= 0;
    }

    public void bindSectionHeader(final View view, final int n) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkwQSyGVc8ibY9gNfcAoTBTCf5DpkjhDCszFuyNmumfzM=", 1);
        // Works for any position: a header maps to its own title, and a member row maps to the
        // title of the section it lies in. For example, position 5 with offsets [0, 3, 7] gives
        // section 1.
        final int binarySearch = Arrays.binarySearch(this.sectionOffsets, n);
        int n2;
        if ((n2 = binarySearch) < 0) {
            n2 = -(binarySearch + 1) - 1;
        }
        ((TextView)view).setText((CharSequence)this.sectionTitles[n2]);
    }

    protected Object getFaceInfo(final int n) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTk0qVJUQOg7ajd5OYFYN0mfzek9CUA2W9D", 1);
        // Header positions get null from getItem, which leaves the FaceInfo with no uin set.
        final MemberInfo memberInfo = (MemberInfo)this.getItem(n);
        final FaceInfo faceInfo = new FaceInfo();
        if (memberInfo != null) {
            faceInfo.uin = memberInfo.uin;
        }
        return faceInfo;
    }

    public void notifyDataSetChanged() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LSZWaoShDc32Iz1eqH8i9gQ7Bi8ghHqTkXJd6IYQMKTfdwZUJMmsTE7I/qvLv/7GCnivA/P4xVL0=", 1);
        // Rebuilding first keeps getCount and all positions in step with the activity's members
        // before the list redraws.
        this.rebuildSections();
        super.notifyDataSetChanged();
    }
}
