/*
 * FeedCache builds each cache file name from name(), so renaming a constant leaves its old file
 * unused.
 */
package app.cache.template;

/**
 * feed 类型，名称用于区分缓存文件。
 */
public enum FeedType {
    HOME_TEMPLATE,
    DISCOVER
}
