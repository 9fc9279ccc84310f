/*
 * Supplies an AppReviewUseCase by passing an AppReviewUseCaseImpl to
 * DomainModule.providesAppReviewUseCase and rejecting a null return. Each get() pulls the
 * implementation from instance2Provider at call time; create and the static
 * providesAppReviewUseCase let callers build the factory or run the provision with an
 * implementation in hand.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.domain.usecases.AppReviewUseCase;
import fm.mumo.music.domain.usecases.AppReviewUseCaseImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidesAppReviewUseCaseFactory
    implements Factory<AppReviewUseCase> {
  private final DomainModule module;

  /**
   * Source of the AppReviewUseCaseImpl that the module method receives; it is read on each get(),
   * never in the constructor.
   */
  private final Provider<AppReviewUseCaseImpl> instance2Provider;

  public DomainModule_ProvidesAppReviewUseCaseFactory(
      DomainModule module, Provider<AppReviewUseCaseImpl> instance2Provider) {
    this.module = module;
    this.instance2Provider = instance2Provider;
  }

  @Override
  public AppReviewUseCase get() {
    return providesAppReviewUseCase(module, instance2Provider.get());
  }

  public static DomainModule_ProvidesAppReviewUseCaseFactory create(
      DomainModule module, Provider<AppReviewUseCaseImpl> instance2Provider) {
    return new DomainModule_ProvidesAppReviewUseCaseFactory(module, instance2Provider);
  }

  public static AppReviewUseCase providesAppReviewUseCase(
      DomainModule instance, AppReviewUseCaseImpl instance2) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppReviewUseCase(instance2));
  }
}
