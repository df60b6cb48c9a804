package com.zy.gaode.bean;

import java.io.Serializable;

/**
 * Bare server answer: only the code is read.
 */
public class BaseaBean implements Serializable {
    public int code;

    /**
     * Holds 0 while the field has not been filled.
     */
    public int getCode() {
        return code;
    }
}
