/*
 * Turns TemplateItem taps into AgeOption lists and acts as a StreamSource whose release empties
 * the shared StickerCacheManager cache. splitTaps walks the input once, converts each item through
 * toAgeOption and routes it by type into one or both lists of a Pair. createParams validates only
 * topicName and returns a fresh default FilterParams whatever its other arguments are.
 */
package app.ads.callbacks;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

import app.filter.panel.TemplateItem;
import app.filter.panel.StickerCacheManager;
import app.avatar.function.AgeOption;
import app.avatar.function.FilterParams;

import app.core.util.Preconditions2;
import kotlin.Pair;

public class FaceFusionProvider implements StreamSource {
    @Override
    public void release() {
        // Clears the shared singleton cache, so every other user of StickerCacheManager loses its
        // entries as well.
        StickerCacheManager.INSTANCE.clearAll();
    }

    // Type 0 goes to the second list, type 1 to the first, any other type to both;
    // with ignoreType set every tap goes to the first list.
    public final Pair<List<AgeOption>, List<AgeOption>> splitTaps(List<TemplateItem> list, boolean ignoreType) {
        Preconditions2.checkNotNullParameter(list, "taps");
        if (list.isEmpty()) {
            // Empty input returns Kotlin's read-only empty lists, while non-empty input returns
            // mutable ArrayLists, so callers should not add to the result.
            return new Pair<>(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        ArrayList firstList = new ArrayList();
        ArrayList secondList = new ArrayList();
        for (TemplateItem templateItem : list) {
            if (ignoreType) {
                firstList.add(toAgeOption(templateItem));
            } else {
                int type = templateItem.getType();
                if (type != 0) {
                    if (type != 1) {
                        // Each list gets its own AgeOption from a separate toAgeOption call, so
                        // changing one does not touch the other. Example: types [0, 1, 2] give
                        // first = [1, 2] and second = [0, 2]; with ignoreType set, first holds all
                        // three and second stays empty.
                        firstList.add(toAgeOption(templateItem));
                        secondList.add(toAgeOption(templateItem));
                    } else {
                        firstList.add(toAgeOption(templateItem));
                    }
                } else {
                    secondList.add(toAgeOption(templateItem));
                }
            }
        }
        return new Pair<>(firstList, secondList);
    }

    @Override
    public FilterParams createParams(String key, String topicName, boolean flag, boolean extraFlag, int index) {
        Preconditions2.checkNotNullParameter(topicName, "topicName");
        // key, flag, extraFlag and index are not read, so every call yields an equivalent default
        // FilterParams.
        return new FilterParams();
    }

    public final AgeOption toAgeOption(TemplateItem templateItem) {
        AgeOption ageOption = new AgeOption();
        ageOption.setChecksum(templateItem.getFileMd5());
        ageOption.setResultId(templateItem.getResultId());
        ageOption.setRate(templateItem.getRate());
        ageOption.setUrl(templateItem.getDownloadUrl());
        ageOption.setTopic(templateItem.getTopicName());
        ageOption.setName(templateItem.getName());
        ageOption.setVersion(templateItem.getVersion());
        ageOption.setRank(templateItem.getRank());
        // The numeric type is stored as its decimal string, for example 1 becomes "1".
        ageOption.setType(String.valueOf(templateItem.getType()));
        ageOption.setGender(templateItem.getGender());
        return ageOption;
    }
}
