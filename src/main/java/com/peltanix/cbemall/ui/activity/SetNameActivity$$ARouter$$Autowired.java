/*
 * Fills SetNameActivity's name field from the launch intent's "name" extra when ARouter's inject
 * is called.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNameActivity substitute = (SetNameActivity)target;
    // This is null when the intent carries no such extra.
    substitute.name = substitute.getIntent().getStringExtra("name");
  }
}
