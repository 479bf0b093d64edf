// Server replacement: one app of a group's app list, with its permission switches, as the server keeps it.
package standin.server;

import java.util.ArrayList;
import java.util.List;

public class App {
  public int appid;
  public String name = "";
  public String iconUrl = "";
  public String minVersion = "";
  public boolean canRemove;
  public final List<Permission> permissions = new ArrayList<Permission>();

  public static class Permission {
    public String name = "";
    public String title = "";
    public String desc = "";
    public boolean on;
  }

  public Permission permission(String name) {
    for (Permission p : permissions) {
      if (p.name.equals(name)) {
        return p;
      }
    }
    return null;
  }
}
