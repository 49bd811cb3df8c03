package app.common.lib.page.base.support;

/**
 * Base of the store page data loaders (app.cache.pages.store.parser.DataLoader); the loader uses
 * none of its members.
 */
public abstract class BaseStoreDataLoader {
}
