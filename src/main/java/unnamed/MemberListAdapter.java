/*
 * List adapter that shows a list of MemberInfo entries, one row per entry, with a face image and a
 * name. getCount and getItem read the list given at construction, treating a missing list or an
 * out-of-range position as empty. getFaceInfo exposes a position's uin in a FaceInfo. getView
 * binds the name text and the face bitmap from getFaceBitmap. Rows are reused through a
 * MemberViewHolder stored as each view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.adapter.FacePreloadBaseAdapter;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

import java.util.List;

public class MemberListAdapter extends FacePreloadBaseAdapter
{

    public MemberListAdapter(OpenTroopMemberListActivity opentroopmemberlistactivity, List list)
    {
        // The base class gets the activity, its app and its searchResultListView; the literals 1
        // and true are passed unchanged, and the same 1 is the first argument of getFaceBitmap in
        // getView.
        super(opentroopmemberlistactivity, opentroopmemberlistactivity.app, opentroopmemberlistactivity.searchResultListView, 1, true);
        activity = opentroopmemberlistactivity;
        CrowdLogCat.getInstance().logDeduped("+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5kyUSclWouYcgodprJRdjDxPrFSxAreBwSXSoPUtAr3InivA/P4xVL0=");
        // The list is kept by reference, so later changes the caller makes to it show through
        // getCount, getItem and getView.
        faces = list;
    }

    protected Object getFaceInfo(int i)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5kyUSclWouYcGGe8n9/uI7Vezv6FSrMHUS7CGq1gjpVH", 1);
        // getItem returns null for an out-of-range position; the FaceInfo then keeps whatever uin
        // its constructor set.
        MemberInfo memberinfo = (MemberInfo)getItem(i);
        com.tencent.mobileqq.adapter.FacePreloadBaseAdapter.FaceInfo faceinfo = new com.tencent.mobileqq.adapter.FacePreloadBaseAdapter.FaceInfo(this);
        if(memberinfo != null)
            faceinfo.uin = memberinfo.uin;
        return faceinfo;
    }

    @Override
    public int getCount()
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5kyUSclWouYcvvPN+Z30qHzMUbHKrspFDQ==", 1);
        // A null list counts as empty, so the adapter reports 0 rows instead of throwing.
        return faces != null ? faces.size() : 0;
    }

    @Override
    public Object getItem(int i)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5kyUSclWouYccSejV0lxFJhOHAFIF81RCw==", 1);
        // Bounds check: for a 3-item list, positions 0 to 2 return elements, while -1 or 3 return
        // null instead of throwing.
        return i >= 0 && i < faces.size() ? faces.get(i) : null;
    }

    @Override
    public long getItemId(int i)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5kyUSclWouYczPsRNq6NsSddXcfOOpSg2g==", 1);
        // The position doubles as the id, so an id follows the row's place in the list, not the
        // member.
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNI6SmkKvs6m5kyUSclWouYcM8MpVT33PCQ0IJDUAYBhDrJqr1xUpnGI0P5My3WZorI=", 1);
        MemberViewHolder memberviewholder;
        // Recycled rows already carry a holder in their tag, so only new rows are inflated and
        // have their child views looked up, once each.
        if(view == null)
        {
            // Passing the parent with false takes the layout params from the parent without
            // attaching the row; the list attaches it itself.
            view = activity.getLayoutInflater().inflate(0x7f030399, viewgroup, false);
            memberviewholder = new MemberViewHolder(null);
            memberviewholder.faceView = (ImageView)view.findViewById(0x7f08034d);
            memberviewholder.nameView = (TextView)view.findViewById(0x7f0802b1);
            memberviewholder.infoView = (TextView)view.findViewById(0x7f080e99);
            view.setTag(memberviewholder);
        } else
        {
            memberviewholder = (MemberViewHolder)view.getTag();
        }
        MemberInfo memberinfo = (MemberInfo)faces.get(i);
        // Show the nick name in brackets when it differs from the display name
        if(memberinfo.nickName != null && memberinfo.nickName.length() > 0 && !memberinfo.nickName.equals(memberinfo.displayName))
        {
            // Worked case: displayName X with nickName Y gives "X(Y)"; a null or empty nickName,
            // or one equal to X, gives just "X".
            memberviewholder.nameView.setText((new StringBuilder()).append(memberinfo.displayName).append("(").append(memberinfo.nickName).append(")").toString());
        } else
        {
            memberviewholder.nameView.setText(memberinfo.displayName);
        }
        // The holder is updated on every bind, so a recycled row's tag always names the member it
        // currently shows.
        memberviewholder.uin = memberinfo.uin;
        // The bitmap is set on every bind, which replaces the image a recycled row showed for its
        // previous member.
        memberviewholder.faceView.setImageBitmap(getFaceBitmap(1, memberinfo.uin));
        return view;
    }

    final OpenTroopMemberListActivity activity;
    private List faces;
}
