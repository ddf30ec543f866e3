/*
 * Fills a PermissionFragment's dataManager field with a ViewModelFactory taken from its provider
 * on each injectMembers call.
 */
package app.ui.login;

import dagger.MembersInjector;

public final class PermissionFragmentMembersInjector implements MembersInjector<PermissionFragment> {
  private final javax.inject.Provider<ViewModelFactory> dataManagerProvider;

  public PermissionFragmentMembersInjector(javax.inject.Provider<ViewModelFactory> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the field directly, so dataManager must stay visible within this package.
   */
  public static void injectDataManager(PermissionFragment instance, ViewModelFactory dataManager) {
    instance.dataManager = dataManager;
  }
}
