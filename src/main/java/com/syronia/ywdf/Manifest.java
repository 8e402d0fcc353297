package com.syronia.ywdf;

public final class Manifest {
   /**
    * Both permission names are scoped by the package name com.syronia.ywdf.
    */
   public static final class permission {
      public static final String ywdf = "getui.permission.GetuiService.com.syronia.ywdf";
      public static final String JPUSH_MESSAGE = "com.syronia.ywdf.permission.JPUSH_MESSAGE";
   }
}
