/*
 * Holds the state shared by the preview options: a mutable item list that subclasses fill and
 * cache, a list of three placeholder nodes, and the function type, gender, age and keyword
 * selectors that steer loading and lookup. The setters reject null, and the constructor starts
 * each selector as an empty string, so the getters return empty strings until a value is set.
 */
package app.preview.function;

import java.util.ArrayList;
import java.util.List;

import app.model.tree.TreeNode;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class PreviewFunction {
   /**
    * The reference is final, and subclasses append to this list rather than replacing it. An empty
    * list is what they treat as not yet loaded.
    */
   public final ArrayList<TreeNode> items = new ArrayList();
   public final List<TreeNode> defaultItems;
   public String functionType;
   public String age;
   public String gender;
   public String keyword;

   public final ArrayList<TreeNode> getItems() {
      return this.items;
   }

   public final List<TreeNode> getDefaultItems() {
      return this.defaultItems;
   }

   public abstract String getTitle();

   public abstract String getTips();

   /**
    * Returns the item list, filling it on first use. findItem only reads the existing list, so
    * this should run first.
    */
   public abstract Object loadItems(Continuation<? super List<TreeNode>> completion);

   public abstract Object findItem(Continuation<? super TreeNode> completion);

   public final String getFunctionType() {
      return this.functionType;
   }

   public final void setFunctionType(String functionType) {
      // A null argument makes the Kotlin intrinsic throw, which keeps the field non-null when set
      // through this method.
      Intrinsics.checkNotNullParameter(functionType, "<set-?>");
      this.functionType = functionType;
   }

   public final String getGender() {
      return this.gender;
   }

   public final void setGender(String gender) {
      Intrinsics.checkNotNullParameter(gender, "<set-?>");
      this.gender = gender;
   }

   public final String getAge() {
      return this.age;
   }

   public final void setAge(String age) {
      Intrinsics.checkNotNullParameter(age, "<set-?>");
      this.age = age;
   }

   public final String getKeyword() {
      return this.keyword;
   }

   public final void setKeyword(String keyword) {
      Intrinsics.checkNotNullParameter(keyword, "<set-?>");
      this.keyword = keyword;
   }

   public PreviewFunction() {
      super();
      // Each of the three placeholders carries only "default", in the fourth constructor argument,
      // the position where AgeFunction puts its age tag.
      this.defaultItems = (List)CollectionsKt.listOf(new TreeNode[]{new TreeNode(null, null, null, "default", null, null, null, null, 247, null), new TreeNode(null, null, null, "default", null, null, null, null, 247, null), new TreeNode(null, null, null, "default", null, null, null, null, 247, null)});
      this.functionType = "";
      this.gender = "";
      this.age = "";
      this.keyword = "";
   }

   public abstract int getType();
}
