/*
 * Builds the app's object graph by hand: one singleton component holds the Room database and its
 * three DAOs, and nested builders and component classes hand out retained-activity, activity,
 * fragment and ViewModel scopes that keep a reference back to it. Control runs from
 * BaseApplication creating AppComponent, through retainedComponentBuilder, ActivityRetainedImpl,
 * ActivityImpl and FragmentImpl, down to ViewModelImpl, whose providers construct ViewModels from
 * repositories built over the shared DAOs. Numeric ids tie each switching provider to one binding,
 * so the ids passed in each initialize method must match the cases in the matching get switch.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.MapBuilder;

import com.jalvelin.app.MainActivity;
import com.jalvelin.app.app.App;
import com.jalvelin.app.data.db.MainDatabase;
import com.jalvelin.app.di.AppDbCallback;
import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel;
import com.jalvelin.app.ui.game.viewmodel.GameViewModel;
import com.jalvelin.app.ui.levels.LevelsFragment;
import com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel;
import com.jalvelin.app.ui.result.ResultFragment;
import com.jalvelin.app.ui.result.viewmodel.ResultViewModel;
import com.jalvelin.app.ui.settings.SettingsFragment;
import com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel;

import app.dao.LevelDao;
import app.dao.LevelDiffDao;
import app.dao.SettingsDao;

import repository.LevelRepository;

import repository.GameRepository;

import data.SettingsRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

/**
 * Singleton component; its four provider fields are filled by initialize from the constructor and
 * are read by every nested scope through singletonC.
 */
public final class AppComponent extends SingletonComponentBase {
  /**
   * Wraps the Application and is read whenever a Context or Application is needed, as for the
   * database and the GameViewModel and ResultViewModel constructors.
   */
  public final ApplicationContextModule appModule;

  /**
   * Alias of this handed to nested providers and builders so each can reach the singleton provider
   * fields.
   */
  public final AppComponent self = this;

  /**
   * Caching provider for the single MainDatabase; every DAO provider calls get on it, so the
   * database is built at the latest on the first DAO request.
   */
  public Provider<MainDatabase> mainDatabaseProvider;

  public Provider<SettingsDao> settingsDaoProvider;

  public Provider<LevelDao> levelDaoProvider;

  public Provider<LevelDiffDao> levelDiffDaoProvider;

  /**
   * Providers are created here but nothing is built yet; the database and DAOs are created on
   * their first get.
   */
  public AppComponent(ApplicationContextModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule appModuleParam) {
    // Each provider is wrapped so that its value is created only once.
    Provider<MainDatabase> databaseProvider = new SingletonSwitchingProvider<>(self, 1);
    // DoubleCheck keeps the first value and returns it on every later get, with locking so
    // concurrent first calls still yield one database for the component's lifetime.
    this.mainDatabaseProvider = DoubleCheck.provider(databaseProvider);
    // Id 0 selects SettingsDao in SingletonSwitchingProvider.get; the id, not the order of these
    // lines, picks the binding, and DAO providers only read mainDatabaseProvider once get runs,
    // after initialize has finished.
    Provider<SettingsDao> settingsDaoProvider = new SingletonSwitchingProvider<>(self, 0);
    this.settingsDaoProvider = DoubleCheck.provider(settingsDaoProvider);
    Provider<LevelDao> levelDaoProvider = new SingletonSwitchingProvider<>(self, 2);
    this.levelDaoProvider = DoubleCheck.provider(levelDaoProvider);
    Provider<LevelDiffDao> levelDiffDaoProvider = new SingletonSwitchingProvider<>(self, 3);
    this.levelDiffDaoProvider = DoubleCheck.provider(levelDiffDaoProvider);
  }

  @Override
  public void inject(App app) {
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build on it a new ActivityRetainedImpl that shares
    // this singleton component.
    return new ServiceBuilder(self);
  }

  /**
   * One class serves all four singleton bindings, choosing by id in get; it keeps the component
   * rather than values so the database can be reached lazily.
   */
  public static final class SingletonSwitchingProvider<T> implements Provider<T> {
    public final AppComponent singletonC;

    public final int id;

    public SingletonSwitchingProvider(AppComponent singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0: { // SettingsDao
          // Goes through the caching provider, so all three DAOs come from the same MainDatabase
          // instance.
          SettingsDao settingsDao = singletonC.mainDatabaseProvider.get().settingsDao();
          // A null DAO fails here with NullPointerException instead of surfacing later inside a
          // repository.
          Objects.requireNonNull(settingsDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) settingsDao;
        }

        case 1: { // MainDatabase
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.appModule);
          // Room uses "db" as the database file name.
          RoomDatabase.Builder<MainDatabase> builder = Room.databaseBuilder(context, MainDatabase.class, "db");
          // Room seeds a database that does not exist yet by copying the packaged asset at this
          // path.
          builder.createFromAsset("databases/game.db");
          // The callback is added before build so the built database carries it.
          builder.addCallback(new AppDbCallback());
          // Without the DoubleCheck wrapper set up in initialize, each call here would build a
          // separate database object for the same file.
          return (T) builder.build();
        }

        case 2: { // LevelDao
          LevelDao levelDao = singletonC.mainDatabaseProvider.get().levelDao();
          Objects.requireNonNull(levelDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) levelDao;
        }

        case 3: { // LevelDiffDao
          LevelDiffDao levelDiffDao = singletonC.mainDatabaseProvider.get().diffDao();
          Objects.requireNonNull(levelDiffDao, "Cannot return null from a non-@Nullable @Provides method");
          return (T) levelDiffDao;
        }

        // An id outside 0 to 3 can only come from a mismatch with initialize and fails
        // immediately.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * The retained scope takes no inputs, so build only needs the singleton reference.
   */
  public static final class ServiceBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonC;


    public ServiceBuilder(AppComponent singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedImpl(singletonC);
    }

  }

  /**
   * Hilt's activity-retained scope; it owns the retained lifecycle and creates ActivityBuilder
   * instances bound to itself.
   */
  public static final class ActivityRetainedImpl extends ActivityRetainedComponentBase {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl self = this;

    /**
     * Wrapped in DoubleCheck, so this retained component hands out one lifecycle object however
     * often it is asked.
     */
    public Provider managerProvider;

    public ActivityRetainedImpl(AppComponent singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      Provider provider = new ActivityRetainedSwitchingProvider<>(singletonC, self, 0);
      this.managerProvider = DoubleCheck.provider(provider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityBuilder(singletonC, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because ActivityRetainedSwitchingProvider's get returns the lifecycle from
      // ActivityRetainedComponentManager_Lifecycle_Factory.
      return ((ActivityRetainedLifecycle)(managerProvider.get()));
    }
  }

  /**
   * activity should be set before build; otherwise ActivityImpl receives null.
   */
  public static final class ActivityBuilder implements ActivityComponentBuilder {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public Activity activity;

    public ActivityBuilder(AppComponent singletonC, ActivityRetainedImpl retainedC) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;

    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      return new ActivityImpl(singletonC, retainedC, activity);
    }

  }

  /**
   * One component per ViewModel creation; its providers are not cached, so each get builds a new
   * ViewModel, with fresh repositories around the singleton DAOs.
   */
  public static final class ViewModelImpl extends ViewModelComponentBase {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public final ViewModelImpl self = this;

    public Provider<GameSettingsViewModel> gameSettingsViewModelProvider;

    public Provider<GameViewModel> gameViewModelProvider;

    public Provider<LevelsViewModel> levelsViewModelProvider;

    public Provider<ResultViewModel> resultViewModelProvider;

    public Provider<SettingsViewModel> settingsViewModelProvider;

    public ViewModelImpl(AppComponent singletonC,
        ActivityRetainedImpl retainedC, SavedStateHandle viewModelStoreOwnerParam) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;

      initialize(viewModelStoreOwnerParam);

    }

    private void initialize(final SavedStateHandle viewModelStoreOwnerParam) {
      // Ids 0 to 4 must match the cases in SwitchingProvider.get and the class names in
      // getHiltViewModelMap().
      this.gameSettingsViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 0);
      this.gameViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 1);
      this.levelsViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 2);
      this.resultViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 3);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, retainedC, self, 4);
    }

    /**
     * Builds a new five-entry map on each call; the raw Provider casts let the typed providers sit
     * under Provider<ViewModel>, which holds because each provider's get returns a ViewModel
     * subclass.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must be the same set listed in
      // FragmentImpl.getHiltInternalFactoryFactory.
      MapBuilder<String, Provider<ViewModel>> mapBuilder = MapBuilder.newMapBuilder(5);
      mapBuilder.put("com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel", (Provider) gameSettingsViewModelProvider);
      mapBuilder.put("com.jalvelin.app.ui.game.viewmodel.GameViewModel", (Provider) gameViewModelProvider);
      mapBuilder.put("com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel", (Provider) levelsViewModelProvider);
      mapBuilder.put("com.jalvelin.app.ui.result.viewmodel.ResultViewModel", (Provider) resultViewModelProvider);
      mapBuilder.put("com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel", (Provider) settingsViewModelProvider);
      return mapBuilder.build();
    }

    /**
     * Not cached: for example ResultViewModel (id 3) and SettingsViewModel (id 4) each get their
     * own GameRepository, both wrapping the same singleton LevelDao and LevelDiffDao.
     */
    public final GameRepository gameRepository() {
      return new GameRepository(singletonC.levelDaoProvider.get(), singletonC.levelDiffDaoProvider.get());
    }

    /**
     * Also built fresh on every call, over the shared singleton LevelDao.
     */
    public final LevelRepository levelRepository() {
      return new LevelRepository(singletonC.levelDaoProvider.get());
    }
  }

  /**
   * One provider class covers all five ViewModels; the id fixed at construction selects which
   * constructor get calls, with dependencies pulled from viewModelImpl at that moment.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelImpl viewModelImpl;

    public final int id;

    public SwitchingProvider(AppComponent singletonC, ActivityRetainedImpl retainedC,
        ViewModelImpl viewModelImpl, int id) {
      this.viewModelImpl = viewModelImpl;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Every call builds a new instance; id 4, for example, creates a GameRepository, a
      // LevelRepository and a SettingsRepository, the last over the singleton SettingsDao.
      switch (id) {
        case 0: // com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel 
        // The SettingsRepository is made per ViewModel; only the SettingsDao inside it is shared.
        return (T) new GameSettingsViewModel(new SettingsRepository(viewModelImpl.singletonC.settingsDaoProvider.get()));

        case 1: // com.jalvelin.app.ui.game.viewmodel.GameViewModel 
        // Gets the application Context from appModule rather than an Activity, so the ViewModel
        // holds no activity reference.
        return (T) new GameViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelImpl.singletonC.appModule), viewModelImpl.gameRepository());

        case 2: // com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel 
        return (T) new LevelsViewModel(viewModelImpl.levelRepository());

        case 3: // com.jalvelin.app.ui.result.viewmodel.ResultViewModel 
        return (T) new ResultViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelImpl.singletonC.appModule), viewModelImpl.gameRepository(), viewModelImpl.levelRepository());

        case 4: // com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel 
        return (T) new SettingsViewModel(viewModelImpl.gameRepository(), viewModelImpl.levelRepository(), new SettingsRepository(viewModelImpl.singletonC.settingsDaoProvider.get()));

        // An id outside 0 to 4 means initialize and this switch disagree, and fails immediately.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * A new builder is made on each FragmentImpl.getHiltInternalFactoryFactory call; the caller sets
   * savedStateHandle before build, which passes the handle on to ViewModelImpl.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public SavedStateHandle viewModelStoreOwner;

    public ViewModelCBuilder(AppComponent singletonC, ActivityRetainedImpl retainedC) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;

    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.viewModelStoreOwner = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      return new ViewModelImpl(singletonC, retainedC, viewModelStoreOwner);
    }

  }

  /**
   * Returns a new lifecycle object on each get; ActivityRetainedImpl wraps it in DoubleCheck so
   * one retained scope keeps one lifecycle.
   */
  public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {

    public ActivityRetainedSwitchingProvider(AppComponent singletonC,
        ActivityRetainedImpl retainedC, int id) {
    }

    // The retained lifecycle is the only binding provided here.
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }

  /**
   * Activity scope that keeps the singleton and retained references and hands both to each
   * FragmentBuilder it creates.
   */
  public static final class ActivityImpl extends ActivityComponentBase {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public final ActivityImpl self = this;

    public ActivityImpl(AppComponent singletonC, ActivityRetainedImpl retainedC,
        Activity activityParam) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;


    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder on each call; every fragment gets its own FragmentImpl sharing this
      // ActivityImpl.
      return new FragmentBuilder(singletonC, retainedC, self);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  /**
   * fragment should be set before build; FragmentImpl receives whatever was last set, or null.
   */
  public static final class FragmentBuilder implements FragmentComponentBuilder {
    public final AppComponent singletonC;

    public final ActivityRetainedImpl retainedC;

    public final ActivityImpl activityImpl;

    public Fragment fragment;

    public FragmentBuilder(AppComponent singletonC, ActivityRetainedImpl retainedC,
        ActivityImpl activityImpl) {
      this.singletonC = singletonC;
      this.retainedC = retainedC;
      this.activityImpl = activityImpl;


    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponent build() {
      return new FragmentImpl(singletonC, retainedC, activityImpl, fragment);
    }

  }

  /**
   * Fragment scope whose only non-empty method supplies the ViewModel factory factory, reaching
   * the singleton and retained components through activityImpl.
   */
  public static final class FragmentImpl extends FragmentComponentBase {
    public final ActivityImpl activityImpl;

    public FragmentImpl(AppComponent singletonC, ActivityRetainedImpl retainedC,
        ActivityImpl activityImpl, Fragment fragmentParam) {
      this.activityImpl = activityImpl;


    }

    @Override
    public void injectFragment(GameFragment gameFragment) {
    }

    @Override
    public void injectResultFragment(ResultFragment resultFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      ActivityImpl activity = activityImpl;
      Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activity.singletonC.appModule);
      // Throws NullPointerException if the module yields no Application.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      // These names must match the map keys in ViewModelImpl.getHiltViewModelMap exactly.
      ArrayList<String> keys = new ArrayList<>(5);
      keys.add("com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel");
      keys.add("com.jalvelin.app.ui.game.viewmodel.GameViewModel");
      keys.add("com.jalvelin.app.ui.levels.viewmodel.LevelsViewModel");
      keys.add("com.jalvelin.app.ui.result.viewmodel.ResultViewModel");
      keys.add("com.jalvelin.app.ui.settings.viewmodel.SettingsViewModel");
      // With the five names above, the third branch applies and gives an unmodifiable HashSet; the
      // empty and singleton branches apply only to lists of zero or one name.
      Set<String> keySet = keys.isEmpty() ? Collections.emptySet()
          : keys.size() == 1 ? Collections.singleton(keys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(keys));
      // The builder carries this activity's retained component, so ViewModels created later are
      // built against it.
      ViewModelCBuilder viewModelCBuilder = new ViewModelCBuilder(activity.singletonC, activity.retainedC);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelCBuilder);
    }

    @Override
    public void injectLevelsFragment(LevelsFragment levelsFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
    }
  }
}
