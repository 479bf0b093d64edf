/*
 * One-shot pre-draw hook that sizes the activity's cover from the intrinsic width and height of
 * the cover image's background.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

/**
 * adjusts the cover height once, before the list view is first drawn
 */
public class PreDrawHeaderListener implements ViewTreeObserver.OnPreDrawListener 
{
	  /** the containing activity*/
	  final OpenTroopInfoActivity activity;

	  public PreDrawHeaderListener(OpenTroopInfoActivity activity)
	  {
	    this.activity = activity;
	  }

	  @Override
	  public boolean onPreDraw()
	  {
	    // Removes itself first, so the adjustment runs before the first draw only; returning true
	    // lets that draw go ahead.
	    this.activity.listView.getViewTreeObserver().removeOnPreDrawListener(this);
	    Drawable imgBackgrd = this.activity.coverImage.getBackground();
	    this.activity.adjustCoverHeight(imgBackgrd.getIntrinsicWidth(), imgBackgrd
	      .getIntrinsicHeight());
	    return true;
	  }
}
