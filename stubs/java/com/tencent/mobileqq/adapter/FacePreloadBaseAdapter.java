// Stand-in for the host's list adapter base that supplies member faces from the host's face cache
// (each uin's face drawn once into a bitmap and kept).
package com.tencent.mobileqq.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;

import com.tencent.mobileqq.app.QQAppInterface;
import com.tencent.widget.XListView;

import java.util.HashMap;
import java.util.Map;

public abstract class FacePreloadBaseAdapter extends BaseAdapter {
  public static class FaceInfo {
    public String uin;

    public FaceInfo() {
    }

    public FaceInfo(FacePreloadBaseAdapter adapter) {
    }
  }

  private static final int FACE_SIZE = 80;
  protected final Context context;
  protected final QQAppInterface app;
  protected final XListView listView;
  private final int faceType;
  private final Map<String, Bitmap> faces = new HashMap<String, Bitmap>();

  public FacePreloadBaseAdapter(Context context, QQAppInterface app, XListView listView, int faceType,
      boolean preload) {
    this.context = context;
    this.app = app;
    this.listView = listView;
    this.faceType = faceType;
  }

  /** The face info (the uin) of the row at a position. */
  protected abstract Object getFaceInfo(int position);

  public Bitmap getFaceBitmap(String uin) {
    return getFaceBitmap(faceType, uin);
  }

  public Bitmap getFaceBitmap(int type, String uin) {
    Bitmap face = faces.get(uin);
    if (face == null) {
      Drawable drawable = app.getFaceDrawable(uin);
      face = Bitmap.createBitmap(FACE_SIZE, FACE_SIZE, Bitmap.Config.ARGB_8888);
      drawable.setBounds(0, 0, FACE_SIZE, FACE_SIZE);
      drawable.draw(new Canvas(face));
      faces.put(uin, face);
    }
    return face;
  }
}
