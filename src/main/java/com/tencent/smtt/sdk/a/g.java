/*
 * Singleton that stores string lists and long values in the "tbs_emergence" SharedPreferences
 * file. Lists are saved as one string joined by semicolons and read back by splitting on them, so
 * items must not contain ";". Static helpers separately join and split comma-separated arrays. A
 * static f obtained for "prefs.lock" in the files directory is held from a(Context) until c().
 */
package com.tencent.smtt.sdk.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g {
   private static g a = null;
   private static f b;

   private g() {
   }

   public static synchronized g a() {
      if (a == null) {
         a = new g();
      }

      return a;
   }

   /**
    * Null or empty input gives null rather than an empty array.
    */
   public static String[] a(String list) {
      return !TextUtils.isEmpty(list) ? list.split(",") : null;
   }

   /**
    * Inverse of the split: {"x","y"} becomes "x,y", and null or empty gives "".
    */
   public static String a(String[] list) {
      StringBuilder strList = new StringBuilder();
      if (list != null && list.length > 0) {
         if (list.length > 1) {
            for(int i = 0; i < list.length - 1; ++i) {
               strList.append(list[i]);
               strList.append(",");
            }
         }

         strList.append(list[list.length - 1]);
      }

      return strList.toString();
   }

   private synchronized SharedPreferences b(Context context) {
      return context.getSharedPreferences("tbs_emergence", 4);
   }

   /**
    * Appends by reading the stored list, adding item at the end and rewriting the list. Duplicates
    * are kept.
    */
   public void a(Context context, String key, String item) {
      List<String> items = this.a(context, key);
      items.add(item);
      this.a(context, key, items);
   }

   public void a(Context context) {
      b = f.a(new File(context.getFilesDir(), "prefs.lock"));
   }

   /**
    * True once a(Context) has stored a non-null f and c() has not cleared it.
    */
   public boolean b() {
      return b != null;
   }

   public void c() {
      f lock = g.b;
      if (lock != null) {
         lock.b();
         g.b = null;
      }

   }

   public void a(Context context, String key, List<String> list) {
      SharedPreferences prefs = this.b(context);
      SharedPreferences.Editor editor = prefs.edit();
      StringBuilder strList = new StringBuilder();
      if (list != null && !list.isEmpty()) {
         if (list.size() > 1) {
            for(int i = 0; i < list.size() - 1; ++i) {
               strList.append(list.get(i));
               strList.append(";");
            }
         }

         strList.append(list.get(list.size() - 1));
      }

      editor.putString(key, strList.toString());
      editor.apply();
      editor.commit();
   }

   /**
    * An unset key reads as "", which split returns whole, so the result holds one empty string
    * rather than being empty.
    */
   public List<String> a(Context context, String key) {
      SharedPreferences prefs = this.b(context);
      String strList = prefs.getString(key, "");
      List<String> result = new ArrayList<>();
      String[] items = strList.split(";");
      if (items.length > 0) {
         result.addAll(Arrays.asList(items));
      }

      return result;
   }

   public long b(Context context, String key) {
      SharedPreferences prefs = this.b(context);
      // Returns -1 when the key has never been written.
      return prefs.getLong(key, -1L);
   }

   public void a(Context context, String key, long timestamp) {
      SharedPreferences prefs = this.b(context);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(key, timestamp);
      editor.apply();
      editor.commit();
   }
}
