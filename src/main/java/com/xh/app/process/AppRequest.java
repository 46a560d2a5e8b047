/*
 * Runtime method annotation whose url is compared with equals against the request path after the
 * base path is removed; the default is empty.
 */
package com.xh.app.process;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 控制层 请求注解
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD })
@Documented
public @interface AppRequest {
	
	String url() default "";
	
}
