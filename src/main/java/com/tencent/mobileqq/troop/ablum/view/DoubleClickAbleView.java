package com.tencent.mobileqq.troop.ablum.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A view that holds another and tells a single click from a double click (a second click within
 * 1000 ms) on it.
 */
public class DoubleClickAbleView extends FrameLayout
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
		this(paramContext, null);
	}

	public DoubleClickAbleView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View paramView)
			{
				long now = SystemClock.uptimeMillis();
				boolean isDouble = (lastClickTime != 0L) && (now - lastClickTime < 1000L);
				// A double click starts a new pair, so a third click counts as a single one again.
				lastClickTime = isDouble ? 0L : now;
				if (callback == null)
					return;
				if (isDouble)
					callback.onDoubleClick(paramView);
				else
					callback.onSingleClick(paramView);
			}
		});
	}

	public void setOnDoubleClickListener(OnDoubleClickListener paramOnDoubleClickListener)
	{
		this.callback = paramOnDoubleClickListener;
	}
}
