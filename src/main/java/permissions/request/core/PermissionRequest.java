package permissions.request.core;

/** Whether permissions are held. */
public enum PermissionRequest {
    GRANTED,
    DENIED
}
