/*
 * Builds CocpDataImpl instances. get() asks the held provider for a MySharedPrefs on each call and
 * passes it to newInstance. The factory keeps no instance of its own.
 */
package com.zalmevex.agilelab.eactivation.other.dagger.model;

import com.android.postpaid_jk.other.MySharedPrefs;

import unnamed.Factory;
import unnamed.ValueProvider;

public final class CocpDataImpl_Factory implements Factory<CocpDataImpl> {
   private final ValueProvider<MySharedPrefs> sharedPrefsProvider;

   public CocpDataImpl_Factory(ValueProvider<MySharedPrefs> sharedPrefsProvider) {
      this.sharedPrefsProvider = sharedPrefsProvider;
   }

   /**
    * Each call constructs a new CocpDataImpl, so any sharing of one instance has to happen in the
    * provider or the code calling this.
    */
   @Override
   public CocpDataImpl get() {
      return newInstance(this.sharedPrefsProvider.get());
   }

   public static CocpDataImpl_Factory create(ValueProvider<MySharedPrefs> sharedPrefsProvider) {
      return new CocpDataImpl_Factory(sharedPrefsProvider);
   }

   public static CocpDataImpl newInstance(MySharedPrefs sharedPrefs) {
      return new CocpDataImpl(sharedPrefs);
   }
}
