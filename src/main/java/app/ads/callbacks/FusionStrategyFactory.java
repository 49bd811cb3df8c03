/*
 * Picks a StreamSource for a fusion type: the seven listed type strings get an AgeOptionsBuilder,
 * while null or any other string gets a FaceFusionProvider.
 */
package app.ads.callbacks;

public final class FusionStrategyFactory {

    public static final StreamSource create(String type) {
        if (type != null) {
            // Matching is exact and case-sensitive, so "Younger" falls through to the default.
            switch (type) {
                case "younger":
                case "age_set":
                case "old_fusion_v3":
                case "younger_fusion_v3":
                case "grow_old":
                case "old_fusion":
                case "younger_fusion":
                    return new AgeOptionsBuilder();
            }
        }
        return new FaceFusionProvider();
    }
}
