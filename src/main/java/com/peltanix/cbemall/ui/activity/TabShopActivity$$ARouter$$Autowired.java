/*
 * Copies the "cid" int extra from the launching intent into TabShopActivity.cid when ARouter
 * injects that activity, and keeps the field's current value when the extra is absent.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabShopActivity substitute = (TabShopActivity)target;
    substitute.cid = substitute.getIntent().getIntExtra("cid", substitute.cid);
  }
}
