// Stand-in for the host's member picker screen: lists the group's members as check boxes (the
// uins in param_uins_selected_default checked) and returns the checked ones as result_set.
package com.tencent.qidian.selectmember.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tencent.common.app.BaseApplicationImpl;

import java.util.ArrayList;
import java.util.List;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;

public class SelectMemberActivity extends Activity {
  private final List<CheckBox> boxes = new ArrayList<CheckBox>();

  public static class ResultRecord implements Parcelable {
    public static final Parcelable.Creator<ResultRecord> CREATOR = new Parcelable.Creator<ResultRecord>() {
      public ResultRecord createFromParcel(Parcel in) {
        ResultRecord record = new ResultRecord();
        record.uin = in.readString();
        return record;
      }

      public ResultRecord[] newArray(int size) {
        return new ResultRecord[size];
      }
    };
    public String uin;

    public int describeContents() {
      return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
      out.writeString(uin);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent.getIntExtra("param_title", 0) != 0) {
      setTitle(intent.getIntExtra("param_title", 0));
    }
    ArrayList<String> selected = intent.getStringArrayListExtra("param_uins_selected_default");
    String account = BaseApplicationImpl.getApplication().getRuntime().getAccount();
    boolean showMyself = intent.getBooleanExtra("param_show_myself", false);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TroopServer server = TroopServer.get();
    Group group = server.group(Long.parseLong(intent.getStringExtra("group_uin")));
    if (group != null) {
      for (Member m : group.members) {
        String uin = String.valueOf(m.uin);
        if (!showMyself && uin.equals(account)) {
          continue;
        }
        CheckBox box = new CheckBox(this);
        box.setText((m.card.length() > 0 ? m.card : server.nick(m.uin)) + " (" + uin + ")");
        box.setTag(uin);
        box.setChecked(selected != null && selected.contains(uin));
        boxes.add(box);
        root.addView(box);
      }
    }
    Button done = new Button(this);
    if (intent.getIntExtra("param_done_button_wording", 0) != 0) {
      done.setText(intent.getIntExtra("param_done_button_wording", 0));
    }
    done.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        finishWithSelection();
      }
    });
    root.addView(done);
    setContentView(root);
  }

  void finishWithSelection() {
    ArrayList<ResultRecord> records = new ArrayList<ResultRecord>();
    for (CheckBox box : boxes) {
      if (box.isChecked()) {
        ResultRecord record = new ResultRecord();
        record.uin = (String) box.getTag();
        records.add(record);
      }
    }
    if (records.size() < getIntent().getIntExtra("param_min", 0)) {
      return;
    }
    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("result_set", records));
    finish();
  }
}
