package app.verify;

import java.util.List;

/** A report seen by a {@link Verifier}: the names it is matched on. */
public interface FileNameSource {
    List<String> getEntryNames();
}
