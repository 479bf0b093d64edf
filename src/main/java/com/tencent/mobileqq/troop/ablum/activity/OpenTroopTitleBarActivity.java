/*
 * Shows a spinning drawable at the left of the title text while loading and restores the title
 * afterwards. startLoadingAnim saves the current compound drawables and padding before replacing
 * the left one, and stopLoadingAnim puts them back. A non-null loadingDrawable marks the animation
 * as running, so a second start or stop does nothing and returns false. The drawable must be
 * Animatable.
 */
package com.tencent.mobileqq.troop.ablum.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.tencent.mobileqq.troop.activity.BaseTroopPluginActivity;

public class OpenTroopTitleBarActivity extends BaseTroopPluginActivity
{
	private Drawable loadingDrawable;
	private Drawable[] savedDrawables;
	private int savedPadding;

	protected boolean startLoadingAnim()
	{
		if (this.loadingDrawable == null) {
			this.loadingDrawable = getResources().getDrawable(2130838066);
			this.savedDrawables = this.titleView.getCompoundDrawables();
			this.savedPadding = this.titleView.getCompoundDrawablePadding();
			this.titleView.setCompoundDrawablePadding(10);
			// Only the left slot changes; top, right and bottom come from the saved array.
			this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.loadingDrawable, this.savedDrawables[1], this.savedDrawables[2], this.savedDrawables[3]);
			((Animatable)this.loadingDrawable).start();
			return true;
		}
		return false;
	}

	@Override
	public boolean stopLoadingAnim() {
		if (this.loadingDrawable != null) {
			((Animatable)this.loadingDrawable).stop();
			this.loadingDrawable = null;
			this.titleView.setCompoundDrawablePadding(this.savedPadding);
			this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.savedDrawables[0], this.savedDrawables[1], this.savedDrawables[2], this.savedDrawables[3]);
			return true;
		}
		return false;
	}
}
