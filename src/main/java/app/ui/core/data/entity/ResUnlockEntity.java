/*
 * Room entity mapped to table tb_res_unlock that declares no columns and is Serializable.
 */
package app.ui.core.data.entity;

import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "tb_res_unlock")
public final class ResUnlockEntity implements Serializable {
}
