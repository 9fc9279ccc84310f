/*
 * Supplies QualitativeAssessmentEventsImpl objects, which have no dependencies, through one shared
 * factory object; get() still constructs a new instance on every call.
 */
package fm.mumo.music.infra.qualitativeAssessment;

import dagger.internal.Factory;

public final class QualitativeAssessmentEventsImpl_Factory
    implements Factory<QualitativeAssessmentEventsImpl> {
  @Override
  public QualitativeAssessmentEventsImpl get() {
    return newInstance();
  }

  public static QualitativeAssessmentEventsImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QualitativeAssessmentEventsImpl newInstance() {
    return new QualitativeAssessmentEventsImpl();
  }

  /**
   * JVM class initialisation creates INSTANCE once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final QualitativeAssessmentEventsImpl_Factory INSTANCE = new QualitativeAssessmentEventsImpl_Factory();
  }
}
