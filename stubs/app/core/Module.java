// Stand-in for the analytics SDK's module type (bare: the facade only names it).
package app.core;

public interface Module {
}
