/*
 * Builds filter parameters for the age-set effect. createParams reads the cached age groups and
 * keeps the keys shaped like a number followed by 岁. It then picks a target age and passes the map
 * to buildAgeGroups, which splits each group's items through splitTaps into two keyed maps plus a
 * key list. When the requested age has no group, resolveAge chooses a nearby available age through
 * pickAdjacentAge or pickNeighborAge.
 */
package app.ads.callbacks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.avatar.function.FilterParams;
import app.filter.panel.EffectType;
import app.filter.panel.StickerCacheManager;
import app.avatar.function.AgeOption;
import app.filter.panel.TemplateItem;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class AgeOptionsBuilder extends FaceFusionProvider {
    /**
     * Sorts the caller's list in place and returns the key beside the age: the smaller one when
     * older is true, the larger one otherwise, clamping at both ends. resolveAge calls it only
     * with an age already in the list. Example: [20,40], age 40, older → index 1 → "20岁".
     */
    public final String pickAdjacentAge(ArrayList<Integer> ages, int age, boolean older) {
        CollectionsKt.sort(ages);
        int index = ages.indexOf(age);
        return older
                ? (index > 0 ? ages.get(index - 1) + "岁" : ages.get(0) + "岁")
                : (index < ages.size() - 1 ? ages.get(index + 1) + "岁" : ages.get(ages.size() - 1) + "岁");
    }

    // Inserts the age into the sorted list and returns the key of its nearest neighbour.
    public final String pickNeighborAge(ArrayList<Integer> ages, int age, boolean older) {
        // The caller's list is changed, because the age is appended before sorting. Example:
        // [10,20,30] with age 25 becomes [10,20,25,30] at index 2. When older is false, 2 is not
        // below size−2 and is not the last index, so the result is "30岁". When older is true, the
        // result is "20岁".
        ages.add(age);
        CollectionsKt.sort(ages);
        int index = ages.indexOf(age);
        // When older is true and the age sorts first, get(0) returns the inserted age itself. When
        // older is false and the age sorts last, the entry before it is returned.
        return older
                ? (index >= 1 ? ages.get(index - 1) + "岁" : ages.get(0) + "岁")
                : (index < ages.size() - 2
                        ? ages.get(index + 1) + "岁"
                        : (index == ages.size() - 1
                                ? ages.get(ages.size() - 2) + "岁"
                                : ages.get(ages.size() - 1) + "岁"));
    }

    // Splits each group's items in two and keeps the non-empty halves per key.
    public FilterParams buildAgeGroups(Map<String, ? extends List<TemplateItem>> map, String topicName, boolean older) {
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        ArrayList<String> keys = new ArrayList<String>();
        LinkedHashMap youngerMap = new LinkedHashMap();
        LinkedHashMap olderMap = new LinkedHashMap();
        // Keys whose list is null are left out of both maps and the key list. Other keys are
        // recorded in the map's iteration order, so a LinkedHashMap input keeps its order.
        for (String age : map.keySet()) {
            List<TemplateItem> items = map.get(age);
            if (items == null) {
                continue;
            }
            keys.add(age);
            // splitTaps is inherited from the superclass. Its first half goes to groupsByType and
            // its second half to groupsByKey.
            Pair<List<AgeOption>, List<AgeOption>> split = splitTaps(items, false);
            if (split.getFirst() != null && !split.getFirst().isEmpty()) {
                youngerMap.put(age, split.getFirst());
            }
            if (!(split.getSecond() == null || split.getSecond().isEmpty())) {
                olderMap.put(age, split.getSecond());
            }
        }
        FilterParams params = new FilterParams();
        params.setGroupsByType(youngerMap);
        params.setGroupsByKey(olderMap);
        params.setKeys(keys);
        // The chosen age key becomes the tag.
        params.setTag(topicName);
        return params;
    }

    @Override
    public FilterParams createParams(String templateId, String topicName, boolean isVip, boolean older, int estimatedAge) {
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Map<String, List<TemplateItem>> ageGroups = StickerCacheManager.INSTANCE.loadCategoryMap(EffectType.AGE_SET);
        Map<String, List<TemplateItem>> filtered = new LinkedHashMap<String, List<TemplateItem>>();
        for (Map.Entry<String, List<TemplateItem>> entry : ageGroups.entrySet()) {
            // Only keys that end in 岁 and whose number parses to zero or more survive. For
            // example, "18岁" is kept, while "new" and "-3岁" are dropped.
            if (StringsKt.endsWith((CharSequence) entry.getKey(), "岁", false) && AgeStringKt.parseAge(entry.getKey()) >= 0) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }
        if (filtered.isEmpty()) {
            // With no usable age group, an empty parameter object is returned.
            return new FilterParams();
        }
        // Falls back to the nearest available age when the requested one has no group.
        String targetAge = Intrinsics.stringPlus(topicName, "岁");
        if (!filtered.isEmpty() && !filtered.containsKey(targetAge)) {
            targetAge = resolveAge(filtered, topicName, older, estimatedAge);
        }
        if (filtered.isEmpty() || filtered.containsKey(targetAge)) {
            return buildAgeGroups(filtered, targetAge, isVip);
        }
        // If the resolved key is still absent, the first key in cache order is used, so the result
        // always names an existing group.
        return buildAgeGroups(filtered, CollectionsKt.first(filtered.keySet()), isVip);
    }

    public final String resolveAge(Map<String, ? extends List<TemplateItem>> map, String selectedAge, boolean older, int estimatedAge) {
        String target;
        ArrayList<Integer> availableAges = new ArrayList<Integer>();
        Iterator<String> keys = map.keySet().iterator();
        while (keys.hasNext()) {
            availableAges.add(AgeStringKt.parseAge(keys.next()));
        }
        // A non-empty selected age takes priority over the estimated age. An unparseable selected
        // age becomes -1 through safeParseInt before the neighbour search.
        boolean hasSelectedAge = selectedAge.length() > 0;
        if (hasSelectedAge) {
            if (availableAges.isEmpty()) {
                target = Intrinsics.stringPlus(selectedAge, "岁");
            } else {
                target = pickNeighborAge(availableAges, AgeStringKt.safeParseInt(selectedAge), older);
            }
        } else if (availableAges.isEmpty()) {
            target = estimatedAge + "岁";
        } else if (availableAges.contains(estimatedAge)) {
            target = pickAdjacentAge(availableAges, estimatedAge, older);
        } else {
            target = pickNeighborAge(availableAges, estimatedAge, older);
        }
        return target;
    }
}
