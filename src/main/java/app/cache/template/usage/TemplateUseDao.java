package app.cache.template.usage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.billing.flow.purchase.entity.record.TemplateUseRecord;

/**
 * The templates the user has used, newest first (table template_use_record of TemplateDatabase).
 */
@Dao
public interface TemplateUseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TemplateUseRecord record);

    /** The newest records, at most limit of them. */
    @Query("SELECT * FROM template_use_record ORDER BY CREATE_TIME DESC LIMIT :limit")
    List<TemplateUseRecord> getRecent(int limit);

    @Query("DELETE FROM template_use_record WHERE TEMPLATE_ID = :templateId")
    void deleteById(String templateId);

    @Query("DELETE FROM template_use_record")
    void deleteAll();

    /** Same as deleteAll; the account screen calls it when the user signs out. */
    @Query("DELETE FROM template_use_record")
    void clear();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Bit 1 of mask takes the default limit of 20 records. */
        public static List<TemplateUseRecord> getRecent$default(TemplateUseDao dao, int limit, int mask, Object unused) {
            return dao.getRecent((mask & 1) != 0 ? 20 : limit);
        }
    }
}
