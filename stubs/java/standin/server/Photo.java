// Server replacement: one photo of a group's album as the server keeps it.
package standin.server;

import java.util.ArrayList;
import java.util.List;

public class Photo {
  public String url;
  public String name = "";
  /** Upload time, in seconds. */
  public long timestamp;

  /** One page of the group's album, newest first as the seed lists it. */
  public static List<Photo> page(Group group, int start, int count) {
    List<Photo> list = new ArrayList<Photo>();
    for (int i = Math.max(0, start); i < group.photos.size() && list.size() < count; i++) {
      list.add(group.photos.get(i));
    }
    return list;
  }
}
