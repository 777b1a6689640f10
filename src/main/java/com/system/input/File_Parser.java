/*
 * Reads a text file line by line. The reader opens in the constructor, and getNextLine returns
 * each line in turn. At end of file it closes the reader and returns null once; any later call
 * throws Parser_Exception. Open or read failures are also turned into Parser_Exception.
 */
package com.system.input;

import com.system.error.Parser_Exception;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class File_Parser {
   private String file;
   private BufferedReader br;
   private boolean done;

   public File_Parser(String file) {
      if(file == null) {
         throw new NullPointerException("Filename is null");
      }

      this.file = file;
      this.done = false;
      setUp();
   }

   public String getNextLine() {
      if(done) {
         throw new Parser_Exception("Allready parsed complete file");
      }
      else {
         try {
            String line = this.br.readLine();
            if(line != null) {
               return line;
            }
            else {
               this.done = true;
               this.br.close();
               return null;
            }
         } catch (IOException e) {
            throw new Parser_Exception("In/Out at parsing file " + this.file);
         }
      }
   }

   /**
    * A missing or unopenable file surfaces as Parser_Exception from the constructor.
    */
   private void setUp() {
      try {
         FileReader reader = new FileReader(file);
         this.br = new BufferedReader(reader);
      } catch (FileNotFoundException e) {
         throw new Parser_Exception("In/Out error at try to open file " + this.file);
      }
   }
}
