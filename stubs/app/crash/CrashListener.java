// Stand-in for the analytics SDK's crash listener (bare: the facade only names it).
package app.crash;

public interface CrashListener {
}
