package app.net.sync.task;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.StringDecoder;
import app.net.sync.task.store.Downloader;
import app.net.sync.task.store.PageItem;

public final class PageCache{
  private static final String KEY_ID = StringDecoder.decode("");
  private static final String KEY_URL = StringDecoder.decode("");
  private static final String KEY_TIMESTAMP = StringDecoder.decode("");
  private static final String KEY_PAGE = StringDecoder.decode("");
  private static final String KEY_SIZE = StringDecoder.decode("");
  private static final String KEY_PAGES = StringDecoder.decode("");
  private static final String KEY_PAGE_URL = StringDecoder.decode("");
  private static final String KEY_PAGE_WEIGHT = StringDecoder.decode("");
  private static final String CACHE_QUALITY = StringDecoder.decode("");
  private static final String CACHE_SPEED = StringDecoder.decode("");
  public static final CacheCodec codec = new CacheCodec();

  public static final class CacheCodec{
    public CacheCodec(){
    }

    public final String idOf(String cache){
      CacheEntry entry = parseEntry(cache);
      return entry != null ? entry.getId() : null;
    }

    public final int versionOf(String cache){
      CacheEntry entry = parseEntry(cache);
      return entry != null ? entry.getPage() : -1;
    }

    /**
     * 委托 Downloader 完成下载
     */
    public final boolean download(Context context, String url, List<? extends PageItem> pages, String saveName, String rootDir){
      return (new Downloader()).download(context, url, (List) pages, saveName, rootDir);
    }

    public final String encodeEntry(String id, String url, long timestamp, int page, int size) throws JSONException{
      JSONObject json = new JSONObject();
      json.put(KEY_ID, id);
      json.put(KEY_URL, url);
      json.put(KEY_TIMESTAMP, timestamp);
      json.put(KEY_PAGE, page);
      json.put(KEY_SIZE, size);
      return json.toString();
    }

    public final CacheEntry parseEntry(String cache){
      try{
        JSONObject json = new JSONObject(cache);
        String id = json.getString(KEY_ID);
        String url = json.getString(KEY_URL);
        long timestamp = json.getLong(KEY_TIMESTAMP);
        int page = json.getInt(KEY_PAGE);
        int size = json.getInt(KEY_SIZE);
        return new CacheEntry(id, url, timestamp, page, size);
      } catch(Exception e){
        return null;
      }
    }

    public final String stripPages(String cache) throws JSONException{
      JSONObject json = new JSONObject(cache);
      json.put(KEY_PAGES, "");
      return json.toString();
    }

    public final String encodePages(List<PageItem> pages) throws JSONException{
      if(pages==null) return "";else{
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();

        for (PageItem item:pages){
          String key = item.getKey();
          float weight = item.getWeight();
          JSONObject itemJson = new JSONObject();
          itemJson.put(KEY_PAGE_URL, key);
          itemJson.put(KEY_PAGE_WEIGHT, String.valueOf(weight));
          array.put(itemJson);
        }

        String pagesJson = array.toString();
        json.put(KEY_PAGES, pagesJson);
        return json.toString();
      }
    }

    public final PageList parsePageList(String cache) throws JSONException{
      PageList result;
      if(TextUtils.isEmpty(cache)) result = new PageList(new ArrayList<>());else{
        JSONObject json = new JSONObject(cache);
        JSONArray pages = new JSONArray(json.getString(KEY_PAGES));
        List<PageItem> items = new ArrayList<>();

        int length = pages.length();
        for(int i = 0; i<length; ++i){
          JSONObject jsonItem = (JSONObject)pages.get(i);
          String key = jsonItem.getString(KEY_PAGE_URL);
          String weightText = jsonItem.getString(KEY_PAGE_WEIGHT);
          float weight = Float.parseFloat(weightText);
          items.add(new PageItem(key, weight));
        }

        result = new PageList(items);
      }

      return result;
    }

    public final String formatDuration(long duration){
      long durationSec = (long)Math.ceil(duration*1.0F/1000);
      StringBuilder builder = new StringBuilder();
      int seconds = (int)(durationSec%60);
      String secondsText = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[] {seconds}, 1));
      builder.append(secondsText);
      long totalMinutes = durationSec/60;
      int minutes = (int)(totalMinutes%60);
      String prefix;
      if(minutes!=0){
        prefix = String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[] {minutes}, 1));
      } else{
        prefix = StringDecoder.decode(totalMinutes>59 ? "" : "");
      }

      builder.insert(0, prefix);
      long hours = totalMinutes/60;
      if(hours!=0L) builder.insert(0, hours+":");

      return builder.toString();
    }

    public final boolean matchesFilter(String quality, String speed){
      boolean matchQuality = !TextUtils.isEmpty(quality);
      boolean matchSpeed = !TextUtils.isEmpty(speed);
      boolean qualityMatch = matchQuality ? quality.toLowerCase().contains(CACHE_QUALITY.toLowerCase()) || quality.toLowerCase().contains(CACHE_SPEED.toLowerCase()) : false;
      boolean speedMatch = matchSpeed ? speed.toLowerCase().endsWith(StringDecoder.decode("")) : false;
      boolean matched;
      if(!qualityMatch && !speedMatch) matched = false;
      else matched = true;

      return matched;
    }
  }
}
