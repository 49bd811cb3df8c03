package base;

/**
 * The report url still waiting to be sent (app.ads.guide.ReportUrlSender): set when a stored url
 * is dropped after an app update, cleared once a report is accepted.
 */
public final class ReportUrlHolder {
    public static final Companion Companion = new Companion();

    private ReportUrlHolder() {
    }

    public static final class Companion {
        private volatile String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
