/*
 * Decides which touch events a list consumes while left-swipe item buttons are in play.
 * handleInterceptTouch must run first for each event; it classifies the event, calls onItemSlide
 * or onItemPressed, and sets the blocked, skipNext and swiping flags. handleTouchEvent then runs
 * for the same stream and consumes events according to those flags. Positions come from the
 * TouchTargetProvider, and layout state comes from the SwipeInterceptor. While interceptor is
 * null, both handlers return false and consume nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.widget.ListView;

/**
 * 处理一些左滑拖出菜单按钮的逻辑，处理ACTION_DOWN, ACTION_MOVE, ACTION_UP等
 */

public abstract class SlideTouchHelper {

    private TouchTargetProvider targetProvider;
    protected SwipeInterceptor interceptor;

    /**
     * Coordinates of the last ACTION_DOWN, relative to the list; MOVE deltas are measured from
     * here.
     */
    private Point downPoint = new Point();
    /**
     * Item whose left swipe last fired onItemSlide. It is cleared when a press dismisses its
     * buttons.
     */
    private View pressedView = null;

    private boolean blocked = false;        // 整个Action流程是否被阻止（包括MOVE、RELEASE等）
    private boolean skipNext = false;       // 是否跳过下一次事件
    private boolean swiping = false;        // 手势是否发生滑动

    protected SlideTouchHelper(Context context, TouchTargetProvider targetProvider) {
        this.targetProvider = targetProvider;
    }

    /**
     * 响应onInterceptTouch事件
     *
     * @param ev       触摸事件
     * @param consumed 输出参数，consumed[0]表示该Event是否被消耗
     */
    public boolean handleInterceptTouch(MotionEvent ev, boolean[] consumed) {
        // Reset on every intercepted event, so a skip requested by one event reaches
        // handleTouchEvent only for the events that follow it.
        skipNext = false;
        consumed[0] = false;

        if (!hasInterceptor()) {
            return false;
        }

        // The action is compared unmasked, so only the three plain actions take a branch. Other
        // actions fall through to the swiping check.
        int action = ev.getAction();
        Point touchPoint = new Point((int) ev.getX(), (int) ev.getY());

        if (action == MotionEvent.ACTION_DOWN) {
            downPoint.set(touchPoint.x, touchPoint.y);
            blocked = false;

            View pressedNew = targetProvider.findViewAt(downPoint);
            // A new press on the same item whose layout is showing, inside its button, sets
            // blocked. The later MOVE and UP events then return true with consumed false.
            if (null != pressedNew && pressedNew == pressedView && interceptor.isLayoutVisible()) {
                // 点到一个已经拖出按钮的item，但是点在可用区域
                if (!interceptor.isTouchOutside(pressedNew, ev)) {
                    blocked = true;
                    consumed[0] = false;
                    return true;
                }
            }

            // Any other press while a layout is showing dismisses it through onItemPressed with
            // the old item. swiping then eats every event until ACTION_UP reaches
            // handleTouchEvent.
            if (interceptor.isLayoutVisible()) {
                BaseItemHolder item = targetProvider.getItemInfo(pressedView);
                ListView listView = (ListView) targetProvider.getListView();

                if (null != item && null != listView) {
                    onItemPressed(listView, pressedView, item);
                }

                swiping = true;
                pressedView = null;
                skipNext = true;
                consumed[0] = true;
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // The return value says the helper made a decision, and consumed[0] says whether the
            // event is eaten. That is why blocked paths return true with consumed false.
            if (blocked) {
                consumed[0] = false;
                return true;
            }

            // 发生了滑动，在滑动结束之前都吸收Touch事件
            if (swiping) {
                consumed[0] = true;
                return true;
            }

            // 有按钮已显示，吸收事件
            if (interceptor.isLayoutVisible()) {
                consumed[0] = true;
                return true;
            }

            // 水平X轴的滑动
            int xmov = touchPoint.x - downPoint.x;
            int ymov = touchPoint.y - downPoint.y;
            // 用touchSlop作为left Swipe的判别阈值
            int touchSlop = ViewConfiguration.getTouchSlop() + 2;

            // 不是left Swipe时不拦截
            if (xmov >= 0) {
                // Rightward or purely vertical moves are left to the list.
                return false;
            }

            // left Swipe且条件满足
            if (Math.abs(xmov) > Math.abs(ymov) * 2 && Math.abs(xmov) > touchSlop) {
                // 找到滑动所在的Item
                pressedView = targetProvider.findViewAt(touchPoint);
                if (pressedView != null) {
                    // The pressed highlight is cleared on both the item and the list, so a swipe
                    // does not leave the row looking tapped.
                    pressedView.setPressed(false);
                    ((ListView) targetProvider.getListView()).setPressed(false);
                    BaseItemHolder item = targetProvider.getItemInfo(pressedView);
                    ListView listView = (ListView) targetProvider.getListView();

                    if (null != item && null != listView) {
                        onItemSlide(listView, pressedView, item);
                    }
                }

                // skipNext makes handleTouchEvent eat one following event that started the swipe.
                skipNext = true;
                consumed[0] = true;
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // UP is only handled while a layout is showing; otherwise it falls through to the
            // swiping check.
            if (interceptor.isLayoutVisible()) {
                View up = targetProvider.findViewAt(touchPoint);
                if (up != null) {
                    up.setPressed(false);
                }

                if (blocked) {
                    consumed[0] = false;
                    return true;
                }

                skipNext = true;
                consumed[0] = true;
                return true;
            }
        }

        // Covers unmatched actions and a non-swipe MOVE while a dismissal swipe is still running.
        if (swiping) {
            consumed[0] = true;
            return true;
        }

        return false;
    }

    /**
     * 响应onTouchEvent事件
     *
     * @param ev       触摸事件
     * @param consumed 输出参数，consumed[0]表示该Event是否被消耗
     */
    public boolean handleTouchEvent(MotionEvent ev, boolean[] consumed) {
        consumed[0] = false;

        if (!hasInterceptor()) {
            return false;
        }

        // swiping is cleared only here, on ACTION_UP, so every event up to and including the UP is
        // consumed.
        if (swiping) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // 明确结束滑动
                swiping = false;
            }

            consumed[0] = true;
            return true;
        }

        // Eats exactly one event after an intercept that set the flag.
        if (skipNext) {
            // 仅跳过一次
            skipNext = false;

            // 跳过本次event
            consumed[0] = true;
            return true;
        }

        if (interceptor.isLayoutVisible()) {
            // 有按钮拖出时，吸收事件
            consumed[0] = true;
            return true;
        }

        return false;
    }

    private boolean hasInterceptor() {
        return null != this.interceptor;
    }


    /**
     * 按钮已显示时按下的处理
     *
     * @param listView 包含Item的ListView
     * @param itemView 已拖出按钮的Item View
     * @param item     Item内部数据持有对象
     */
    protected abstract void onItemPressed(ListView listView, View itemView, BaseItemHolder item);

    /**
     * Item滑动时的处理
     *
     * @param listView 包含Item的ListView
     * @param itemView 正在滑动的Item View
     * @param item     Item内部数据持有对象
     */
    protected abstract void onItemSlide(ListView listView, View itemView, BaseItemHolder item);
}
