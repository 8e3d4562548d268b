/*
 * Wraps a message string in a checked exception whose equality, hash and text depend only on that
 * message.
 */
package com.zalmevex.reverification.exception;

import kotlin.jvm.internal.Intrinsics;

public final class GenericException extends Exception {
   private final String message;

   public GenericException(String msg) {
      super(msg);
      this.message = msg;
   }

   public final String getMsg() {
      return this.message;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GenericException)) {
         return false;
      } else {
         GenericException that = (GenericException)other;
         // Compares the messages null-safely, so two instances with the same text, or with both
         // messages null, are equal even when their stack traces or causes differ.
         return !Intrinsics.areEqual(this.message, that.message) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      return this.message == null ? 0 : this.message.hashCode();
   }

   @Override
   public String toString() {
      return "GenericException(msg=" + this.message + ")";
   }
}
