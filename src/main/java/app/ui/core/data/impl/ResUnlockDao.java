/*
 * Room DAO interface that declares no methods; ResSpecsProvider implements it.
 */
package app.ui.core.data.impl;

import androidx.room.Dao;

@Dao
public interface ResUnlockDao {}
