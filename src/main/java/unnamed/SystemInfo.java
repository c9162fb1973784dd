/*
 * Reports memory and disk capacity as readable strings in gigabytes for the environment info
 * collector. Memory figures come from the kernel's meminfo file, and disk figures from StatFs on
 * the data directory.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class SystemInfo {

    public static String getMemoryUsage() {
        String result = "";
        String available = "0";
        String total = "0";

        File file = new File("/proc/meminfo");
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String text = null;
            // Reading stops at the MemAvailable line, so MemTotal is picked up only if it appears
            // earlier; if MemAvailable is absent, available stays "0".
            while ((text = br.readLine()) != null) {
                if (text.contains("MemTotal:"))
                    total = text.substring(text.indexOf(":") + 1);
                if (text.contains("MemAvailable:")) {
                    available = text.substring(text.indexOf(":") + 1);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // values in /proc/meminfo are in kB
            result = "Available:" + Float.parseFloat(available.replace(" ", "").toLowerCase().replace("kb", "")) / 1024 / 1024 + "/" +
                    "Total:" + Float.parseFloat(total.replace(" ", "").toLowerCase().replace("kb", "")) / 1024 / 1024 + "GB";
        } catch (Exception e) {
            // unparsable values leave the result empty
        }
        return result;
    }

    public static String getDiskUsage() {
        return "Available:" + getAvailableStorageKb() / 1024f / 1024f + "/" + "Total:" + getTotalStorageKb() / 1024f / 1024f + " GB";
    }

    public static long getTotalStorageKb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long totalBlocks = statFs.getBlockCount();
        // The multiplication comes before the division, so 1,000,000 blocks of 4096 bytes give
        // 4,000,000 kB, which getDiskUsage turns into about 3.81 GB.
        return (totalBlocks * blockSize / 1024);
    }

    public static long getAvailableStorageKb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        return (availableBlocks * blockSize / 1024);
    }

}
