// Stand-in for the analytics SDK's store type (bare: the facade only names it).
package app.core;

public class Store {
}
