package app.info;

/**
 * Base of the device information collectors; a trace id ends with the class name of the collector
 * that made it.
 */
public abstract class BaseInfoCollector {
}
