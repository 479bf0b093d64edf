// Stand-in for the host's entity manager: find, persist, update and remove serialized entities.
package com.tencent.mobileqq.persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class EntityManager {
  private final SQLiteDatabase db;

  EntityManager(SQLiteDatabase db) {
    this.db = db;
  }

  public Entity find(Class<? extends Entity> cls, String key) {
    Cursor c = db.rawQuery("SELECT data FROM entity WHERE cls = ? AND k = ?", new String[] {cls.getName(), key});
    try {
      if (!c.moveToFirst()) {
        return null;
      }
      Entity e = (Entity) new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0))).readObject();
      e.setStatus(Entity.MANAGED);
      return e;
    } catch (IOException | ClassNotFoundException ex) {
      return null;
    } finally {
      c.close();
    }
  }

  public void persist(Entity entity) {
    entity.setStatus(Entity.MANAGED);
    db.insertWithOnConflict("entity", null, values(entity), SQLiteDatabase.CONFLICT_REPLACE);
  }

  public boolean update(Entity entity) {
    return db.update("entity", values(entity), "cls = ? AND k = ?",
        new String[] {entity.getClass().getName(), entity.getEntityKey()}) > 0;
  }

  public boolean remove(Entity entity) {
    return db.delete("entity", "cls = ? AND k = ?", new String[] {entity.getClass().getName(), entity.getEntityKey()}) > 0;
  }

  public void close() {
  }

  private static ContentValues values(Entity entity) {
    ContentValues v = new ContentValues();
    v.put("cls", entity.getClass().getName());
    v.put("k", entity.getEntityKey());
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(out);
      oos.writeObject(entity);
      oos.close();
      v.put("data", out.toByteArray());
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return v;
  }
}
