/*
 * Fills AddressListActivity.addressType from the launching intent's int extra "addressType", and
 * keeps the field's current value when the extra is absent. AddressListActivity reaches this
 * through ARouter.inject in doWork.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressListActivity substitute = (AddressListActivity)target;
    substitute.addressType = substitute.getIntent().getIntExtra("addressType", substitute.addressType);
  }
}
