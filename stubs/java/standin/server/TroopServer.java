// Server replacement: keeps the groups, members and users in memory, seeded from
// stubs/data/standin/troop-server.json, and answers each request from that state.
// Requests and replies on the wire carry a 4-byte big-endian length prefix (length included).
package standin.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TroopServer {
  public interface Command {
    byte[] handle(TroopServer server, String account, byte[] body);
  }

  public static final String SEED = "/standin/troop-server.json";
  private static TroopServer instance;
  public final Map<Long, Group> groups = new LinkedHashMap<Long, Group>();
  public final Map<Long, String> nicks = new HashMap<Long, String>();
  public final Map<Long, String> faces = new HashMap<Long, String>();
  /** Each user's friends: friend uin to the remark the user gave them. */
  public final Map<Long, Map<Long, String>> friends = new HashMap<Long, Map<Long, String>>();
  public long account;
  public int uniqueTitleFlag;
  public final GroupFiles files = new GroupFiles(this);
  /** Switches of the host's configuration that the host keeps in the account's preferences. */
  public final Map<String, Boolean> hostSwitches = new HashMap<String, Boolean>();
  private final Map<String, Command> commands = new HashMap<String, Command>();

  public static synchronized TroopServer get() {
    if (instance == null) {
      instance = new TroopServer(readSeed());
    }
    return instance;
  }

  public static synchronized void reset() {
    instance = null;
  }

  TroopServer(JSONObject seed) {
    try {
      load(seed);
    } catch (JSONException | IOException e) {
      throw new IllegalStateException("bad seed data", e);
    }
    GroupOptionCommand options = new GroupOptionCommand();
    register("OidbSvc.0x89a_0", options);
    register("OidbSvc.0x89a_8", options);
    register("OidbSvc.0x899_0", new MemberListCommand());
    register("OidbSvc.0x904_1", new RcvJoinFlagCommand());
    register("OidbSvc.0x568_9", new SearchOptionCommand());
    GroupInfoCommand info = new GroupInfoCommand();
    register("OidbSvc.0x88d_0", info);
    register("OidbSvc.0x88d_7", info);
    register("OidbSvc.0x88d_8", info);
    register("OidbSvc.0x79a_1", new ExtInfoCommand());
    register("OidbSvc.0x8c2_2", new RobotCommand());
    AppPermissionCommand apps = new AppPermissionCommand();
    register("OidbSvc.0xb69_1", apps);
    register("OidbSvc.0xb69_2", apps);
    GameBindCommand game = new GameBindCommand();
    register("gcbindgroupsso.get_appid", game);
    register("gcbindgroupsso.unbind_group", game);
    register("GroupFileAppSvr.GetFileSearch", new FileSearchCommand());
    register("OidbSvc.0x897_0", new VisitorCommand());
    register("troop.admin.modify", new AdminCommand());
  }

  public void register(String cmd, Command command) {
    commands.put(cmd, command);
  }

  public byte[] handle(String account, String cmd, byte[] wire) {
    if (wire == null || wire.length < 4 || ByteBuffer.wrap(wire).getInt() != wire.length) {
      return null;
    }
    byte[] reply = handlePkg(account, cmd, java.util.Arrays.copyOfRange(wire, 4, wire.length));
    if (reply == null) {
      return null;
    }
    return ByteBuffer.allocate(reply.length + 4).putInt(reply.length + 4).put(reply).array();
  }

  public byte[] handlePkg(String account, String cmd, byte[] body) {
    Command command = commands.get(cmd);
    return command == null ? null : command.handle(this, account, body);
  }

  public Group group(long code) {
    return groups.get(code);
  }

  /** The group of a code in text form; null for an unknown group or a code that is no number. */
  public Group group(String code) {
    try {
      return group(Long.parseLong(code));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public String nick(long uin) {
    String nick = nicks.get(uin);
    return nick != null ? nick : String.valueOf(uin);
  }

  /** The user's face image as a class-path resource, or null when the user has none. */
  public InputStream openFace(long uin) {
    String face = faces.get(uin);
    return face == null ? null : TroopServer.class.getResourceAsStream("/standin/" + face);
  }

  public Group groupByUin(long uin) {
    for (Group g : groups.values()) {
      if (g.uin == uin) {
        return g;
      }
    }
    return null;
  }

  public String remark(long owner, long uin) {
    Map<Long, String> list = friends.get(owner);
    return list == null ? null : list.get(uin);
  }

  public List<Group> groupsOf(long uin) {
    List<Group> list = new ArrayList<Group>();
    for (Group g : groups.values()) {
      if (g.member(uin) != null) {
        list.add(g);
      }
    }
    return list;
  }

  /**
   * Puts the group's apps in the given order. Every id must be one of the group's apps, once; a
   * removable app left out is removed from the group. Returns false, changing nothing, for an
   * unknown group or id, a repeated id, or a fixed app left out.
   */
  public synchronized boolean sortApps(long code, List<Integer> appids) {
    Group g = groups.get(code);
    if (g == null) {
      return false;
    }
    List<App> sorted = new ArrayList<App>();
    for (Integer id : appids) {
      App found = g.app(id);
      if (found == null || sorted.contains(found)) {
        return false;
      }
      sorted.add(found);
    }
    for (App a : g.apps) {
      if (!sorted.contains(a) && !a.canRemove) {
        return false;
      }
    }
    g.apps.clear();
    g.apps.addAll(sorted);
    return true;
  }

  /** Seed files: their bytes come from stubs/data/standin/files, their times count back from now. */
  private static void loadFiles(Group g, JSONArray files) throws JSONException, IOException {
    if (files == null) {
      return;
    }
    long now = System.currentTimeMillis() / 1000;
    for (int i = 0; i < files.length(); i++) {
      JSONObject fo = files.getJSONObject(i);
      GroupFile f = new GroupFile();
      f.id = java.util.UUID.nameUUIDFromBytes((g.code + "/" + fo.getString("name")).getBytes(StandardCharsets.UTF_8)).toString();
      f.path = "/" + f.id;
      f.name = fo.getString("name");
      f.uploader = fo.getLong("uploader");
      f.uploadTime = now - fo.optInt("ageDays") * 86400L - i * 60;
      f.busId = fo.optInt("busId", 102);
      f.expireTime = fo.has("lifeDays") ? now + fo.getInt("lifeDays") * 86400L : 0;
      try (InputStream in = TroopServer.class.getResourceAsStream("/standin/files/" + fo.getString("content"))) {
        f.content = readAll(in);
      }
      f.size = f.content.length;
      g.files.add(f);
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  private static JSONObject readSeed() {
    try (InputStream in = TroopServer.class.getResourceAsStream(SEED)) {
      return new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
    } catch (IOException | JSONException | NullPointerException e) {
      throw new IllegalStateException("cannot read " + SEED, e);
    }
  }

  private void load(JSONObject seed) throws JSONException, IOException {
    account = seed.getLong("account");
    uniqueTitleFlag = seed.optInt("uniqueTitleFlag");
    JSONObject switches = seed.optJSONObject("hostSwitches");
    for (int i = 0; switches != null && i < switches.names().length(); i++) {
      String name = switches.names().getString(i);
      hostSwitches.put(name, switches.getBoolean(name));
    }
    JSONArray users = seed.getJSONArray("users");
    for (int i = 0; i < users.length(); i++) {
      JSONObject u = users.getJSONObject(i);
      nicks.put(u.getLong("uin"), u.getString("nick"));
      if (u.has("face")) {
        faces.put(u.getLong("uin"), u.getString("face"));
      }
      JSONArray fl = u.optJSONArray("friends");
      for (int j = 0; fl != null && j < fl.length(); j++) {
        JSONObject f = fl.getJSONObject(j);
        Map<Long, String> list = friends.get(u.getLong("uin"));
        if (list == null) {
          list = new LinkedHashMap<Long, String>();
          friends.put(u.getLong("uin"), list);
        }
        list.put(f.getLong("uin"), f.optString("remark"));
      }
    }
    JSONArray list = seed.getJSONArray("groups");
    for (int i = 0; i < list.length(); i++) {
      JSONObject o = list.getJSONObject(i);
      Group g = new Group();
      g.code = o.getLong("code");
      g.name = o.getString("name");
      g.owner = o.getLong("owner");
      g.groupOption = (short) o.optInt("groupOption", 2);
      g.inviteOption = (short) o.optInt("inviteOption");
      g.privilegeFlag = o.optLong("privilegeFlag");
      g.appPrivilegeFlag = o.optLong("appPrivilegeFlag");
      g.flagExt = o.optLong("flagExt");
      g.flagExt3 = o.optLong("flagExt3");
      g.typeExt = o.optInt("typeExt");
      g.tribeStatus = o.optInt("tribeStatus");
      g.question = o.optString("question");
      g.answer = o.optString("answer");
      g.searchOption = (byte) o.optInt("searchOption");
      g.memberMax = o.optInt("memberMax", 200);
      g.maxAdminNum = o.optInt("maxAdminNum", 10);
      g.payNumber = (float) o.optDouble("payNumber", 0);
      g.timestamp = o.optLong("timestamp");
      g.newTroop = o.optBoolean("newTroop");
      g.hasHead = o.optBoolean("hasHead", true);
      g.hasName = o.optBoolean("hasName", true);
      g.robotUin = o.optLong("robotUin");
      g.tribeId = o.optLong("tribeId");
      g.tribeName = o.optString("tribeName");
      g.modifyCountdown = o.optInt("modifyCountdown");
      g.gameName = o.optString("gameName");
      JSONArray visitors = o.optJSONArray("visitors");
      for (int j = 0; visitors != null && j < visitors.length(); j++) {
        g.visitors.add(visitors.getLong(j));
      }
      loadFiles(g, o.optJSONArray("files"));
      g.uin = o.optLong("uin", g.code);
      g.hotChat = o.optBoolean("hotChat");
      JSONObject card = o.optJSONObject("openCard");
      if (card != null) {
        g.open = true;
        g.intro = card.optString("intro");
        g.location = card.optString("location");
        g.coverUrl = card.optString("coverUrl");
        g.faceId = card.optInt("faceId");
        g.distance = card.optInt("distance");
        g.actTitle = card.optString("actTitle");
        g.actUrl = card.optString("actUrl");
        g.actSummary = card.optString("actSummary");
        g.actImageUrl = card.optString("actImageUrl");
      }
      JSONArray ps = o.optJSONArray("photos");
      for (int j = 0; ps != null && j < ps.length(); j++) {
        JSONObject po = ps.getJSONObject(j);
        Photo p = new Photo();
        p.url = po.getString("url");
        p.name = po.optString("name");
        p.timestamp = po.optLong("timestamp");
        g.photos.add(p);
      }
      JSONArray members = o.getJSONArray("members");
      for (int j = 0; j < members.length(); j++) {
        JSONObject mo = members.getJSONObject(j);
        Member m = new Member();
        m.uin = mo.getLong("uin");
        m.card = mo.optString("card");
        m.admin = mo.optBoolean("admin");
        m.flagEx = mo.optInt("flagEx");
        m.joinTime = mo.optLong("joinTime");
        g.members.add(m);
      }
      JSONArray apps = o.optJSONArray("apps");
      for (int j = 0; apps != null && j < apps.length(); j++) {
        JSONObject ao = apps.getJSONObject(j);
        App a = new App();
        a.appid = ao.getInt("appid");
        a.name = ao.getString("name");
        a.iconUrl = ao.optString("iconUrl");
        a.minVersion = ao.optString("minVersion");
        a.canRemove = ao.optBoolean("canRemove");
        JSONArray perms = ao.optJSONArray("permissions");
        for (int k = 0; perms != null && k < perms.length(); k++) {
          JSONObject po = perms.getJSONObject(k);
          App.Permission p = new App.Permission();
          p.name = po.getString("name");
          p.title = po.optString("title");
          p.desc = po.optString("desc");
          p.on = po.optBoolean("on");
          a.permissions.add(p);
        }
        g.apps.add(a);
      }
      groups.put(g.code, g);
    }
  }
}
