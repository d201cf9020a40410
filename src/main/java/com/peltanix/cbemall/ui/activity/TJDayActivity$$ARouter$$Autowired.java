/*
 * Copies the "time" string extra from the launching Intent into the activity's time field when
 * ARouter inject is called, using the same key that start passes to withString.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TJDayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TJDayActivity substitute = (TJDayActivity)target;
    substitute.time = substitute.getIntent().getStringExtra("time");
  }
}
