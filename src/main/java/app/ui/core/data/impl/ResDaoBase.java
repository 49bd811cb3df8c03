/*
 * Room DAO interface that declares no queries; RoomSpecsProvider implements it.
 */
package app.ui.core.data.impl;

import androidx.room.Dao;

@Dao
public interface ResDaoBase {
}
