package ad.mediation.core.loader;

/**
 * Base of the waterfall loader {@link WaterfallAdLoader}; the loader uses none of its members.
 */
public abstract class BaseTapView {
}
