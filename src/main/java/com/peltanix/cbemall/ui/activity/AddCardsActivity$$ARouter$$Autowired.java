/*
 * When ARouter.inject runs, copies the launching intent's "dataBean" serializable extra into
 * AddCardsActivity.dataBean as a BankBean. A missing extra leaves null, which the activity treats
 * as adding a card.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddCardsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddCardsActivity substitute = (AddCardsActivity)target;
    substitute.dataBean = (com.peltanix.cbemall.ui.activity.bean.BanksBean.DataBean.BankBean) substitute.getIntent().getSerializableExtra("dataBean");
  }
}
