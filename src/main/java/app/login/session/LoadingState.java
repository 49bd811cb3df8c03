package app.login.session;

/**
 * Loading 状态
 */

public abstract class LoadingState {
}
