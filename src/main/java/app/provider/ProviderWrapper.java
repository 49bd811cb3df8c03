/*
 * Wraps another ContentProvider and forwards every data operation to it, delaying the inner
 * provider's attachInfo until the first forwarded call. attachInfo on the wrapper only records the
 * ProviderInfo. Each forwarding method first calls ensureInitialized, which hands that info to the
 * inner provider once, using double-checked locking on a volatile flag with the inner provider as
 * the monitor. Because ContentProvider.attachInfo runs onCreate, the inner provider's setup
 * happens on that first call. The wrapper's own onCreate does no work, and shutdown reaches the
 * inner provider only after initialization.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class ProviderWrapper extends ContentProvider {
    /**
     * Receives all forwarded calls and also serves as the lock for one-time initialization.
     */
    @NotNull
    public final ContentProvider innerProvider;
    /**
     * Set by attachInfo; it must be non-null before the first forwarded call, or the checkNotNull
     * in ensureInitialized throws a NullPointerException.
     */
    @Nullable
    public ProviderInfo providerInfo;
    /**
     * Volatile, so a thread reading true also sees the inner provider's attached state written
     * before the flag was set.
     */
    public volatile boolean initialized;

    @NotNull
    @Override
    public ContentProviderResult[] applyBatch(@NotNull final ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        Intrinsics.checkNotNullParameter(operations, "operations");
        ensureInitialized();
        ContentProviderResult[] results = this.innerProvider.applyBatch(operations);
        Intrinsics.checkNotNullExpressionValue(results, "mInnerProvider.applyBatch(operations)");
        return results;
    }

    @Override
    public void attachInfo(@NotNull final Context context, @NotNull final ProviderInfo info) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        // super runs first so getContext() is available when attachInnerInfo later passes the
        // context on; the inner provider is not touched here.
        super.attachInfo(context, info);
        this.providerInfo = info;
    }

    @Override
    public int bulkInsert(@NotNull final Uri uri, @NotNull final ContentValues[] values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(values, "values");
        this.ensureInitialized();
        return this.innerProvider.bulkInsert(uri, values);
    }

    @Nullable
    @Override
    public Bundle call(@NotNull final String method, @Nullable final String arg, @Nullable final Bundle extras) {
        Intrinsics.checkNotNullParameter(method, "method");
        this.ensureInitialized();
        return this.innerProvider.call(method, arg, extras);
    }

    @Override
    public int delete(@NotNull final Uri uri, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(@NotNull final Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.getType(uri);
    }

    @Override
    public Uri insert(@NotNull final Uri uri, @Nullable final ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        // Returns true without work; the inner provider's own onCreate runs later, when
        // attachInnerInfo calls its attachInfo.
        return true;
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NotNull final Uri uri, @NotNull final String mode) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.ensureInitialized();
        return this.innerProvider.openAssetFile(uri, mode);
    }

    @Override
    @Nullable
    public ParcelFileDescriptor openFile(@NotNull final Uri uri, @NotNull final String mode) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.ensureInitialized();
        return this.innerProvider.openFile(uri, mode);
    }

    @Override
    @Nullable
    public Cursor query(@NotNull final Uri uri, @Nullable final String[] projection, @Nullable final String selection, @Nullable final String[] selectionArgs, @Nullable final String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public void shutdown() {
        // An inner provider that was never attached is not shut down.
        if (this.initialized) {
            this.innerProvider.shutdown();
        }
    }

    @Override
    public int update(@NotNull final Uri uri, @Nullable final ContentValues values, @Nullable final String selection, @Nullable final String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.update(uri, values, selection, selectionArgs);
    }

    // Lazily attaches the stored provider info to the inner provider on first use.
    public final void ensureInitialized() {
        // Fast path: once the flag is true, no lock is taken.
        if (!this.initialized) {
            Object lock = this.innerProvider;
            synchronized(lock) {
                // Checked again inside the lock because another thread may have finished
                // initialization while this one waited.
                if (!this.initialized) {
                    ProviderInfo info = this.providerInfo;
                    Intrinsics.checkNotNull(info);
                    this.attachInnerInfo(info);
                    // Set only after attaching succeeds, so if attachInnerInfo throws, the flag
                    // stays false and the next call retries.
                    this.initialized = true;
                }

                Unit unit = Unit.INSTANCE;
            }
        }

    }

    /**
     * Uses the wrapper's context, so the wrapper's attachInfo must already have run; attachInfo on
     * the inner provider also triggers its onCreate.
     */
    public final void attachInnerInfo(ProviderInfo providerInfo) {
        Intrinsics.checkNotNullParameter(providerInfo, "providerInfo");
        this.innerProvider.attachInfo(this.getContext(), providerInfo);
    }

    /**
     * Subclasses choose the inner provider; it is fixed for the wrapper's lifetime.
     */
    public ProviderWrapper(@NotNull final ContentProvider mInnerProvider) {
        super();
        Intrinsics.checkNotNullParameter(mInnerProvider, "mInnerProvider");
        this.innerProvider = mInnerProvider;
    }

    /**
     * The cancellation signal is passed through unchanged, so cancelling reaches the inner
     * provider directly.
     */
    @RequiresApi(
            api = 19
    )
    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NotNull Uri uri, @NotNull String mode, @Nullable CancellationSignal signal) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.ensureInitialized();
        return this.innerProvider.openAssetFile(uri, mode, signal);
    }

    @RequiresApi(
            api = 19
    )
    @Nullable
    @Override
    public ParcelFileDescriptor openFile(@NotNull Uri uri, @NotNull String mode, @Nullable CancellationSignal signal) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.ensureInitialized();
        return this.innerProvider.openFile(uri, mode, signal);
    }

    @Nullable
    @Override
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder, @Nullable CancellationSignal signal) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }

    @RequiresApi(
            api = 26
    )
    @Nullable
    @Override
    public Cursor query(@NotNull Uri uri, @Nullable String[] projection, @Nullable Bundle queryArgs, @Nullable CancellationSignal cancellationSignal) {
        // The Bundle-based query is forwarded as is, so the inner provider interprets queryArgs
        // itself.
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.ensureInitialized();
        return this.innerProvider.query(uri, projection, queryArgs, cancellationSignal);
    }
}
