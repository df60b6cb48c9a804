// Stand-in for the analytics SDK's identity binding callback (bare: the facade only names it).
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
