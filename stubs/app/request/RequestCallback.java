// Stand-in for the analytics SDK's request callback (bare: the facade only names it).
package app.request;

public interface RequestCallback {
}
