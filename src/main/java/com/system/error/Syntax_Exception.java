/*
 * Unchecked IllegalArgumentException subtype thrown when a script names an unknown class,
 * register, function or procedure.
 */
package com.system.error;

public class Syntax_Exception extends IllegalArgumentException {
   private static final long serialVersionUID = 1L;

   public Syntax_Exception() {
      ;
   }

   public Syntax_Exception(String msg) {
      super(msg);
   }
}
