/*
 * Produces the one fixed log line used when the push amp module is not found.
 */
package app.pelrotro;

import functions.Producer;
import runtime.BaseLambda;

public final class PelroTroNotFoundMessage extends BaseLambda implements Producer {
   /**
    * Shared instance with arity 0.
    */
   public static final PelroTroNotFoundMessage INSTANCE = new PelroTroNotFoundMessage(0);

   /**
    * PelroTroManager loadHandler() : Push Amp Module not found.
    */
   @Override
   public final Object invoke() {
      return "Core_PelroTroManager loadHandler() : Push Amp Module not found.";
   }

   /**
    * Passes arity to BaseLambda.
    */
   public PelroTroNotFoundMessage(int arity) {
      super(arity);
   }
}
