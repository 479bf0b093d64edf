// Stand-in for the host's settings row with a label and a switch.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.widget.Switch;

/**
 * The background type places the row in its group: 0 alone, 1 first, 2 middle, 3 last.
 */
public class FormSwitchItem extends LinearLayout {
  private final TextView textView;
  private final Switch switchView;
  private int bgType = -1;

  public FormSwitchItem(Context context) {
    this(context, null);
  }

  public FormSwitchItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
    setPadding(pad, pad, pad, pad);
    textView = new TextView(context);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
    switchView = new Switch(context);
    addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    setBgType(0);
  }

  public Switch getSwitch() {
    return switchView;
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }

  public void setBgType(int type) {
    if (type == bgType) {
      return;
    }
    bgType = type;
    float r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    float top = type == 0 || type == 1 ? r : 0;
    float bottom = type == 0 || type == 3 ? r : 0;
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(Color.WHITE);
    bg.setCornerRadii(new float[] {top, top, top, top, bottom, bottom, bottom, bottom});
    setBackground(bg);
  }

  public void setChecked(boolean checked) {
    switchView.setChecked(checked);
  }

  public boolean isChecked() {
    return switchView.isChecked();
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    switchView.setOnCheckedChangeListener(listener);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    switchView.setEnabled(enabled);
  }
}
