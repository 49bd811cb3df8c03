// Stand-in for the closed sign-in SDK (sdk.auth.login): the result contract of its login.
package sdk.auth.login;

public interface ResultCallback {
    void onSuccess(Object data);

    void onError(ApiError error);

    void onCancel();
}
