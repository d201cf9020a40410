/*
 * Copies the launching Intent's string extra "time" into JYTJDayActivity.time when that activity
 * calls ARouter's inject; start writes this same key, and a missing extra leaves time null.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JYTJDayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JYTJDayActivity substitute = (JYTJDayActivity)target;
    substitute.time = substitute.getIntent().getStringExtra("time");
  }
}
