/*
 * Records picture-edit operations in two static lists, pending and staged, which every caller
 * shares through INSTANCE. Operations enter pending through addPending, and removeLastByTrigger
 * can withdraw the latest one for a trigger. stagePending then moves everything pending into
 * staged, or addStaged adds directly. flushStaged sends each staged operation as a
 * "picture_edit_save" analytics event and empties the staged list. clearAll empties and nulls both
 * lists.
 */
package app.edit.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.analytics.event.AnalyticsEvents;
import app.core.util.Preconditions2;

public final class EditSaveLogHelper {
   public static final boolean DEBUG = false;

   public static final EditSaveLogHelper INSTANCE;
   public static final String TAG;
   /**
    * Both lists are created lazily by addPending/addStaged or stagePending and reset to null by
    * clearAll.
    */
   public static ArrayList<EditOperation> pendingOperations;
   public static ArrayList<EditOperation> stagedOperations;

   public final void flushStaged() {
      ArrayList<EditOperation> operations = stagedOperations;
      // A null staged list means nothing has been staged since creation or the last clearAll, so
      // nothing is logged.
      if(operations == null) {
    	  return;
      }

      this.logOperations(operations);
      ArrayList staged = stagedOperations;
      if(staged != null) {
    	  // Clearing after logging means a second flush without new staging sends nothing; the
    	  // list object itself is kept for reuse.
    	  staged.clear();
      }

   }

   public final void clearAll() {
      ArrayList operations = stagedOperations;
      if(operations != null) {
    	  operations.clear();
      }

      // Nulling the fields after clearing makes the next add build a fresh list.
      stagedOperations = null;
      operations = pendingOperations;
      if(operations != null) {
    	  operations.clear();
      }

      pendingOperations = null;
   }

   /**
    * Unlike clearAll, this keeps the pending list object and leaves the staged operations
    * untouched.
    */
   public final void clearPending() {
      ArrayList operations = pendingOperations;
      if(operations != null) {
    	  operations.clear();
      }

   }

   public final void logOperations(ArrayList<EditOperation> operations) {
      Iterator iterator = operations.iterator();
      // The index is only used in the debug message, which is written solely when DEBUG is true.
      for(int i = 0; iterator.hasNext(); ++i) {
         EditOperation operation = (EditOperation)iterator.next();
         // 32250 marks the arguments left at their defaults
         AnalyticsEvents.logNamedDetailedDefaults("picture_edit_save", null, operation.getCategory(), null
            , null, null, null, null, null, operation.getTrigger(), null, null, null, null
            , null, 32250, null);
         String tag = TAG;
         boolean flag = DEBUG;
         if(flag) {
            Log.d(tag, "logOperationSingle:index = " + i + " -- " + operation);
         }
      }

   }

   public final void removeLastByTrigger(String trigger) {
      if(trigger == null) {
    	  return;
      }
      List operations = pendingOperations;
      if(operations == null) {
    	  return;
      }
      // search from the end for the latest operation with this trigger
      ListIterator iterator = operations.listIterator(operations.size());

      Object candidate;
      while(true) {
         if(!iterator.hasPrevious()) {
            // No match leaves candidate null, so the list is left unchanged. With triggers [a, b,
            // a], removing "a" drops only the last entry, giving [a, b].
            candidate = null;
            break;
         }

         candidate = iterator.previous();
         if(Preconditions2.areEqual(((EditOperation)candidate).getTrigger(), trigger)) {
            break;
         }
      }

      EditOperation operation = (EditOperation)candidate;

      if(operation != null) {
    	  operations = pendingOperations;      
    	  if(operations != null) {
    		  // Removal goes through the iterator, so it drops exactly the operation found.
    		  iterator.remove();
    	  }
      }
   }

   public final void stagePending() {
	   // Pending operations are appended after any already staged, keeping their order, and
	   // pending is then emptied but not nulled.
	   ArrayList<EditOperation> pending = pendingOperations;
      if(pending != null) {
    	  ArrayList<EditOperation> staged = stagedOperations;
    	  if(staged == null) {
    		  staged = new ArrayList<>();
    	  }

    	  stagedOperations = staged;
    	  if(staged != null) {
    		  staged.addAll(pending);
    	  }
    	  pending.clear();
      }

   }

   public final void addPending(EditOperation operation) {
      // Null operations are ignored rather than stored.
      if(operation != null) {
    	  ArrayList payload = EditSaveLogHelper.pendingOperations;
         if(payload == null) {
            payload = new ArrayList();
         }

         EditSaveLogHelper.pendingOperations = payload;
         if(payload != null) {
        	 payload.add(operation);
         }
      }
   }

   public final void addStaged(EditOperation operation) {
      // The operation skips the pending list and is sent at the next flushStaged.
      if(operation != null) {
    	  ArrayList operations = stagedOperations;
         if(operations == null) {
            operations = new ArrayList();
         }

         stagedOperations = operations;
         if(stagedOperations != null) {
        	 operations.add(operation);
         }
      }
   }

   static {
      INSTANCE = new EditSaveLogHelper();
      TAG = "EditSaveLogHelper";
   }
}
