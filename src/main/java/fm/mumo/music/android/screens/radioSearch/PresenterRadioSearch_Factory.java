/*
 * Produces PresenterRadioSearch instances from three dependencies: a MediaControllerProvider, a
 * GetSearchedStationsUseCase and a CityLocationFilterUseCase. get resolves each stored provider
 * once per call, in that order, and hands the values to newInstance, which calls the presenter
 * constructor, so every call returns a new object. The factory holds no state beyond the three
 * providers, which are fixed at construction.
 */
package fm.mumo.music.android.screens.radioSearch;

import dagger.internal.Factory;

import fm.mumo.music.domain.usecases.CityLocationFilterUseCase;
import fm.mumo.music.domain.usecases.GetSearchedStationsUseCase;
import fm.mumo.music.infra.player.browser.MediaControllerProvider;

import javax.inject.Provider;

public final class PresenterRadioSearch_Factory implements Factory<PresenterRadioSearch> {
  private final Provider<MediaControllerProvider> mediaControllerProvider;

  private final Provider<GetSearchedStationsUseCase> searchedStationsUseCaseProvider;

  private final Provider<CityLocationFilterUseCase> cityLocationFilterUseCaseProvider;

  public PresenterRadioSearch_Factory(
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<GetSearchedStationsUseCase> searchedStationsUseCaseProvider,
      Provider<CityLocationFilterUseCase> cityLocationFilterUseCaseProvider) {
    this.mediaControllerProvider = mediaControllerProvider;
    this.searchedStationsUseCaseProvider = searchedStationsUseCaseProvider;
    this.cityLocationFilterUseCaseProvider = cityLocationFilterUseCaseProvider;
  }

  @Override
  public PresenterRadioSearch get() {
    // If any provider throws, the remaining ones are not read and the exception reaches the caller
    // of get.
    return newInstance(
        mediaControllerProvider.get(),
        searchedStationsUseCaseProvider.get(),
        cityLocationFilterUseCaseProvider.get());
  }

  public static PresenterRadioSearch_Factory create(
      Provider<MediaControllerProvider> mediaControllerProvider,
      Provider<GetSearchedStationsUseCase> searchedStationsUseCaseProvider,
      Provider<CityLocationFilterUseCase> cityLocationFilterUseCaseProvider) {
    return new PresenterRadioSearch_Factory(
        mediaControllerProvider, searchedStationsUseCaseProvider, cityLocationFilterUseCaseProvider);
  }

  /**
   * Takes the same three values in the same order as the constructor, for callers that already
   * have the dependencies resolved.
   */
  public static PresenterRadioSearch newInstance(
      MediaControllerProvider mediaControllerProvider,
      GetSearchedStationsUseCase searchedStationsUseCase,
      CityLocationFilterUseCase cityLocationFilterUseCase) {
    return new PresenterRadioSearch(
        mediaControllerProvider, searchedStationsUseCase, cityLocationFilterUseCase);
  }
}
