package unnamed;

import com.tencent.mobileqq.troop.ablum.preview.ViewPager;

/**
 * action that performs on the single view pager 
 */
public class ViewPagerAction implements PageAction 
{
	/** the target pager*/
	final ViewPager pager;

	private ViewPagerAction(ViewPager paramViewPager)
	{
		pager = paramViewPager;
	}

	public ViewPagerAction(ViewPager paramViewPager, PositionComparator paramComparator)
	{
		this(paramViewPager);
	}

	/**
	 * Holds one pager, and every execute call is forwarded straight to it.
	 */
	@Override
	public void execute() 
	{
		pager.b_2();
	}
}
