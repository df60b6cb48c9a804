// Stand-in for the analytics SDK's session listener (bare: the facade only names it).
package app.core;

public interface SessionListener {
}
