/*
 * Shared success callback that does nothing: it casts its argument to ApiResponse and returns
 * Unit. updateLanguage passes INSTANCE as the success handler, so the response is ignored.
 */
package app.home;

import response.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreUserInfoLambda extends Lambda implements Function1 {
   public static final IgnoreUserInfoLambda INSTANCE = new IgnoreUserInfoLambda();

   public IgnoreUserInfoLambda() {
      super(1);
   }

   @Override
   public Object invoke(Object result) {
      ApiResponse response = (ApiResponse) result;
      return Unit.INSTANCE;
   }
}
