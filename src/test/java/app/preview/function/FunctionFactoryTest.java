package app.preview.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.model.tree.TreeNode;

@RunWith(RobolectricTestRunner.class)
public class FunctionFactoryTest {

    @Test
    public void theAgeFunctionOffersFourPresetsAndPicksTheOneForTheGivenGenderAndAge() {
        PreviewFunction function = FunctionFactory.create("magic_age");
        assertTrue(function instanceof AgeFunction);
        @SuppressWarnings("unchecked")
        List<TreeNode> items = (List<TreeNode>) function.loadItems(null);
        assertEquals(4, items.size());
        // a second load keeps the same four presets
        assertEquals(4, ((List<?>) function.loadItems(null)).size());

        function.setGender("male");
        function.setAge("old");
        assertEquals("4", ((TreeNode) function.findItem(null)).getLabel());
        function.setGender("");
        assertEquals("1", ((TreeNode) function.findItem(null)).getLabel());
    }

    @Test
    public void theGenderFunctionPicksMaleToFemaleOnlyForThatKeyword() {
        PreviewFunction function = FunctionFactory.create("magic_gender");
        function.loadItems(null);
        function.setKeyword("male_to_female");
        assertEquals("-6", ((TreeNode) function.findItem(null)).getLabel());
        function.setKeyword("anything");
        assertEquals("6", ((TreeNode) function.findItem(null)).getLabel());
        assertEquals(3, function.getType());
    }
}
