/*
 * Checks that when several route patterns match a path, the router picks the one with the lower
 * priority number, and that it passes both the path's placeholders and its query parameters to the
 * opened activity as string extras. The two empty activity classes serve only as route targets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallenix.android.router.model.RouteMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    public static class GenericReportActivity extends Activity {
    }

    public static class ShenlunReportActivity extends Activity {
    }

    @Test
    public void opensBestRouteWithPathValuesAsExtras() {
        // The shenlun entry (1) outranks the generic one (Integer.MAX_VALUE) for shenlun paths.
        RouterNavigator.getInstance().addRoutes(Arrays.asList(
                new RouteMeta("/{tiCourse}/rt/{exerciseId}/report", Integer.MAX_VALUE, GenericReportActivity.class, RouteMeta.Type.ACTIVITY),
                new RouteMeta("/shenlun/rt/{exerciseId:\\d+}/report", 1, ShenlunReportActivity.class, RouteMeta.Type.ACTIVITY)));
        // A started activity is needed, because its shadow records the intent the router launches.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // This path matches both patterns; the entry with priority 1 wins over Integer.MAX_VALUE,
        // 42 fits \d+, and the query parameter from=3 also becomes an extra.
        assertTrue(Router.getInstance().open(activity, "/shenlun/rt/42/report?from=3"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShenlunReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("exerciseId"));
        assertEquals("3", intent.getStringExtra("from"));

        // xingce matches only the generic pattern, whose {tiCourse} placeholder takes the value
        // xingce.
        assertTrue(Router.getInstance().open(activity, "/xingce/rt/7/report"));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenericReportActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("xingce", intent.getStringExtra("tiCourse"));
        assertEquals("7", intent.getStringExtra("exerciseId"));
    }
}
