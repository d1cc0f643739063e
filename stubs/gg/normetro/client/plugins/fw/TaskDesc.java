// Stand-in of the bot client's task annotation (not the real one).
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc {
    String name();

    /** Higher runs first. */
    int priority() default 0;

    /** A blocking task that acts ends the tick's pass. */
    boolean blocking() default false;

    /** Registered on the event bus while the plug-in runs. */
    boolean register() default false;
}
