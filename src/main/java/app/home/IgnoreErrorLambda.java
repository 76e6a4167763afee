/*
 * Shared error callback that does nothing: it casts its argument to BaseError and returns Unit.
 * updateLanguage passes INSTANCE so that a failed language change is ignored.
 */
package app.home;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorLambda extends Lambda implements Function1 {
   public static final IgnoreErrorLambda INSTANCE = new IgnoreErrorLambda();

   public IgnoreErrorLambda() {
      super(1);
   }

   @Override
   public Object invoke(Object result) {
      BaseError error = (BaseError) result;
      return Unit.INSTANCE;
   }
}
