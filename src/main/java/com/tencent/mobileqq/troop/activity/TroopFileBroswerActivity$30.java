/*
 * Shows the soft keyboard for the EditText given at construction each time this task runs, so a
 * caller can post the request to happen later.
 */
package com.tencent.mobileqq.troop.activity;

import android.widget.EditText;

import unnamed.InputMethodUtil;

class TroopFileBroswerActivity$30
    implements Runnable
{

    final TroopFileBroswerActivity this$0;
    final EditText editText;

    TroopFileBroswerActivity$30(TroopFileBroswerActivity troopfilebrosweractivity, EditText edittext)
    {
        this$0 = troopfilebrosweractivity;
        editText = edittext;
    }

    @Override
    public void run()
    {
        InputMethodUtil.showSoftInput(editText);
    }
}
