package com.tencent.mobileqq.troop.ablum.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.tencent.mobileqq.troop.ablum.data.PictureCutInfo;

import unnamed.ImageRefreshRunnable;

/**
 * The viewer's page image: loads its picture by URL and runs the enter and exit animations
 * between the album thumbnail's rect and the full image.
 */
public class AsyncMultiTransformImageView extends MultiTransformImageView
{
	public AsyncMultiTransformImageView(Context paramContext)
	{
		super(paramContext);
	}

	public AsyncMultiTransformImageView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public Matrix getCurrentMatrix()
	{
		return new Matrix(getDisplayMatrix());
	}

	public void resetMatrix()
	{
		resetTransformMatrix();
		requestLayout();
	}

	public void resetTransform()
	{
		resetTransformMatrix();
	}

	public void animateFromRect(int[] paramArrayOfInt, int paramInt)
	{
		setCutRect(paramArrayOfInt, paramInt);
	}

	public void startBackAnimation(PictureCutInfo paramPictureCutInfo)
	{
		setPictureCutInfo(paramPictureCutInfo);
	}

	public void refreshImage()
	{
		post(new ImageRefreshRunnable(this));
	}
}
