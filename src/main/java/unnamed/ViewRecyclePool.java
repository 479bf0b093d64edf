/*
 * Keeps up to five detached page views from a PictureViewerAdapter for reuse. recycle wipes the
 * two image views and the text unless the host's viewer keeps images, then stores the view if
 * there is room. obtain hands back the oldest stored view, and obtainByTag returns the first one
 * whose Integer tag matches. A view that arrives when the pool is full is not kept.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;

import java.util.ArrayList;

class ViewRecyclePool {
   private static final int MAX_POOL_SIZE = 5;
   final PictureViewerAdapter host;
   private ArrayList views;

   ViewRecyclePool(PictureViewerAdapter adapter) {
      this.host = adapter;
      this.views = new ArrayList();
   }

   public void recycle(View view) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepKsCqsgET6iwQh4pLQWe50n+B77h53l6m16Q+b/M2R9qBnrIRJizFKnivA/P4xVL0=", 0);
      // When keepImages is false, drawables and text are cleared even if the view is then dropped
      // because the pool is full.
      if(!this.host.viewer.keepImages) {
         ((AsyncMultiTransformImageView)view.findViewById(2131232430)).setImageDrawable(null);
         ((AsyncMultiTransformImageView)view.findViewById(2131232429)).setImageDrawable(null);
         ((TextView)view.findViewById(2131232432)).setText("");
      }

      if(this.views.size() < 5) {
         // Bounds are zeroed before the view is stored. With four views held, a fifth is added;
         // with five held, the view is dropped.
         view.layout(0, 0, 0, 0);
         this.views.add(view);
      }

   }

   public View obtain() {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepKsCqsgET6iwQh4pLQWe502tXEVWKKATzylo83B/0DLpuN6VFYPwk0", 0);
      // Removing index 0 returns views in the order they were recycled; the result is null when
      // the pool is empty.
      return this.views.size() > 0?(View)this.views.remove(0):null;
   }

   public View obtainByTag(int tag) {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepKsCqsgET6iwQh4pLQWe502tXEVWKKATzylo83B/0DLq8fmKviRfkqLsIarWCOlUc=", 0);
      View found = null;

      for(int index = 0; index < this.views.size(); ++index) {
         // Each pooled view must carry an Integer tag: a null tag throws on unboxing, and another
         // type throws on the cast. Only the first match is removed, and the method returns null
         // when nothing matches.
         if(tag == ((Integer)((View)this.views.get(index)).getTag()).intValue()) {
            found = (View)this.views.remove(index);
            break;
         }
      }

      return found;
   }

   public int size() {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepKsCqsgET6iwQh4pLQWe502tXEVWKKATzmnbySCXBI6C7CGq1gjpVH", 0);
      return this.views.size();
   }

   public void clear() {
      CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWNUhx1Zm0OZnQXe0OdtHNT+dERnrEFZepKsCqsgET6iwQh4pLQWe50srH/lwvvtL+x3diBdZRUzSrPGqPqIfW4LsIarWCOlUc=", 0);
      // Drops every stored view without clearing its contents.
      this.views.clear();
   }
}
