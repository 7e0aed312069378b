// Stand-in for Novate (com.tamic.novate, not served by any registry here): only the members this app calls.
package com.tamic.novate;

/** Novate 的统一异常：包装请求中的原始异常 */
public class Throwable extends Exception {
    private final int code;

    public Throwable(java.lang.Throwable cause, int code) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
