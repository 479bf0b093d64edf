/*
 * One-shot pre-draw hook: before the activity's list view next draws, it reads the intrinsic width
 * and height of the cover image's background drawable and passes them to
 * OpenTroopInfoActivity.adjustHeaderFor.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopInfoActivity;

public class BackgroundSizeListener implements ViewTreeObserver.OnPreDrawListener {
    final OpenTroopInfoActivity activity;

    public BackgroundSizeListener(OpenTroopInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwaKja9qPGUnOOkMIooz9D7Z7VAUHLWFEpSaHpkZ7/3boh4SzZ3rThuixDQGw4fXT6wLDpmrJWY33BcJTFSFb6bZAieOo32mey", 1);
        // The listener removes itself first so the header is adjusted once only, and returning
        // true lets the pending draw go ahead.
        this.activity.listView.getViewTreeObserver().removeOnPreDrawListener(this);
        Drawable drawable = this.activity.coverImage.getBackground();
        OpenTroopInfoActivity.adjustHeaderFor(this.activity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return true;
    }
}
