/*
 * Click listener for views in an OpenTroopPhotoListAdapter that relays each click to the adapter's
 * image-view listener, reached through a static accessor on the adapter.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter;

public class OpenTroopPhotoAdapterClickListener
  implements View.OnClickListener
{
  final OpenTroopPhotoListAdapter adapter;

  public OpenTroopPhotoAdapterClickListener(OpenTroopPhotoListAdapter paramOpenTroopPhotoListAdapter)
  {
    this.adapter = paramOpenTroopPhotoListAdapter;
  }

  @Override
  public void onClick(View paramView)
  {
    CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9Rg6cuD0SaQSZWsTuhHvQkWYt3tmjZ93Wz3UA3UCHy1LIUPgI4yISNXmy4OcwKIE1bBckFX+ouEbH34bqEu9XSzqD46vBcORxAzCe2njSxYSRk=", 0);
    // The listener may be unset, and then the click is only logged. The accessor is read twice, so
    // the listener that gets called is whatever the adapter holds at the second read.
    if (OpenTroopPhotoListAdapter.getClickImageViewListener(this.adapter) != null)
      OpenTroopPhotoListAdapter.getClickImageViewListener(this.adapter).onClickImageView(paramView);
  }
}
