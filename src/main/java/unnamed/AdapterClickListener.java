/*
 * A click listener for adapter views that passes each click on to the adapter's clickListener as
 * an image click. When that field is null, the click is dropped.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.troop.ablum.adapter.OpenTroopPhotoListAdapter;

public class AdapterClickListener implements View.OnClickListener {
    final OpenTroopPhotoListAdapter adapter;

    public AdapterClickListener(OpenTroopPhotoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onImageClick(view);
        }
    }
}
