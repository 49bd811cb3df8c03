package app.data.room.portrait.dao.entity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract interface PortraitDao {
    
    @Query(value = "select * from portrait_bean")
    public abstract List<PortraitEntity> getAll();
    
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    public abstract void insert(List<PortraitEntity> list);
    
    @Query(value = "delete from portrait_bean")
    public abstract void deleteAll();
}
