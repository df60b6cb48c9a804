// Stand-in for the analytics SDK's build info type (bare: the facade only names it).
package app.data;

public class BuildInfo {
}
