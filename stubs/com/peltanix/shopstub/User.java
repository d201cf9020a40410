// Stand-in for the app's shop server (used by the tests and the start command):
// a registered user as the stand-in keeps it in memory.
package com.peltanix.shopstub;

public class User {
    public final int id;
    public String mobile;
    public String password;
    public String name;
    public final String inviteCode;
    /** id of the user whose invite code was given at registration; 0 when none. */
    public int parentId;
    /** the current login token; null until the user logs in. */
    public String token;
    public String avatar = "";
    /** 0 ordinary user, 1..6 partner levels. */
    public int level;
    /** real-name verification: 0 none, 1 verified (others as the verification endpoints state). */
    public int ren;
    public String realName = "";
    public String idCard = "";
    /** whether the user has confirmed the user agreement. */
    public boolean agreed;
    /** the bound Alipay account, "" when none. */
    public String alipay = "";

    User(int id, String mobile, String password, String name, String inviteCode) {
        this.id = id;
        this.mobile = mobile;
        this.password = password;
        this.name = name;
        this.inviteCode = inviteCode;
    }
}
