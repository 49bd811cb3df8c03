package app.photo.config;

/**
 * A rule that passed its checks, with the global limits it is counted against: what a rule task
 * queues for the rule's time window.
 */
public final class RuleSettings {
    public final GlobalRule global;
    public final SecondaryRule rule;

    public RuleSettings(GlobalRule global, SecondaryRule rule) {
        this.global = global;
        this.rule = rule;
    }
}
