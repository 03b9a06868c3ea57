/*
 * Works out a device's notch geometry and a coarse performance tier from total RAM and peak CPU
 * frequency. init first asks the overridable hasNotchInScreen and getNotchSize hooks for the
 * notch. It stores slot 0 of the size array as height and slot 1 as width, then calls
 * judgeDeviceLevel. That method combines judgeMemory, which reads total memory from
 * ActivityManager, with judgeCPU. judgeCPU reads sysfs frequency files and falls back to
 * /proc/cpuinfo. Subclasses supply the notch hooks; the getters only return what the last init
 * call stored.
 */
package com.ok.unitycore.brand;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ok.unitycore.core.OKSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BrandDevice {

    //device performance define

    public static final int DEVICEINFO_UNKNOWN = -1;
    /**
     * Tier codes returned by judgeDeviceLevel, ordered so a larger value means a stronger device.
     */
    public static final int DEVICE_LEVEL_UNKNOWN    = -1;
    public static final int DEVICE_LEVEL_VERY_HIGH  =  3;
    public static final int DEVICE_LEVEL_HIGH       =  2;
    public static final int DEVICE_LEVEL_MID        =  1;
    public static final int DEVICE_LEVEL_LOW        =  0;

    /**
     * All four fields stay at their constructor defaults until init runs.
     */
    private boolean _hasNotchInScreen ;
    private int _notchWidth;
    private int _notchHeight;
    private int _devicePerform;

    public BrandDevice() {
        _hasNotchInScreen = false;
        _notchWidth = 0;
        _notchHeight = 0;
        _devicePerform = 0;

    }

    /**
     * Order matters: the notch size is read only when the hook reports a notch, and any array
     * whose length is not 2 leaves both dimensions at 0.
     */
    public void init(Context context) {
        _hasNotchInScreen = hasNotchInScreen(context);
        if (_hasNotchInScreen) {
                int[] sideSZ = getNotchSize(context);
                if (2 == sideSZ.length) {
                    _notchHeight = sideSZ[0];
                    _notchWidth = sideSZ[1];
                }
        }
        _devicePerform = judgeDeviceLevel(context);

    }

    /**
     * Base hook reports no notch size; subclasses return {slot0, slot1}, which init stores as
     * height then width.
     */
    protected int[] getNotchSize(Context context) {
        return new int[]{0, 0};
    }
    /**
     * Base hook returns the current field, which is false before the first init, so a plain
     * BrandDevice reports no notch and never asks for a size.
     */
    protected boolean hasNotchInScreen(Context paramContext) {
        return _hasNotchInScreen;
    }

    public boolean getHasNotch() {
        return _hasNotchInScreen;
    }

    public int getNotchWidth() {
        return _notchWidth;
    }

    public int getNotchHeight() {
        return _notchHeight;
    }

    public int getDevicePerformance() {
        return _devicePerform;
    }
    /**
     * 获取手机内存大小
     *
     * @param context
     * @return
     */
    public static long getTotalMemory(Context context) {
        // totalMem is in bytes; judgeMemory divides it down to MiB.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;

    }

    /**
     * 获得CPU的最大频率
     */
    public static int getCPUMaxFreqKHz() {
        // Result is in kHz, or DEVICEINFO_UNKNOWN (-1) when no source yields a value or an
        // IOException occurs.
        int maxFreq = DEVICEINFO_UNKNOWN;
        try {
            int maxFreqFound = DEVICEINFO_UNKNOWN;
            // The core count is re-read on every loop check; if it is -1 the loop never runs and
            // only the /proc/cpuinfo fallback applies.
            for (int i = 0; i < getNumberOfCPUCores(); i++) {
                String filename =
                        "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    // Only the first 128 bytes are read, which is enough for a single frequency
                    // number.
                    byte[] buffer = new byte[128];
                    // Open the file and read through it
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);
                        // Keeps the leading run of digits, e.g. "2400000\n" gives "2400000",
                        // parsed as 2,400,000 kHz; the highest value across all cores wins.
                        int endIndex = 0;
                        // Trim the first number out of the byte buffer
                        while (Character.isDigit(buffer[endIndex]) && endIndex < buffer.length) {
                            endIndex++;
                        }
                        String str = new String(buffer, 0, endIndex);
                        int freq = Integer.parseInt(str);
                        if (freq > maxFreqFound) {
                            maxFreqFound = freq;
                        }
                    } catch (NumberFormatException e) {
                        // Fall through and use /proc/cpuinfo.
                    } finally {
                        stream.close();
                    }
                }
            }

            // Fall through method:
            if (maxFreqFound == DEVICEINFO_UNKNOWN) {

                FileInputStream stream = new FileInputStream("/proc/cpuinfo");

                try {
                    // If "cpu MHz" is not found, parseFileForValue gives -1, which becomes -1000
                    // after scaling and is not greater than -1, so the result stays unknown.
                    int freqBound = parseFileForValue("cpu MHz", stream);
                    freqBound *= 1000; // MHz -> kHz
                    if (freqBound > maxFreqFound) maxFreqFound = freqBound;
                } finally {
                    stream.close();
                }
            }
            // maxFreq is assigned only after both sources have been tried, so an IOException
            // partway through returns -1 even if a core was already read.
            maxFreq = maxFreqFound;


        } catch (IOException e) {

        }

        return maxFreq;
    }

    /**
     * 获得CPU的核数
     */
    public static int getNumberOfCPUCores() {
        // Tries the "possible" range, then the "present" range, then counts cpuN directory
        // entries; returns -1 if all three fail.
        int cores = DEVICEINFO_UNKNOWN;
        try {
            cores = getCoresFromFileInfo("/sys/devices/system/cpu/possible");
            if (cores == DEVICEINFO_UNKNOWN) {
                cores = getCoresFromFileInfo("/sys/devices/system/cpu/present");
            }
            if (cores == DEVICEINFO_UNKNOWN) {
                //获取cpu内核数
                cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
            }
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return cores;
    }

    /**
     * Only the first line of the file is used; a read failure returns -1.
     */
    private static int getCoresFromFileInfo(String fileName) {
        InputStream is = null;
        int coreCount = DEVICEINFO_UNKNOWN;
        try {
            is = new FileInputStream(fileName);

            BufferedReader buf = new BufferedReader(new InputStreamReader(is));

            String fileContents = buf.readLine();

            buf.close();

            coreCount = getCoresFromFileString(fileContents);
        } catch (IOException e) {

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        return coreCount;
    }

    private static int getCoresFromFileString(String str) {
        // matches needs the whole string to fit the pattern, so only a range starting at 0 such as
        // "0-7" is accepted; "0", "0-3,5" or null give -1.
        if (str == null || !str.matches("0-[\\d]+$")) {

            return DEVICEINFO_UNKNOWN;

        }

        // The upper bound is the highest core index, so "0-7" skips "0-" and yields 7 + 1 = 8
        // cores.
        return Integer.parseInt(str.substring(2)) + 1;

    }

    /**
     * Searches only the first read of up to 1024 bytes for a line that begins with textToMatch. It
     * hands the position of the last matched byte to extractValue.
     */
    private static int parseFileForValue(String textToMatch, FileInputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            int length = stream.read(buffer);
            // A match is only tried at index 0 or right after a newline, so the key must start a
            // line.
            for (int i = 0; i < length; i++) {
                if (buffer[i] == '\n' || i == 0) {
                    // Moves past the newline itself so the comparison starts on the line's first
                    // byte; this also advances the outer loop index.
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < length; j++) {
                        int textIndex = j - i;
                        if (buffer[j] != textToMatch.charAt(textIndex)) {
                            break;
                        }
                        // Once every character of the key has matched, the value is taken from the
                        // rest of that line, e.g. "cpu MHz\t: 1800.000" yields 1800.
                        if (textIndex == textToMatch.length() - 1) {
                            return extractValue(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {

        }
        return DEVICEINFO_UNKNOWN;
    }

    private static int extractValue(byte[] buffer, int pos) {

        // Parses the first run of digits between pos and the end of the line, so the fractional
        // part after a dot is dropped.
        while (pos < buffer.length && buffer[pos] != '\n') {

            if (Character.isDigit(buffer[pos])) {
                int start = pos;

                pos++;

                while (pos < buffer.length && Character.isDigit(buffer[pos])) {
                    pos++;
                }

                String str = new String(buffer, start, pos - start);

                Log.d("lllllllllllllllllllll", "extractValue: "+new String(buffer, 0, start, pos - start));

                Log.d("lllllllllllllllllllll", "extractValue: "+new String(buffer, start, pos - start));


                return Integer.parseInt(str);

            }

            pos++;
        }
        // No digit before the newline or the buffer end means no value on that line.
        return DEVICEINFO_UNKNOWN;
    }

    /**
     * 过滤器，进行文件过滤
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            // Accepts names such as "cpu0" or "cpu12" but rejects "cpufreq" or "cpuidle"; a bare
            // "cpu" also passes since the digit loop has nothing to check.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 获得当前可用内存的大小
     *
     * @param context
     * @return
     */


    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        return outInfo.availMem;
    }


    /**
     * 获取硬件Hardware
     *
     * @return
     */
    public static String getHardWare() {
        // Returns the text after "Hardware:" when that label is on the file's last line;
        // otherwise, or on a read error, it returns Build.HARDWARE.
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader br = new BufferedReader(fr)) {
            String text = "";
            String newText = "";
            // Only the last line is kept, so a Hardware line anywhere else is ignored.
            while ((newText = br.readLine()) != null) {
                text = newText;
            }
            if (text.contains("Hardware")) {
                // The split limit of 2 keeps any later colons inside the returned value.
                String[] array = text.split(":\\s+", 2);
                return array[1];
            }

        } catch (FileNotFoundException fileNotFoundException) {

            fileNotFoundException.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        return Build.HARDWARE;


    }

    /**
     * 判断设备等级
     *
     * @param context
     * @return
     */
    public int judgeDeviceLevel(Context context) {
        // judgeMemory returns only 0 to 4 and judgeCPU only 0 to 3, and each such pair sets level
        // below, so DEVICE_LEVEL_UNKNOWN is not returned.
        int ramlevel = judgeMemory(context); // ram 等级 0~4
        int cpulevel = judgeCPU();  // cpu 等级 0~3
        int level = DEVICE_LEVEL_UNKNOWN; // 根据返回码综合判断设备等级
        // Low RAM or a low CPU tier forces LOW regardless of the other; e.g. 4000 MiB (ram 2) with
        // a 2200 MHz CPU (cpu 2) reaches HIGH below.
        if (ramlevel <= 1 || cpulevel == 0) { // 3gb或更低 | 低频cpu
            level = DEVICE_LEVEL_LOW;
        } else if (ramlevel == 2) { // 3-6gb
            if (cpulevel >= 2) { // 中高端
                level = DEVICE_LEVEL_HIGH;
            } else if (cpulevel >= 1) { // 中低端
                level = DEVICE_LEVEL_MID;
            }
        } else { // 6gb以上
            // With at least 6000 MiB, level 3 depends on the CPU tier, while level 4 is VERY_HIGH
            // for any CPU tier that passed the LOW check.
            switch (ramlevel) {
                case 3: // 6-8 gb
                    if (cpulevel == 3) { // 高端 - 高配
                        level = DEVICE_LEVEL_VERY_HIGH;
                    } else if (cpulevel == 2) { // 中高端 -
                        level = DEVICE_LEVEL_HIGH;
                    } else { // 中低端
                        level = DEVICE_LEVEL_MID;
                    }
                    break;
                case 4: // 8 gb 以上
                    level = DEVICE_LEVEL_VERY_HIGH;
                    break;
            }
        }
        OKSDK.log("judgeDeviceLevel: %d", level);
        return level;
    }

    /**
     * 根据cpu最大频率判断cpu等级
     *
     * @return 返回码含义 等于 3：高端-高配 等于 2：高端-低配 等于 1：中低端 等于 0：低端
     */
    private static int judgeCPU() {
        int cpuLevel;
        getHardWare();
        // kHz to MHz; an unknown -1 divides to 0 and lands in tier 0.
        int cpuFreq = getCPUMaxFreqKHz() / 1000;
        // Upper bounds are inclusive, e.g. exactly 2000 MHz is tier 1 and 2001 MHz is tier 2.
        if (cpuFreq <= 1600) {
            cpuLevel = 0;
        } else if (cpuFreq <= 2000) {
            cpuLevel = 1;
        } else if (cpuFreq <= 2500) {
            cpuLevel = 2;
        } else {
            cpuLevel = 3;
        }
        OKSDK.log("%d level: %d", cpuFreq, cpuLevel);
        return cpuLevel;
    }

    /**
     * 判断内存等级
     *
     * @param context
     * @return 返回码含义 等于 4：内存大于8000MB
     * 等于 3：内存在6000~8000MB
     * 等于 2：内存在3000~6000MB
     * 等于 1：内存在2000~3000MB
     * 否则   0
     */
    private static int judgeMemory(Context context) {
        int memoryLevel;
        // Bytes to MiB, e.g. 5,800,000,000 bytes gives 5531, which is level 2; a device sold as 6
        // GB may report less and so fall below 6000.
        long memorySize = getTotalMemory(context) / (1024 * 1024);
        if (memorySize <= 2000) {
            memoryLevel = 0;
        } else if (memorySize <= 3000) {
            memoryLevel = 1;
        } else if (memorySize <= 6000) {
            memoryLevel = 2;
        } else if (memorySize <= 8000) {
            memoryLevel = 3;
        } else {
            memoryLevel = 4;
        }
        OKSDK.log("%d level: %d", memorySize, memoryLevel);
        return memoryLevel;
    }

}
