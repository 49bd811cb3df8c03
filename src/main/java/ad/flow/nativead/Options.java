package ad.flow.nativead;

/**
 * Marker type for configuration passed through Companion.setOptions.
 */
public interface Options {
    
}
