package app.http;

public class BitFlags {
    public static final BitFlags DEFAULT;
    public long flags;

    public BitFlags(long bitFlag) {
        this.flags = bitFlag;
    }

    public static BitFlags empty() {
        return new BitFlags(0L);
    }

    static {
        DEFAULT = createDefault();
    }
    public static BitFlags createDefault() {
        return empty();
    }

    public boolean isSet(int flag) {
        return (this.flags & ((long) flag)) == ((long) flag);
    }

    public BitFlags add(int flag) {
        this.flags |= (long) flag;
        return this;
    }
}
