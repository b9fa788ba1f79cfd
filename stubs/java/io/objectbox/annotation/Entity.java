// Stand-in for ObjectBox 1.x io.objectbox.annotation.Entity: a plain runtime marker; the in-memory
// store is driven by the committed *_ / *Cursor / MyObjectBox files, not by this annotation.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {
}
