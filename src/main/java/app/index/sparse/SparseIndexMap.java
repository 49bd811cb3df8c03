/*
 * Records, for each of fourteen index categories, old-to-new index mappings in a SparseIntArray
 * and removed old indices in a SparseBooleanArray, then answers lookups through the overridden map
 * methods. Callers fill the tables with the add...Mapping and mark...Removed methods (or through
 * the public fields) and query with the map method of the same category. Each map method checks
 * its category's mapping table first, then its removed set, and otherwise returns the index
 * unchanged, so an explicit mapping always outranks a removal mark whatever the call order.
 * Categories never share tables.
 */
package app.index.sparse;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

/**
 * Sparse 索引映射：按类别记录旧索引到新索引的映射，以及被标记为删除的旧索引。
 */
public class SparseIndexMap extends IndexMap {
    /**
     * Keyed by old index with the new index as value; put replaces an earlier entry, so repeated
     * addHeadMapping calls for one old index keep only the last new index. Keys may be negative,
     * since the add methods do not check sign.
     */
    public final SparseIntArray headMap = new SparseIntArray();
    public final SparseIntArray upMap = new SparseIntArray();
    public final SparseIntArray secondMap = new SparseIntArray();
    public final SparseIntArray nextMap = new SparseIntArray();
    public final SparseIntArray endMap = new SparseIntArray();
    public final SparseIntArray beforeMap = new SparseIntArray();
    public final SparseIntArray innerMap = new SparseIntArray();
    public final SparseIntArray midMap = new SparseIntArray();
    public final SparseIntArray downMap = new SparseIntArray();
    public final SparseIntArray leftMap = new SparseIntArray();
    public final SparseIntArray lastMap = new SparseIntArray();
    public final SparseIntArray upperMap = new SparseIntArray();
    public final SparseIntArray prevMap = new SparseIntArray();
    public final SparseIntArray firstMap = new SparseIntArray();

    // 被标记为删除的旧索引
    public final SparseBooleanArray headRemoved = new SparseBooleanArray();
    /**
     * Removed sets only ever receive true, and SparseBooleanArray.get returns false for an absent
     * key, so presence alone marks removal; no method in this class clears an entry.
     */
    public final SparseBooleanArray upRemoved = new SparseBooleanArray();
    public final SparseBooleanArray secondRemoved = new SparseBooleanArray();
    public final SparseBooleanArray nextRemoved = new SparseBooleanArray();
    public final SparseBooleanArray endRemoved = new SparseBooleanArray();
    public final SparseBooleanArray beforeRemoved = new SparseBooleanArray();
    public final SparseBooleanArray innerRemoved = new SparseBooleanArray();
    public final SparseBooleanArray midRemoved = new SparseBooleanArray();
    public final SparseBooleanArray downRemoved = new SparseBooleanArray();
    public final SparseBooleanArray leftRemoved = new SparseBooleanArray();
    public final SparseBooleanArray lastRemoved = new SparseBooleanArray();
    public final SparseBooleanArray upperRemoved = new SparseBooleanArray();
    public final SparseBooleanArray prevRemoved = new SparseBooleanArray();
    public final SparseBooleanArray firstRemoved = new SparseBooleanArray();

    /**
     * 标记一个 next 索引为已删除。
     *
     * @param index 负数会被忽略
     */
    public void markNextRemoved(int index) { if (index >=0) nextRemoved.put(index, true); }
    /** 记录 up 类别中旧索引到新索引的映射。 */
    public void addUpMapping(int oldIndex, int newIndex) { upMap.put(oldIndex, newIndex); }
    /**
     * Negative indices are skipped because the map methods consult a removed set only for
     * non-negative indices, so a negative mark could never take effect.
     */
    public void markInnerRemoved(int index) { if (index >=0) innerRemoved.put(index, true); }
    /**
     * A mapping outranks a removal mark for the same index: after markSecondRemoved(3) and
     * addSecondMapping(3, 7), in either order, mapSecond(3) returns 7.
     */
    public void addSecondMapping(int oldIndex, int newIndex) { secondMap.put(oldIndex, newIndex); }
    public void markMidRemoved(int index) { if (index >=0) midRemoved.put(index, true); }
    public void addNextMapping(int oldIndex, int newIndex) { nextMap.put(oldIndex, newIndex); }
    public void markUpRemoved(int index) { if (index >=0) upRemoved.put(index, true); }
    public void addEndMapping(int oldIndex, int newIndex) { endMap.put(oldIndex, newIndex); }
    public void markSecondRemoved(int index) { if (index >=0) secondRemoved.put(index, true); }
    public void addBeforeMapping(int oldIndex, int newIndex) { beforeMap.put(oldIndex, newIndex); }
    public void markUpperRemoved(int index) { if (index >=0) upperRemoved.put(index, true); }
    public void addInnerMapping(int oldIndex, int newIndex) { innerMap.put(oldIndex, newIndex); }
    public void markPrevRemoved(int index) { if (index >=0) prevRemoved.put(index, true); }
    public void addMidMapping(int oldIndex, int newIndex) { midMap.put(oldIndex, newIndex); }
    public void markEndRemoved(int index) { if (index >=0) endRemoved.put(index, true); }
    public void addDownMapping(int oldIndex, int newIndex) { downMap.put(oldIndex, newIndex); }
    public void addLeftMapping(int oldIndex, int newIndex) { leftMap.put(oldIndex, newIndex); }
    public void markLeftRemoved(int index) { if (index >=0) leftRemoved.put(index, true); }
    public void addLastMapping(int oldIndex, int newIndex) { lastMap.put(oldIndex, newIndex); }
    public void markLastRemoved(int index) { if (index >=0) lastRemoved.put(index, true); }
    public void markDownRemoved(int index) { if (index >=0) downRemoved.put(index, true); }
    public void addUpperMapping(int oldIndex, int newIndex) { upperMap.put(oldIndex, newIndex); }
    public void markBeforeRemoved(int index) { if (index >=0) beforeRemoved.put(index, true); }
    public void addPrevMapping(int oldIndex, int newIndex) { prevMap.put(oldIndex, newIndex); }
    public void addFirstMapping(int oldIndex, int newIndex) { firstMap.put(oldIndex, newIndex); }
    public void markHeadRemoved(int index) { if (index >=0) headRemoved.put(index, true); }
    public void addHeadMapping(int oldIndex, int newIndex) { headMap.put(oldIndex, newIndex); }
    /** 标记一个 first 索引为已删除。 */
    public void markFirstRemoved(int index) { if (index >=0) firstRemoved.put(index, true); }

    /**
     * 将旧 head 索引映射到新索引；未记录映射时，已删除的索引返回 -1，否则原样返回。
     */
    @Override
    public int mapHead(int oldIndex) {
        // indexOfKey returns a negative value when oldIndex has no mapping, which selects the
        // fallback branch. With headMap {2→5} and headRemoved {4}: mapHead(2) is 5, mapHead(4) is
        // -1, mapHead(6) is 6 and mapHead(-3) is -3.
        int idx = headMap.indexOfKey(oldIndex);
        // Negative inputs skip the removed set and come back unchanged, so a result of -1 looks
        // the same whether the index was removed, was an unmapped -1 input, or was mapped to -1.
        return idx < 0 ? (oldIndex >= 0 ? (headRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : headMap.valueAt(idx);
    }
    /**
     * 将旧 up 索引映射到新索引。
     */
    @Override
    public int mapUp(int oldIndex) {
        int idx = upMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (upRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : upMap.valueAt(idx);
    }
    @Override
    public int mapSecond(int oldIndex) {
        int idx = secondMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (secondRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : secondMap.valueAt(idx);
    }
    @Override
    public int mapNext(int oldIndex) {
        int idx = nextMap.indexOfKey(oldIndex);
        // addNextMapping and markNextRemoved are the only methods in this class that write the two
        // tables read here.
        return idx < 0 ? (oldIndex >= 0 ? (nextRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : nextMap.valueAt(idx);
    }
    @Override
    public int mapEnd(int oldIndex) {
        int idx = endMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (endRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : endMap.valueAt(idx);
    }
    @Override
    public int mapBefore(int oldIndex) {
        int idx = beforeMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (beforeRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : beforeMap.valueAt(idx);
    }
    @Override
    public int mapInner(int oldIndex) {
        int idx = innerMap.indexOfKey(oldIndex);
        // The new index from a mapping is not checked again: addInnerMapping(0, 1) with
        // markInnerRemoved(1) gives mapInner(0) = 1 but mapInner(1) = -1.
        return idx < 0 ? (oldIndex >= 0 ? (innerRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : innerMap.valueAt(idx);
    }
    @Override
    public int mapMid(int oldIndex) {
        int idx = midMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (midRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : midMap.valueAt(idx);
    }
    @Override
    public int mapLeft(int oldIndex) {
        int idx = leftMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (leftRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : leftMap.valueAt(idx);
    }
    @Override
    public int mapLast(int oldIndex) {
        int idx = lastMap.indexOfKey(oldIndex);
        // A lookup only reads lastMap and lastRemoved, so the same argument keeps giving the same
        // result until another last mapping or mark is added.
        return idx < 0 ? (oldIndex >= 0 ? (lastRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : lastMap.valueAt(idx);
    }
    @Override
    public int mapDown(int oldIndex) {
        int idx = downMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (downRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : downMap.valueAt(idx);
    }
    @Override
    public int mapFirst(int oldIndex) {
        int idx = firstMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (firstRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : firstMap.valueAt(idx);
    }
    @Override
    public int mapPrev(int oldIndex) {
        int idx = prevMap.indexOfKey(oldIndex);
        return idx < 0 ? (oldIndex >= 0 ? (prevRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : prevMap.valueAt(idx);
    }
    @Override
    public int mapUpper(int oldIndex) {
        int idx = upperMap.indexOfKey(oldIndex);
        // Same three-step order as mapHead against upperMap and upperRemoved: an unmapped,
        // unremoved index such as 8 returns 8.
        return idx < 0 ? (oldIndex >= 0 ? (upperRemoved.get(oldIndex) ? -1 : oldIndex) : oldIndex) : upperMap.valueAt(idx);
    }
}
