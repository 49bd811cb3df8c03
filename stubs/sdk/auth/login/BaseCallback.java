// Stand-in for the closed sign-in SDK (sdk.auth.login): the base of its result callbacks.
package sdk.auth.login;

public abstract class BaseCallback implements ResultCallback {
}
