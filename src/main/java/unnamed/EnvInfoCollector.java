/*
 * Builds a map of environment facts for analytics. It always holds the SDK environment and a UTC
 * timestamp, and when includeSystem is true it also holds memory, disk, CPU architecture and a
 * thread time value.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import com.tuya.smart.statsdk.AnalysisManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class EnvInfoCollector {

    public static Map<String, Object> collectInfo(boolean includeSystem) {
        Map<String, Object> results = new HashMap<>(12);

        results.put("env", AnalysisManager.getEnv());

        // utc
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The provider gives epoch milliseconds. The result is UTC
        // at second precision with no zone suffix.
        String utc = format.format(new Date(AnalysisManager.getApiProvider().a()));
        results.put("utc", utc);

        if (!includeSystem) {
            return results;
        }

        // cpuUsage and fps are always empty strings.
        results.put("cpuUsage", "");
        // memory
        results.put("memoryUsage", SystemInfo.getMemoryUsage());
        results.put("fps", "");
        // currentThreadTimeMillis is the CPU time in milliseconds spent by the calling thread, so
        // the value depends on which thread calls collectInfo.
        results.put("appStartTimeConsuming", String.valueOf(SystemClock.currentThreadTimeMillis()));
        // 磁盘使用情况
        results.put("disk", SystemInfo.getDiskUsage());
        results.put("cpuArch", Build.CPU_ABI);

        return results;
    }

}
