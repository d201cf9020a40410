/*
 * Copies the "type" int extra from the launching intent into KanStudyActivity.type, keeping the
 * field's current value when the extra is absent.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class KanStudyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a KanStudyActivity, or this cast throws.
    KanStudyActivity substitute = (KanStudyActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
