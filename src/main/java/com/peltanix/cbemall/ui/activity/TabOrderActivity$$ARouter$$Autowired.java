/*
 * Copies the index extra from the launching intent into TabOrderActivity.index when ARouter's
 * inject is called on that activity. The field's current value serves as the default, so a missing
 * extra leaves index unchanged, which is 0 unless it was set before inject.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabOrderActivity substitute = (TabOrderActivity)target;
    substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
  }
}
