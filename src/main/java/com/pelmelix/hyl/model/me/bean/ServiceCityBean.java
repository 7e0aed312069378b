/*
 * Describes a city by its id, code, name and letter, all plain strings with accessors and no
 * checks.
 */
package com.pelmelix.hyl.model.me.bean;

import com.pelmelix.hyl.net.model.BaseBean;

/**
 * 服务城市
 */
public class ServiceCityBean extends BaseBean {
    private String id;
    private String code;
    private String name;
    /**
     * This is a String, not a char, so it may hold more than one character or be null.
     */
    private String letter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
