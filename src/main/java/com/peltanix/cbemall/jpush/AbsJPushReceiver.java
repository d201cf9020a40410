/*
 * Declares an abstract BroadcastReceiver base class with no members of its own.
 */
package com.peltanix.cbemall.jpush;

import android.content.BroadcastReceiver;

public abstract class AbsJPushReceiver extends BroadcastReceiver {
}
