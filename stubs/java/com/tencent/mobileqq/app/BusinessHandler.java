// Stand-in for the host's business handler base; the plug-in only uses its name.
package com.tencent.mobileqq.app;

public abstract class BusinessHandler {
}
