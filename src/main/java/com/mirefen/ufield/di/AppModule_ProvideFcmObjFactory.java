package com.mirefen.ufield.di;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFcmObjFactory implements Factory<FirebaseStorage> {
  @Override
  public FirebaseStorage get() {
    return provideFcmObj();
  }

  public static AppModule_ProvideFcmObjFactory create() {
    // create() always returns the same stateless factory, held lazily in InstanceHolder; get()
    // still asks AppModule every time.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorage provideFcmObj() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFcmObj());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFcmObjFactory INSTANCE = new AppModule_ProvideFcmObjFactory();
  }
}
