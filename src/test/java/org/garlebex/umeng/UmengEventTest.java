/*
 * Checks that UmengEvent pushes its static settings into the analytics SDK and turns JSON event
 * payloads into string-valued maps. A Robolectric shadow replaces MobclickAgent.onEventObject so
 * each call's context, id and map land in static fields that the tests then read. initActivity
 * must run before setEvent for the activity to be sent as the context.
 */
package org.garlebex.umeng;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.AnalyticsConstants;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UmengEventTest.ShadowMobclickAgent.class, instrumentedPackages = "com.umeng.analytics.MobclickAgent")
public class UmengEventTest {
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        /**
         * These fields keep the arguments of the latest call across tests and are never reset
         * automatically.
         */
        static Context context;
        static String eventId;
        static Map<String, Object> eventInfo;

        @Implementation
        protected static void onEventObject(Context c, String id, Map<String, Object> info) {
            context = c;
            eventId = id;
            eventInfo = info;
        }
    }

    @Test
    public void initApplicationStartsUmeng() {
        // The key, channel and log flag are set before initApplication so the asserts show they
        // reach UMConfigure.
        UmengEvent.app_key = "5f881b4e3be2aae22be5f039";
        UmengEvent.channel = "huawei";
        UmengEvent.isShowLog = true;
        UmengEvent.initApplication(RuntimeEnvironment.getApplication());
        assertTrue(UMConfigure.getInitStatus());
        assertEquals("5f881b4e3be2aae22be5f039", UMConfigure.sAppkey);
        assertEquals("huawei", UMConfigure.sChannel);
        assertTrue(UMConfigure.isDebugLog());
    }

    @Test
    public void setEventSendsValuesAsStrings() {
        // Cleared first so the later assertion proves initActivity itself sets the flag.
        AnalyticsConstants.SUB_PROCESS_EVENT = false;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        UmengEvent.initActivity(activity);
        assertTrue(AnalyticsConstants.SUB_PROCESS_EVENT);
        UmengEvent.setEvent("level_up", "{\"level\":3,\"name\":\"tank\"}");
        assertSame(activity, ShadowMobclickAgent.context);
        assertEquals("level_up", ShadowMobclickAgent.eventId);
        // The JSON number 3 must arrive as the string "3", not an Integer.
        assertEquals("3", ShadowMobclickAgent.eventInfo.get("level"));
        assertEquals("tank", ShadowMobclickAgent.eventInfo.get("name"));
    }

    @Test
    public void setEventSendsEmptyMapForBadJson() {
        // A truncated object and a null payload must both yield an empty, non-null map.
        for (String msg : new String[] {"{level:", null}) {
            // Cleared so a map left by an earlier call cannot satisfy the check.
            ShadowMobclickAgent.eventInfo = null;
            UmengEvent.setEvent("bad", msg);
            assertTrue(ShadowMobclickAgent.eventInfo.isEmpty());
        }
    }
}
