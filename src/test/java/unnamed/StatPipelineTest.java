/*
 * Drives the stat pipeline end to end under Robolectric and checks what it stores and sends.
 * Clicks and direct writes become rows of table_l, read back through the DbManager database.
 * Temporary events wait in table_tl until their repeat key reaches its threshold, then go through
 * a callback and are uploaded into the Cloud singleton's data under "realTimeLogs". Writes may
 * finish after the call returns, so tests poll the database or the cloud data before asserting.
 * The list merge, environment info, logger switch and UUID format are checked as plain calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.sdk.api.ITemporaryCallBack;
import com.tuya.smart.statsdk.bean.BigData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The Robolectric runner supplies the Android framework, SQLite and the shadows (log, StatFs) that
 * these tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class StatPipelineTest {

    /**
     * Builds an event whose only attribute is "value", held in a mutable HashMap copy of the
     * one-entry map.
     */
    private static BigData event(String id, Object value) {
        BigData data = new BigData();
        data.setEventID(id);
        data.setAttributes(new HashMap<String, Object>(Collections.singletonMap("value", value)));
        return data;
    }

    /**
     * Every column is read as a string, so numeric columns come back as text, which is why the
     * click test parses its timestamp. The cursor is closed by try-with-resources, and DbManager's
     * close runs in finally even when the query throws.
     */
    private static List<String[]> rows(String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        SQLiteDatabase db = DbManager.getInstance().getDatabase();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        } finally {
            DbManager.getInstance().close();
        }
        return rows;
    }

    /**
     * Polls at most 500 times, 10 ms apart (about five seconds), until the query yields at least
     * count rows. It then queries once more and returns that result, which after a timeout may
     * hold fewer rows, so the caller's size assertion reports the real count.
     */
    private static List<String[]> await(int count, String sql, String... args) throws InterruptedException {
        for (int i = 0; i < 500 && rows(sql, args).size() < count; i++) {
            Thread.sleep(10);
        }
        return rows(sql, args);
    }

    @Test
    public void aClickOnAScreenWritesOneLogRow() throws Exception {
        try (ActivityController<VisitorInfoActivity> controller = Robolectric.buildActivity(VisitorInfoActivity.class).setup()) {
            // Taken before the click, so any timestamp written for the click must be at least this
            // value.
            long before = System.currentTimeMillis();
            controller.get().findViewById(R.id.tv_right_color).performClick();

            List<String[]> rows = await(1, "SELECT eventId, timestamp, log FROM table_l");
            assertEquals(1, rows.size());
            assertEquals("click", rows.get(0)[0]);
            assertTrue(Long.parseLong(rows.get(0)[1]) >= before);
            // The log column holds JSON whose attributes name the clicked view by resource entry
            // name and the page by the activity's class name.
            JSONObject log = JSON.parseObject(rows.get(0)[2]);
            assertEquals("tv_right_color", log.getJSONObject("attributes").getString("view"));
            assertEquals(VisitorInfoActivity.class.getName(), log.getJSONObject("attributes").getString("page"));
        }
    }

    @Test
    public void writeEventSyncReturnsTheRowId() {
        // The returned id must be positive, and it must find the row holding this event's id.
        long id = EventWriter.getInstance().writeEventSync(event("sync", 1));

        assertTrue(id > 0);
        assertEquals("sync", rows("SELECT eventId FROM table_l WHERE id = ?", String.valueOf(id)).get(0)[0]);
    }

    @Test
    public void temporaryEventsAreReportedOnceAtTheThreshold() throws Exception {
        // Vector's methods are synchronized, so the callback can add to it from whatever thread
        // delivers it while the test thread reads it.
        final List<List<Map<String, Object>>> handed = new Vector<>();
        ITemporaryCallBack callBack = new ITemporaryCallBack() {
            @Override
            public List<Map<String, Object>> onHandler(String eventName, String repeatKey, List<Map<String, Object>> extras) {
                handed.add(extras);
                Map<String, Object> merged = new HashMap<>();
                merged.put("list", extras);
                return Collections.singletonList(merged);
            }
        };
        EventWriter writer = EventWriter.getInstance();
        // Threshold 2 for repeat key "door": the first event is only stored in table_tl and the
        // callback is not called yet.
        writer.writeTemporaryEvent(event("t", 1), "door_open", "door", 2, callBack);
        assertEquals(1, await(1, "SELECT id FROM table_tl WHERE repeatKey = ?", "door").size());
        assertTrue(handed.isEmpty());

        // The second event reaches the threshold, which leads to an upload into the cloud data,
        // awaited below.
        writer.writeTemporaryEvent(event("t", 2), "door_open", "door", 2, callBack);
        JSONObject cloud = Cloud.getInstance().data();
        for (int i = 0; i < 500 && !cloud.containsKey("realTimeLogs"); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, handed.size());
        // The callback got both stored extras in one call, in write order: index 1 is the second
        // event, with value 2.
        assertEquals(2, handed.get(0).get(1).get("value"));
        // Once reported, the key's stored rows are gone from table_tl.
        assertTrue(rows("SELECT id FROM table_tl").isEmpty());
        JSONArray uploaded = cloud.getJSONArray("realTimeLogs");
        assertEquals(1, uploaded.size());
        JSONObject reported = JSON.parseObject(uploaded.getString(0));
        assertEquals("door_open", reported.getString("eventName"));
        assertEquals(2, reported.getJSONObject("attributes").getIntValue("value"));
    }

    @Test
    public void listMergeFlattensTheListWithBeginAndEndTimes() {
        Map<String, Object> params = new HashMap<>();
        // Timestamps 10, 20 and 30; key "a" appears twice, first with 1 and then with 3.
        params.put("list", Arrays.asList(item(10, "a", 1), item(20, "b", 2), item(30, "a", 3)));
        Map<String, Object> merged = new ListMergeInterceptor().onInterceptor(params);
        // beginTime and endTime come from 10 and 30, which here are both the first and last
        // timestamps and the smallest and largest ones.
        assertEquals(10, merged.get("beginTime"));
        assertEquals(30, merged.get("endTime"));
        // The later item's "a" (3) wins over the earlier one (1).
        assertEquals(3, merged.get("a"));
        assertEquals(2, merged.get("b"));
        assertFalse(merged.containsKey("timestamp") || merged.containsKey("list"));

        params = new HashMap<>();
        params.put("list", new ArrayList<>());
        params.put("timestamp", 5);
        // An empty list gives an empty map: no beginTime or endTime, and the outer "timestamp" is
        // dropped as well.
        assertTrue(new ListMergeInterceptor().onInterceptor(params).isEmpty());
    }

    private static Map<String, Object> item(int timestamp, String key, int value) {
        Map<String, Object> item = new HashMap<>();
        item.put("timestamp", timestamp);
        item.put(key, value);
        return item;
    }

    @Test
    public void environmentInfoAddsTheSystemBlockOnlyWhenAsked() {
        // Gives /data block counts (1048576 total, 262144 free and available) so the disk entry
        // has figures to read.
        ShadowStatFs.registerStats("/data", 1024 * 1024, 256 * 1024, 256 * 1024);
        Map<String, Object> plain = EnvInfoCollector.collectInfo(false);
        // Without the system block only two entries exist, one of them "utc" in "yyyy-MM-dd
        // HH:mm:ss" form.
        assertEquals(2, plain.size());
        assertTrue(((String) plain.get("utc")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        Map<String, Object> full = EnvInfoCollector.collectInfo(true);
        // Asking for the system block adds six more entries, among them memory and disk usage.
        assertEquals(8, full.size());
        assertTrue(((String) full.get("memoryUsage")).matches("Available:[\\d.]+/Total:[\\d.]+GB"));
        assertTrue(((String) full.get("disk")).startsWith("Available:"));
    }

    @Test
    public void statLoggerLogsOnlyWhenEnabled() {
        EventWriter.getInstance();
        StatLogger.log("quiet", "hidden");
        // Logging is a static switch shared by all tests, so finally turns it off again even if
        // logging throws.
        StatLogger.setEnabled(true);
        try {
            StatLogger.log("loud", "shown");
        } finally {
            StatLogger.setEnabled(false);
        }
        // The tag is "TuyaStat-" plus the given tag, and the entry is logged at DEBUG level; the
        // call made while logging was off left nothing.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TuyaStat-loud");
        assertEquals(1, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertTrue(ShadowLog.getLogsForTag("TuyaStat-quiet").isEmpty());
    }

    @Test
    public void uuidIsThirtyTwoHexCharacters() {
        // 32 lowercase hex characters, so no dashes and no capitals.
        assertTrue(UuidUtils.randomUuid().matches("[0-9a-f]{32}"));
    }
}
