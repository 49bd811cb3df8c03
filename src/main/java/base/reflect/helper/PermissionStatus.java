package base.reflect.helper;

/** Whether a runtime permission is held. */
public enum PermissionStatus {
    GRANTED,
    DENIED
}
