package app.adid.helper;

import static app.common.util.io.IoUtils.closeQuietly;
import static app.common.util.StringDecoder.decode;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {

    public static String cachedFreq;

    public static String getMaxCpuFreq() {
        if (cachedFreq != null) {
            return cachedFreq;
        }

        int cores = countCpuCores();
        float maxfreq = -1;
        for (int i = 0; i < cores; i++) {
            String filename = decode("") + i
                + decode("");
            File cpuInfoMaxFreqFile = new File(filename);
            if (cpuInfoMaxFreqFile.exists()) {
                byte[] buffer = new byte[128];
                FileInputStream stream = null;
                try {
                    stream = new FileInputStream(cpuInfoMaxFreqFile);
                    stream.read(buffer);
                    int endIndex = 0;
                    //Trim the first number out of the byte buffer.
                    while (buffer[endIndex] >= '0'
                        && buffer[endIndex] <= '9'
                        && endIndex < buffer.length) endIndex++;
                    String str = new String(buffer, 0, endIndex);
                    float freqBound = Float.parseFloat(str);
                    if (freqBound / 1000000 > maxfreq) {
                        maxfreq = freqBound / 1000000;
                    }
                } catch (Exception e) {
                    // ignore this exception
                } finally {
                    closeQuietly(stream);
                }
            }
        }
        FileInputStream stream = null;
        if (maxfreq == -1) {
            try {
                stream = new FileInputStream(decode(""));
                int freqBound = findValue(decode(""), stream);
                maxfreq = freqBound / 1000f;
            } catch (Exception e) {
                //don't show frequency
            } finally {
                closeQuietly(stream);
            }
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(2);

        if (maxfreq < 0) {
            cachedFreq = "";
        } else {
            cachedFreq = format.format(maxfreq);
        }
        return cachedFreq ;
    }

    public static int findValue(String label, FileInputStream stream) throws IOException {
        byte[] buffer = new byte[1024];
        int sampleSize = stream.read(buffer);
        for (int i = 0; i < sampleSize; i++) {
            if (buffer[i] == '\n' || i == 0) {
                if (buffer[i] == '\n') {
                    i++;
                }
                for (int j = i; j < sampleSize; j++) {
                    if (buffer[j] != label.charAt(j - i)) {
                        break;
                    }
                    if (j - i == label.length() - 1) {
                        return parseNumberAt(buffer, j);
                    }
                }
            }
        }
        return -1;
    }

    public static int parseNumberAt(byte[] line, int index) {
        int i = index;
        while (i < line.length && line[i] != '\n') {
            if ((line[i] >= '0') && (line[i] <= '9')) {
                int j = i + 1;
                while (j < line.length) {
                    if ((line[j] < '0') || (line[j] > '9')) {
                        break;
                    }
                    j++;
                }
                return Integer.parseInt(new String(line, 0, i, j - i));
            }
            i++;
        }
        return -1;
    }

    /**
     * Method gets the number of cores in the CPU
     * @return number of available cores
     *
     */
    public static final int countCpuCores() {
        try {
            return new File(decode("")).listFiles(new CpuDirFilter()).length;
        } catch (Exception e) {
            return Runtime.getRuntime().availableProcessors();
        }
    }

    public static class CpuDirFilter implements FileFilter  {
        @Override
        public boolean accept(File pathname) {
            if (Pattern.matches(decode(""), pathname.getName())) {
                return true;
            }
            return false;
        }
    }

}
