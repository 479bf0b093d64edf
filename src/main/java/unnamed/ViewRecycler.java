package unnamed;

import android.view.View;
import android.widget.TextView;

import com.tencent.mobileqq.troop.ablum.preview.AsyncMultiTransformImageView;

import java.util.ArrayList;

class ViewRecycler {
	final PhotoPagerAdapter host;
	/** stores up to {@link #maxSize} recycled views*/
	private ArrayList recycled;
	
	private static final int maxSize = 5;
	
	ViewRecycler(PhotoPagerAdapter paramPhotoPagerAdapter) {
		host = paramPhotoPagerAdapter;
		recycled = new ArrayList();
	}
	
	/** 
	 * recycles the view for later reuse
	 */
	public void recycle(View paramView) {
		// With thumbnails off, both image views and the text are cleared so a reused page shows
		// nothing left over from its previous photo.
		if (!host.viewer.thumbsEnabled) {
			((AsyncMultiTransformImageView)paramView.findViewById(2131298302)).setImageDrawable(null);
			((AsyncMultiTransformImageView)paramView.findViewById(2131298301)).setImageDrawable(null);
			((TextView)paramView.findViewById(2131298304)).setText("");
		}
		
		// The pool holds at most five views; a view recycled into a full pool is not kept.
		if (recycled.size() < 5) {
			// A pooled view is given a zero-size layout while it waits for reuse.
			paramView.layout(0, 0, 0, 0);
			recycled.add(paramView);
		}
	}
	
	/**
	 * removes the view from the head of the collection to reuse it
	 * @return the first recycled view if available or null
	 */
	public View obtain() {
		View localView;
		if (recycled.size() > 0) {
			// Views are handed out oldest first.
			localView = (View)recycled.remove(0);
		}
		else {
			localView = null;
		}
		return localView;
	}
	
	/**
	 * @return the recycled view whose tag equals paramInt, or null
	 */
	public View takeByTag(int paramInt) {
		View localView = null;
		for (int i = 0;; i++) {
			if (i >= recycled.size()) {
				break;
			}
			// Every pooled view's tag must be an Integer, or the cast fails. Only the first
			// matching view is removed.
			if (paramInt == ((Integer)((View)recycled.get(i)).getTag())
					.intValue()) {
				localView = (View)recycled.remove(i);
				break;
			}
		}
		return localView;
	}
	
	public int getPoolSize() {
		return recycled.size();
	}
	
	public void clear() {
		recycled.clear();
	}
}
