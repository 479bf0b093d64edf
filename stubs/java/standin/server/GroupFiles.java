// Server replacement: the group file space (list, page, upload, download, delete),
// answering from each group's files; an unknown group gets an error.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class GroupFiles {
  public static class GroupFileException extends Exception {
    public final int code;

    public GroupFileException(int code, String message) {
      super(message);
      this.code = code;
    }
  }

  public static final int ERR_NO_GROUP = -1;
  public static final int ERR_NO_FILE = -136;
  public static final int ERR_NOT_ALLOWED = -107;
  public static final int ERR_NOT_MEMBER = -22;
  private final TroopServer server;

  GroupFiles(TroopServer server) {
    this.server = server;
  }

  private Group group(long code) throws GroupFileException {
    Group g = server.group(code);
    if (g == null) {
      throw new GroupFileException(ERR_NO_GROUP, "群不存在");
    }
    return g;
  }

  /** The group's files, newest first, from offset on, at most count of them. */
  public synchronized List<GroupFile> list(long code, int offset, int count) throws GroupFileException {
    List<GroupFile> all = sorted(group(code));
    List<GroupFile> page = new ArrayList<GroupFile>();
    for (int i = Math.max(0, offset); i < all.size() && page.size() < count; i++) {
      page.add(all.get(i));
    }
    return page;
  }

  public synchronized int count(long code) throws GroupFileException {
    return group(code).files.size();
  }

  public synchronized GroupFile find(long code, String pathOrId) throws GroupFileException {
    for (GroupFile f : group(code).files) {
      if (f.path.equals(pathOrId) || f.id.equals(pathOrId)) {
        return f;
      }
    }
    throw new GroupFileException(ERR_NO_FILE, "文件不存在或已被删除");
  }

  public synchronized GroupFile upload(long code, String id, long uploader, String name, byte[] content, int busId)
      throws GroupFileException {
    Group g = group(code);
    if (g.member(uploader) == null) {
      throw new GroupFileException(ERR_NOT_MEMBER, "你不是该群成员");
    }
    GroupFile f = new GroupFile();
    f.id = id != null ? id : UUID.randomUUID().toString();
    f.path = "/" + f.id;
    f.name = name;
    f.uploader = uploader;
    f.uploadTime = System.currentTimeMillis() / 1000;
    f.busId = busId;
    f.content = content;
    f.size = content.length;
    g.files.add(f);
    return f;
  }

  public synchronized byte[] download(long code, String pathOrId) throws GroupFileException {
    return find(code, pathOrId).content;
  }

  /** The owner, an admin or the uploader may delete a file. */
  public synchronized void delete(long code, long operator, String pathOrId) throws GroupFileException {
    Group g = group(code);
    GroupFile f = find(code, pathOrId);
    Member m = g.member(operator);
    if (g.owner != operator && (m == null || !m.admin) && f.uploader != operator) {
      throw new GroupFileException(ERR_NOT_ALLOWED, "只有管理员或上传者可以删除文件");
    }
    g.files.remove(f);
  }

  static List<GroupFile> sorted(Group g) {
    List<GroupFile> all = new ArrayList<GroupFile>(g.files);
    Collections.sort(all, new Comparator<GroupFile>() {
      public int compare(GroupFile a, GroupFile b) {
        return Long.compare(b.uploadTime, a.uploadTime);
      }
    });
    return all;
  }
}
