// Stand-in for the closed sign-in SDK (sdk.auth.login): an error it reports (never made here).
package sdk.auth.login;

public class ApiError {
}
