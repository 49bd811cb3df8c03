/*
 * Lists the unlock types a material can carry, from NONE to INTEREST_AD.
 */
package material.model;

public enum MaterialUnlockType {
    NONE, SUBSCRIBE, SHARE, INTEREST_AD,

}
