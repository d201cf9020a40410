package com.peltanix.cbemall.ui.activity.bean;

import com.peltanix.cbemall.base.BaseBean;

/**
 * Response of a picture upload: data is the URL of the stored picture.
 */
public class UpImgBean extends BaseBean {

    /**
     * A plain string, not an object: data is the URL itself.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
