// Stand-in for the analytics SDK's network client (bare: the facade only names it).
package app.net;

public class NetClient {
}
