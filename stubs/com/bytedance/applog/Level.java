// Stand-in for the analytics SDK's level type (bare: the facade only names it).
package com.bytedance.applog;

public class Level {
}
