package app.ads.core.impl.common;

/**
 * Results of an ad request in the mediation layer, each with the code and the message that are
 * reported with it. Success is code "0"; every other result has a code of its own.
 */
public enum AdResultType {
    ACTIVITY_EMPTY("40001", "activity empty"),
    ACTIVITY_NULL("40002", "activity null"),
    AD_FAILED("40003", "ad failed"),
    AD_FAILED_EMPTY_MSG("40004", "ad failed empty msg"),
    AD_LOAD_FAILED("40005", "ad load failed"),
    AD_SIZE_EMPTY("40006", "ad size empty"),
    AD_SIZE_NULL("40007", "ad size null"),
    AUTH_ERROR("40008", "auth error"),
    BLOCKED("40009", "blocked"),
    CACHE_MISS("40010", "cache miss"),
    CONFIG("40011", "config"),
    CONFIG_NOT_LOADED("40012", "config not loaded"),
    CONTEXT_NULL("40013", "context null"),
    DEFAULT("40014", "default"),
    EMPTY("40015", "empty"),
    EMPTY_AD_LIST("40016", "empty ad list"),
    EMPTY_PLACEMENT("40017", "empty placement"),
    EMPTY_PLACEMENT_ID("40018", "empty placement id"),
    EMPTY_RESULT("40019", "empty result"),
    FAILED("40020", "failed"),
    FAIL_FREQUENCY("40021", "fail frequency"),
    FILTERED("40022", "filtered"),
    INIT("40023", "init"),
    INIT_FAILED("40024", "init failed"),
    INTERCEPTED("40025", "intercepted"),
    INVALID_CONFIG("40026", "invalid config"),
    INVALID_ID("40027", "invalid id"),
    INVALID_PARAM("40028", "invalid param"),
    INVALID_PARAMETER("40029", "invalid parameter"),
    INVALID_PLACEMENT("40030", "invalid placement"),
    INVALID_PLACEMENT_ID("40031", "invalid placement id"),
    LIMIT("40032", "limit"),
    LOAD("40033", "load"),
    LOADED("0", "loaded"),
    LOAD_FAIL("40034", "load fail"),
    LOAD_FAILED("40035", "load failed"),
    LOAD_MANAGER_NULL("40036", "load manager null"),
    LOAD_TIMEOUT("40037", "load timeout"),
    NATIVE_LOAD_FAILED("40038", "native load failed"),
    NETWORK("40039", "network"),
    NOT_FOUND("40040", "not found"),
    NOT_INITIALIZED("40041", "not initialized"),
    NO_ACTIVITY("40042", "no activity"),
    NO_AD("40043", "no ad"),
    NO_AD_LOADED("40044", "no ad loaded"),
    NO_AD_SIZE("40045", "no ad size"),
    NO_CONFIG("40046", "no config"),
    NO_CONTEXT("40047", "no context"),
    NO_FILL("40048", "no fill"),
    NO_NETWORK("40049", "no network"),
    NO_PLACEMENT("40050", "no placement"),
    NO_PLACEMENT_ID("40051", "no placement id"),
    OK("0", "ok"),
    PARAM("40052", "param"),
    PARAM_ERROR("40053", "param error"),
    PARAM_INVALID("40054", "param invalid"),
    PLACEMENT("40055", "placement"),
    PLACEMENT_EMPTY("40056", "placement empty"),
    PLACEMENT_ID_EMPTY("40057", "placement id empty"),
    PLACEMENT_ID_INVALID("40058", "placement id invalid"),
    PLACEMENT_ID_MISSING("40059", "placement id missing"),
    PLACEMENT_INVALID("40060", "placement invalid"),
    RENDER_FAILED("40061", "render failed"),
    REQUEST_ERROR("40062", "request error"),
    REQUEST_FAILED("40063", "request failed"),
    REQUEST_TOO_FREQUENT("40064", "request too frequent"),
    RESULT_0("40065", "result 0"),
    RESULT_1("40066", "result 1"),
    RESULT_10("40067", "result 10"),
    RESULT_11("40068", "result 11"),
    RESULT_12("40096", "result 12"),
    RESULT_13("40069", "result 13"),
    RESULT_14("40070", "result 14"),
    RESULT_15("40071", "result 15"),
    RESULT_16("40072", "result 16"),
    RESULT_17("40073", "result 17"),
    RESULT_18("40074", "result 18"),
    RESULT_2("40075", "result 2"),
    RESULT_3("40076", "result 3"),
    RESULT_4("40077", "result 4"),
    RESULT_5("40078", "result 5"),
    RESULT_6("40079", "result 6"),
    RESULT_7("40080", "result 7"),
    RESULT_8("40081", "result 8"),
    RESULT_9("40082", "result 9"),
    RESULT_DEFAULT("40083", "result default"),
    SDK_ERROR("40084", "sdk error"),
    SDK_INIT_FAILED("40085", "sdk init failed"),
    SERVER_ERROR("40086", "server error"),
    SOURCE("40087", "source"),
    START("40088", "start"),
    STRATEGY_INTERCEPTED("40089", "strategy intercepted"),
    SUCCESS("0", "success"),
    SWITCH_OFF("40090", "switch off"),
    TIMEOUT("40091", "timeout"),
    TIMEOUT_ERROR("40092", "timeout error"),
    UNKNOWN("40093", "unknown"),
    UNKNOWN_ERROR("40094", "unknown error"),
    currentFilterId("40095", "current filter id");

    public final String code;
    public final String message;
    // the same code and message under the names that callers read them by
    public final String value;
    public final String errorCode;
    public final String msg;
    public final String desc;
    public final String errorMsg;
    public final String placementId;

    AdResultType(String code, String message) {
        this.code = code;
        this.message = message;
        this.value = code;
        this.errorCode = code;
        this.msg = message;
        this.desc = message;
        this.errorMsg = message;
        this.placementId = message;
    }
}
