package app.adid.helper;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

import app.common.util.StringDecoder;

public class StorageUtils {

    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        long blockSize = stat.getBlockSize();

        return stat.getAvailableBlocks() * blockSize;
    }

    public static long getUnitMultiplier(String unit) {
        long multiple = 1;
        unit = unit.toUpperCase(Locale.US);
        if (unit.endsWith(StringDecoder.decode(""))) {
            multiple *= 1024;
        } else if (unit.endsWith(StringDecoder.decode(""))) {
            multiple *= 1024 * 1024;
        } else if (unit.endsWith(StringDecoder.decode(""))) {
            multiple *= 1024 * 1024 * 1024;
        }

        return multiple;
    }

    public static long parseLong(String line) {
        return new Scanner(line).useDelimiter(StringDecoder.decode("")).nextLong();
    }

    /** The device's total memory in bytes (the first figure of the memory table). */
    public static long getTotalMemory() {
        return readSizeValues()[0];
    }

    public static long getAvailableMemory() {
        return MemoryHelper.getMemoryInfo();
    }

    public static long[] readSizeValues() {
        long firstSize = 0, secondSize = 0, thirdSize = 0, fourthSize = 0;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(""))));
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                if (line.startsWith(StringDecoder.decode(""))) {
                    firstSize = parseLong(line) * getUnitMultiplier(line);
                    continue;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    secondSize = parseLong(line) * getUnitMultiplier(line);
                    continue;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    thirdSize = parseLong(line) * getUnitMultiplier(line);
                    continue;
                } else if (line.startsWith(StringDecoder.decode(""))) {
                    fourthSize = parseLong(line) * getUnitMultiplier(line);
                    continue;
                }
            }
            br.close();
        } catch (Exception e) {

        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {

                }
            }
        }
        return new long[]{firstSize, secondSize + thirdSize + fourthSize};
    }
}
