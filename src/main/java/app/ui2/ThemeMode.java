package app.ui2;

/**
 * 主题模式。
 */
public enum ThemeMode {
    /**
     * 浅色模式。
     */
    LightMode,
    /**
     * 暗黑模式
     */
    DarkMode
}
