/*
 * Loads the main group's route table, then for each destination finds its public static methods
 * named start and calls them with fixed arguments. Each started intent is taken from the
 * application or from the launching activity, and its target class and extra keys are checked
 * against the route. At the end, more start methods must have run than half the number of routes.
 */
package com.peltanix.cbemall.base;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.peltanix.cbemall.TabMainActivity;
import com.peltanix.cbemall.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    /**
     * Every start(...) of every screen in the route table opens that screen through ARouter; where
     * the route declares extras, the ones sent are among them (the names its injector reads).
     */
    @Test
    public void everyStartReachesItsScreenWithTheRoutesExtras() throws Exception {
        Host.shop();
        Map<String, RouteMeta> table = new HashMap<>();
        new ARouter$$Group$$main().loadInto(table);
        Activity from = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        int starts = 0;
        for (RouteMeta route : table.values()) {
            for (Method start : route.getDestination().getMethods()) {
                if (!start.getName().equals("start") || !Modifier.isStatic(start.getModifiers())) {
                    continue;
                }
                Class<?>[] types = start.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    // Arguments are picked by type: int gets 1, String gets "x", and Activity gets
                    // the running main screen. Any other type is built with its no-argument
                    // constructor, which throws when it has none.
                    args[i] = types[i] == int.class ? 1 : types[i] == String.class ? "x"
                            : types[i] == Activity.class ? from : types[i].getDeclaredConstructor().newInstance();
                }
                start.invoke(null, args);
                // Starts made with the application context are recorded on the application, and
                // starts from an activity on that activity, so both are checked.
                // getNextStartedActivity also removes the intent, so each start sees only its own.
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(from).getNextStartedActivity();
                }
                assertNotNull(start.toString(), intent);
                assertEquals(start.toString(), route.getDestination().getName(), intent.getComponent().getClassName());
                // Extras are checked only when the route declares parameter types; every key sent
                // must be one of them.
                if (intent.getExtras() != null && route.getParamsType() != null) {
                    for (String key : intent.getExtras().keySet()) {
                        assertTrue(start + " sends " + key, route.getParamsType().containsKey(key));
                    }
                }
                starts++;
            }
        }
        // starts counts methods, not routes: with 10 routes, 10/2 is 5, so at least 6 start
        // methods must run, and a route with two start methods counts twice.
        assertTrue(starts > table.size() / 2);
    }
}
