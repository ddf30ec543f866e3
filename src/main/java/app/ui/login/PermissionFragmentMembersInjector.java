package app.ui.login;

import dagger.MembersInjector;

public final class PermissionFragmentMembersInjector implements MembersInjector<PermissionFragment> {

  public static void injectDataManager(PermissionFragment instance, ViewModelFactory dataManager) {
    instance.dataManager = dataManager;
  }
}
