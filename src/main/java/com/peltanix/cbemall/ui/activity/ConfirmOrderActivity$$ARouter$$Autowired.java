/*
 * Copies the intent's serializable extra "data" into ConfirmOrderActivity's data field when
 * ARouter injection runs, so the order bean passed by ConfirmOrderActivity.start is available.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    // If the extra is missing, data is left null, and any later read of it in the activity will
    // fail.
    substitute.data = (com.peltanix.cbemall.ui.activity.bean.ConfirmOrderBean.DataBean) substitute.getIntent().getSerializableExtra("data");
  }
}
