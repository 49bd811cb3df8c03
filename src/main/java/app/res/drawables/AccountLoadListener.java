package app.res.drawables;

import net.jalvovia.client.callback.HttpCallListener;

/**
 * What AccountVipManager.loadRecord tells of an account load: start, the loaded result, an error code with
 * its message, finish (the request callback of the account client).
 */
public interface AccountLoadListener extends HttpCallListener<String> {
}
