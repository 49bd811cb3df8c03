/*
 * Holds a public, mutable type string that getType returns unchanged.
 */
package adsdk.mediation.request.view;

public class AdLoader3 {

    public String type;

    public String getType() {
        return type;
    }

}
