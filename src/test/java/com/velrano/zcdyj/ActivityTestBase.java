package com.velrano.zcdyj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts UnityPlayerActivity as Android does, and finds its ad and splash containers. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
    protected ActivityController<UnityPlayerActivity> controller;
    protected FrameLayout adLayout;
    protected FrameLayout splashLayout;

    @Before
    public void startActivity() {
        // setup() runs create through resume, so every ADManager Init call in onCreate has run
        // before each test starts.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The casts rely on the order in onCreate: setContentView gives child 0 and addContentView
        // gives child 1.
        adLayout = (FrameLayout) content.getChildAt(0);
        splashLayout = (FrameLayout) content.getChildAt(1);
    }

    protected static void idle() {
        // This runs only the tasks due now. Delayed posts stay queued; runAllTasks runs those too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until nothing is left to run, delayed posts included. */
    protected static void runAllTasks() {
        // The next task time is 0 once the queue is empty. A task that reposts itself every time
        // would keep this loop going.
        while (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() != 0) {
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
    }

    /** A JSON object from key, value, key, value, ... as the game's scripts pass it. */
    protected static JSONObject json(Object... keysAndValues) throws JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // The arguments must come in pairs with String keys. An odd count throws
            // ArrayIndexOutOfBoundsException.
            object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    /** The messages that reached the game through the UnityPlayer stand-in, in order. */
    protected static List<JSONObject> gameMessages() throws JSONException {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            // The text before the first brace of each log line is cut off. A line with no brace
            // gives indexOf -1, and substring then throws.
            messages.add(new JSONObject(item.msg.substring(item.msg.indexOf('{'))));
        }
        return messages;
    }

    protected static long logCount(String tag, String prefix) {
        // This counts every line logged since the test began whose text starts with the prefix. A
        // longer event name with the same start counts too.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.startsWith(prefix)).count();
    }
}
