/*
 * Reads a text file into one string with its line breaks removed, returning null when the file
 * does not exist or reading or closing it fails.
 */
package com.telverex.common.core.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RSAKeyReader {

   public static String read(String filename) {
      BufferedReader reader = null;
      StringBuffer buffer = new StringBuffer();

      try {
         File file = new File(filename);
         if(!file.exists()) {
            return null;
         }

         reader = new BufferedReader(new FileReader(file));

         String line;
         // readLine drops line terminators, so lines "AB" and "CD" are joined as "ABCD".
         while((line = reader.readLine()) != null) {
            buffer.append(line);
         }
      } catch (IOException readEx) {
         return null;
      } finally {
         if(reader != null) {
            try {
               reader.close();
            } catch (IOException closeEx) {
               // If closing fails, null is returned even though the whole file was read.
               return null;
            }
         }

      }

      return buffer.toString();
   }
}
