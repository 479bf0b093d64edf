/*
 * Handles swipes on child rows of the troop file expandable list. It reveals a row's slide-out
 * action layout only when the current user passes the file's permission check. onSlideStart finds
 * the row's layout through findSlideLayout, shows its button and records the layout in the
 * inherited layout field. onSlideEnd hides a visible layout and asks the adapter to reset the row.
 * Both begin by clearing layout, so after either call it refers to the layout shown by a
 * successful onSlideStart or is null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.data.TroopFileEntry;
import com.tencent.mobileqq.troop.data.TroopFileExpandableListAdapter;
import com.tencent.mobileqq.troop.widget.ExpandableListViewSlideGestureSupporter;
import com.tencent.mobileqq.troop.widget.TroopFileItemSlideListener;
import com.tencent.mobileqq.widget.ShaderAnimLayout;
import com.tencent.widget.ExpandableListView;

public class TroopFileEntrySlideListener extends TroopFileItemSlideListener implements ExpandableListViewSlideGestureSupporter.OnExpandableListViewSlideListener {
   final TroopFileExpandableListAdapter adapter;

   public TroopFileEntrySlideListener(TroopFileExpandableListAdapter adapter) {
      this.adapter = adapter;
   }

   /**
    * Returns the row's layout only when both indexes are in range. For example, group 2 of 3
    * groups with child 0 of 5 children qualifies, while any negative or out-of-range index gives
    * null.
    */
   private ShaderAnimLayout findSlideLayout(View view, int groupPosition, int childPosition) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgBu+cjY7K0/71MgFXVAnD0L8B3nfY8c1xGx3/mBArQqs/bysbYGhsssLS0vOSP2e1x+1RkW7AL67Pozc4ysK1EAz37TM15KsIxTCG5mUQNx31MgFXVAnD0L8B3nfY8c1xGx3/mBArQqutttvGhVZsN3GAQCHZStBfsCNV5dC6uJCR7mrhJAhVdOT+cV1Y3uKwiz5somAoZ5OuuXQTkwrwBy7CGq1gjpVH", 0);
      return groupPosition >= 0 && groupPosition < this.adapter.getGroupCount() && childPosition >= 0 && childPosition < this.adapter.getChildrenCount(groupPosition)?this.findLayout(view):null;
   }

   @Override
   public boolean onSlideEnd(ExpandableListView listView, View view, int groupPosition, int childPosition) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgBu+cjY7K0/71MgFXVAnD0L8B3nfY8c1xGx3/mBArQqs/bysbYGhsssLS0vOSP2e1x+1RkW7AL67Pozc4ysK1EAz37TM15KsIxTCG5mUQNx31MgFXVAnD0L8B3nfY8c1xGx3/mBArQqutttvGhVZsN3GAQCHZStBfxG/qDuVfHF2K0SNp3dpjBcLBPikLWDGIUQLjvM+WEonRlaChA4RNT1ZtS8X0iGUUH4hwDiE3OpE=", 0);
      this.layout = null;
      ShaderAnimLayout slideLayout = this.findSlideLayout(view, groupPosition, childPosition);
      // Returns true only when there was a shown layout to close; otherwise the gesture is left
      // unhandled.
      if(slideLayout != null && this.isLayoutVisible(slideLayout)) {
         this.resetLayout(slideLayout);
         TroopFileExpandableListAdapter.resetSlideView(this.adapter, view);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean onSlideStart(ExpandableListView listView, View view, int groupPosition, int childPosition) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgBu+cjY7K0/71MgFXVAnD0L8B3nfY8c1xGx3/mBArQqs/bysbYGhsssLS0vOSP2e1x+1RkW7AL67Pozc4ysK1EAz37TM15KsIxTCG5mUQNx31MgFXVAnD0L8B3nfY8c1xGx3/mBArQqutttvGhVZsN3GAQCHZStBfxG/qDuVfHF1yzeI46Cn+oTB34/0ZUtV3/5H+4xoTBZ+w4UkLT5dPNz47OujvaZ8/ThwBSBfNUQs=", 0);
      this.layout = null;
      ShaderAnimLayout slideLayout = this.findSlideLayout(view, groupPosition, childPosition);
      if(slideLayout != null) {
         // The action button is looked up by resource id inside the slide layout; if it is
         // missing, the slide is refused.
         Button button = (Button)slideLayout.findViewById(2131232327);
         if(button != null) {
            TroopFileEntry entry = (TroopFileEntry)this.adapter.getChild(groupPosition, childPosition);
            // The entry must have file info whose permission check passes for this troop and
            // current user. Otherwise false is returned and layout stays null.
            if(entry != null && entry.getFileInfo() != null && entry.getFileInfo().checkPermission(this.adapter.troopUin, this.adapter.currentUin)) {
               button.setVisibility(View.VISIBLE);
               slideLayout.show();
               // Storing the entry on the button lets code holding only the button get the row's
               // file.
               button.setTag(entry);
               this.layout = slideLayout;
               return true;
            }

            return false;
         }
      }

      return false;
   }
}
