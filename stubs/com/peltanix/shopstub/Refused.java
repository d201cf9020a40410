// Stand-in for the app's shop server (used by the tests and the start command):
// thrown by an endpoint to refuse a call; the reply is {"code":"1","msg":<message>}.
package com.peltanix.shopstub;

public class Refused extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public Refused(String msg) {
        super(msg);
    }
}
