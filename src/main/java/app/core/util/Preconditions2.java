package app.core.util;

import java.util.IllegalFormatException;

import app.common.util.StringDecoder;

/**
 * 自定义预检查类
 */
public final class Preconditions2 {
    static {
        StringDecoder.decode("");
    }

    /**
     * 格式化字符串
     *
     * @param template 模板字符串
     * @param args     参数集合
     * @return 格式化后的字符串，格式不合法时返回原模板
     */
    public static String format(String template, Object... args) {
        String _template = String.valueOf(template);
        try {
            _template = String.format(_template, args);
        } catch (IllegalFormatException ignore) {
        }
        return _template;
    }

    /**
     * Ensures that the {@code reference} is not NULL, throwing a NullPointerException otherwise.
     *
     * @param reference 目标对象，不应该为 null
     * @throws NullPointerException 如果对象为 null 则抛出异常
     */
    public static void checkNotNull(Object reference) {
        check(reference, true, StringDecoder.decode(""), "");
    }

    /**
     * 检查对象是否为 null，可选择在为 null 时抛出异常。
     *
     * @param reference 待检查的对象
     * @param condition 为 null 时是否抛出异常
     * @param template  异常消息模板
     * @param args      异常消息模板参数
     * @return true 如果对象不为 null，否则 false
     * @throws NullPointerException 如果对象为 null 且 condition 为 true
     */
    public static boolean check(Object reference, boolean condition, String template, Object... args) {
        if (reference != null) return true;

        String msg = format(template, args);
        if (condition) {
            throw new NullPointerException(msg);
        }
        return false;
    }

    /**
     * Throws a NullPointerException naming the parameter when a parameter declared non-null holds
     * null.
     */
    public static void checkNotNullParameter(Object value, String parameterName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
        }
    }

    public static void checkParameterNotNull(Object value, String parameterName) {
        checkNotNullParameter(value, parameterName);
    }

    public static void checkParameter(Object value, String parameterName) {
        checkNotNullParameter(value, parameterName);
    }

    public static void register(Object value, String parameterName) {
        checkNotNullParameter(value, parameterName);
    }

    public static void isSdkAtLeast16(Object value, String parameterName) {
        checkNotNullParameter(value, parameterName);
    }

    /**
     * Throws a NullPointerException naming the expression when a value read from Java code, and
     * used as non-null, is null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkState(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void isSdkAtLeast18(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean matches(Object first, Object second) {
        return areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /**
     * The text of the first value followed by the text of the second; null reads as "null".
     */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String joinWith(Object first, Object second) {
        return concat(first, second);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void throwIfNullField(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException(
                "lateinit property " + propertyName + " has not been initialized");
    }
}
