// Stand-in message class for the group-file search command (GroupFileAppSvr.GetFileSearch, 0x383), only the fields this plug-in uses.
package tencent.im.cs.cmd0x383;

import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

public final class cmd0x383 {
  private cmd0x383() {
  }

  public static final class ReqBody extends MessageMicro<ReqBody> {
    public final PBUInt64Field uint64_groupcode = new PBUInt64Field(1);
    public final PBUInt32Field uint32_app_id = new PBUInt32Field(2);
    public final ApplyFileSearchReqBody msg_file_search_req_body = field(3, new ApplyFileSearchReqBody());
  }

  public static final class ApplyFileSearchReqBody extends MessageMicro<ApplyFileSearchReqBody> {
    public final PBBytesField bytes_sync_cookie = new PBBytesField(1);
    public final PBUInt32Field uint32_search_type = new PBUInt32Field(2);
    public final PBUInt32Field uint32_file_type = new PBUInt32Field(3);
    public final PBUInt32Field uint32_count = new PBUInt32Field(4);
  }

  public static final class RspBody extends MessageMicro<RspBody> {
    public final PBInt32Field int32_ret_code = new PBInt32Field(1);
    public final ApplyFileSearchRspBody msg_file_search_rsp_body = field(2, new ApplyFileSearchRspBody());
  }

  public static final class ApplyFileSearchRspBody extends MessageMicro<ApplyFileSearchRspBody> {
    public final PBBytesField bytes_sync_cookie = new PBBytesField(1);
    public final PBUInt32Field uint32_is_end = new PBUInt32Field(2);
    public final PBBytesField bytes_key_word = new PBBytesField(3);
    public final PBUInt32Field uint32_total_match_count = new PBUInt32Field(4);
    public final PBRepeatMessageField<Item> item_list = new PBRepeatMessageField<>(5, Item::new);

    public static final class Item extends MessageMicro<Item> {
      public final PBUInt64Field uint64_group_code = new PBUInt64Field(1);
      public final PBUInt64Field uint64_uploader_uin = new PBUInt64Field(2);
      public final PBStringField str_uploader_name = new PBStringField(3);
      public final PBStringField str_file_path = new PBStringField(5);
      public final PBStringField str_file_name = new PBStringField(6);
      public final PBUInt64Field uint64_file_size = new PBUInt64Field(7);
      public final PBUInt32Field uint32_bus_id = new PBUInt32Field(8);
      public final PBUInt32Field uint32_upload_time = new PBUInt32Field(9);
    }
  }
}
