/*
 * Delayed task posted by SearchDismissListener that starts the host's animation on the activity's
 * mainContainer and then hides the soft keyboard.
 */
package unnamed;

import com.tencent.mobileqq.app.utils.CrowdLogCat;

class SearchHideRunnable
    implements Runnable
{

    SearchHideRunnable(SearchDismissListener searchdismisslistener)
    {
        host = searchdismisslistener;
    }

    @Override
    public void run()
    {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LM43zzHX1Gr5c4S1XFdN8YuRqccy2TJG9H5b2FCPwdoTFMIbmZRA3HcWumZezLreZl9IF/qmbtUKZ32twH+zD+42AxqEQm9N6LsIarWCOlUc=", 1);
        host.activity.mainContainer.startAnimation(host.animation);
        // hideSoftInputFromWindow needs a window token, taken here from the decor view; flags 0
        // hides the keyboard even if the user opened it explicitly.
        host.inputManager.hideSoftInputFromWindow(host.activity.getWindow().peekDecorView().getWindowToken(), 0);
    }

    final SearchDismissListener host;
}
