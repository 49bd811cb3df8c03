package app.resource.lock;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ResourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResourceEntity resourceEntity);

    @Query("select * from resource_lock_info where resource_id = :resourceId")
    ResourceEntity findByResourceId(String resourceId);
}
