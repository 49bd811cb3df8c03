/*
 * Picks the translator for a style name. The name's hash code selects a case, and an exact equals
 * check against the decoded name confirms it.
 */
package app.facevalue.ui;

import app.common.util.StringDecoder;

public final class StyleFactory {
    public static final BaseOcrTranslator create(String str) {
        // str must not be null, since hashCode is called on it first.
        switch (str.hashCode()) {
            case 1018011361:
                if (str.equals(StringDecoder.decode("DAtePA4+DFg2CD4cWDkYBA=="))) {
                    return new FaceValueFragment();
                }
                break;
            case 1294103254:
                if (str.equals(StringDecoder.decode("DAtePA4+DEwmBA4E"))) {
                    return new FaceFusionTranslator();
                }
                break;
            case 1307802003:
                if (str.equals(StringDecoder.decode("DAtePA4+DVw7CQQY"))) {
                    return new GenderStyle();
                }
                break;
            case 1570040239:
                if (str.equals(StringDecoder.decode("DAtePA4+DFg2CA=="))) {
                    return new ExtraFaceValueFragment();
                }
                break;
            case 2128851821:
                if (str.equals(StringDecoder.decode("DAtePA4+C14w"))) {
                    return new PagingRequest();
                }
                break;
        }
        // Any name that matches no case, or matches a hash but fails equals, gets
        // ExtraFaceValueFragment.
        return new ExtraFaceValueFragment();
    }
}
