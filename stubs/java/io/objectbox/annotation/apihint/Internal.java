// Stand-in for ObjectBox 1.x io.objectbox.annotation.apihint.Internal: a plain marker used by the
// committed generated files.
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Internal {
}
