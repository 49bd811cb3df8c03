package app.cache.base.model;

/**
 * Kind of an event client; the ordinal is what the client keeps as its type. A client starts as
 * DEFAULT and becomes TIMED once it is marked timed.
 */
public enum EventType {
    DEFAULT,
    TIMED
}
