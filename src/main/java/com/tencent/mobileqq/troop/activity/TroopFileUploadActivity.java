/*
 * Shows the upload file list for one troop, whose numeric uin arrives as a string extra on the
 * launching intent. onCreate builds a list view backed by an adapter, looks up the per-troop file
 * and transfer managers, and registers the adapter with the file manager so it gets updates until
 * onDestroy unregisters it. An error observer is created once and attached only between onResume
 * and onStop. A result code of 4 from a child activity is passed on by opening the chat screen and
 * finishing with the same code.
 */
package com.tencent.mobileqq.troop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mobileqq.activity.ChatActivity;
import com.tencent.mobileqq.app.utils.CrowdLogCat;
import com.tencent.mobileqq.troop.data.TroopFileUploadAdapter;
import com.tencent.mobileqq.troop.utils.TroopFileError;
import com.tencent.mobileqq.troop.utils.TroopFileManager;
import com.tencent.mobileqq.troop.utils.TroopFileTransferManager;
import com.tencent.mobileqq.troop.widget.TroopFileListView;
import com.tencent.qphone.base.util.QLog;

import cooperation.troop.TroopProxyActivity;

public class TroopFileUploadActivity extends BaseTroopPluginActivity {
    public final String tag = "TroopFileUploadActivity";
    /**
     * Stays 0 when the extra is missing or is not a valid long, and the adapter and managers are
     * then built for 0.
     */
    public long troopUin;
    public TroopFileManager fileManager;
    public TroopFileTransferManager transferManager;
    public TroopFileError.TroopFileErrorObserver errorObserver;
    public TroopFileUploadAdapter adapter;
    public TroopFileListView listView;

    @Override
    protected void onCreate(Bundle bundle) {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6SfZ49Sxx/eYpo7sASTaaE9aKXoeisgJhWIA==", 1);
        super.onCreate(bundle);
        setContentView(2130903412);
        String stringExtra = getIntent().getStringExtra(TroopProxyActivity.TROOP_UIN_KEY);
        if (stringExtra != null) {
            try {
                this.troopUin = Long.valueOf(stringExtra);
            } catch (NumberFormatException unused) {
                QLog.e("TroopFileUploadActivity", 2, "NumberFormatException");
            }
        }
        setTitle(2131560298);
        this.emptyView.setText(2131560299);
        this.emptyView.setVisibility(View.GONE);
        this.listView = ((TroopFileListView) findViewById(2131232527));
        // Rows start at the top and the list does not scroll by itself when new items arrive.
        this.listView.setStackFromBottom(false);
        this.listView.setTranscriptMode(0);
        this.adapter = new TroopFileUploadAdapter(this.troopUin, this.app, this, this.listView);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnListViewSlideListener(this.adapter.getSlideListener());
        this.fileManager = TroopFileManager.getMgrByTroopUin(this.app, this.troopUin);
        this.transferManager = TroopFileTransferManager.getMgrByTroopUin(this.app, this.troopUin);
        // Paired with the unregister in onDestroy; without it the manager would keep a reference
        // to the adapter after the activity is gone.
        this.fileManager.registerObserver(this.adapter);
        this.errorObserver = new TroopFileError.TroopFileErrorObserver(this, this.troopUin, this.app);
    }

    @Override
    protected void onResume() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6SfaX9KYbw8t0QJbfWHcBt/WQ=", 1);
        super.onResume();
        // Added here and removed in onStop, so errors reach this screen only while it is visible;
        // returning after onStop adds it again.
        TroopFileError.addErrorHandleObserver(this.app, this.errorObserver);
    }

    @Override
    protected void onStop() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6SfXSgMelVwtN5zFGxyq7KRQ0=", 1);
        TroopFileError.removeErrorHandleObserver(this.app, this.errorObserver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6SfRN/3kMENAQ1qoI8054cdUc=", 1);
        super.onDestroy();
        this.fileManager.unregisterObserver(this.adapter);
    }

    public void releaseScreenShot() {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6Sfa81pvj+ORjQEve0cz/6ESECYB56ALz9og==", 1);
        // The view is VISIBLE (0) only when the transfer manager has no tasks; any other count,
        // for example 3, makes it GONE (8).
        int taskCount = this.transferManager.getTaskCount();
        View findViewById = findViewById(2131232528);
        int visibility = 0;
        if (taskCount != 0) {
            visibility = 8;
        }
        findViewById.setVisibility(visibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        CrowdLogCat.getInstance().log(this, "+YOKDqVdCPFsvl1fykiZFLf+bPwLk9RgbNL++H4SbAhX1Frzl9RE+3jIbIRgxZ+SdlmhgvyNOEMEUjitgV6SfTCt02EcSmedhNeyoWqi9Ea9b7gZruDxEDBMBIpsNEuTehoDXaA2194=", 1);
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 4) {
            // The chat screen starts only if the result carries extras, which are copied into a
            // new Bundle; either way this activity hands code 4 and the original intent to its
            // caller and closes.
            if (!(intent == null || intent.getExtras() == null)) {
                Bundle extras = intent.getExtras();
                Intent intent2 = new Intent(this, ChatActivity.class);
                intent2.putExtras(new Bundle(extras));
                // NEW_TASK with CLEAR_TOP closes any activities stacked above an existing chat
                // instance instead of adding one more on top.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
            }
            setResult(4, intent);
            finish();
        }
    }
}
