/*
 * Shows one centred line of text at the foot of a list, with its text and visibility set by an
 * integer state. The two text setters store their text and re-apply the current state, so a new
 * text appears at once when that state already shows it.
 */
package com.tencent.mobileqq.troop.ablum.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.CommentTipsClickListener;

/**
 * The list footer. States: 1 loading more, 3 hidden, 4 nothing more to load, 5 more can be loaded
 * (a click asks the handler for it).
 */
public class FeedDetailCommentTips extends FrameLayout
{
	public int mode;
	public Handler handler;
	private final TextView contentView;
	private CharSequence loadingDataText;
	private CharSequence loadingMoreDataText;

	public FeedDetailCommentTips(Context paramContext, Handler paramHandler)
	{
		super(paramContext);
		this.handler = paramHandler;
		this.contentView = new TextView(paramContext);
		this.contentView.setGravity(Gravity.CENTER);
		// Converts 12 dp to pixels, so at a density of 2.0 each side gets 24 px.
		int padding = (int)(12 * paramContext.getResources().getDisplayMetrics().density);
		this.contentView.setPadding(padding, padding, padding, padding);
		addView(this.contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// The click listener sits on the text view, so a hidden (GONE) footer takes no clicks.
		this.contentView.setOnClickListener(new CommentTipsClickListener(this));
	}

	public void setLoadingDataText(CharSequence paramCharSequence)
	{
		this.loadingDataText = paramCharSequence;
		setState(this.mode);
	}

	public void setLoadingMoreDataText(CharSequence paramCharSequence)
	{
		this.loadingMoreDataText = paramCharSequence;
		setState(this.mode);
	}

	/**
	 * State 1 shows loadingMoreDataText and 5 shows loadingDataText. Any other value, 3 and 4
	 * included, clears the text and hides the view so it takes no space.
	 */
	public void setState(int paramInt)
	{
		this.mode = paramInt;
		switch (paramInt) {
		case 1:
			this.contentView.setText(this.loadingMoreDataText);
			this.contentView.setVisibility(View.VISIBLE);
			break;
		case 5:
			this.contentView.setText(this.loadingDataText);
			this.contentView.setVisibility(View.VISIBLE);
			break;
		default:
			this.contentView.setText(null);
			this.contentView.setVisibility(View.GONE);
		}
	}

	public int getState()
	{
		return this.mode;
	}

	public boolean canLoadMore()
	{
		return this.mode == 5;
	}

	public boolean isLoadingMore()
	{
		return this.mode == 1;
	}

	public View getContentView()
	{
		return this.contentView;
	}
}
