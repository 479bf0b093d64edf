/*
 * Hides the soft keyboard whenever the attached view is touched, using that view's window token.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

/**
 * touch event listener to be associated for hiding keyboard
 */
public class HideKeyboardTouchListener implements View.OnTouchListener {
	final OpenTroopMemberListActivity activity;
	/** input method for this platform */
	final InputMethodManager inputManager;

	public HideKeyboardTouchListener(OpenTroopMemberListActivity s,
			InputMethodManager inputManager) {
		this.activity = s;
		this.inputManager = inputManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		this.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// Returning false leaves the touch unconsumed, so the view still handles it normally after
		// the keyboard is hidden.
		return false;
	}
}
