package app.data.model.layout.database.page;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SolidCategoryDao {
    @Insert(onConflict = 5)
    void insert(SolidCategory category);

    @Update(onConflict = 1)
    void update(SolidCategory category);

    @Query("select * from solid_category where parent_id like :parentId")
    List<SolidCategory> findByParentId(long parentId);
}
