// Stand-in for GridPasswordView 0.3 (com.jungly.gridpasswordview, not served by any registry here): only the members this app calls.
package com.jungly.gridpasswordview;

/** 输入类型 */
public enum PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
