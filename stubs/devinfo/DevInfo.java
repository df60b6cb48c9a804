// Stand-in for the ad SDK's developer info line: there is none.
package devinfo;

public class DevInfo {
    public static String getText() {
        return "";
    }
}
