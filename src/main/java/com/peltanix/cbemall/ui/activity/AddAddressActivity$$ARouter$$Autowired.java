/*
 * When ARouter.inject runs, copies the launching intent's "dataBean" serializable extra into
 * AddAddressActivity.dataBean. Without that extra the field stays null, which the activity reads
 * as adding a new address.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    substitute.dataBean = (com.peltanix.cbemall.ui.activity.bean.AddressListBean.DataBean) substitute.getIntent().getSerializableExtra("dataBean");
  }
}
