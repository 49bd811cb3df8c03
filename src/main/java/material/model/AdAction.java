package material.model;

public enum AdAction {
    NONE, SUBSCRIBE, SHARE, INTEREST_AD,

}
