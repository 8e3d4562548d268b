/*
 * Wraps a GenerateOTPResponse in a final holder whose response can be read and replaced. The
 * response is the class's only state.
 */
package com.zalmevex.apblib.event;

import com.zalmevex.apblib.response.GenerateOTPResponse;

public final class GenerateOTPUtilityWEvent {
   private GenerateOTPResponse response;

   public GenerateOTPUtilityWEvent(final GenerateOTPResponse response) {
      this.response = response;
   }

   public final GenerateOTPResponse getResponse() {
      return this.response;
   }

   public final void setResponse(GenerateOTPResponse response) {
      this.response = response;
   }
}
