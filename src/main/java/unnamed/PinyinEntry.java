/*
 * Holds a Chinese text with its pinyin and the pinyin length, which is computed once in the
 * constructor.
 */
package unnamed;

import android.content.Context;

public class PinyinEntry {

    public PinyinEntry(Context context, String hanzi, String pinyin) {
        super();
        this.hanzi = hanzi;
        this.pinyin = pinyin;
        // A null pinyin throws here.
        pinyinLength = pinyin.length();
    }

    String hanzi;
    String pinyin;
    int pinyinLength;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        // Only non-null fields are printed, each preceded by a comma separator.
        if (hanzi != null)
            builder.append(", hanzi = ").append(hanzi);

        if (pinyin != null)
            builder.append(", pinyin = ").append(pinyin);

        return builder.toString();
    }
}
