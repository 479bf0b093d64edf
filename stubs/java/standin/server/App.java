// Server replacement: one app of a group's app list as the server keeps it.
package standin.server;

public class App {
  public int appid;
  public String name = "";
  public String iconUrl = "";
  public String minVersion = "";
  public boolean canRemove;
}
