/*
 * Subclasses the JPush JCommonService without adding any members.
 */
package com.peltanix.cbemall.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
