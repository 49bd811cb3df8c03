package sdk.data.base;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A folder of kept files (the config files the stats session downloaded). */
public final class FileCache {
    public final File dir;

    public FileCache(File dir) {
        this.dir = dir;
    }

    /** The names of the files it holds, sorted; empty when there are none. */
    public List<String> getFileNames() {
        List<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) names.add(file.getName());
            }
        }
        Collections.sort(names);
        return names;
    }
}
