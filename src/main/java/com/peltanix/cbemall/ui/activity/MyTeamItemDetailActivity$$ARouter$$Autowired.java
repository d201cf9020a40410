/*
 * When ARouter.inject is called, copies the "data" serializable extra of the launching intent into
 * MyTeamItemDetailActivity.data.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.peltanix.cbemall.ui.activity.bean.TeamBean;

public class MyTeamItemDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyTeamItemDetailActivity substitute = (MyTeamItemDetailActivity)target;
    // The key "data" matches the one that MyTeamItemDetailActivity.start passes to
    // withSerializable. An absent extra leaves data null.
    substitute.data = (TeamBean.DataBean.ListBean) substitute.getIntent().getSerializableExtra("data");
  }
}
