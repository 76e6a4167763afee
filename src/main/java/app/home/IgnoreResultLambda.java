/*
 * Shared success callback that does nothing: it casts its argument to ApiResponse, dropping it,
 * and returns Unit, so one INSTANCE can serve every caller.
 */
package app.home;

import response.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultLambda extends Lambda implements Function1 {
   public static final IgnoreResultLambda INSTANCE = new IgnoreResultLambda();

   public IgnoreResultLambda() {
      super(1);
   }

   @Override
   public Object invoke(Object result) {
      ApiResponse response = (ApiResponse) result;
      return Unit.INSTANCE;
   }
}
