/*
 * Holds one ad event's data: page, action, ad unit, price type, platform, network, several text
 * fields and a map of extras. Callers set values on a nested EffectViewHolder through chained
 * setters and then call build. The AdEvent constructor copies every field out of the holder
 * through the holder's static readers. Fields that are never set keep the holder's defaults: empty
 * strings for most text, and null for page id, page name, the enum values and enabled. All fields
 * on both classes are public and non-final, so they can still change after building.
 */
package app.sdk.tracking.core.session.data.ad.event;

import java.util.HashMap;
import java.util.Map;

import type.AdAction;
import type.AdNetwork;
import type.AdPlatform;
import type.PriceType;

/**
 * Plain data object. Each getter returns its public field, and code may also read or assign those
 * fields directly.
 */
public final class AdEvent {
 public String pageId;
 public AdAction action;

 public String adUnitId;
 public PriceType priceType;
 public AdPlatform platform;
 public AdNetwork network;
 public Map<String, Object> extras;
 /**
  * Boxed Boolean, so null means unset, which is the default in the holder.
  */
 public Boolean enabled;
 public String source;
 public String pageName;
 public String content;
 public String title;
 public String label;
 public String url;
 /**
  * Builder: each chained setter assigns one field and returns this holder, so a field set twice
  * keeps the last value.
  */
 public static final class EffectViewHolder{

  public String pageId = null;
  public AdAction action = null;
  /**
   * Most text defaults to an empty string, but pageId and pageName default to null, so readers of
   * an AdEvent must handle both.
   */
  public String adUnitId = "";
  public PriceType priceType = null;
  public AdPlatform platform = null;
  public AdNetwork network = null;
  /**
   * A new holder starts with its own empty map; no setter replaces it, so extras are added by
   * putting into this map.
   */
  public Map<String, Object> extras = new HashMap<String, Object>();
  public Boolean enabled = null;
   public String source = "";
   public String pageName = null;
   public String title = "";
   /**
    * label has no chained setter, so it stays empty unless the public field is assigned directly.
    */
   public String label = "";
   public String content = "";
   public String url = "";
   public EffectViewHolder(){
   }

   // Static readers used by the AdEvent constructor.
   public static String getLabel(EffectViewHolder builder) {
     return builder.label;
   }

   /**
    * Raw Map return type; the constructor stores the result in a Map<String, Object> field without
    * any type check.
    */
   public static Map getExtras(EffectViewHolder builder) {
     return builder.extras;
   }

   public static String getAdUnitId(EffectViewHolder builder) {
     return builder.adUnitId;
   }

   public static AdAction getAction(EffectViewHolder builder) {
     return builder.action;
   }

   public static String getPageName(EffectViewHolder builder) {
     return builder.pageName;
   }

   public static String getSource(EffectViewHolder builder) {
     return builder.source;
   }

   public static Boolean getEnabled(EffectViewHolder builder) {
     return builder.enabled;
   }

   public static String getUrl(EffectViewHolder builder) {
     return builder.url;
   }

   public static String getTitle(EffectViewHolder builder) {
     return builder.title;
   }

   public static String getContent(EffectViewHolder builder) {
     return builder.content;
   }

   public static AdPlatform getPlatform(EffectViewHolder builder) {
     return builder.platform;
   }

   public static PriceType getPriceType(EffectViewHolder builder) {
     return builder.priceType;
   }

   public static String getPageId(EffectViewHolder builder) {
     return builder.pageId;
   }

   public static AdNetwork getNetwork(EffectViewHolder builder) {
     return builder.network;
   }

   public EffectViewHolder source(String source) {
     this.source = source;
     return this;
   }

   public EffectViewHolder pageId(String pageId) {
    this.pageId = pageId;
    return this;
  }

  public EffectViewHolder action(AdAction eAdAction) {
    this.action = eAdAction;
    return this;
  }

  public EffectViewHolder platform(AdPlatform platform) {
    this.platform = platform;
    return this;
  }

  public EffectViewHolder network(AdNetwork network) {
    this.network = network;
    return this;
  }

  public EffectViewHolder priceType(PriceType priceType) {
    this.priceType = priceType;
    return this;
  }

   public EffectViewHolder title(String title){
    this.title = title;
    return this;
   }

   public EffectViewHolder pageName(String pageName) {
     this.pageName = pageName;
     return this;
   }
   public EffectViewHolder adUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
    return this;
  }

  public EffectViewHolder content(String content) {
     this.content = content;
    return this;
  }

  /**
   * Passing null returns enabled to the unset state.
   */
  public EffectViewHolder enabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public EffectViewHolder url(String url) {
    this.url = url;
    return this;
  }


  /**
   * Each call makes a new AdEvent from the holder's current values, so one holder can build
   * several results.
   */
  public AdEvent build() {
    return new AdEvent(this);
  }

}

  /**
   * Copies all fourteen holder values as they are, nulls included. A null builder throws
   * NullPointerException at the first read.
   */
  public AdEvent(EffectViewHolder builder) {
    this.pageId = EffectViewHolder.getPageId(builder);
    this.pageName = EffectViewHolder.getPageName(builder);
    this.source = EffectViewHolder.getSource(builder);
    this.action = EffectViewHolder.getAction(builder);
    this.title = EffectViewHolder.getTitle(builder);
    this.url = EffectViewHolder.getUrl(builder);
    this.network = EffectViewHolder.getNetwork(builder);
    this.adUnitId = EffectViewHolder.getAdUnitId(builder);
    this.priceType = EffectViewHolder.getPriceType(builder);
    this.label = EffectViewHolder.getLabel(builder);
    this.platform = EffectViewHolder.getPlatform(builder);
    this.content = EffectViewHolder.getContent(builder);
    this.enabled = EffectViewHolder.getEnabled(builder);
    // Stores the holder's own map reference, not a copy, so every AdEvent built from one holder
    // shares one extras map. Putting into it after build changes events that were already built.
    this.extras = EffectViewHolder.getExtras(builder);

  }

 public String getLabel() {
  return label;
 }

 public String getPageId() {
  return pageId;
 }

 public PriceType getPriceType() {
  return priceType;
 }

 public String getContent() {
    return  content;
 }

 public String getAdUnitId() {
   return adUnitId;
 }

 public String getTitle() {
    return title;
 }

 /**
  * Returns that shared map itself, so changes made through it reach the holder and its other
  * events.
  */
 public Map<String, Object> getExtras() {
    return extras;
 }

 public AdPlatform getPlatform() {
  return platform;
 }

 public String getUrl() {
   return url;
 }

 public String getPageName() {
  return pageName;
 }

 public Boolean getEnabled() {
  return enabled;
 }

 public String getSource() {
  return source;
 }

 public AdNetwork getNetwork() {
  return network;
 }

 public AdAction getAction() {
  return action;
 }
}
