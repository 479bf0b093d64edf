// Stand-in for the host's Chinese-to-pinyin converter, on the platform's ICU transliterator.
package com.tencent.mobileqq.utils;

import android.content.Context;
import android.icu.text.Transliterator;

public class ChnToSpell {
  /** MakeSpellCode modes: the full spelling, or the first letter of each Chinese character. */
  public static final int TYPE_FULL = 1;
  public static final int TYPE_INITIALS = 2;
  private static Transliterator transliterator;

  public static synchronized void init(Context context) {
    if (transliterator == null) {
      transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }
  }

  /** The pinyin of the text without tones or spaces: "张伟" gives "zhangwei" (mode 1) or "zw" (mode 2). */
  public static synchronized String MakeSpellCode(String text, int mode) {
    if (text == null) {
      return null;
    }
    init(null);
    if (mode != TYPE_INITIALS) {
      return transliterator.transliterate(text).replace(" ", "");
    }
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
      int cp = text.codePointAt(i);
      String ch = new String(Character.toChars(cp));
      if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
        String spelled = transliterator.transliterate(ch).trim();
        out.append(spelled.isEmpty() ? "" : spelled.substring(0, 1));
      } else if (!" ".equals(ch)) {
        out.append(ch);
      }
    }
    return out.toString();
  }
}
