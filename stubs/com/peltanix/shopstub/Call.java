// Stand-in for the app's shop server (used by the tests and the start command):
// one request as an endpoint sees it: form fields, uploaded files and the logged-in user.
package com.peltanix.shopstub;

import java.util.Collections;
import java.util.Map;

public class Call {

    /** a file from a multipart/form-data body. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private final String path;
    private final Map<String, String> params;
    private final Map<String, Upload> files;
    private final User user;
    String msg = "操作成功";

    Call(String path, Map<String, String> params, Map<String, Upload> files, User user) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.user = user;
    }

    public String path() {
        return path;
    }

    /** the field's value, or null when it was not sent. */
    public String param(String name) {
        return params.get(name);
    }

    /** the field's value; refuses with "参数错误" when it is missing or blank. */
    public String need(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Refused("参数错误");
        }
        return v.trim();
    }

    /** the field as a number; dflt when missing; refuses with "参数错误" when not a number. */
    public int intParam(String name, int dflt) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return dflt;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数错误");
        }
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** the uploaded file of that field, or null. */
    public Upload file(String name) {
        return files.get(name);
    }

    public Map<String, Upload> files() {
        return Collections.unmodifiableMap(files);
    }

    /** the user of the request's token; null when not logged in. */
    public User user() {
        return user;
    }

    /** sets the reply's msg for a call that is done (default "操作成功"). */
    public void msg(String msg) {
        this.msg = msg;
    }
}
