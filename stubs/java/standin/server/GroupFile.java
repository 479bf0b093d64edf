// Server replacement: one file of a group's file space as the server keeps it (its record and its bytes).
package standin.server;

public class GroupFile {
  public String id = "";
  public String path = "";
  public String name = "";
  public long size;
  public int busId = 102;
  public long uploader;
  public long uploadTime;
  public long expireTime;
  public byte[] content = new byte[0];
}
