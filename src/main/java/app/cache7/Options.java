package app.cache7;

/**
 * The download manager's options as the app's start-up hands them over (DownloadModuleInitializer.init). The
 * options type has no members, so one shared instance is all there is to it.
 */
public final class Options implements app.resource.drawable.Options {

    public static final Options INSTANCE = new Options();

    private Options() {
    }
}
