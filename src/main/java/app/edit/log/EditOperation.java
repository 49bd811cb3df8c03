/*
 * Holds one edit operation as an immutable pair: a required category and an optional trigger. Both
 * fields take part in equality and hashing, and a null trigger counts as equal only to another
 * null trigger.
 */
package app.edit.log;

import app.core.util.Preconditions2;

public final class EditOperation {
   public final String category;

   public final String trigger;

   @Override
   public String toString() {
      return "EditOperation:category = " + this.category + " , trigger = " + this.trigger;
   }

   public final String getCategory() {
      return this.category;
   }

   public final String getTrigger() {
      return this.trigger;
   }

   /**
    * The category must be non-null because hashCode calls category.hashCode() directly; the
    * trigger may be null.
    */
   public EditOperation(String category, String trigger) {
      Preconditions2.checkNotNullParameter(category, "category");
      this.category = category;
      this.trigger = trigger;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EditOperation)) {
         return false;
      } else {     
    	  EditOperation operation = (EditOperation)other;
         if(!Preconditions2.areEqual(this.category, operation.category)) {
            return false;
         } else {
            return Preconditions2.areEqual(this.trigger, operation.trigger);
         }
      }
   }

   @Override
   public int hashCode() {
      int categoryHash = this.category.hashCode();
      String trigger = this.trigger;
      int triggerHash;
      if(trigger == null) {
         triggerHash = 0;
      } else {
         triggerHash = trigger.hashCode();
      }

      // A null trigger contributes 0, so an operation whose category hashes to 5 with no trigger
      // hashes to 5 * 31 + 0 = 155.
      return categoryHash * 31 + triggerHash;
   }
}
