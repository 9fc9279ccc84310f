/*
 * Supplies a QualitativeAssessmentEvents by handing the QualitativeAssessmentEventsImpl from its
 * provider to DomainModule.providesQualitativeAssessmentEvents. The factory keeps just the module
 * and that provider and stores no result, so each get() repeats the lookup and the module call.
 * The static methods build the factory or run the provision without one.
 */
package fm.mumo.music.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEvents;
import fm.mumo.music.infra.qualitativeAssessment.QualitativeAssessmentEventsImpl;

import javax.inject.Provider;

public final class DomainModule_ProvidesQualitativeAssessmentEventsFactory
    implements Factory<QualitativeAssessmentEvents> {
  private final DomainModule module;

  private final Provider<QualitativeAssessmentEventsImpl> qualitativeAssessmentEventsImplProvider;

  public DomainModule_ProvidesQualitativeAssessmentEventsFactory(
      DomainModule module,
      Provider<QualitativeAssessmentEventsImpl> qualitativeAssessmentEventsImplProvider) {
    this.module = module;
    this.qualitativeAssessmentEventsImplProvider = qualitativeAssessmentEventsImplProvider;
  }

  @Override
  public QualitativeAssessmentEvents get() {
    // The provider is consulted here, at request time, not when the factory is constructed.
    return providesQualitativeAssessmentEvents(
        module, qualitativeAssessmentEventsImplProvider.get());
  }

  public static DomainModule_ProvidesQualitativeAssessmentEventsFactory create(
      DomainModule module,
      Provider<QualitativeAssessmentEventsImpl> qualitativeAssessmentEventsImplProvider) {
    return new DomainModule_ProvidesQualitativeAssessmentEventsFactory(
        module, qualitativeAssessmentEventsImplProvider);
  }

  public static QualitativeAssessmentEvents providesQualitativeAssessmentEvents(
      DomainModule instance, QualitativeAssessmentEventsImpl qualitativeAssessmentEventsImpl) {
    // A null from the module method fails here through checkNotNullFromProvides, so the failure
    // surfaces at the provision instead of at a later use.
    return Preconditions.checkNotNullFromProvides(
        instance.providesQualitativeAssessmentEvents(qualitativeAssessmentEventsImpl));
  }
}
