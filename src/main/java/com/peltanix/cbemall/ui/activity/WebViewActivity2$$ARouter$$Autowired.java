/*
 * Copies the intent extras data, titles, type and url into the matching WebViewActivity2 fields
 * when ARouter injects that activity; inject must run after the intent is set and before those
 * fields are read.
 */
package com.peltanix.cbemall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity2 substitute = (WebViewActivity2)target;
    substitute.data = substitute.getIntent().getStringExtra("data");
    substitute.titles = substitute.getIntent().getStringExtra("titles");
    // A missing type extra keeps the field's current value, which is 0 unless something set it
    // earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
