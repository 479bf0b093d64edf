// Stand-in for the host's file viewer screen: shows the name and the start of the local file it was given.
package com.tencent.mobileqq.filemanager.activity.fileviewer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mobileqq.filemanager.data.ForwardFileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NewFileViewerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    ForwardFileInfo info = getIntent().getParcelableExtra("fileinfo");
    String text = info == null ? "" : info.getFileName();
    if (info != null && info.getLocalPath() != null) {
      try {
        byte[] content = Files.readAllBytes(new File(info.getLocalPath()).toPath());
        text += "\n" + new String(content, 0, Math.min(content.length, 2048), StandardCharsets.UTF_8);
      } catch (IOException e) {
        text += "\n文件不存在";
      }
    }
    view.setText(text);
    setContentView(view);
  }
}
