package app.wallpaper.main.module.shared.cache;

import android.app.Application;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.media.main.VideoCacheListener;
import app.media.main.VideoProxyCache;
import app.proxy.main.server.factory.ProxyFactory;
import app.common.util.StringDecoder;

public final class ProxyCacheManager {
  public static final String TAG = StringDecoder.decode("");
  
  public static final boolean DEBUG = false;
  
  public final ConcurrentHashMap<String, Boolean> inProgress = new ConcurrentHashMap<String, Boolean>();
  
  public final VideoProxyCache proxy;
  
  public final VideoCacheListener listener;
  
  public Method proxyMethod;
  
  public Class<?> proxyClass;
  
  public Method proxyClassMethod;
  
  public HashMap<String, String> reverseKeys = new HashMap<String, String>();
  
  public final HashMap<String, WeakReference<VideoCacheListener>> registeredUrls;
  
  public int maxSize = 5;
  
  public ProxyCacheManager() {
    final int size = maxSize;
    new LruCache<String, Object>(size) {
        // On eviction, releases the evicted key on the IO dispatcher.
        @Override
        public void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
          super.entryRemoved(evicted, key, oldValue, newValue);
          if (evicted && !(key == null || key.length() == 0)
              && proxyClassMethod != null && proxyClass != null && proxyMethod != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new EntryRemovedTask(ProxyCacheManager.this, key, null));
          }
        }
      };
    registeredUrls = new HashMap<String, WeakReference<VideoCacheListener>>();
    ProxyFactory factory = ProxyFactory.INSTANCE;
    Application context = app.base.context.AppContextHolder.getApplication();
    proxy = factory.create(context);
    listener = new EffectViewHolder();
    // Looks up, by reflection, a method on the proxy and a class whose method is invoked on its result.
    try {
      Method declaredMethod = VideoProxyCache.class.getDeclaredMethod(StringDecoder.decode(""), String.class);
      proxyMethod = declaredMethod;
      if (declaredMethod != null)
        declaredMethod.setAccessible(true); 
      Class<?> proxyType = Class.forName(StringDecoder.decode(""));
      proxyClass = proxyType;
      proxyClassMethod = proxyType == null ? null
          : proxyType.getDeclaredMethod(StringDecoder.decode(""));
    } catch (Exception exception) {
      if (DEBUG)
        Log.e(TAG, StringDecoder.decode("") + exception.getMessage()); 
    } 
  }
  
  public HashMap<String, String> getReverseKeys() {
    return reverseKeys;
  }
  
  public final synchronized void releaseEntry(String cacheKey) {
    try {
      proxy.registerUrl(listener, cacheKey);
      Method method = proxyMethod;
      if (method != null) {
        Object result = method.invoke(proxy, cacheKey);
        if (result != null) {
          Class<?> resultClass = result.getClass();
          Class<?> expectedClass = proxyClass;
          Intrinsics.checkNotNull(expectedClass);
          if (Intrinsics.areEqual(resultClass, expectedClass)) {
            Method classMethod = proxyClassMethod;
            if (classMethod != null)
              classMethod.invoke(result);
          } 
        } 
      } 
      inProgress.put(cacheKey, Boolean.FALSE);
    } catch (Exception exception) {
      if (DEBUG)
        Log.e(TAG, StringDecoder.decode("") + exception.getMessage()); 
    } 
  }
  
  public String getProxyUrl(String url) {
    String proxyUrl = proxy.getProxyUrl(url, false);
    if (proxyUrl == null) {
      proxyUrl = url;
    }
    getReverseKeys().put(proxyUrl, url);
    if (DEBUG) {
      Log.e(TAG, StringDecoder.decode("") + url
          + StringDecoder.decode("") + proxyUrl);
    } 
    return proxyUrl;
  }
  
  public final class EffectViewHolder implements VideoCacheListener {
    public EffectViewHolder() {}
    
    @Override
    public void onCached(File file, String cacheKey, int percent) {
      WeakReference<VideoCacheListener> weakReference = registeredUrls.get(cacheKey);
      if (weakReference != null) {
        VideoCacheListener videoCacheListener = weakReference.get();
        if (videoCacheListener != null)
          videoCacheListener.onCached(file, cacheKey, percent); 
      } 
    }
  }
  
  public static final class EntryRemovedTask extends SuspendLambda
      implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ProxyCacheManager manager;
    public final String key;
    
    public EntryRemovedTask(ProxyCacheManager manager, String key, Continuation<?> completion) {
      super(2, (Continuation<Object>) completion);
      this.manager = manager;
      this.key = key;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      if (label != 0) {
        throw new IllegalStateException(StringDecoder.decode(""));
      }
      ResultKt.throwOnFailure(result);
      manager.releaseEntry(key);
      return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) new EntryRemovedTask(manager, key, completion);
    }
    
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
      return ((EntryRemovedTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
  }
}
