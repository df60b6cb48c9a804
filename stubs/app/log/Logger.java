// Stand-in for the analytics SDK's log switch.
package app.log;

public class Logger {
    public static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }
}
