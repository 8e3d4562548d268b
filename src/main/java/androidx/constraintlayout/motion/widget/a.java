/*
 * Abstract base that holds two int settings defaulting to the shared value f, a match pattern c_3,
 * an attribute map e_3 and a protected int d; subclasses supply cloning, attribute reading, name
 * collection and spline contributions. c copies all five from another instance, and j, k and l
 * turn loosely typed values into booleans, floats or ints.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

import androidx.constraintlayout.motion.utils.ViewSpline;

public abstract class a {
   /**
    * Not final, so reassigning it changes the starting a_4 and b_3 of instances built afterward.
    */
   public static int f = -1;
   protected int d;
   int a_4;
   int b_3;
   String c_3;
   HashMap<String, ConstraintAttribute> e_3;

   public a() {
      this.a_4 = f;
      this.b_3 = f;
      this.c_3 = null;
   }

   abstract void d(HashSet<String> names);

   public void h(HashMap<String, Integer> ids) {
   }

   public abstract void a(HashMap<String, ViewSpline> splines);

   @Override
   public abstract a clone();

   public a c(a other) {
      this.a_4 = other.a_4;
      this.b_3 = other.b_3;
      this.c_3 = other.c_3;
      this.d = other.d;
      // The map is assigned by reference, so both instances share one map and a change through
      // either shows in the other.
      this.e_3 = other.e_3;
      return this;
   }

   abstract void e(Context context, AttributeSet attrs);

   // Tests the given name against the stored regular expression.
   boolean f(String name) {
      if (this.c_3 == null) {
         return false;
      } else {
         // String.matches must cover the whole name, so pattern "ab" rejects "xab".
         return name == null ? false : name.matches(this.c_3);
      }
   }

   public void g(int position) {
      this.a_4 = position;
   }

   public a i(int value) {
      this.b_3 = value;
      return this;
   }

   boolean j(Object value) {
      // Non-Boolean values go through toString, so "TRUE" gives true and "yes" gives false; a null
      // value throws NullPointerException in each of these helpers.
      return value instanceof Boolean ? (Boolean)value : Boolean.parseBoolean(value.toString());
   }

   float k(Object value) {
      // "1.5" parses to 1.5f; non-numeric text throws NumberFormatException, as does "1.5" passed
      // to l.
      return value instanceof Float ? (Float)value : Float.parseFloat(value.toString());
   }

   int l(Object value) {
      return value instanceof Integer ? (Integer)value : Integer.parseInt(value.toString());
   }
}
