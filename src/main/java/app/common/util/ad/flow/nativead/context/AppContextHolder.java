package app.common.util.ad.flow.nativead.context;

/**
 * What a StringDecoder hands out through holder(); the contract reads nothing of it.
 */
public class AppContextHolder {
}
