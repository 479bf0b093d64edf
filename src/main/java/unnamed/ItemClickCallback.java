/*
 * Item click callback that also reports swipe-layout state, with press and release hooks taking
 * list, view and position.
 */
package unnamed;

import android.view.View;

import com.tencent.widget.ListView;

public interface ItemClickCallback extends SwipeInterceptor {

    /**
     * 响应item按下事件
     */
    boolean onItemPress(ListView listView, View pressedView, int position);

    /**
     * 响应item释放事件
     */
    boolean onItemRelease(ListView listView, View pressedView, int position);

}
