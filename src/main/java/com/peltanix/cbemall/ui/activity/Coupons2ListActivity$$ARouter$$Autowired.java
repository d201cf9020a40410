/*
 * Copies the "special" and "money" string extras of the launching Intent into
 * Coupons2ListActivity's fields of the same names when ARouter injects it. Each field is null when
 * its extra was not sent, as with the no-argument start.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Coupons2ListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Coupons2ListActivity substitute = (Coupons2ListActivity)target;
    substitute.special = substitute.getIntent().getStringExtra("special");
    substitute.money = substitute.getIntent().getStringExtra("money");
  }
}
