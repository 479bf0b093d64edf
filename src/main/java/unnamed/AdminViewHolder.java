/*
 * Holds the views of one admin row, so the adapter can rebind a recycled row without looking the
 * views up again. The adapter fills it once for each newly inflated row and stores it as that
 * row's tag.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mobileqq.widget.TroopMemberListSlideItem;

public class AdminViewHolder extends BaseItemHolder
{
  public int position;
  public String uin;
  public ImageView headImage;
  public View contentView;
  public View menuLayout;
  public View editButton;
  public TextView nameText;
  public TroopMemberListSlideItem slideItem;
  public View removeButton;
  public TextView statusText;
  public View extraView;

  AdminViewHolder()
  {
  }
}
