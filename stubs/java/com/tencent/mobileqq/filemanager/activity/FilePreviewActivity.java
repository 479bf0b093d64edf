// Stand-in for the host's online file preview screen: shows the start of the file the preview
// controller reads.
package com.tencent.mobileqq.filemanager.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.mobileqq.troop.data.TroopFilePreviewController;

import java.nio.charset.StandardCharsets;

public class FilePreviewActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    String name = getIntent().getStringExtra("offline_file_name");
    QQAppInterface app = (QQAppInterface) BaseApplicationImpl.getApplication().getRuntime(QQAppInterface.class.getName());
    TroopFilePreviewController controller = app.getFileManagerCenter().getPreviewController();
    byte[] content = controller == null ? null : controller.loadContent();
    view.setText(name + "\n" + (content == null ? "无法预览" : new String(content, 0, Math.min(content.length, 2048), StandardCharsets.UTF_8)));
    setContentView(view);
  }
}
