package com.peltanix.cbemall.base;

/**
 * The envelope every shop reply shares: {@code code} ("0" done, "1" refused, "2" and "201" no data,
 * anything else means the login is missing) and {@code msg}. Reply beans extend it and add their
 * own {@code data}.
 */
public class BaseBean {

    /**
     * Compared against HttpResponse.SUCCESS; Gson leaves it null when the reply has no code.
     */
    private String code;
    private String msg;

    public BaseBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
