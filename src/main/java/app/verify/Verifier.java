package app.verify;

/** Decides whether a crash report matches, for instance a crash that is to end the app quietly. */
public interface Verifier {
    boolean verify(FileNameSource report);
}
