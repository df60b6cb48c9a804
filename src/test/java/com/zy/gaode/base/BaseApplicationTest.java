/*
 * Checks BaseApplication's static name helpers: isChinese accepts only all-Han strings, rejecting
 * null, empty, Latin, digits and spaces. filterChineseNames keeps items whose key passes.
 */
package com.zy.gaode.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class BaseApplicationTest {

    @Test
    public void onlyHanNamesPassAndTheFirstOfEachKeyIsKept() {
        assertTrue(BaseApplication.isChinese("乌鲁木齐"));
        for (String name : new String[]{null, "", "Hangzhou", "杭州1", "杭 州", " 杭州"}) {
            assertFalse(name, BaseApplication.isChinese(name));
        }
        assertEquals(Arrays.asList("杭州", "北京"),
                BaseApplication.filterChineseNames(Arrays.asList("杭州", "Paris", "北京", ""), s -> s));
        // Keys are the first two characters, so 上海2 shares 上海1's key and is dropped while order is
        // kept.
        assertEquals(Arrays.asList("杭州", "北京", "上海1"),
                BaseApplication.distinctByKey(Arrays.asList("杭州", "北京", "杭州", "上海1", "上海2"), s -> s.substring(0, 2)));
    }
}
