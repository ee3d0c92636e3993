package io.selvedex.sdk.type;

/** Command codes: push actions (display 0/2, click 1/3) and user-property commands (0 set, 1 remove). */
public final class CommandType {
    public static final int SET = 0;
    public static final int REMOVE = 1;

    private CommandType() { }

    public static int fromPushType(int pushType) {
        return pushType - 1;
    }

    public static int codeOf(int type) {
        return type == REMOVE ? REMOVE : SET;
    }
}
