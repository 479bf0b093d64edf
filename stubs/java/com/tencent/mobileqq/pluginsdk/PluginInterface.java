// Stand-in for the host's plug-in interface: a named call into the host process with a Bundle.
package com.tencent.mobileqq.pluginsdk;

import android.os.Bundle;

public interface PluginInterface {
  Bundle transfer(String name, Bundle param);
}
