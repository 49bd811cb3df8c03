/*
 * Captures the app's Application at process start and keeps it with an initialization flag in
 * static fields for the ad mediation code. Android creates a content provider and calls its
 * onCreate before Application.onCreate. This provider's onCreate stores its Context, cast to
 * Application, through the nested Companion. Its data methods only check that the uri is non-null
 * and return 0 or null. Companion.getContext throws until that onCreate has run.
 * Companion.setInitialized sets AdEventReporter's flag along with the local one.
 */
package org.brilaria.mediation.runtime;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.ads.mediation.loader.core.AdEventReporter;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediationInitializer extends ContentProvider {
   public static boolean initialized;
   /**
    * Stays null until onCreate stores the provider's context here; Companion.getContext depends on
    * it.
    */
   public static Application application;
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);

   public static final void setInitialized(boolean value) {
      initialized = value;
   }

   public static final void setApplication(Application app) {
      application = app;
   }

   public static final Application getApplication() {
      return application;
   }

   public static final boolean isInitialized() {
      return initialized;
   }

   @Override
   public boolean onCreate() {
      Context context = this.getContext();
      // A provider has no context before it is attached, so this reports a null context instead of
      // storing null.
      if (context == null) {
         throw new NullPointerException(StringDecoder.decode("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlg7CRMFUDFDABpJeywRGlU8DgAeUDoD"));
      } else {
         // If the context is not an Application, this cast throws ClassCastException and no
         // application is stored.
         Application app = (Application)context;
         Companion.initApplication(companion, app);
         return true;
      }
   }

   @Override
   public int delete(Uri uri, String selection, String[] selectionArgs) {
      // Throws if uri is null; otherwise it returns 0, meaning no rows were deleted.
      Intrinsics.checkNotNullParameter(uri, StringDecoder.decode("FBhQ"));
      return 0;
   }

   @Override
   public String getType(Uri uri) {
      Intrinsics.checkNotNullParameter(uri, StringDecoder.decode("FBhQ"));
      return null;
   }

   @Override
   public Uri insert(Uri uri, ContentValues values) {
      Intrinsics.checkNotNullParameter(uri, StringDecoder.decode("FBhQ"));
      return null;
   }

   @Override
   public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
      Intrinsics.checkNotNullParameter(uri, StringDecoder.decode("FBhQ"));
      return null;
   }

   @Override
   public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      Intrinsics.checkNotNullParameter(uri, StringDecoder.decode("FBhQ"));
      return 0;
   }

   public static final class Companion {
      /** Whether ad requests use the test app keys of the networks. */
      public boolean testMode;

      public Companion() {
      }

      public final boolean isTestMode() {
         return testMode;
      }

      public final boolean getInitialized() {
         return MediationInitializer.isInitialized();
      }

      /**
       * Fails with UninitializedPropertyAccessException when called before the provider's onCreate
       * has stored the application.
       */
      public final Context getContext() {
         Application app = MediationInitializer.getApplication();
         if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("ABpJOQQCC008Ag8="));
            throw null;
         }

         // Returns the application-wide context rather than the stored Application object itself.
         Context applicationContext = app.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode("ABpJOQQCC008Ag9EWCUdDQNaNBkIBVcWAg8eXC0Z"));
         return applicationContext;
      }

      public final void setInitializedFlag(boolean value) {
         MediationInitializer.setInitialized(value);
      }

      /**
       * Updates AdEventReporter first and then the static flag, keeping both in step;
       * setInitializedFlag alone changes only the static flag.
       */
      public final void setInitialized(boolean value) {
         AdEventReporter.Companion.setInitialized(value);
         this.setInitializedFlag(value);
      }

      public final void setApplication(Application app) {
         MediationInitializer.setApplication(app);
      }

      /**
       * Static form called from onCreate with the shared companion instance.
       */
      public static final void initApplication(Companion owner, Application app) {
         owner.setApplication(app);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
