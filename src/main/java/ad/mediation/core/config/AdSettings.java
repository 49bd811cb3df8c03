package ad.mediation.core.config;

import com.google.common.base.Optional;

/**
 * Settings of the ad position a request belongs to, as the request parameters carry them: the
 * position's ad id, the switch that turns it off (AdSwitch) and, for positions that report to a
 * second id at once, that id. Made from the position's name, which is its ad id and its switch
 * name; no position in this build reports to a second id.
 */
public class AdSettings {

    public enum Type {
        NORMAL,
        IMMEDIATE
    }

    public String name;

    public AdSettings() {
    }

    public AdSettings(String name) {
        this.name = name;
    }

    public Optional<String> getAdId() {
        return Optional.fromNullable(name);
    }

    public String getSwitch() {
        return name;
    }

    public Type getType() {
        return Type.NORMAL;
    }

    public Optional<String> getSecondaryId() {
        return Optional.absent();
    }
}
