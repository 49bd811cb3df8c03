package app.ui.common;

import java.util.List;

public class ContentBlock<TContent> {
  public List<ContentBlock<?>> resources;
  public int type;
  public TContent content;

  public List<ContentBlock<?>> getResources() {
    return resources;
  }

  public int getType() {
    return type;
  }

  public TContent getContent() {
    return content;
  }
}
