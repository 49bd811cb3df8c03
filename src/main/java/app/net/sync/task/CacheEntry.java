package app.net.sync.task;

import java.util.Objects;

import app.common.util.StringDecoder;

public final class CacheEntry{
  public final String id;
  public final String url;
  public final long timestamp;
  public final int page;
  public final int size;

  public CacheEntry(String id, String url, long timestamp, int page, int size){
    this.id = id;
    this.url = url;
    this.timestamp = timestamp;
    this.page = page;
    this.size = size;
  }

  public final String getId(){
    return this.id;
  }

  public final int getPage(){
    return this.page;
  }

  public final long getTimestamp(){
    return this.timestamp;
  }

  @Override public boolean equals(Object o){
    if(this==o) return true;
    if(!(o instanceof CacheEntry)) return false;
    CacheEntry that = (CacheEntry)o;
    return Objects.equals(this.id, that.id) && Objects.equals(this.url, that.url) && this.timestamp==that.timestamp && this.page==that.page && this.size==that.size;
  }

  @Override public int hashCode(){
    int result = this.id!=null ? this.id.hashCode() : 0;
    result = 31*result+(this.url!=null ? this.url.hashCode() : 0);
    result = 31*result+(int)(this.timestamp^this.timestamp>>>32);
    result = 31*result+this.page;
    result = 31*result+this.size;
    return result;
  }

  @Override public String toString(){
    return StringDecoder.decode("")+this.id+StringDecoder.decode("")+this.url+StringDecoder.decode("")+this.timestamp+StringDecoder.decode("")+this.page+StringDecoder.decode("")+this.size+StringDecoder.decode("");
  }
}
