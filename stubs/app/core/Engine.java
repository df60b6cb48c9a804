// Stand-in for the analytics SDK's engine type (bare: the facade only names it).
package app.core;

public class Engine {
}
