/*
 * When ARouter.inject runs, copies the launching intent's "dataBean" serializable extra into
 * AddAlCodeActivity.dataBean as an AliBean. Without the extra the field stays null, and the code
 * field starts empty.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddAlCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAlCodeActivity substitute = (AddAlCodeActivity)target;
    substitute.dataBean = (com.peltanix.cbemall.ui.activity.bean.BanksBean.DataBean.AliBean) substitute.getIntent().getSerializableExtra("dataBean");
  }
}
