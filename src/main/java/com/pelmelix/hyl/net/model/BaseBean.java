package com.pelmelix.hyl.net.model;

import java.io.Serializable;

/**
 * 实体基类，可序列化以便通过 Intent 传递
 */
public class BaseBean implements Serializable {
}
