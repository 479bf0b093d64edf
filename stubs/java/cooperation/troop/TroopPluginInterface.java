// Stand-in for the host side of the plug-in interface: answers "troop.manage.get_app_interface_data"
// by its req_sub_cmd from the host's store and the server replacement.
package cooperation.troop;

import android.content.Context;
import android.os.Bundle;

import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.data.QQEntityManagerFactory;
import com.tencent.mobileqq.data.TroopInfo;
import com.tencent.mobileqq.persistence.EntityManager;
import com.tencent.mobileqq.pluginsdk.PluginInterface;

import standin.server.Group;
import standin.server.Member;
import standin.server.TroopServer;

public class TroopPluginInterface implements PluginInterface {
  public static final String APP_INTERFACE_DATA = "troop.manage.get_app_interface_data";
  private final Context context;

  public TroopPluginInterface(Context context) {
    this.context = context;
  }

  public Bundle transfer(String name, Bundle param) {
    if (!APP_INTERFACE_DATA.equals(name) || param == null) {
      return null;
    }
    Bundle reply = new Bundle();
    TroopServer server = TroopServer.get();
    switch (param.getInt("req_sub_cmd")) {
      case 1:
        reply.putInt("rep_unique_title_flag", server.uniqueTitleFlag);
        break;
      case 3: {
        Group group = server.group(Long.parseLong(param.getString("req_troop_uin")));
        reply.putString("param_rsp_troop_owmer_field", group == null ? null : String.valueOf(group.owner));
        break;
      }
      case 4: {
        TroopInfo info = (TroopInfo) param.getSerializable("troopInfo");
        String account = BaseApplicationImpl.getApplication().getRuntime().getAccount();
        if (info != null && account != null) {
          EntityManager em = new QQEntityManagerFactory(account).createEntityManager();
          if (!em.update(info)) {
            em.persist(info);
          }
          em.close();
        }
        break;
      }
      case 7:
        break;
      default: {
        Group group = server.group(Long.parseLong(param.getString("req_troop_uin")));
        long memUin = Long.parseLong(param.getString("memUin"));
        Member m = group == null ? null : group.member(memUin);
        reply.putString("param_rsp_nick", m == null ? null : (m.card.length() > 0 ? m.card : server.nick(memUin)));
        break;
      }
    }
    return reply;
  }
}
