// Server replacement: GroupFileAppSvr.GetFileSearch, a group's files of one type (1 documents,
// 2 videos, 3 music, 4 pictures, 10000 the rest, told by the name's extension), newest first,
// paged by a cookie that holds the offset of the next page. An account that is not a member gets -22.
package standin.server;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tencent.im.cs.cmd0x383.cmd0x383;

public class FileSearchCommand implements TroopServer.Command {
  public static final int RET_FAILED = -1;
  public static final int RET_NOT_MEMBER = -22;
  private static final List<List<String>> TYPES = Arrays.asList(
      Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt"),
      Arrays.asList("mp4", "avi", "mov", "mkv", "rmvb", "wmv"),
      Arrays.asList("mp3", "wav", "flac", "aac", "m4a", "ape"),
      Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));

  public static int fileType(String name) {
    String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    for (int i = 0; i < TYPES.size(); i++) {
      if (TYPES.get(i).contains(ext)) {
        return i + 1;
      }
    }
    return 10000;
  }

  public byte[] handle(TroopServer server, String account, byte[] body) {
    cmd0x383.ReqBody req = new cmd0x383.ReqBody();
    cmd0x383.RspBody rsp = new cmd0x383.RspBody();
    try {
      req.mergeFrom(body);
    } catch (InvalidProtocolBufferMicroException e) {
      rsp.int32_ret_code.set(RET_FAILED);
      return rsp.toByteArray();
    }
    Group g = server.group(req.uint64_groupcode.get());
    if (g == null) {
      rsp.int32_ret_code.set(RET_FAILED);
      return rsp.toByteArray();
    }
    if (g.member(Long.parseLong(account)) == null) {
      rsp.int32_ret_code.set(RET_NOT_MEMBER);
      return rsp.toByteArray();
    }
    cmd0x383.ApplyFileSearchReqBody ask = req.msg_file_search_req_body;
    List<GroupFile> found = new ArrayList<GroupFile>();
    for (GroupFile f : GroupFiles.sorted(g)) {
      if (fileType(f.name) == ask.uint32_file_type.get()) {
        found.add(f);
      }
    }
    String cookie = ask.bytes_sync_cookie.get().toStringUtf8();
    int from = cookie.isEmpty() ? 0 : Integer.parseInt(cookie);
    int to = Math.min(found.size(), from + ask.uint32_count.get());
    cmd0x383.ApplyFileSearchRspBody page = rsp.msg_file_search_rsp_body;
    for (GroupFile f : found.subList(Math.min(from, to), to)) {
      cmd0x383.ApplyFileSearchRspBody.Item item = new cmd0x383.ApplyFileSearchRspBody.Item();
      item.uint64_group_code.set(g.code);
      item.uint64_uploader_uin.set(f.uploader);
      item.str_uploader_name.set(server.nick(f.uploader));
      item.str_file_path.set(f.path);
      item.str_file_name.set(f.name);
      item.uint64_file_size.set(f.size);
      item.uint32_bus_id.set(f.busId);
      item.uint32_upload_time.set((int) f.uploadTime);
      page.item_list.add(item);
    }
    page.bytes_sync_cookie.set(ByteStringMicro.copyFromUtf8(String.valueOf(to)));
    page.uint32_is_end.set(to >= found.size() ? 1 : 0);
    page.uint32_total_match_count.set(found.size());
    rsp.int32_ret_code.set(0);
    return rsp.toByteArray();
  }
}
