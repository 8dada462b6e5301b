/*
 * Creates ProblemViewModel objects for Dagger: the constructor and create() only store the
 * ProblemImpl provider, and each get() resolves it and delegates to newInstance for construction.
 */
package com.mirefen.ufield.viewmodels;

import com.mirefen.ufield.data.repository.ProblemImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProblemViewModel_Factory implements Factory<ProblemViewModel> {
  private final Provider<ProblemImpl> problemImplProvider;

  public ProblemViewModel_Factory(Provider<ProblemImpl> problemImplProvider) {
    this.problemImplProvider = problemImplProvider;
  }

  @Override
  public ProblemViewModel get() {
    return newInstance(problemImplProvider.get());
  }

  public static ProblemViewModel_Factory create(Provider<ProblemImpl> problemImplProvider) {
    return new ProblemViewModel_Factory(problemImplProvider);
  }

  /**
   * Usable without a provider when a ProblemImpl is already available.
   */
  public static ProblemViewModel newInstance(ProblemImpl problemImpl) {
    return new ProblemViewModel(problemImpl);
  }
}
