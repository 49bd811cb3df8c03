package app.net.sync.task;

import java.util.List;
import java.util.Objects;

import app.common.util.StringDecoder;
import app.net.sync.task.store.PageItem;

public final class PageList{
  public final List<PageItem> items;

  public PageList(List<PageItem> items){
    this.items = items;
  }

  public final List<PageItem> getItems(){
    return items;
  }

  @Override public boolean equals(Object o){
    if(this==o) return true;
    if(!(o instanceof PageList)) return false;
    PageList pageList = (PageList)o;
    return Objects.equals(this.items, pageList.items);
  }

  @Override public int hashCode(){
    return this.items!=null ? this.items.hashCode() : 0;
  }

  @Override public String toString(){
    return StringDecoder.decode("")+this.items+StringDecoder.decode("");
  }

}
