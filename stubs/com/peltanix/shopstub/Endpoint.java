// Stand-in for the app's shop server (used by the tests and the start command):
// one api endpoint. It returns the reply's "data" (any Gson-serialisable object, or null),
// or throws Refused to answer code "1".
package com.peltanix.shopstub;

public interface Endpoint {
    Object handle(Call c);
}
