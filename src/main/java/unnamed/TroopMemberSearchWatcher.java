/*
 * Text watcher on the member search field. After each edit it reads the field's current text from
 * the activity, trims surrounding whitespace and passes the result to searchMembers. The
 * before-change and on-change callbacks only log.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.activity.OpenTroopMemberListActivity;

public class TroopMemberSearchWatcher implements TextWatcher {
    final OpenTroopMemberListActivity activity;

    private TroopMemberSearchWatcher(final OpenTroopMemberListActivity activity) {
        this.activity = activity;
    }

    /**
     * The FinishOnClickListener argument is neither used nor stored.
     */
    public TroopMemberSearchWatcher(final OpenTroopMemberListActivity activity, final FinishOnClickListener f) {
        this(activity);
    }

    public void afterTextChanged(final Editable editable) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNKffckCEDUSUfPdU1dBqZpIoTldaJy/qz+2AkZ3sOkbh3rw8TtmDJZxLsIarWCOlUc=", 1);
        // The query comes from the activity's searchEditText, not from the Editable passed in. An
        // entry of only spaces becomes an empty query.
        final String trim = this.activity.searchEditText.getText().toString().trim();
        this.activity.searchMembers(trim);
    }

    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNKffckCEDUSUWZ1kBFxTh7JKd6UidWQ+zSyP6ry7/+xghu1GFp4JK/jYeCGCGWIb+J6ud+klgojcJ4rwPz+MVS9", 1);
    }

    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        CrowdLogCat.getInstance().logForComponent(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE++ZzS1vsFmXwELKoSc/fmfLLl4FeiRG9IGMNhSImis5LJmbGs+D/pNKffckCEDUSUcTK9LFCWTqSLpFdLs0ZXym7qWoMtLxSxnQAkJEzTCkDernfpJYKI3AfiHAOITc6kQ==", 1);
    }
}
