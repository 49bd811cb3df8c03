// Stand-in for the closed Pangolin (com.bytedance) ad SDK: its marker annotation for methods that the
// SDK's build tool protects; it carries nothing.
package com.bytedance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface JProtect {
}
