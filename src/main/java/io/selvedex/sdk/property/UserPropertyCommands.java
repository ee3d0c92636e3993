package io.selvedex.sdk.property;

import java.util.LinkedList;
import java.util.Queue;

/** Set and remove commands for user properties, applied in order by UserPropertyManager. */
public class UserPropertyCommands {
    public final Queue<UserPropertyCommand> commands = new LinkedList<>();

    public static class UserPropertyCommand {
        public String key;
        public final Object value;
        public final int type;

        public UserPropertyCommand(String key, Object value, int type) {
            this.key = key;
            this.value = value;
            this.type = type;
        }
    }
}
