/*
 * Unchecked IllegalArgumentException subtype that the file readers throw when opening or reading
 * input fails.
 */
package com.system.error;

public class Parser_Exception extends IllegalArgumentException {
   private static final long serialVersionUID = 1L;

   public Parser_Exception() {
      ;
   }

   public Parser_Exception(String msg) {
      super(msg);
   }
}
