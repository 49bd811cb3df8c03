/*
 * Maps a function-type string to a newly created PreviewFunction subclass, building a fresh object
 * on each call.
 */
package app.preview.function;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionFactory {
   public static final PreviewFunction create(String functionType) {
      Intrinsics.checkNotNullParameter(functionType, "functionType");
      switch(functionType) {
      case "magic_age":
         return (PreviewFunction)(new AgeFunction());
      case "magic_face":
         return (PreviewFunction)(new CartoonOptions());
      case "magic_fusion":
         return (PreviewFunction)(new FusionFunction());
      case "magic_gender":
         return (PreviewFunction)(new GenderOptions());
      // Any unrecognized type, including the empty string, falls back to the fusion function.
      default:
         return (PreviewFunction)(new FusionFunction());
      }
   }
}
