/*
 * Zero-argument Kotlin function object that, when invoked, passes the captured Address to the
 * captured listener and returns Unit.
 */
package addresssearch;

import android.location.Address;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AddressSelectAction extends Lambda implements Function0 {
   public final AddressSearchAdapter.OnAddressClickListener listener;
   public final Address address;

   public AddressSelectAction(AddressSearchAdapter.OnAddressClickListener listener, Address address) {
      // Arity 0 matches Function0.
      super(0);
      this.listener = listener;
      this.address = address;
   }

   @Override
   public Object invoke() {
      this.listener.onAddressClick(this.address);
      return Unit.INSTANCE;
   }
}
