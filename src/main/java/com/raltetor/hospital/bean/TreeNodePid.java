/*
 * Runtime field marker with no members, like TreeNodeLabel; reflection can locate the field
 * carrying it.
 */
package com.raltetor.hospital.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TreeNodePid {
}
