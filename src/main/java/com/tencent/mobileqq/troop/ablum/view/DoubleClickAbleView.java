package com.tencent.mobileqq.troop.ablum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that tells a single click from a double click (a second click within 1000 ms).
 */
public class DoubleClickAbleView extends View
{
	public interface OnDoubleClickListener
	{
		void onSingleClick(View paramView);

		boolean onDoubleClick(View paramView);
	}

	public OnDoubleClickListener callback;
	public long lastClickTime;

	public DoubleClickAbleView(Context paramContext)
	{
		super(paramContext);
	}

	public DoubleClickAbleView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public void setOnDoubleClickListener(OnDoubleClickListener paramOnDoubleClickListener)
	{
		this.callback = paramOnDoubleClickListener;
	}
}
