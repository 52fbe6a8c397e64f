package com.jalvobex.yishuproject.bean;

/**
 * An answer read only for its ret and msg: the BaseBean envelope, whatever data it carries.
 */
public class Success extends BaseBean<Object> {
}
