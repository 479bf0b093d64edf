// Stand-in for the host's Chinese-to-pinyin converter.
package com.tencent.mobileqq.utils;

import android.icu.text.Transliterator;

public class ChnToSpell {
  private static Transliterator transliterator;

  /** The pinyin of the text without tones or spaces ("张伟" gives "zhangwei"); mode 1 is full spelling. */
  public static synchronized String MakeSpellCode(String text, int mode) {
    if (text == null) {
      return null;
    }
    if (transliterator == null) {
      transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }
    return transliterator.transliterate(text).replace(" ", "");
  }
}
