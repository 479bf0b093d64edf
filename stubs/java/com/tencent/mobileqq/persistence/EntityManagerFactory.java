// Stand-in for the host's entity store: one SQLite table of class, key and serialized entity.
package com.tencent.mobileqq.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EntityManagerFactory {
  private final SQLiteOpenHelper helper;

  public EntityManagerFactory(Context context, String name) {
    this.helper = new SQLiteOpenHelper(context, name, null, 1) {
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE entity (cls TEXT NOT NULL, k TEXT NOT NULL, data BLOB, PRIMARY KEY (cls, k))");
      }

      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  public EntityManager createEntityManager() {
    return new EntityManager(helper.getWritableDatabase());
  }
}
