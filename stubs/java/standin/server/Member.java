// Server replacement: one member of a group as the server keeps it.
package standin.server;

public class Member {
  public long uin;
  public String card = "";
  public boolean admin;
  public int flagEx;
  public long joinTime;
}
