package app.ui.scroll.view;

/**
 * 项过滤器
 */
public interface ItemFilter {
    /**
     * 接受数据条目
     *
     * @param item item
     * @return 结果 true-接受；false-不接受
     */
    boolean accept(Object item);
}
