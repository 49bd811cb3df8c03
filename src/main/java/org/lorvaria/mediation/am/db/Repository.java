package org.lorvaria.mediation.am.db;

/**
 * A store of config records in one SQLite table: T is what is added and answered, K the keys to remove.
 * Queries and spec-based removal or update take a {@link Specification}.
 */
public interface Repository<T, K> {

    long add(T item);

    T query(Specification specification);

    long remove(K keys);

    long remove(Specification specification);

    long update(Specification specification);
}
