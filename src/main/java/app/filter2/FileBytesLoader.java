/*
 * Reads a text colour lookup table into a flat byte array. load opens the file and hands the
 * stream to parseCube, which skips header lines until the exact line "#LUT data points" and then
 * takes every line of three space-separated numbers as one RGB point. Each number is multiplied by
 * 255 and narrowed to a byte, and the bytes are kept in file order, three per point. load returns
 * null when the file is null, is missing, or cannot be opened.
 */
package app.filter2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

public class FileBytesLoader {
    /**
     * data holds three bytes per point, R, G, then B, in the order the points appear in the file.
     */
    public static class LutData {
        public byte[] data;

        public byte[] getData() {
            return data;
        }
    }

    /**
     * An IOException reaching the catch below can only come from opening the file, because
     * parseCube handles its own read errors. A runtime error from parsing passes straight through,
     * after the finally block closes the stream.
     */
    public static LutData load(File file) {
        if (file != null && file.exists()) {
            LutData parseCube;
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                parseCube = parseCube(inputStream);
                if (inputStream != null) {
                    try {
                        // The finally block closes the stream again on every path, including the
                        // exception paths.
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return parseCube;
            } catch (IOException e) {
                e.printStackTrace();
                parseCube = null;
                return parseCube;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The readers wrap the caller's stream, so closing them on any exit also closes that stream.
     */
    public static LutData parseCube(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        LutData lutData = null;
        try {
            lutData = new LutData();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            // Values are collected before the point count is known, so the output array is sized
            // only after the last line has been read.
            List<Float> cubeData = new LinkedList();
            // Lines after the "#LUT data points" marker are read as RGB triples.
            boolean readingData = false;
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                } else if (readingData) {
                    // Splitting on a single space means that lines with tabs, doubled spaces or
                    // any count other than three parts are silently skipped. A part that is not a
                    // number throws NumberFormatException, and the Throwable branch below rethrows
                    // it.
                    String[] segs = line.split(" ");
                    if (segs != null && segs.length == 3) {
                        cubeData.add(Float.parseFloat(segs[0]));
                        cubeData.add(Float.parseFloat(segs[1]));
                        cubeData.add(Float.parseFloat(segs[2]));
                    }
                } else {
                    // The marker must match the whole line exactly. Leading spaces or trailing
                    // text leave the parser in header mode, and no points are read.
                    if ("#LUT data points".equals(line)) {
                        readingData = true;
                    }
                    if (line.startsWith("LUT_3D_SIZE")) {
                        String[] segs = line.split(" ");
                        if (segs != null && segs.length == 2) {
                            // The size is parsed but its value is not used.
                            Integer.parseInt(segs[1]);
                        }
                    }
                }
            }
            Float[] floatData = new Float[cubeData.size()];
            cubeData.toArray(floatData);
            byte[] data = new byte[floatData.length];
            for (int i = 0; i < data.length; i++) {
                // Float to byte narrows through int: 0.5 gives 127.5, then 127; 1.0 gives 255,
                // stored as byte -1, which is 0xFF as an unsigned value.
                data[i] = (byte) (255.0f * floatData[i]);
            }
            lutData.data = data;
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader == null) {
                return lutData;
            }
            try {
                bufferedReader.close();
                return lutData;
            } catch (IOException e) {
                e.printStackTrace();
                return lutData;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (bufferedReader == null) {
                return lutData;
            }
            try {
                bufferedReader.close();
                return lutData;
            } catch (IOException closeError) {
                closeError.printStackTrace();
                return lutData;
            }
        } catch (Throwable error) {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            throw error;
        }
    }
}
