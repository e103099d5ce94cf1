// Stand-in for Lombok's @SneakyThrows (org.projectlombok:lombok), which the build does not run as
// an annotation processor. The marked method wraps its checked exception itself.
package lombok;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface SneakyThrows {
}
