package permissions.request.core;

/**
 * What a permission request hands to a rationale or settings callback (it carries nothing more).
 */
public interface Payload {
}
