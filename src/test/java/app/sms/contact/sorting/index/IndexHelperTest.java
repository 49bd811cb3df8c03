package app.sms.contact.sorting.index;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class IndexHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetIndexers() {
        IndexHelper.reset();
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseNameSortsUnderTheFirstLetterOfItsPinyin() {
        assertEquals(Character.valueOf('Z'), IndexHelper.getFirstLetter(context, "张三"));
    }

    @Test
    public void latinNameWithAccentSortsUnderItsBaseLetter() {
        assertEquals(Character.valueOf('E'), IndexHelper.getFirstLetter(context, "émile"));
    }

    @Test
    public void blankNameSortsUnderTheDefaultLetter() {
        assertEquals(Character.valueOf(IndexHelper.defaultChar.charAt(0)), IndexHelper.getFirstLetter(context, "  "));
    }

    @Test
    public void thaiLeadingVowelIsSkippedForTheConsonant() {
        assertEquals(Character.valueOf('ก'), new ThaiIndexer(context).getLetter("เก่ง"));
    }

    @Test
    public void digitsSortUnderHashWhenOtherCharactersDoNot() {
        FallbackIndexer indexer = new FallbackIndexer(context);
        assertEquals(Character.valueOf('#'), indexer.getLetter("42"));
        assertEquals(Character.valueOf(BaseIndexer.defaultChar.charAt(0)), indexer.getLetter("☺"));
    }

    @Test
    public void aNameOfOnlyAThaiLeadingVowelSortsUnderHash() {
        assertEquals(Character.valueOf('#'), new ThaiIndexer(context).getLetter("เ"));
    }
}
