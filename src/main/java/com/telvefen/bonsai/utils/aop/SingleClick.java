package com.telvefen.bonsai.utils.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describe  设置重复点击的时间
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface SingleClick {

    /**
     * @return 设置重复点击的间隔时间
     */
    long value() default 1000;
}
