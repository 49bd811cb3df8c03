package app.cache.listener;

import cn.shuzilm.core.Listener;

public abstract class ResultHandler implements Listener {
}
