/*
 * Copies the "title" and "url" string extras of the launching Intent into LookImageActivity's
 * title1 and url fields when ARouter.inject runs on it.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookImageActivity substitute = (LookImageActivity)target;
    // A missing string extra gives null here, which replaces any earlier value.
    substitute.title1 = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
